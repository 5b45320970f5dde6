/*
 * Binds device_custom_dial_list_item: a ConstraintLayout root, reused as constrainRoot, with a
 * red_dot View and a tv_title TextView. bind checks the two child IDs in order and throws a
 * NullPointerException naming the first absent one. The inflate overloads simply inflate the
 * layout and hand it to bind.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceCustomDialListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constrainRoot;

  @NonNull
  public final View redDot;

  @NonNull
  public final TextView tvTitle;

  private DeviceCustomDialListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainRoot, @NonNull View redDot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constrainRoot = constrainRoot;
    this.redDot = redDot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCustomDialListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCustomDialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. When attachToParent is true the root is added manually, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.device_custom_dial_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCustomDialListItemBinding bind(@NonNull View rootView) {
    // The root doubles as constrainRoot, so it needs no lookup and cannot be reported missing. A
    // root that is not a ConstraintLayout throws ClassCastException here, before any ID check.
    ConstraintLayout constrainRoot = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.red_dot;
      View redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DeviceCustomDialListItemBinding((ConstraintLayout) rootView, constrainRoot, redDot,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
