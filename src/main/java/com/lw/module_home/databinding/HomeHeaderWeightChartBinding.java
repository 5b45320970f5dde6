/*
 * Holds references to the twelve child views of the home_header_weight_chart layout, plus its
 * FrameLayout root. The children include a LineChart, the start and end time labels, tvWeightLast
 * and an empty-state group. inflate creates the tree and passes its root to bind, which resolves
 * each child by ID and builds the object only when all are present. The first absent ID stops
 * binding with a NullPointerException that names it.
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

import com.github.mikephil.charting.charts.LineChart;
import com.lw.module_home.R;

public final class HomeHeaderWeightChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * This is a LineChart from the MPAndroidChart library. This class only finds it and sets no data
   * or styling on it.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideHorizontalBegin;

  @NonNull
  public final ImageView ivEmptyImage;

  /**
   * layoutStateEmpty, ivEmptyImage and tvEmptySubtitle are bound like any other view, and this
   * class sets no visibility on them.
   */
  @NonNull
  public final LinearLayout layoutStateEmpty;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvWeightLast;

  /**
   * Only bind calls this constructor, with arguments in the same order as its lookups. Adding a
   * view means changing the fields, this signature, the assignments and bind together.
   */
  private HomeHeaderWeightChartBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull LineChart chart, @NonNull ConstraintLayout constraintLayout,
      @NonNull Guideline guideHorizontalBegin, @NonNull ImageView ivEmptyImage,
      @NonNull LinearLayout layoutStateEmpty, @NonNull TextView tvEmptySubtitle,
      @NonNull TextView tvEndTime, @NonNull TextView tvLabel, @NonNull TextView tvModuleName,
      @NonNull TextView tvStartTime, @NonNull TextView tvWeightLast) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chart = chart;
    this.constraintLayout = constraintLayout;
    this.guideHorizontalBegin = guideHorizontalBegin;
    this.ivEmptyImage = ivEmptyImage;
    this.layoutStateEmpty = layoutStateEmpty;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEndTime = tvEndTime;
    this.tvLabel = tvLabel;
    this.tvModuleName = tvModuleName;
    this.tvStartTime = tvStartTime;
    this.tvWeightLast = tvWeightLast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Implements ViewBinding by returning the same FrameLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static HomeHeaderWeightChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and is never added to a
    // parent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderWeightChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_header_weight_chart, parent, false);
    // When true, the root is added with addView after inflation. parent must then be non-null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws even though the root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static HomeHeaderWeightChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This is the break target: any null lookup jumps past the return to the throw that follows
    // this block.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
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

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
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

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_weight_last is absent, the eleven views before it are
      // found and then discarded when the exception is thrown.
      id = R.id.tv_weight_last;
      TextView tvWeightLast = rootView.findViewById(id);
      if (tvWeightLast == null) {
        break missingId;
      }

      return new HomeHeaderWeightChartBinding((FrameLayout) rootView, cardView, chart,
          constraintLayout, guideHorizontalBegin, ivEmptyImage, layoutStateEmpty, tvEmptySubtitle,
          tvEndTime, tvLabel, tvModuleName, tvStartTime, tvWeightLast);
    }
    // Resources.getResourceName turns the saved ID back into its full resource name for the
    // message. It throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
