/*
 * Holds typed references to the views of the home_header_blood_pressure_chart layout: a LineChart,
 * several cards, a ConstraintLayout with guidelines and a barrier, an empty-state LinearLayout
 * with image and subtitle, and a set of text views and plain views. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or call bind directly on
 * a view tree that is already inflated. bind looks up each of the 21 child views by ID and builds
 * the binding only if every one is found; otherwise it throws a NullPointerException naming the
 * first missing ID. All fields are final and set once by the private constructor, so a binding
 * never changes after creation.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.lw.module_home.R;

public final class HomeHeaderBloodPressureChartBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed-in view itself to LinearLayout, so this is the
   * layout's top-level element rather than one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cvBpSb;

  @NonNull
  public final CardView cvDb;

  @NonNull
  public final Guideline glCenterLine;

  @NonNull
  public final Guideline glLeftLine;

  @NonNull
  public final Guideline glRightLine;

  @NonNull
  public final Guideline guideHorizontalBegin;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final LinearLayout layoutStateEmpty;

  @NonNull
  public final TextView tvBloodPressure;

  @NonNull
  public final TextView tvBpDb;

  @NonNull
  public final TextView tvBpSb;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null
   * before calling this.
   */
  private HomeHeaderBloodPressureChartBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier1, @NonNull CardView cardView, @NonNull LineChart chart,
      @NonNull ConstraintLayout constraintLayout, @NonNull CardView cvBpSb, @NonNull CardView cvDb,
      @NonNull Guideline glCenterLine, @NonNull Guideline glLeftLine,
      @NonNull Guideline glRightLine, @NonNull Guideline guideHorizontalBegin,
      @NonNull ImageView ivEmptyImage, @NonNull LinearLayout layoutStateEmpty,
      @NonNull TextView tvBloodPressure, @NonNull TextView tvBpDb, @NonNull TextView tvBpSb,
      @NonNull TextView tvEmptySubtitle, @NonNull TextView tvLabel, @NonNull TextView tvModuleName,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.cardView = cardView;
    this.chart = chart;
    this.constraintLayout = constraintLayout;
    this.cvBpSb = cvBpSb;
    this.cvDb = cvDb;
    this.glCenterLine = glCenterLine;
    this.glLeftLine = glLeftLine;
    this.glRightLine = glRightLine;
    this.guideHorizontalBegin = guideHorizontalBegin;
    this.ivEmptyImage = ivEmptyImage;
    this.layoutStateEmpty = layoutStateEmpty;
    this.tvBloodPressure = tvBloodPressure;
    this.tvBpDb = tvBpDb;
    this.tvBpSb = tvBpSb;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvLabel = tvLabel;
    this.tvModuleName = tvModuleName;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderBloodPressureChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderBloodPressureChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so the inflater can use the parent to build
    // the root's layout params while attaching happens in a separate explicit step below; bind
    // runs on the new root in both cases.
    View root = inflater.inflate(R.layout.home_header_blood_pressure_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderBloodPressureChartBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the error message below reports.
    int id;
    // Each step stores its ID in id before the lookup and breaks out of this block on null; a full
    // pass returns from inside, so reaching the code after the block always means a view was
    // missing. Lookups run in this order, so if both barrier1 and chart are absent, barrier1 is
    // the one reported.
    missingId: {
      id = R.id.barrier1;
      // findViewById searches rootView and its descendants; a view that has this ID but a
      // different class makes the cast throw ClassCastException instead of the missing-view error.
      Barrier barrier1 = (Barrier) rootView.findViewById(id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = (LineChart) rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cv_bp_sb;
      CardView cvBpSb = (CardView) rootView.findViewById(id);
      if (cvBpSb == null) {
        break missingId;
      }

      id = R.id.cv_db;
      CardView cvDb = (CardView) rootView.findViewById(id);
      if (cvDb == null) {
        break missingId;
      }

      id = R.id.gl_center_line;
      Guideline glCenterLine = (Guideline) rootView.findViewById(id);
      if (glCenterLine == null) {
        break missingId;
      }

      id = R.id.gl_left_line;
      Guideline glLeftLine = (Guideline) rootView.findViewById(id);
      if (glLeftLine == null) {
        break missingId;
      }

      id = R.id.gl_right_line;
      Guideline glRightLine = (Guideline) rootView.findViewById(id);
      if (glRightLine == null) {
        break missingId;
      }

      id = R.id.guide_horizontal_begin;
      Guideline guideHorizontalBegin = (Guideline) rootView.findViewById(id);
      if (guideHorizontalBegin == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = (ImageView) rootView.findViewById(id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.layout_state_empty;
      LinearLayout layoutStateEmpty = (LinearLayout) rootView.findViewById(id);
      if (layoutStateEmpty == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure;
      TextView tvBloodPressure = (TextView) rootView.findViewById(id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      id = R.id.tv_bp_db;
      TextView tvBpDb = (TextView) rootView.findViewById(id);
      if (tvBpDb == null) {
        break missingId;
      }

      id = R.id.tv_bp_sb;
      TextView tvBpSb = (TextView) rootView.findViewById(id);
      if (tvBpSb == null) {
        break missingId;
      }

      id = R.id.tv_empty_subtitle;
      TextView tvEmptySubtitle = (TextView) rootView.findViewById(id);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      TextView tvModuleName = (TextView) rootView.findViewById(id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.view1;
      // The last three views are taken as plain View with no cast, so any view class carrying
      // these IDs is accepted.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups succeeded, so a root that is not a
      // LinearLayout fails with ClassCastException even though every child was found.
      return new HomeHeaderBloodPressureChartBinding((LinearLayout) rootView, barrier1, cardView,
          chart, constraintLayout, cvBpSb, cvDb, glCenterLine, glLeftLine, glRightLine,
          guideHorizontalBegin, ivEmptyImage, layoutStateEmpty, tvBloodPressure, tvBpDb, tvBpSb,
          tvEmptySubtitle, tvLabel, tvModuleName, view1, view2, view3);
    }
    // getResourceName turns the numeric ID back into its full resource name in package:type/entry
    // form, so a missing chart yields a message ending in id/chart rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
