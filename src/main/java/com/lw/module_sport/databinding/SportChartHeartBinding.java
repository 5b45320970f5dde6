/*
 * Wraps the layout sport_chart_heart. Its root LinearLayout holds a LineChart, a LinearLayout with
 * ID ll_sport_heart_rate, and TextViews for the heart-rate title, range, time, and the average,
 * height and low values with their labels. Either inflate overload builds the tree and calls bind.
 * bind looks up eleven views in a fixed order and creates the binding only when all of them are
 * found. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.lw.module_sport.R;

public final class SportChartHeartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chartHeart;

  /**
   * Uses the ID ll_sport_heart_rate, which the cadence and calorie chart bindings also use; each
   * lookup searches only the subtree of the root passed to bind.
   */
  @NonNull
  public final LinearLayout llSportHeartRate;

  @NonNull
  public final TextView tvAvgHeartRate;

  @NonNull
  public final TextView tvAvgLabel;

  @NonNull
  public final TextView tvHeartRateRange;

  @NonNull
  public final TextView tvHeartRateTitle;

  @NonNull
  public final TextView tvHeightHeartRate;

  @NonNull
  public final TextView tvHeightLabel;

  @NonNull
  public final TextView tvLowHeartRate;

  @NonNull
  public final TextView tvLowLabel;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so instances come only from bind, which passes views that have
   * already passed their null checks.
   */
  private SportChartHeartBinding(@NonNull LinearLayout rootView, @NonNull LineChart chartHeart,
      @NonNull LinearLayout llSportHeartRate, @NonNull TextView tvAvgHeartRate,
      @NonNull TextView tvAvgLabel, @NonNull TextView tvHeartRateRange,
      @NonNull TextView tvHeartRateTitle, @NonNull TextView tvHeightHeartRate,
      @NonNull TextView tvHeightLabel, @NonNull TextView tvLowHeartRate,
      @NonNull TextView tvLowLabel, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chartHeart = chartHeart;
    this.llSportHeartRate = llSportHeartRate;
    this.tvAvgHeartRate = tvAvgHeartRate;
    this.tvAvgLabel = tvAvgLabel;
    this.tvHeartRateRange = tvHeartRateRange;
    this.tvHeartRateTitle = tvHeartRateTitle;
    this.tvHeightHeartRate = tvHeightHeartRate;
    this.tvHeightLabel = tvHeightLabel;
    this.tvLowHeartRate = tvLowHeartRate;
    this.tvLowLabel = tvLowLabel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportChartHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportChartHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout parameters; attaching, when
    // requested, is done just below.
    View root = inflater.inflate(R.layout.sport_chart_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportChartHeartBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, and the first null breaks out of the block with that
    // ID. For example, if the first ten views are found and tv_time is not, the last step breaks
    // with id set to tv_time, and no binding is created.
    missingId: {
      id = R.id.chart_heart;
      LineChart chartHeart = (LineChart) rootView.findViewById(id);
      if (chartHeart == null) {
        break missingId;
      }

      id = R.id.ll_sport_heart_rate;
      LinearLayout llSportHeartRate = (LinearLayout) rootView.findViewById(id);
      if (llSportHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_avg_heart_rate;
      TextView tvAvgHeartRate = (TextView) rootView.findViewById(id);
      if (tvAvgHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_avg_label;
      TextView tvAvgLabel = (TextView) rootView.findViewById(id);
      if (tvAvgLabel == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_range;
      TextView tvHeartRateRange = (TextView) rootView.findViewById(id);
      if (tvHeartRateRange == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_title;
      TextView tvHeartRateTitle = (TextView) rootView.findViewById(id);
      if (tvHeartRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_height_heart_rate;
      TextView tvHeightHeartRate = (TextView) rootView.findViewById(id);
      if (tvHeightHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_height_label;
      TextView tvHeightLabel = (TextView) rootView.findViewById(id);
      if (tvHeightLabel == null) {
        break missingId;
      }

      id = R.id.tv_low_heart_rate;
      TextView tvLowHeartRate = (TextView) rootView.findViewById(id);
      if (tvLowHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_low_label;
      TextView tvLowLabel = (TextView) rootView.findViewById(id);
      if (tvLowLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new SportChartHeartBinding((LinearLayout) rootView, chartHeart, llSportHeartRate,
          tvAvgHeartRate, tvAvgLabel, tvHeartRateRange, tvHeartRateTitle, tvHeightHeartRate,
          tvHeightLabel, tvLowHeartRate, tvLowLabel, tvTime);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
