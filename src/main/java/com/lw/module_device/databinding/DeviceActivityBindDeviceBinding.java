/*
 * Binds the device-binding screen layout: a RelativeLayout root with a button, two images, success
 * and failure LinearLayouts with their TextViews, and a state TextView. inflate builds the view
 * tree from the layout resource and forwards it to bind. bind checks eight child IDs one after
 * another and returns a binding only when all of them resolve. Every field is final and set once
 * in the private constructor, so a binding always refers to views from one single tree.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceActivityBindDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final LinearLayout llBindFail;

  @NonNull
  public final LinearLayout llBindSuccess;

  @NonNull
  public final TextView tvBindFail;

  @NonNull
  public final TextView tvBindSuccess;

  @NonNull
  public final TextView tvState;

  private DeviceActivityBindDeviceBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull ImageView ivImage, @NonNull ImageView ivWatch, @NonNull LinearLayout llBindFail,
      @NonNull LinearLayout llBindSuccess, @NonNull TextView tvBindFail,
      @NonNull TextView tvBindSuccess, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.button = button;
    this.ivImage = ivImage;
    this.ivWatch = ivWatch;
    this.llBindFail = llBindFail;
    this.llBindSuccess = llBindSuccess;
    this.tvBindFail = tvBindFail;
    this.tvBindSuccess = tvBindSuccess;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the layout read the parent's layout
    // params; attachment is done separately by addView when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.device_activity_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityBindDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order button, iv_image, iv_watch, ll_bind_fail, ll_bind_success,
    // tv_bind_fail, tv_bind_success, tv_state; id holds the current one, so if iv_watch and
    // tv_state are both absent, only iv_watch is reported.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_watch;
      ImageView ivWatch = rootView.findViewById(id);
      if (ivWatch == null) {
        break missingId;
      }

      id = R.id.ll_bind_fail;
      LinearLayout llBindFail = rootView.findViewById(id);
      if (llBindFail == null) {
        break missingId;
      }

      id = R.id.ll_bind_success;
      LinearLayout llBindSuccess = rootView.findViewById(id);
      if (llBindSuccess == null) {
        break missingId;
      }

      id = R.id.tv_bind_fail;
      TextView tvBindFail = rootView.findViewById(id);
      if (tvBindFail == null) {
        break missingId;
      }

      id = R.id.tv_bind_success;
      TextView tvBindSuccess = rootView.findViewById(id);
      if (tvBindSuccess == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is handed a root that is not a
      // RelativeLayout.
      return new DeviceActivityBindDeviceBinding((RelativeLayout) rootView, button, ivImage,
          ivWatch, llBindFail, llBindSuccess, tvBindFail, tvBindSuccess, tvState);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
