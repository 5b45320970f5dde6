/*
 * Holds typed references to the views of R.layout.home_header_pressure_chart, whose root is a
 * LinearLayout holding, among others, a LineChart, two RecyclerViews, nested ConstraintLayouts and
 * Guidelines. inflate builds the tree and hands its root to bind. bind looks up all eighteen child
 * ids in order and either returns a binding with every field non-null or throws
 * NullPointerException naming the first id it could not find. The class sets no adapter, data or
 * visibility itself, and only stores the references.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.lw.module_home.R;

public final class HomeHeaderPressureChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout clPressure;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideHorizontalBegin;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutStateEmpty;

  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  /**
   * Bound as found. This class sets no adapter or layout manager on either RecyclerView.
   */
  @NonNull
  public final RecyclerView rvPressure;

  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Private, so an instance can only come from bind, once all nineteen arguments are known to be
   * non-null.
   */
  private HomeHeaderPressureChartBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LineChart chart, @NonNull ConstraintLayout clPressure,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideHorizontalBegin,
      @NonNull ImageView ivEmptyImage, @NonNull ImageView ivIcon,
      @NonNull LinearLayout layoutStateEmpty, @NonNull Guideline line1, @NonNull Guideline line2,
      @NonNull RecyclerView rvPressure, @NonNull RecyclerView rvPreview,
      @NonNull TextView tvEmptySubtitle, @NonNull TextView tvLabel, @NonNull TextView tvModuleName,
      @NonNull TextView tvPressure, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chart = chart;
    this.clPressure = clPressure;
    this.constraintLayout = constraintLayout;
    this.guideHorizontalBegin = guideHorizontalBegin;
    this.ivEmptyImage = ivEmptyImage;
    this.ivIcon = ivIcon;
    this.layoutStateEmpty = layoutStateEmpty;
    this.line1 = line1;
    this.line2 = line2;
    this.rvPressure = rvPressure;
    this.rvPreview = rvPreview;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvLabel = tvLabel;
    this.tvModuleName = tvModuleName;
    this.tvPressure = tvPressure;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root for callers to attach or set as content. Children are reached
    // through the public fields.
    return rootView;
  }

  @NonNull
  public static HomeHeaderPressureChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_* attributes are not turned into
    // LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderPressureChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching LayoutParams, while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.home_header_pressure_chart, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderPressureChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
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

      // findViewById searches all descendants, so nested ids such as cl_pressure are found
      // wherever they sit in the tree. With duplicate ids, the first one reached by that search is
      // used.
      id = R.id.cl_pressure;
      ConstraintLayout clPressure = rootView.findViewById(id);
      if (clPressure == null) {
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

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_state_empty;
      LinearLayout layoutStateEmpty = rootView.findViewById(id);
      if (layoutStateEmpty == null) {
        break missingId;
      }

      id = R.id.line1;
      Guideline line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      Guideline line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rv_pressure;
      RecyclerView rvPressure = rootView.findViewById(id);
      if (rvPressure == null) {
        break missingId;
      }

      id = R.id.rv_preview;
      RecyclerView rvPreview = rootView.findViewById(id);
      if (rvPreview == null) {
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

      id = R.id.tv_pressure;
      TextView tvPressure = rootView.findViewById(id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed, so a root of another type
      // throws ClassCastException even when every child exists.
      return new HomeHeaderPressureChartBinding((LinearLayout) rootView, cardView, chart, clPressure,
          constraintLayout, guideHorizontalBegin, ivEmptyImage, ivIcon, layoutStateEmpty, line1,
          line2, rvPressure, rvPreview, tvEmptySubtitle, tvLabel, tvModuleName, tvPressure,
          tvTitle, vLine);
    }
    // Converts the numeric id to its resource entry name. For example, a layout lacking rv_preview
    // but holding every id checked before it yields a message naming rv_preview's entry, and
    // tv_empty_subtitle onward is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
