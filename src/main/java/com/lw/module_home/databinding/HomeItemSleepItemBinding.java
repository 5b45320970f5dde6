/*
 * Wraps the home_item_sleep_item layout so callers reach its BarPercentView, two Guidelines and
 * three TextViews through final fields instead of repeated lookups. Both inflate overloads build
 * the view tree and pass its root to bind, which finds every required child by ID before
 * constructing the binding. Callers that already hold an inflated view can call bind directly. An
 * instance stores only view references, so it belongs to exactly one view tree.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.BarPercentView;
import com.lw.module_home.R;

public final class HomeItemSleepItemBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; getRoot hands it back for
   * adding to a container or setting as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarPercentView barPercent;

  @NonNull
  public final Guideline guideHorizontal1;

  @NonNull
  public final Guideline guideHorizontalBegin;

  @NonNull
  public final TextView tvSleepPercent;

  @NonNull
  public final TextView tvSleepState;

  @NonNull
  public final TextView tvTempTime;

  private HomeItemSleepItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarPercentView barPercent, @NonNull Guideline guideHorizontal1,
      @NonNull Guideline guideHorizontalBegin, @NonNull TextView tvSleepPercent,
      @NonNull TextView tvSleepState, @NonNull TextView tvTempTime) {
    this.rootView = rootView;
    this.barPercent = barPercent;
    this.guideHorizontal1 = guideHorizontal1;
    this.guideHorizontalBegin = guideHorizontalBegin;
    this.tvSleepPercent = tvSleepPercent;
    this.tvSleepState = tvSleepState;
    this.tvTempTime = tvTempTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSleepItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height attributes produce no layout
    // params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSleepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because inflating with
    // true would return the parent instead of the layout's root. The parent, when given, only
    // supplies the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.home_item_sleep_item, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSleepItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in field order, so only the first missing child is reported; with tv_sleep_state
    // and tv_temp_time both absent, the message names tv_sleep_state.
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

      id = R.id.tv_sleep_percent;
      TextView tvSleepPercent = rootView.findViewById(id);
      if (tvSleepPercent == null) {
        break missingId;
      }

      id = R.id.tv_sleep_state;
      TextView tvSleepState = rootView.findViewById(id);
      if (tvSleepState == null) {
        break missingId;
      }

      id = R.id.tv_temp_time;
      TextView tvTempTime = rootView.findViewById(id);
      if (tvTempTime == null) {
        break missingId;
      }

      // The cast runs only after all six children are found, and it throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new HomeItemSleepItemBinding((ConstraintLayout) rootView, barPercent,
          guideHorizontal1, guideHorizontalBegin, tvSleepPercent, tvSleepState, tvTempTime);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
