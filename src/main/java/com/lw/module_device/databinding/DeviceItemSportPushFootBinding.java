/*
 * Binds the device_item_sport_push_foot layout, a ConstraintLayout root with one required
 * v_divider view, to typed fields. Each inflate overload creates the view tree and hands it to
 * bind, which checks that v_divider exists before building the binding.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceItemSportPushFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vDivider;

  private DeviceItemSportPushFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemSportPushFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemSportPushFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, and addView runs afterwards only when attachToParent is true. A
    // true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.device_item_sport_push_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemSportPushFootBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.v_divider;
      // Typed as a plain View, so any view class carrying this id satisfies the lookup; only its
      // absence fails.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DeviceItemSportPushFootBinding((ConstraintLayout) rootView, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
