/*
 * Binds the device_item_sport_push_header layout to typed references for its iv_right image,
 * tv_medal_type text and v_divider view. Callers inflate through either inflate overload or hand
 * an existing tree to bind. Both paths end in bind, which looks up the three children in order and
 * builds the binding only if each is found. Otherwise it throws with the resource name of the
 * first id that was not found.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceItemSportPushHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvMedalType;

  @NonNull
  public final View vDivider;

  private DeviceItemSportPushHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRight, @NonNull TextView tvMedalType, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvMedalType = tvMedalType;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemSportPushHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemSportPushHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, and the view is added to parent only afterwards, when
    // attachToParent is true. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.device_item_sport_push_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemSportPushHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // For example, if iv_right is found but tv_medal_type is not, id is left at R.id.tv_medal_type
    // and the message names it. v_divider is then never looked up.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_medal_type;
      TextView tvMedalType = rootView.findViewById(id);
      if (tvMedalType == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DeviceItemSportPushHeaderBinding((ConstraintLayout) rootView, ivRight, tvMedalType,
          vDivider);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
