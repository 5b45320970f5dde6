/*
 * Wraps the home_item_state_pressure layout so callers reach its BarPercentView, two Guidelines,
 * three TextViews, a divider View and a CardView through final fields. Each inflate overload
 * builds the view tree and passes its root to bind, which checks every required child by ID in a
 * fixed order before creating the binding. llRoot and the private root refer to the same
 * ConstraintLayout. A missing child makes bind throw a NullPointerException naming the first
 * absent ID.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.BarPercentView;
import com.lw.module_home.R;

public final class HomeItemStatePressureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarPercentView barPercent;

  @NonNull
  public final Guideline guideHorizontal1;

  @NonNull
  public final Guideline guideHorizontalBegin;

  /**
   * Not found by ID: bind assigns the root view itself here, so llRoot and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TextView tvPressureProgress;

  @NonNull
  public final TextView tvPressureRange;

  @NonNull
  public final TextView tvPressureStatus;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * A CardView found by ID inside the root, separate from the root layout.
   */
  @NonNull
  public final CardView vDot;

  private HomeItemStatePressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarPercentView barPercent, @NonNull Guideline guideHorizontal1,
      @NonNull Guideline guideHorizontalBegin, @NonNull ConstraintLayout llRoot,
      @NonNull TextView tvPressureProgress, @NonNull TextView tvPressureRange,
      @NonNull TextView tvPressureStatus, @NonNull View vBottomLine, @NonNull CardView vDot) {
    this.rootView = rootView;
    this.barPercent = barPercent;
    this.guideHorizontal1 = guideHorizontal1;
    this.guideHorizontalBegin = guideHorizontalBegin;
    this.llRoot = llRoot;
    this.tvPressureProgress = tvPressureProgress;
    this.tvPressureRange = tvPressureRange;
    this.tvPressureStatus = tvPressureStatus;
    this.vBottomLine = vBottomLine;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemStatePressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemStatePressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root; attaching is done
    // manually below.
    View root = inflater.inflate(R.layout.home_item_state_pressure, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemStatePressureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups follow field order, so if bar_percent and v_dot are both absent, the error names
    // bar_percent.
    missingId: {
      id = R.id.bar_percent;
      BarPercentView barPercent = rootView.findViewById(id);
      if (barPercent == null) {
        break missingId;
      }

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

      // The cast sits after the first three lookups. A wrong-typed root that also lacks
      // bar_percent still reports the missing ID. Once those three lookups succeed, a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.tv_pressure_progress;
      TextView tvPressureProgress = rootView.findViewById(id);
      if (tvPressureProgress == null) {
        break missingId;
      }

      id = R.id.tv_pressure_range;
      TextView tvPressureRange = rootView.findViewById(id);
      if (tvPressureRange == null) {
        break missingId;
      }

      id = R.id.tv_pressure_status;
      TextView tvPressureStatus = rootView.findViewById(id);
      if (tvPressureStatus == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_dot;
      CardView vDot = rootView.findViewById(id);
      if (vDot == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as llRoot.
      return new HomeItemStatePressureBinding((ConstraintLayout) rootView, barPercent,
          guideHorizontal1, guideHorizontalBegin, llRoot, tvPressureProgress, tvPressureRange,
          tvPressureStatus, vBottomLine, vDot);
    }
    // id still holds the ID whose findViewById returned null, and it is resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
