/*
 * Gives typed access to fourteen views of the home_header_sleep_bar_chart layout under a
 * FrameLayout root. These include a com.github.mikephil.charting BarChart, ConstraintLayout
 * helpers (one Barrier and two Guidelines), LinearLayout containers and several text views. Both
 * inflate overloads hand the inflated tree to bind. bind finds each view by id in a fixed order
 * and throws on the first one absent, so the private constructor only ever receives non-null
 * views. The fields are final and public, while the root stays private behind getRoot.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.lw.module_home.R;

public final class HomeHeaderSleepBarChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarChart barChart;

  /**
   * Barrier and Guideline are ConstraintLayout helper views in the tree, so they are looked up and
   * held like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideHorizontal1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final LinearLayout layoutStateEmpty;

  /**
   * llRoot and llRoot1 share a type. If their lookups or constructor arguments were swapped, both
   * casts would still succeed and the wrong containers would be bound without error.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llRoot1;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvEyeMovement;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvSleep;

  private HomeHeaderSleepBarChartBinding(@NonNull FrameLayout rootView,
      @NonNull BarChart barChart, @NonNull Barrier barrier, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideHorizontal1,
      @NonNull Guideline guideline2, @NonNull ImageView ivEmptyImage,
      @NonNull LinearLayout layoutStateEmpty, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llRoot1, @NonNull TextView tvEmptySubtitle,
      @NonNull TextView tvEyeMovement, @NonNull TextView tvModuleName, @NonNull TextView tvSleep) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.barrier = barrier;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.guideHorizontal1 = guideHorizontal1;
    this.guideline2 = guideline2;
    this.ivEmptyImage = ivEmptyImage;
    this.layoutStateEmpty = layoutStateEmpty;
    this.llRoot = llRoot;
    this.llRoot1 = llRoot1;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEyeMovement = tvEyeMovement;
    this.tvModuleName = tvModuleName;
    this.tvSleep = tvSleep;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderSleepBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderSleepBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the root's layout parameters be built for
    // that parent, whether or not it is added afterwards.
    View root = inflater.inflate(R.layout.home_header_sleep_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderSleepBarChartBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bar_chart;
      // The view under bar_chart must be a BarChart or a subclass. Otherwise the cast throws
      // ClassCastException before the null check can report it as missing.
      BarChart barChart = (BarChart) rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Both Guideline lookups are required, so the layout must keep guide_horizontal_1 and
      // guideline2 as separate ids.
      id = R.id.guide_horizontal_1;
      Guideline guideHorizontal1 = (Guideline) rootView.findViewById(id);
      if (guideHorizontal1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = (ImageView) rootView.findViewById(id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.layout_state_empty;
      LinearLayout layoutStateEmpty = (LinearLayout) rootView.findViewById(id);
      if (layoutStateEmpty == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_root1;
      LinearLayout llRoot1 = (LinearLayout) rootView.findViewById(id);
      if (llRoot1 == null) {
        break missingId;
      }

      id = R.id.tv_empty_subtitle;
      TextView tvEmptySubtitle = (TextView) rootView.findViewById(id);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_eye_movement;
      TextView tvEyeMovement = (TextView) rootView.findViewById(id);
      if (tvEyeMovement == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      TextView tvModuleName = (TextView) rootView.findViewById(id);
      if (tvModuleName == null) {
        break missingId;
      }

      // tv_sleep is the last lookup, so it is reported as missing only when every earlier view was
      // found.
      id = R.id.tv_sleep;
      TextView tvSleep = (TextView) rootView.findViewById(id);
      if (tvSleep == null) {
        break missingId;
      }

      // The fifteen constructor arguments are positional, and many share a type. Their order must
      // match the constructor's parameter list exactly, because a swap between views of the same
      // type still compiles.
      return new HomeHeaderSleepBarChartBinding((FrameLayout) rootView, barChart, barrier, cardView,
          constraintLayout, guideHorizontal1, guideline2, ivEmptyImage, layoutStateEmpty, llRoot,
          llRoot1, tvEmptySubtitle, tvEyeMovement, tvModuleName, tvSleep);
    }
    // id holds the lookup that broke out. For example, with bar_chart present and barrier absent,
    // the second check breaks and the message carries the resource name of R.id.barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
