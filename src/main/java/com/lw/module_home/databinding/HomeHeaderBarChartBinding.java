/*
 * Binds the home_header_bar_chart layout: a FrameLayout root with a CustomBarChart from the common
 * SDK, a CardView, a ConstraintLayout, a Guideline, a LinearLayout named layoutStateEmpty, an
 * empty-state image and subtitle, and three more text views. Callers get an instance through
 * inflate, which inflates the layout and passes its root to bind, or through bind on an existing
 * view. bind checks all ten children by id in field order, so a built binding has no null field,
 * and throws a NullPointerException naming the first id it fails to find.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.chart.CustomBarChart;
import com.lw.module_home.R;

public final class HomeHeaderBarChartBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed as FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomBarChart barChart;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideHorizontalBegin;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final LinearLayout layoutStateEmpty;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvStepDistance;

  /**
   * Private; bind is the only caller, after every argument has passed its null check.
   */
  private HomeHeaderBarChartBinding(@NonNull FrameLayout rootView,
      @NonNull CustomBarChart barChart, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideHorizontalBegin,
      @NonNull ImageView ivEmptyImage, @NonNull LinearLayout layoutStateEmpty,
      @NonNull TextView tvEmptySubtitle, @NonNull TextView tvLabel, @NonNull TextView tvModuleName,
      @NonNull TextView tvStepDistance) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.guideHorizontalBegin = guideHorizontalBegin;
    this.ivEmptyImage = ivEmptyImage;
    this.layoutStateEmpty = layoutStateEmpty;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvLabel = tvLabel;
    this.tvModuleName = tvModuleName;
    this.tvStepDistance = tvStepDistance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only provides layout params; the addView below
    // attaches it instead and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_header_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderBarChartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // A failed lookup breaks out of this block, leaving id set to the view that was not found. For
    // example, with layout_state_empty absent, the first five lookups succeed, id becomes
    // R.id.layout_state_empty, and the message names it; views after it are never searched, so
    // only the first missing one is reported.
    missingId: {
      id = R.id.bar_chart;
      CustomBarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guide_horizontal_begin;
      Guideline guideHorizontalBegin = rootView.findViewById(id);
      if (guideHorizontalBegin == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = rootView.findViewById(id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.layout_state_empty;
      LinearLayout layoutStateEmpty = rootView.findViewById(id);
      if (layoutStateEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_subtitle;
      TextView tvEmptySubtitle = rootView.findViewById(id);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      TextView tvModuleName = rootView.findViewById(id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tv_step_distance;
      TextView tvStepDistance = rootView.findViewById(id);
      if (tvStepDistance == null) {
        break missingId;
      }

      // The FrameLayout cast comes after every child is found, so a missing child is reported
      // ahead of a root of the wrong type, which throws ClassCastException here.
      return new HomeHeaderBarChartBinding((FrameLayout) rootView, barChart, cardView,
          constraintLayout, guideHorizontalBegin, ivEmptyImage, layoutStateEmpty, tvEmptySubtitle,
          tvLabel, tvModuleName, tvStepDistance);
    }
    // getResourceName gives the id's package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
