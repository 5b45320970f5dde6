/*
 * Gives typed access to the device_activity_take_picture layout. Its ConstraintLayout root
 * contains a CameraX PreviewView, two RelativeLayouts, three ImageViews and two TextViews.
 * Inflation goes through bind, which finds eight required views by ID in declaration order. It
 * fails on the first missing one with a NullPointerException naming it. The binding only stores
 * references, all into the tree that getRoot returns.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceActivityTakePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RelativeLayout, so camera_capture_button must be declared in the layout as a
   * RelativeLayout or a subclass. Any other view class throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout cameraCaptureButton;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * This can never be the root. bind casts the root to ConstraintLayout, and a view found for
   * rl_root must cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTitle;

  /**
   * Its ID is viewFinder in camel case, unlike the other IDs, so the layout's ID must match that
   * spelling exactly.
   */
  @NonNull
  public final PreviewView viewFinder;

  private DeviceActivityTakePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cameraCaptureButton, @NonNull ImageView ivAction,
      @NonNull ImageView ivBack, @NonNull ImageView ivPhoto, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCountDown, @NonNull TextView tvTitle, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraCaptureButton = cameraCaptureButton;
    this.ivAction = ivAction;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.rlRoot = rlRoot;
    this.tvCountDown = tvCountDown;
    this.tvTitle = tvTitle;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself. The parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.device_activity_take_picture, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityTakePictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id precedes its search, so leaving this block early keeps the ID of the
    // first view that was not found. Later views are never looked up.
    missingId: {
      id = R.id.camera_capture_button;
      RelativeLayout cameraCaptureButton = rootView.findViewById(id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = rootView.findViewById(id);
      if (viewFinder == null) {
        break missingId;
      }

      // Runs only when all eight views were found. The root is cast to ConstraintLayout here, and
      // a different root type throws ClassCastException.
      return new DeviceActivityTakePictureBinding((ConstraintLayout) rootView, cameraCaptureButton,
          ivAction, ivBack, ivPhoto, rlRoot, tvCountDown, tvTitle, viewFinder);
    }
    // getResourceName gives the readable name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
