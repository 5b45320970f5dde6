/*
 * Gives typed access to the fifteen child views of the home_header_temp_chart layout and to its
 * FrameLayout root. Either inflate overload creates the tree, can add it to a parent, and passes
 * the root to bind. bind looks up each child by ID in a fixed order and builds the instance only
 * if every one exists. Otherwise it throws a NullPointerException that names the first ID it could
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

import com.github.mikephil.charting.charts.LineChart;
import com.lw.module_home.R;

public final class HomeHeaderTempChartBinding implements ViewBinding {
  /**
   * This is the layout root that bind received and that getRoot returns. It is the view to add to
   * a hierarchy, while the public fields below are its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LineChart chart;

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
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private HomeHeaderTempChartBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull LineChart chart, @NonNull ConstraintLayout constraintLayout,
      @NonNull Guideline guideHorizontalBegin, @NonNull ImageView ivEmptyImage,
      @NonNull LinearLayout layoutStateEmpty, @NonNull TextView tvEmptySubtitle,
      @NonNull TextView tvEndTime, @NonNull TextView tvLabel, @NonNull TextView tvModuleName,
      @NonNull TextView tvStartTime, @NonNull TextView tvTemp, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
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
    this.tvTemp = tvTemp;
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
  public static HomeHeaderTempChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from,
    // so the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderTempChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent. Adding the view by hand keeps root pointing at the layout's own top view for
    // bind.
    View root = inflater.inflate(R.layout.home_header_temp_chart, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, so a parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderTempChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The success path returns
    // from inside the block, so the throw runs only on failure, with id still holding the ID that
    // was not found.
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

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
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

      // rootView is cast only here, after all the lookups. A root of the wrong type therefore
      // surfaces as a ClassCastException, not as a missing-ID error.
      return new HomeHeaderTempChartBinding((FrameLayout) rootView, cardView, chart,
          constraintLayout, guideHorizontalBegin, ivEmptyImage, layoutStateEmpty, tvEmptySubtitle,
          tvEndTime, tvLabel, tvModuleName, tvStartTime, tvTemp, view1, view2, view3);
    }
    // getResourceName gives the full package:type/entry form. For example, if card_view and chart
    // are found but constraint_layout is not, id still holds R.id.constraint_layout and the
    // message ends in id/constraint_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
