/*
 * Wraps the home_layout_blood_pressure layout, a LinearLayout root holding a LineChart and a
 * TextView, as final fields. The inflate overloads build the tree and call bind, which requires
 * both children before creating the binding.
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

public final class HomeLayoutBloodPressureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView tvBloodPressure;

  private HomeLayoutBloodPressureBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chart, @NonNull TextView tvBloodPressure) {
    this.rootView = rootView;
    this.chart = chart;
    this.tvBloodPressure = tvBloodPressure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the LinearLayout root; the parent, if any,
    // supplies its layout params.
    View root = inflater.inflate(R.layout.home_layout_blood_pressure, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutBloodPressureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // chart is checked first, so if both children are missing, the error names chart.
    missingId: {
      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure;
      TextView tvBloodPressure = rootView.findViewById(id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, and it runs only
      // after both lookups succeed.
      return new HomeLayoutBloodPressureBinding((LinearLayout) rootView, chart, tvBloodPressure);
    }
    // id is the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
