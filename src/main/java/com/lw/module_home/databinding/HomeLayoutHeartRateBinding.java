/*
 * Wraps the heart-rate layout, whose root must be a LinearLayout, in an object with typed
 * references to its line chart and heart-rate text view. Both inflate overloads end in bind, and a
 * root that is already inflated can go to bind directly. bind finds each child by id under the
 * root and throws at the first one that is absent, so a returned binding never holds a null view.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.lw.module_home.R;

public final class HomeLayoutHeartRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView tvHeartRate;

  private HomeLayoutHeartRateBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull TextView tvHeartRate) {
    this.rootView = rootView;
    this.chart = chart;
    this.tvHeartRate = tvHeartRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent, which
    // is what bind needs; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.home_layout_heart_rate, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutHeartRateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = rootView.findViewById(id);
      if (tvHeartRate == null) {
        break missingId;
      }

      return new HomeLayoutHeartRateBinding((LinearLayout) rootView, chart, tvHeartRate);
    }
    // If the chart exists but tv_heart_rate does not, id still holds R.id.tv_heart_rate, and the
    // message ends in a name of the form package:id/tv_heart_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
