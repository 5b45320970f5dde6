/*
 * Binds the device_header_device_view layout, exposing only its FrameLayout root, since no child
 * views are bound. inflate creates the tree and bind wraps it after a null check.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceHeaderDeviceViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DeviceHeaderDeviceViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceHeaderDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with addView after
   * being inflated unattached.
   */
  @NonNull
  public static DeviceHeaderDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_header_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child lookups to fail first, this explicit check is what rejects a null root; a
   * non-FrameLayout root fails the cast with ClassCastException.
   */
  @NonNull
  public static DeviceHeaderDeviceViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DeviceHeaderDeviceViewBinding((FrameLayout) rootView);
  }
}
