/*
 * Wraps the blood-oxygen layout, whose root must be a LinearLayout, in an object with typed
 * references to a CustomBarChart and its text view. Both inflate overloads end in bind. bind
 * throws, naming the id, at the first child that is missing.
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

import com.lw.commonsdk.weight.chart.CustomBarChart;
import com.lw.module_home.R;

public final class HomeLayoutSpoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This uses the same chart id as the heart-rate layout but a different class. That is harmless
   * because each bind searches only under its own root.
   */
  @NonNull
  public final CustomBarChart chart;

  @NonNull
  public final TextView tvBloodOxy;

  private HomeLayoutSpoBinding(@NonNull LinearLayout rootView, @NonNull CustomBarChart chart,
      @NonNull TextView tvBloodOxy) {
    this.rootView = rootView;
    this.chart = chart;
    this.tvBloodOxy = tvBloodOxy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutSpoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutSpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.home_layout_spo, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutSpoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chart;
      // If the XML puts a different view class under this id, the assignment fails with
      // ClassCastException rather than reaching the missing-view path.
      CustomBarChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.tv_blood_oxy;
      TextView tvBloodOxy = rootView.findViewById(id);
      if (tvBloodOxy == null) {
        break missingId;
      }

      return new HomeLayoutSpoBinding((LinearLayout) rootView, chart, tvBloodOxy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
