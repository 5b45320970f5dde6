/*
 * Binds device_custom_watch_face_item, a LinearLayout root with two ImageViews, iv_type and
 * iv_watch_face. bind looks both up in that order and throws on the first one missing, so callers
 * of either inflate overload always get both fields set.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceCustomWatchFaceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivWatchFace;

  private DeviceCustomWatchFaceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivType, @NonNull ImageView ivWatchFace) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.ivWatchFace = ivWatchFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCustomWatchFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCustomWatchFaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params here. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.device_custom_watch_face_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCustomWatchFaceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      // id is overwritten before this lookup, so if iv_type exists but iv_watch_face does not, the
      // exception names iv_watch_face.
      id = R.id.iv_watch_face;
      ImageView ivWatchFace = rootView.findViewById(id);
      if (ivWatchFace == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DeviceCustomWatchFaceItemBinding((LinearLayout) rootView, ivType, ivWatchFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
