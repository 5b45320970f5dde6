/*
 * Inflates or wraps the sport push item layout and exposes its icon, selection marker and name
 * views as typed fields. Both inflate overloads end in bind, which looks up each required child
 * under the root in a fixed order. It either builds an instance holding all three views or throws
 * an error naming the first missing id, so a binding never holds a null view.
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

public final class DeviceSportPushItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSportIcon;

  @NonNull
  public final ImageView ivSportSelect;

  @NonNull
  public final TextView tvSportName;

  private DeviceSportPushItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSportIcon, @NonNull ImageView ivSportSelect,
      @NonNull TextView tvSportName) {
    this.rootView = rootView;
    this.ivSportIcon = ivSportIcon;
    this.ivSportSelect = ivSportSelect;
    this.tvSportName = tvSportName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSportPushItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSportPushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand lets parent supply layout params without
    // attaching twice; passing attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.device_sport_push_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSportPushItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_sport_icon;
      ImageView ivSportIcon = rootView.findViewById(id);
      if (ivSportIcon == null) {
        break missingId;
      }

      // If the icon is found but this view is not, id still holds R.id.iv_sport_select at the
      // break, so the message names that entry rather than the icon.
      id = R.id.iv_sport_select;
      ImageView ivSportSelect = rootView.findViewById(id);
      if (ivSportSelect == null) {
        break missingId;
      }

      id = R.id.tv_sport_name;
      TextView tvSportName = rootView.findViewById(id);
      if (tvSportName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException instead of the
      // missing-view error.
      return new DeviceSportPushItemBinding((ConstraintLayout) rootView, ivSportIcon,
          ivSportSelect, tvSportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
