/*
 * Wraps the layout sport_chart_cadence. Its root LinearLayout holds a LineChart, a LinearLayout
 * with ID ll_sport_heart_rate, and TextViews for the cadence title and for the average, high and
 * low values with their labels. Either inflate overload builds the tree and calls bind. bind looks
 * up nine views in a fixed order, stops at the first one that is missing and reports its ID. The
 * binding is created only when all nine are found, so every public field is non-null. bind can
 * also be used on a tree that is already inflated.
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

public final class SportChartCadenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chartCadence;

  /**
   * Bound from ll_sport_heart_rate, the same ID that the calorie and heart chart bindings look up;
   * findViewById searches only the subtree of the root passed to bind, so the shared name does not
   * clash.
   */
  @NonNull
  public final LinearLayout llSportHeartRate;

  @NonNull
  public final TextView tvAvgCadence;

  @NonNull
  public final TextView tvAvgCadenceLabel;

  @NonNull
  public final TextView tvCadenceTitle;

  @NonNull
  public final TextView tvHighCadence;

  @NonNull
  public final TextView tvHighCadenceLabel;

  @NonNull
  public final TextView tvLowCadence;

  @NonNull
  public final TextView tvLowCadenceLabel;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private SportChartCadenceBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chartCadence, @NonNull LinearLayout llSportHeartRate,
      @NonNull TextView tvAvgCadence, @NonNull TextView tvAvgCadenceLabel,
      @NonNull TextView tvCadenceTitle, @NonNull TextView tvHighCadence,
      @NonNull TextView tvHighCadenceLabel, @NonNull TextView tvLowCadence,
      @NonNull TextView tvLowCadenceLabel) {
    this.rootView = rootView;
    this.chartCadence = chartCadence;
    this.llSportHeartRate = llSportHeartRate;
    this.tvAvgCadence = tvAvgCadence;
    this.tvAvgCadenceLabel = tvAvgCadenceLabel;
    this.tvCadenceTitle = tvCadenceTitle;
    this.tvHighCadence = tvHighCadence;
    this.tvHighCadenceLabel = tvHighCadenceLabel;
    this.tvLowCadence = tvLowCadence;
    this.tvLowCadenceLabel = tvLowCadenceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportChartCadenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportChartCadenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that parent only supplies layout parameters; attaching,
    // when asked for, is the separate step below.
    View root = inflater.inflate(R.layout.sport_chart_cadence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportChartCadenceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the steps below, and each one sets id first. If chart_cadence
    // and ll_sport_heart_rate are found but tv_avg_cadence is not, the third step breaks out with
    // id set to tv_avg_cadence, and the six lookups after it are skipped.
    missingId: {
      id = R.id.chart_cadence;
      LineChart chartCadence = (LineChart) rootView.findViewById(id);
      if (chartCadence == null) {
        break missingId;
      }

      id = R.id.ll_sport_heart_rate;
      LinearLayout llSportHeartRate = (LinearLayout) rootView.findViewById(id);
      if (llSportHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_avg_cadence;
      TextView tvAvgCadence = (TextView) rootView.findViewById(id);
      if (tvAvgCadence == null) {
        break missingId;
      }

      id = R.id.tv_avg_cadence_label;
      TextView tvAvgCadenceLabel = (TextView) rootView.findViewById(id);
      if (tvAvgCadenceLabel == null) {
        break missingId;
      }

      id = R.id.tv_cadence_title;
      TextView tvCadenceTitle = (TextView) rootView.findViewById(id);
      if (tvCadenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_high_cadence;
      TextView tvHighCadence = (TextView) rootView.findViewById(id);
      if (tvHighCadence == null) {
        break missingId;
      }

      id = R.id.tv_high_cadence_label;
      TextView tvHighCadenceLabel = (TextView) rootView.findViewById(id);
      if (tvHighCadenceLabel == null) {
        break missingId;
      }

      id = R.id.tv_low_cadence;
      TextView tvLowCadence = (TextView) rootView.findViewById(id);
      if (tvLowCadence == null) {
        break missingId;
      }

      id = R.id.tv_low_cadence_label;
      TextView tvLowCadenceLabel = (TextView) rootView.findViewById(id);
      if (tvLowCadenceLabel == null) {
        break missingId;
      }

      return new SportChartCadenceBinding((LinearLayout) rootView, chartCadence, llSportHeartRate,
          tvAvgCadence, tvAvgCadenceLabel, tvCadenceTitle, tvHighCadence, tvHighCadenceLabel,
          tvLowCadence, tvLowCadenceLabel);
    }
    // getResourceName gives the ID's package:type/entry name, so the exception names the first
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
