/*
 * Turns the share_activity_poster_preview layout into typed view references: six Guidelines, four
 * ImageViews, the main image and a nested title binding. The inflate overloads create the tree and
 * hand it to bind. bind looks up each required child in a fixed order, stops at the first one that
 * is absent and throws with that view's resource name. When every lookup succeeds, the views go to
 * the private constructor and are kept as final fields under a ConstraintLayout root.
 */
package com.lw.module_share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.module_share.R;

public final class ShareActivityPosterPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final Guideline guideLine3;

  @NonNull
  public final Guideline guideLine4;

  @NonNull
  public final Guideline guideLine5;

  /**
   * Holds the binding that PublicLayoutTitleBinding.bind returns for the view with id included,
   * not that view itself. Callers reach the title's children through this object.
   */
  @NonNull
  public final PublicLayoutTitleBinding included;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivShare1;

  @NonNull
  public final ImageView ivShare2;

  @NonNull
  public final ImageView ivShare3;

  private ShareActivityPosterPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull Guideline guideLine1, @NonNull Guideline guideLine2,
      @NonNull Guideline guideLine3, @NonNull Guideline guideLine4, @NonNull Guideline guideLine5,
      @NonNull PublicLayoutTitleBinding included, @NonNull ImageView ivDownload,
      @NonNull ImageView ivImage, @NonNull ImageView ivShare1, @NonNull ImageView ivShare2,
      @NonNull ImageView ivShare3) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.guideLine3 = guideLine3;
    this.guideLine4 = guideLine4;
    this.guideLine5 = guideLine5;
    this.included = included;
    this.ivDownload = ivDownload;
    this.ivImage = ivImage;
    this.ivShare1 = ivShare1;
    this.ivShare2 = ivShare2;
    this.ivShare3 = ivShare3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareActivityPosterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareActivityPosterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for its layout parameters. Attaching happens
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.share_activity_poster_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareActivityPosterPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before calling findViewById. A break therefore leaves id pointing at
    // the missing view, and the code after the block turns that id into the exception message.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = (Guideline) rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guide_line1;
      Guideline guideLine1 = (Guideline) rootView.findViewById(id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guide_line2;
      Guideline guideLine2 = (Guideline) rootView.findViewById(id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.guide_line3;
      Guideline guideLine3 = (Guideline) rootView.findViewById(id);
      if (guideLine3 == null) {
        break missingId;
      }

      id = R.id.guide_line4;
      Guideline guideLine4 = (Guideline) rootView.findViewById(id);
      if (guideLine4 == null) {
        break missingId;
      }

      id = R.id.guide_line5;
      Guideline guideLine5 = (Guideline) rootView.findViewById(id);
      if (guideLine5 == null) {
        break missingId;
      }

      id = R.id.included;
      // The included view is fetched as a plain View and only checked for null.
      // PublicLayoutTitleBinding.bind then runs on it before the iv_download lookup, so the nested
      // binding exists before any later view is checked.
      View included = rootView.findViewById(id);
      if (included == null) {
        break missingId;
      }
      PublicLayoutTitleBinding binding_included = PublicLayoutTitleBinding.bind(included);

      id = R.id.iv_download;
      ImageView ivDownload = (ImageView) rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_share1;
      ImageView ivShare1 = (ImageView) rootView.findViewById(id);
      if (ivShare1 == null) {
        break missingId;
      }

      id = R.id.iv_share2;
      ImageView ivShare2 = (ImageView) rootView.findViewById(id);
      if (ivShare2 == null) {
        break missingId;
      }

      id = R.id.iv_share3;
      ImageView ivShare3 = (ImageView) rootView.findViewById(id);
      if (ivShare3 == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups have returned non-null views. The root
      // is cast to ConstraintLayout, so a layout whose top element is another type throws
      // ClassCastException here instead of the missing-view exception.
      return new ShareActivityPosterPreviewBinding((ConstraintLayout) rootView, guideLine,
          guideLine1, guideLine2, guideLine3, guideLine4, guideLine5, binding_included, ivDownload,
          ivImage, ivShare1, ivShare2, ivShare3);
    }
    // getResourceName gives the recorded id's full name in package:type/entry form. For example, a
    // missing iv_share2 produces a message ending in id/iv_share2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
