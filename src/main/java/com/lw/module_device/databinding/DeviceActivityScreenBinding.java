/*
 * Wraps the device_activity_screen layout, whose root is a LinearLayout, and exposes no child
 * views. inflate builds the tree, and bind only checks and casts the root.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceActivityScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DeviceActivityScreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_activity_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityScreenBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing here would dereference the root, so null is rejected
    // explicitly with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout throws ClassCastException here.
    return new DeviceActivityScreenBinding((LinearLayout) rootView);
  }
}
