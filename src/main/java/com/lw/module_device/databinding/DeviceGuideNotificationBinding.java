/*
 * Wraps the device_guide_notification layout so callers get typed, non-null references to its
 * thirteen identified child views plus the FrameLayout root. Either inflate overload builds the
 * view tree and hands it to bind. Callers can also call bind directly on a tree inflated
 * elsewhere. bind looks up every child by id once and passes them all to the private constructor.
 * A binding object exists only when every lookup succeeded, so each public field is assigned once
 * and is never null afterwards.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceGuideNotificationBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed FrameLayout because bind casts the tree's root
   * to that class before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final Guideline guideHorizontalBegin;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivListArrow;

  @NonNull
  public final TextView ivOpenLater;

  @NonNull
  public final TextView ivOpenNow;

  @NonNull
  public final ImageView ivStarLeft;

  @NonNull
  public final ImageView ivStarRight;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView tvEnableNotification;

  @NonNull
  public final TextView tvEnableNotification2;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * in the same order they are listed here.
   */
  private DeviceGuideNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clGuide, @NonNull Guideline guideHorizontalBegin,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBackground, @NonNull ImageView ivIcon,
      @NonNull ImageView ivListArrow, @NonNull TextView ivOpenLater, @NonNull TextView ivOpenNow,
      @NonNull ImageView ivStarLeft, @NonNull ImageView ivStarRight,
      @NonNull RelativeLayout rlNotification, @NonNull TextView tvEnableNotification,
      @NonNull TextView tvEnableNotification2) {
    this.rootView = rootView;
    this.clGuide = clGuide;
    this.guideHorizontalBegin = guideHorizontalBegin;
    this.ivArrow = ivArrow;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
    this.ivListArrow = ivListArrow;
    this.ivOpenLater = ivOpenLater;
    this.ivOpenNow = ivOpenNow;
    this.ivStarLeft = ivStarLeft;
    this.ivStarRight = ivStarRight;
    this.rlNotification = rlNotification;
    this.tvEnableNotification = tvEnableNotification;
    this.tvEnableNotification2 = tvEnableNotification2;
  }

  /**
   * Returns the outer FrameLayout, which is what a caller adds to a container or sets as content,
   * not clGuide or any other child.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root gets no LayoutParams from a container and
   * is left unattached for the caller to add.
   */
  @NonNull
  public static DeviceGuideNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root by hand when attachToParent is true.
   * Passing the parent still lets the inflater build LayoutParams for the root from it.
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static DeviceGuideNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_guide_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the given root and its descendants for each required id, then builds the binding;
   * throws NullPointerException instead of returning a partly filled object.
   */
  @NonNull
  public static DeviceGuideNotificationBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw below; only a full
    // pass reaches the return. Lookups run in field order, so if both iv_arrow and iv_icon are
    // absent, the error names iv_arrow.
    missingId: {
      id = R.id.cl_guide;
      ConstraintLayout clGuide = rootView.findViewById(id);
      if (clGuide == null) {
        break missingId;
      }

      id = R.id.guide_horizontal_begin;
      Guideline guideHorizontalBegin = rootView.findViewById(id);
      if (guideHorizontalBegin == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_list_arrow;
      ImageView ivListArrow = rootView.findViewById(id);
      if (ivListArrow == null) {
        break missingId;
      }

      id = R.id.iv_open_later;
      TextView ivOpenLater = rootView.findViewById(id);
      if (ivOpenLater == null) {
        break missingId;
      }

      id = R.id.iv_open_now;
      TextView ivOpenNow = rootView.findViewById(id);
      if (ivOpenNow == null) {
        break missingId;
      }

      id = R.id.iv_star_left;
      ImageView ivStarLeft = rootView.findViewById(id);
      if (ivStarLeft == null) {
        break missingId;
      }

      id = R.id.iv_star_right;
      ImageView ivStarRight = rootView.findViewById(id);
      if (ivStarRight == null) {
        break missingId;
      }

      id = R.id.rl_notification;
      RelativeLayout rlNotification = rootView.findViewById(id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tv_enable_notification;
      TextView tvEnableNotification = rootView.findViewById(id);
      if (tvEnableNotification == null) {
        break missingId;
      }

      id = R.id.tv_enable_notification2;
      TextView tvEnableNotification2 = rootView.findViewById(id);
      if (tvEnableNotification2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a tree whose root is not a
      // FrameLayout, even when all thirteen children were found.
      return new DeviceGuideNotificationBinding((FrameLayout) rootView, clGuide,
          guideHorizontalBegin, ivArrow, ivBackground, ivIcon, ivListArrow, ivOpenLater, ivOpenNow,
          ivStarLeft, ivStarRight, rlNotification, tvEnableNotification, tvEnableNotification2);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing
    // ConstraintLayout yields a message ending in id/cl_guide rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
