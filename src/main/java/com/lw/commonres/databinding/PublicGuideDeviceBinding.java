/*
 * Binds the public_guide_device layout, a FrameLayout root whose required children are two
 * ConstraintLayout Guideline views and four ImageViews. inflate loads the layout and calls bind.
 * bind searches the six ids in a fixed order and stops at the first missing one, throwing with
 * that id's resource name; otherwise it returns a binding whose fields are all set. The two
 * guidelines are looked up and required like any other view.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicGuideDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Guideline is a View subclass, so findViewById returns it in the same way as the image views,
   * and a layout without it fails to bind.
   */
  @NonNull
  public final Guideline guideHorizontal1;

  @NonNull
  public final Guideline guideHorizontalBegin;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivGuideTop;

  @NonNull
  public final ImageView ivOpenLater;

  @NonNull
  public final ImageView ivOpenNow;

  private PublicGuideDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline guideHorizontal1, @NonNull Guideline guideHorizontalBegin,
      @NonNull ImageView ivBackground, @NonNull ImageView ivGuideTop,
      @NonNull ImageView ivOpenLater, @NonNull ImageView ivOpenNow) {
    this.rootView = rootView;
    this.guideHorizontal1 = guideHorizontal1;
    this.guideHorizontalBegin = guideHorizontalBegin;
    this.ivBackground = ivBackground;
    this.ivGuideTop = ivGuideTop;
    this.ivOpenLater = ivOpenLater;
    this.ivOpenNow = ivOpenNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicGuideDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicGuideDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its type for layout params; attachment, when requested, happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.public_guide_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicGuideDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break carries the id of the first absent view.
    // For example, if both guidelines and iv_background exist but iv_guide_top does not, the error
    // names iv_guide_top.
    missingId: {
      id = R.id.guide_horizontal_1;
      Guideline guideHorizontal1 = rootView.findViewById(id);
      if (guideHorizontal1 == null) {
        break missingId;
      }

      id = R.id.guide_horizontal_begin;
      Guideline guideHorizontalBegin = rootView.findViewById(id);
      if (guideHorizontalBegin == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_guide_top;
      ImageView ivGuideTop = rootView.findViewById(id);
      if (ivGuideTop == null) {
        break missingId;
      }

      id = R.id.iv_open_later;
      ImageView ivOpenLater = rootView.findViewById(id);
      if (ivOpenLater == null) {
        break missingId;
      }

      id = R.id.iv_open_now;
      ImageView ivOpenNow = rootView.findViewById(id);
      if (ivOpenNow == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another type passes every lookup and then
      // throws a ClassCastException.
      return new PublicGuideDeviceBinding((FrameLayout) rootView, guideHorizontal1,
          guideHorizontalBegin, ivBackground, ivGuideTop, ivOpenLater, ivOpenNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
