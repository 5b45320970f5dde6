/*
 * Binds the home_header_combined_chart layout, whose root is a FrameLayout, to final fields for a
 * CustomCombinedChart, a card, a ConstraintLayout with one guideline, an empty-state group and
 * four text views. Both inflate paths end in bind, which finds the 10 child views in a fixed order
 * and either constructs the binding or throws a NullPointerException naming the first ID it could
 * not find.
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

import com.lw.commonsdk.weight.chart.CustomCombinedChart;
import com.lw.module_home.R;

public final class HomeHeaderCombinedChartBinding implements ViewBinding {
  /**
   * The FrameLayout that bind receives and casts; getRoot hands it out for adding to a hierarchy.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomCombinedChart chart;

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
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvModuleName;

  /**
   * Only bind calls this, after confirming that each view exists, so every public field is
   * non-null for the life of the binding.
   */
  private HomeHeaderCombinedChartBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull CustomCombinedChart chart,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideHorizontalBegin,
      @NonNull ImageView ivEmptyImage, @NonNull LinearLayout layoutStateEmpty,
      @NonNull TextView tvEmptySubtitle, @NonNull TextView tvHeartRate, @NonNull TextView tvLabel,
      @NonNull TextView tvModuleName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chart = chart;
    this.constraintLayout = constraintLayout;
    this.guideHorizontalBegin = guideHorizontalBegin;
    this.ivEmptyImage = ivEmptyImage;
    this.layoutStateEmpty = layoutStateEmpty;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvHeartRate = tvHeartRate;
    this.tvLabel = tvLabel;
    this.tvModuleName = tvModuleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderCombinedChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderCombinedChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by addView below, so the parent is used only for
    // layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.home_header_combined_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderCombinedChartBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and falls through to the error path with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.card_view;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chart;
      // The chart is cast to the project's CustomCombinedChart; if the layout put a different view
      // class under this ID, the cast throws ClassCastException.
      CustomCombinedChart chart = (CustomCombinedChart) rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guide_horizontal_begin;
      Guideline guideHorizontalBegin = (Guideline) rootView.findViewById(id);
      if (guideHorizontalBegin == null) {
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

      id = R.id.tv_empty_subtitle;
      TextView tvEmptySubtitle = (TextView) rootView.findViewById(id);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = (TextView) rootView.findViewById(id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      TextView tvModuleName = (TextView) rootView.findViewById(id);
      if (tvModuleName == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a differently typed root is caught only after all ten
      // child lookups pass.
      return new HomeHeaderCombinedChartBinding((FrameLayout) rootView, cardView, chart,
          constraintLayout, guideHorizontalBegin, ivEmptyImage, layoutStateEmpty, tvEmptySubtitle,
          tvHeartRate, tvLabel, tvModuleName);
    }
    // Converts the failing numeric ID into its resource name so the exception text identifies the
    // view, for example one ending in id/tv_heart_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
