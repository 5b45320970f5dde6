/*
 * Binds the seventeen child views of the home_header_weight_day_preview layout, whose root is a
 * CardView. inflate builds the tree, can add it to a parent, and calls bind. bind looks up four
 * ImageFilterView fields, one ImageView, six TextView fields and six plain View fields in a fixed
 * order. It constructs the binding only if all are present, and otherwise throws a
 * NullPointerException naming the first absent ID.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeHeaderWeightDayPreviewBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to CardView, so getRoot returns a CardView
   * directly.
   */
  @NonNull
  private final CardView rootView;

  /**
   * ivHigh, ivHighSide, ivLow and ivNormal are ImageFilterView from the ConstraintLayout utils
   * package. bind requires that class, so a plain ImageView with one of these IDs would fail with
   * a ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivHigh;

  @NonNull
  public final ImageFilterView ivHighSide;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageFilterView ivLow;

  @NonNull
  public final ImageFilterView ivNormal;

  /**
   * line, vLine, view1, view2, view3 and view5 are bound as plain View, and bind checks only that
   * they are present.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvBmi;

  /**
   * These are three separate TextView fields, and bind resolves and null-checks each one on its
   * own.
   */
  @NonNull
  public final TextView tvHeartRangeNum1;

  @NonNull
  public final TextView tvHeartRangeNum2;

  @NonNull
  public final TextView tvHeartRangeNum3;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  /**
   * Takes eighteen parameters in the order bind supplies them: the CardView root first, then the
   * children in lookup order.
   */
  private HomeHeaderWeightDayPreviewBinding(@NonNull CardView rootView,
      @NonNull ImageFilterView ivHigh, @NonNull ImageFilterView ivHighSide,
      @NonNull ImageView ivIcon, @NonNull ImageFilterView ivLow, @NonNull ImageFilterView ivNormal,
      @NonNull View line, @NonNull TextView tvBmi, @NonNull TextView tvHeartRangeNum1,
      @NonNull TextView tvHeartRangeNum2, @NonNull TextView tvHeartRangeNum3,
      @NonNull TextView tvRating, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view5) {
    this.rootView = rootView;
    this.ivHigh = ivHigh;
    this.ivHighSide = ivHighSide;
    this.ivIcon = ivIcon;
    this.ivLow = ivLow;
    this.ivNormal = ivNormal;
    this.line = line;
    this.tvBmi = tvBmi;
    this.tvHeartRangeNum1 = tvHeartRangeNum1;
    this.tvHeartRangeNum2 = tvHeartRangeNum2;
    this.tvHeartRangeNum3 = tvHeartRangeNum3;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderWeightDayPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no parent LayoutParams from
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderWeightDayPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own top view rather than the
    // parent, as bind's CardView cast requires.
    View root = inflater.inflate(R.layout.home_header_weight_day_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderWeightDayPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are seventeen lookups, and each ends the block on null. The order matters only for
    // which missing ID is reported first.
    missingId: {
      id = R.id.iv_high;
      ImageFilterView ivHigh = rootView.findViewById(id);
      if (ivHigh == null) {
        break missingId;
      }

      id = R.id.iv_high_side;
      ImageFilterView ivHighSide = rootView.findViewById(id);
      if (ivHighSide == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_low;
      ImageFilterView ivLow = rootView.findViewById(id);
      if (ivLow == null) {
        break missingId;
      }

      id = R.id.iv_normal;
      ImageFilterView ivNormal = rootView.findViewById(id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_bmi;
      TextView tvBmi = rootView.findViewById(id);
      if (tvBmi == null) {
        break missingId;
      }

      // The three tv_heart_range_num IDs are checked one by one, so if num2 and num3 are both
      // absent, the error names num2.
      id = R.id.tv_heart_range_num1;
      TextView tvHeartRangeNum1 = rootView.findViewById(id);
      if (tvHeartRangeNum1 == null) {
        break missingId;
      }

      id = R.id.tv_heart_range_num2;
      TextView tvHeartRangeNum2 = rootView.findViewById(id);
      if (tvHeartRangeNum2 == null) {
        break missingId;
      }

      id = R.id.tv_heart_range_num3;
      TextView tvHeartRangeNum3 = rootView.findViewById(id);
      if (tvHeartRangeNum3 == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view1;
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

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // The CardView cast happens only after all lookups pass. A root of another class throws a
      // ClassCastException here instead of the missing-ID exception.
      return new HomeHeaderWeightDayPreviewBinding((CardView) rootView, ivHigh, ivHighSide, ivIcon,
          ivLow, ivNormal, line, tvBmi, tvHeartRangeNum1, tvHeartRangeNum2, tvHeartRangeNum3,
          tvRating, tvTitle, vLine, view1, view2, view3, view5);
    }
    // Reached only through a break, when id holds the failed lookup's ID. For example, it holds
    // R.id.view5 when every earlier view exists but view5 does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
