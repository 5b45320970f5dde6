/*
 * Gives typed access to the thirteen child views of the home_header_temp_combined_chart layout,
 * with chart typed as CustomCombinedChart and tvHeartRate among the text views. inflate produces
 * the root, can add it to a parent, and hands it to bind. bind resolves each ID in turn and
 * constructs the object only when none is absent. A missing view stops binding with a
 * NullPointerException naming its ID, and the root must be a FrameLayout.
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

public final class HomeHeaderTempCombinedChartBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same object bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * The field is declared as CustomCombinedChart, so the view with ID chart in this layout must be
   * that class or a subclass. Otherwise the lookup in bind throws a ClassCastException.
   */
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

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Every reference is assigned once and never changes, so a binding stays tied to the one view
   * tree it was built from.
   */
  private HomeHeaderTempCombinedChartBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull CustomCombinedChart chart,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideHorizontalBegin,
      @NonNull ImageView ivEmptyImage, @NonNull LinearLayout layoutStateEmpty,
      @NonNull TextView tvEmptySubtitle, @NonNull TextView tvHeartRate, @NonNull TextView tvLabel,
      @NonNull TextView tvModuleName, @NonNull View view1, @NonNull View view2, @NonNull View view3) {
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
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderTempCombinedChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderTempCombinedChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout's root, which bind needs.
    // When attaching is asked for, it is done by the addView below.
    View root = inflater.inflate(R.layout.home_header_temp_combined_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderTempCombinedChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is fixed, so when several views are absent only the first one in this order
    // is reported.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chart;
      // findViewById searches the whole subtree of rootView, including rootView itself, and
      // returns null when no view has the ID.
      CustomCombinedChart chart = rootView.findViewById(id);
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

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = rootView.findViewById(id);
      if (tvHeartRate == null) {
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

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded. The FrameLayout cast applies to the
      // root alone.
      return new HomeHeaderTempCombinedChartBinding((FrameLayout) rootView, cardView, chart,
          constraintLayout, guideHorizontalBegin, ivEmptyImage, layoutStateEmpty, tvEmptySubtitle,
          tvHeartRate, tvLabel, tvModuleName, view1, view2, view3);
    }
    // For example, if card_view through tv_empty_subtitle are present but tv_heart_rate is absent,
    // id was last set to R.id.tv_heart_rate, so that resource's full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
