/*
 * Holds typed references to the ten child views of R.layout.home_header_heart_rate_chart, whose
 * root is a FrameLayout and which includes a LineChart. Instances come from inflate, which hands
 * the inflated root to bind, or from bind on an existing tree. bind checks each id in order and
 * throws on the first one missing, so every field of a returned binding is non-null.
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

public final class HomeHeaderHeartRateChartBinding implements ViewBinding {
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
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvModuleName;

  private HomeHeaderHeartRateChartBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull LineChart chart,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideHorizontalBegin,
      @NonNull ImageView ivEmptyImage, @NonNull LinearLayout layoutStateEmpty,
      @NonNull TextView tvEmptySubtitle, @NonNull TextView tvHeartRate, @NonNull TextView tvLabel,
      @NonNull TextView tvModuleName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chart = chart;
    this.constraintLayout = constraintLayout;
    this.guideHorizontalBegin = guideHorizontalBegin;
    this.ivEmptyImage = ivEmptyImage;
    this.layoutStateEmpty = layoutStateEmpty;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvHeartRate = tvHeartRate;
    this.tvLabel = tvLabel;
    this.tvModuleName = tvModuleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout cast in bind, the view a caller attaches or sets as content.
    return rootView;
  }

  @NonNull
  public static HomeHeaderHeartRateChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderHeartRateChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done separately, so bind gets the
    // inflated FrameLayout rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.home_header_heart_rate_chart, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderHeartRateChartBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = rootView.findViewById(id);
      if (tvHeartRate == null) {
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

      // The cast requires rootView to be a FrameLayout. Another root type throws
      // ClassCastException after all lookups have passed.
      return new HomeHeaderHeartRateChartBinding((FrameLayout) rootView, cardView, chart,
          constraintLayout, guideHorizontalBegin, ivEmptyImage, layoutStateEmpty, tvEmptySubtitle,
          tvHeartRate, tvLabel, tvModuleName);
    }
    // id names the lookup that failed. For example, if card_view is found but nothing under the
    // root carries chart's id, the message holds chart's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
