/*
 * Binds the public_layout_device_item layout, a LinearLayout root holding a device-name TextView
 * and a tv_mac TextView. inflate loads the layout and calls bind. bind uses the root as llRoot,
 * then finds the two text views in order, throwing with the resource name of the first missing
 * one.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicLayoutDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMac;

  private PublicLayoutDeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvDeviceName, @NonNull TextView tvMac) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvDeviceName = tvDeviceName;
    this.tvMac = tvMac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; if attachToParent is true, the parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.public_layout_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLayoutDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root becomes llRoot through a cast alone, so a root of another type fails with a
      // ClassCastException before any lookup.
      LinearLayout llRoot = (LinearLayout) rootView;

      // id is updated before each search, so a break reports the view just tried. If
      // tv_device_name exists but tv_mac does not, the message names tv_mac.
      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = rootView.findViewById(id);
      if (tvMac == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llRoot.
      return new PublicLayoutDeviceItemBinding((LinearLayout) rootView, llRoot, tvDeviceName,
          tvMac);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
