/*
 * Binds device_custom_dial_preview, a RelativeLayout root containing an rl_watch RelativeLayout
 * and two ImageViews, iv_watch_face and iv_watch_style. The root is also exposed as rlRoot, so
 * rlRoot and getRoot() return the same object. Both inflate overloads go through bind, which fills
 * the fields in declaration order and stops at the first missing child.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceCustomDialPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWatchFace;

  @NonNull
  public final ImageView ivWatchStyle;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlWatch;

  private DeviceCustomDialPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWatchFace, @NonNull ImageView ivWatchStyle,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlWatch) {
    this.rootView = rootView;
    this.ivWatchFace = ivWatchFace;
    this.ivWatchStyle = ivWatchStyle;
    this.rlRoot = rlRoot;
    this.rlWatch = rlWatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCustomDialPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCustomDialPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only. The root is attached below just when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.device_custom_dial_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCustomDialPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_watch_face;
      ImageView ivWatchFace = rootView.findViewById(id);
      if (ivWatchFace == null) {
        break missingId;
      }

      id = R.id.iv_watch_style;
      ImageView ivWatchStyle = rootView.findViewById(id);
      if (ivWatchStyle == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-RelativeLayout root throws ClassCastException only
      // after iv_watch_face and iv_watch_style are found. A missing image view is therefore
      // reported first.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_watch;
      RelativeLayout rlWatch = rootView.findViewById(id);
      if (rlWatch == null) {
        break missingId;
      }

      return new DeviceCustomDialPreviewBinding((RelativeLayout) rootView, ivWatchFace,
          ivWatchStyle, rlRoot, rlWatch);
    }
    // id is the last ID assigned before the break, for example R.id.rl_watch when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
