/*
 * Wraps the layout sport_chart_calorie. Its root LinearLayout holds a LineChart, a LinearLayout
 * with ID ll_sport_heart_rate, and TextViews for the calorie title and for the active and average
 * values with their labels. Either inflate overload builds the tree and calls bind. bind looks up
 * seven views in a fixed order, and the first one that is missing ends the search with a
 * NullPointerException that names its ID. The binding is created only when all seven are found.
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

public final class SportChartCalorieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chartCalorie;

  /**
   * Uses the ID ll_sport_heart_rate, which the cadence and heart chart bindings also use; each
   * lookup searches only the root's own subtree.
   */
  @NonNull
  public final LinearLayout llSportHeartRate;

  @NonNull
  public final TextView tvActiveCalorie;

  @NonNull
  public final TextView tvActiveCalorieLabel;

  @NonNull
  public final TextView tvAvgCalorie;

  @NonNull
  public final TextView tvAvgCalorieLabel;

  @NonNull
  public final TextView tvCalorieTitle;

  /**
   * The constructor is private, so instances are created only by bind after every view has passed
   * its null check.
   */
  private SportChartCalorieBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chartCalorie, @NonNull LinearLayout llSportHeartRate,
      @NonNull TextView tvActiveCalorie, @NonNull TextView tvActiveCalorieLabel,
      @NonNull TextView tvAvgCalorie, @NonNull TextView tvAvgCalorieLabel,
      @NonNull TextView tvCalorieTitle) {
    this.rootView = rootView;
    this.chartCalorie = chartCalorie;
    this.llSportHeartRate = llSportHeartRate;
    this.tvActiveCalorie = tvActiveCalorie;
    this.tvActiveCalorieLabel = tvActiveCalorieLabel;
    this.tvAvgCalorie = tvAvgCalorie;
    this.tvAvgCalorieLabel = tvAvgCalorieLabel;
    this.tvCalorieTitle = tvCalorieTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportChartCalorieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportChartCalorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent only giving layout parameters; the optional attach follows
    // as its own step.
    View root = inflater.inflate(R.layout.sport_chart_calorie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportChartCalorieBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break carries out the ID that failed. For example,
    // if the first four views are found and tv_avg_calorie is not, the fifth step breaks with id
    // set to tv_avg_calorie, and tv_avg_calorie_label and tv_calorie_title are never looked up.
    missingId: {
      id = R.id.chart_calorie;
      LineChart chartCalorie = (LineChart) rootView.findViewById(id);
      if (chartCalorie == null) {
        break missingId;
      }

      id = R.id.ll_sport_heart_rate;
      LinearLayout llSportHeartRate = (LinearLayout) rootView.findViewById(id);
      if (llSportHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_active_calorie;
      TextView tvActiveCalorie = (TextView) rootView.findViewById(id);
      if (tvActiveCalorie == null) {
        break missingId;
      }

      id = R.id.tv_active_calorie_label;
      TextView tvActiveCalorieLabel = (TextView) rootView.findViewById(id);
      if (tvActiveCalorieLabel == null) {
        break missingId;
      }

      id = R.id.tv_avg_calorie;
      TextView tvAvgCalorie = (TextView) rootView.findViewById(id);
      if (tvAvgCalorie == null) {
        break missingId;
      }

      id = R.id.tv_avg_calorie_label;
      TextView tvAvgCalorieLabel = (TextView) rootView.findViewById(id);
      if (tvAvgCalorieLabel == null) {
        break missingId;
      }

      id = R.id.tv_calorie_title;
      TextView tvCalorieTitle = (TextView) rootView.findViewById(id);
      if (tvCalorieTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new SportChartCalorieBinding((LinearLayout) rootView, chartCalorie, llSportHeartRate,
          tvActiveCalorie, tvActiveCalorieLabel, tvAvgCalorie, tvAvgCalorieLabel, tvCalorieTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
