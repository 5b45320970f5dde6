/*
 * Gives typed access to sixteen views of the home_header_sleep_chart layout under a FrameLayout
 * root. These include a com.github.mikephil.charting ScatterChart, ConstraintLayout helpers,
 * LinearLayout containers and several text views. Both inflate overloads feed the inflated tree to
 * bind. bind finds each child in a fixed order and stops at the first absent one, reporting it, or
 * else passes all of them to the private constructor. The set of views follows the bar-chart
 * header, but it uses a ScatterChart, has no guide_horizontal_1, and adds start-time, end-time and
 * remark text views.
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

import com.github.mikephil.charting.charts.ScatterChart;
import com.lw.module_home.R;

public final class HomeHeaderSleepChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ScatterChart chart;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final LinearLayout layoutStateEmpty;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llRoot1;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEyeMovement;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvSleepRemark;

  @NonNull
  public final TextView tvStartTime;

  private HomeHeaderSleepChartBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull CardView cardView, @NonNull ScatterChart chart,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline2,
      @NonNull ImageView ivEmptyImage, @NonNull LinearLayout layoutStateEmpty,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llRoot1,
      @NonNull TextView tvEmptySubtitle, @NonNull TextView tvEndTime,
      @NonNull TextView tvEyeMovement, @NonNull TextView tvModuleName, @NonNull TextView tvSleep,
      @NonNull TextView tvSleepRemark, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardView = cardView;
    this.chart = chart;
    this.constraintLayout = constraintLayout;
    this.guideline2 = guideline2;
    this.ivEmptyImage = ivEmptyImage;
    this.layoutStateEmpty = layoutStateEmpty;
    this.llRoot = llRoot;
    this.llRoot1 = llRoot1;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEndTime = tvEndTime;
    this.tvEyeMovement = tvEyeMovement;
    this.tvModuleName = tvModuleName;
    this.tvSleep = tvSleep;
    this.tvSleepRemark = tvSleepRemark;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderSleepChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML layout_ attributes of the layout's root element are not applied to
    // the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderSleepChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_header_sleep_chart, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, so the flag only
    // works together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderSleepChartBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // barrier is looked up first, so it is the one reported when it and other views are all
      // absent.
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

      id = R.id.chart;
      // A view under chart that is not a ScatterChart throws ClassCastException at the cast. A
      // null result passes the cast and is caught by the check below.
      ScatterChart chart = (ScatterChart) rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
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

      // The end-time, remark and start-time text views are required like every other child, so a
      // layout without any one of them cannot be bound.
      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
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

      id = R.id.tv_sleep;
      TextView tvSleep = (TextView) rootView.findViewById(id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_sleep_remark;
      TextView tvSleepRemark = (TextView) rootView.findViewById(id);
      if (tvSleepRemark == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Seventeen positional arguments, many of them TextViews. A reorder here or in the
      // constructor still compiles but wires fields to the wrong views.
      return new HomeHeaderSleepChartBinding((FrameLayout) rootView, barrier, cardView, chart,
          constraintLayout, guideline2, ivEmptyImage, layoutStateEmpty, llRoot, llRoot1,
          tvEmptySubtitle, tvEndTime, tvEyeMovement, tvModuleName, tvSleep, tvSleepRemark,
          tvStartTime);
    }
    // For example, if every view up to tv_sleep_remark is found but tv_start_time is not, id is
    // R.id.tv_start_time. getResourceName turns it into the package-qualified name that ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
