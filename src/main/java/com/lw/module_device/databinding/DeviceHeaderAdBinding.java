/*
 * Binds the device_header_ad layout: a ConstraintLayout root containing a Banner view from the
 * com.youth.banner library and a close ImageView. inflate delegates to bind. bind requires both
 * children before building the binding and otherwise throws, naming the missing id.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;
import com.youth.banner.Banner;

public final class DeviceHeaderAdBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout to match the cast in bind; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerAdvertisement;

  @NonNull
  public final ImageView ivClose;

  private DeviceHeaderAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerAdvertisement, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.bannerAdvertisement = bannerAdvertisement;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceHeaderAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand when asked; attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static DeviceHeaderAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_header_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceHeaderAdBinding bind(@NonNull View rootView) {
    int id;
    // banner_advertisement is checked before iv_close, so with both absent the exception names
    // banner_advertisement.
    missingId: {
      id = R.id.banner_advertisement;
      Banner bannerAdvertisement = rootView.findViewById(id);
      if (bannerAdvertisement == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a ConstraintLayout.
      return new DeviceHeaderAdBinding((ConstraintLayout) rootView, bannerAdvertisement, ivClose);
    }
    // Turns the last looked-up id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
