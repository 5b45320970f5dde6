/*
 * Gives typed access to the device_guide_notification_detail layout, whose ConstraintLayout root
 * holds three ImageViews and one Guideline. inflate builds the tree and delegates to bind. bind
 * checks each id in turn and either constructs the binding or throws, naming the first id it could
 * not find.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceGuideNotificationDetailBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the supplied root to that class; exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivGuideTop;

  @NonNull
  public final Guideline verticalLineHalf;

  /**
   * Only bind calls this, after confirming all four child views exist.
   */
  private DeviceGuideNotificationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivConfirm, @NonNull ImageView ivGuideTop,
      @NonNull Guideline verticalLineHalf) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivConfirm = ivConfirm;
    this.ivGuideTop = ivGuideTop;
    this.verticalLineHalf = verticalLineHalf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no LayoutParams from a container and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static DeviceGuideNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with addView after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static DeviceGuideNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_guide_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceGuideNotificationDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw; with iv_background and iv_confirm both absent,
    // iv_background is reported because it is checked first.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_guide_top;
      ImageView ivGuideTop = rootView.findViewById(id);
      if (ivGuideTop == null) {
        break missingId;
      }

      id = R.id.vertical_line_half;
      Guideline verticalLineHalf = rootView.findViewById(id);
      if (verticalLineHalf == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new DeviceGuideNotificationDetailBinding((ConstraintLayout) rootView, ivBackground,
          ivConfirm, ivGuideTop, verticalLineHalf);
    }
    // Converts the last looked-up id to its resource name, e.g. one ending in
    // id/vertical_line_half, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
