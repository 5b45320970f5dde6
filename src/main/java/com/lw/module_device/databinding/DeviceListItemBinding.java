/*
 * Binds the device_list_item layout, a LinearLayout root with the iv_signal image and the
 * tv_mac_address and tv_watch_type texts, to typed fields. Both inflate overloads end in bind,
 * which can also take an existing tree. bind looks up the three children in order and builds the
 * binding only if each is found. Otherwise it throws naming the first missing id.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceListItemBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted bindings, this root is a LinearLayout, and bind casts to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvWatchType;

  private DeviceListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSignal,
      @NonNull TextView tvMacAddress, @NonNull TextView tvWatchType) {
    this.rootView = rootView;
    this.ivSignal = ivSignal;
    this.tvMacAddress = tvMacAddress;
    this.tvWatchType = tvWatchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, and addView runs afterwards only when attachToParent is true. A
    // true flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The lookup order decides which id is reported. For example, if iv_signal exists but
    // tv_mac_address does not, id stays at R.id.tv_mac_address and tv_watch_type is never checked.
    missingId: {
      id = R.id.iv_signal;
      ImageView ivSignal = rootView.findViewById(id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.tv_mac_address;
      TextView tvMacAddress = rootView.findViewById(id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_watch_type;
      TextView tvWatchType = rootView.findViewById(id);
      if (tvWatchType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DeviceListItemBinding((LinearLayout) rootView, ivSignal, tvMacAddress,
          tvWatchType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
