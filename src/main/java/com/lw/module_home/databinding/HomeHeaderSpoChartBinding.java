/*
 * Binds the home_header_spo_chart layout to final typed fields. Its FrameLayout root holds a card,
 * a scatter chart, an empty-state group and several labels. Both inflate methods inflate the
 * layout and hand the root to bind. bind runs every lookup before calling the constructor, so an
 * instance exists only when all ten views were found. Unlike a card-rooted layout, the card here
 * is a child located by id, and the root is reached only through getRoot.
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

import com.github.mikephil.charting.charts.ScatterChart;
import com.lw.module_home.R;

public final class HomeHeaderSpoChartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ScatterChart chart;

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
  public final TextView tvLabel;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvSpo;

  private HomeHeaderSpoChartBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull ScatterChart chart, @NonNull ConstraintLayout constraintLayout,
      @NonNull Guideline guideHorizontalBegin, @NonNull ImageView ivEmptyImage,
      @NonNull LinearLayout layoutStateEmpty, @NonNull TextView tvEmptySubtitle,
      @NonNull TextView tvLabel, @NonNull TextView tvModuleName, @NonNull TextView tvSpo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chart = chart;
    this.constraintLayout = constraintLayout;
    this.guideHorizontalBegin = guideHorizontalBegin;
    this.ivEmptyImage = ivEmptyImage;
    this.layoutStateEmpty = layoutStateEmpty;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvLabel = tvLabel;
    this.tvModuleName = tvModuleName;
    this.tvSpo = tvSpo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderSpoChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderSpoChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because bind needs the inflated root itself, while attaching
    // inside inflate would return parent instead; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.home_header_spo_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderSpoChartBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out to the throw below with id still holding the
    // resource that was not found, so the message reports the first absent view in the order
    // card_view, chart, constraint_layout and onward.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chart;
      // The result of findViewById is cast to the declared type on assignment, so a view with this
      // id that is not a ScatterChart fails with ClassCastException rather than the missing-view
      // error.
      ScatterChart chart = rootView.findViewById(id);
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

      id = R.id.tv_spo;
      TextView tvSpo = rootView.findViewById(id);
      if (tvSpo == null) {
        break missingId;
      }

      // The root is not cast until here, so a root that is not a FrameLayout passes every lookup
      // and then fails with ClassCastException.
      return new HomeHeaderSpoChartBinding((FrameLayout) rootView, cardView, chart,
          constraintLayout, guideHorizontalBegin, ivEmptyImage, layoutStateEmpty,
          tvEmptySubtitle, tvLabel, tvModuleName, tvSpo);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message; it
    // throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
