/*
 * Binds a list item layout that holds one image and one text label under a LinearLayout root.
 * inflate builds R.layout.adapter_app_type, and bind finds both ids, throwing with the name of the
 * first one that is missing. The three-argument inflate gives the root the parent's layout params
 * without attaching it when attachToParent is false.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.torrevik.R;

public final class AdapterAppTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevicePic;

  @NonNull
  public final TextView tvDeviceName;

  private AdapterAppTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDevicePic,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDevicePic = ivDevicePic;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAppTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAppTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot false keeps the returned View as
    // the item root.
    View root = inflater.inflate(R.layout.adapter_app_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAppTypeBinding bind(@NonNull View rootView) {
    int id;
    // Example: if iv_device_pic is found but tv_device_name is not, id is R.id.tv_device_name when
    // the block is left, and the message names it.
    missingId: {
      id = R.id.iv_device_pic;
      ImageView ivDevicePic = (ImageView) rootView.findViewById(id);
      if (ivDevicePic == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterAppTypeBinding((LinearLayout) rootView, ivDevicePic, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
