/*
 * Binds the manual-record detail layout to typed view references, so callers reach each widget
 * through a field instead of looking it up by id. Both inflate overloads build the view tree from
 * the layout resource and pass its root to bind. bind searches beneath that root for every
 * required view and stops at the first one that is absent, throwing a NullPointerException that
 * names its resource. Only when all thirty-three lookups succeed does bind call the private
 * constructor, which stores the root and each view in final fields. Callers then read the fields
 * and display getRoot().
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeActivityManuallyRecordDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot(). bind fills it by
   * casting the view it was given, so it is the same object the lookups searched beneath.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final CardView cardViewDetail;

  @NonNull
  public final CardView cvBloodPressureLevel;

  @NonNull
  public final CardView cvHeartRange;

  @NonNull
  public final CardView cvPressureLevel;

  @NonNull
  public final CardView cvTempRange;

  @NonNull
  public final ImageView ivTempRange;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAerobicEndurance;

  @NonNull
  public final TextView tvAnaerobicEndurance;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvFatBurning;

  @NonNull
  public final TextView tvHeartRangeDesc;

  @NonNull
  public final TextView tvHeartRangeNum;

  @NonNull
  public final TextView tvHeartRangeNum1;

  @NonNull
  public final TextView tvHeartRangeNum2;

  @NonNull
  public final TextView tvHeartRangeNum3;

  @NonNull
  public final TextView tvHeartRangeNum4;

  @NonNull
  public final TextView tvHeartRangeNum5;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvTempRangeDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitleHeartRange;

  @NonNull
  public final TextView tvTitleTempRange;

  @NonNull
  public final TextView tvWarmUp;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Private, so within this class bind is the only caller. It receives views that are already
   * checked for null and only stores them, taking parameters in the order bind passes them.
   */
  private HomeActivityManuallyRecordDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDelete, @NonNull CardView cardViewDetail,
      @NonNull CardView cvBloodPressureLevel, @NonNull CardView cvHeartRange,
      @NonNull CardView cvPressureLevel, @NonNull CardView cvTempRange,
      @NonNull ImageView ivTempRange, @NonNull ImageView ivType,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAerobicEndurance,
      @NonNull TextView tvAnaerobicEndurance, @NonNull TextView tvData,
      @NonNull TextView tvFatBurning, @NonNull TextView tvHeartRangeDesc,
      @NonNull TextView tvHeartRangeNum, @NonNull TextView tvHeartRangeNum1,
      @NonNull TextView tvHeartRangeNum2, @NonNull TextView tvHeartRangeNum3,
      @NonNull TextView tvHeartRangeNum4, @NonNull TextView tvHeartRangeNum5,
      @NonNull TextView tvLabel, @NonNull TextView tvLimit, @NonNull TextView tvTempRangeDesc,
      @NonNull TextView tvTime, @NonNull TextView tvTips, @NonNull TextView tvTitleHeartRange,
      @NonNull TextView tvTitleTempRange, @NonNull TextView tvWarmUp, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cardViewDetail = cardViewDetail;
    this.cvBloodPressureLevel = cvBloodPressureLevel;
    this.cvHeartRange = cvHeartRange;
    this.cvPressureLevel = cvPressureLevel;
    this.cvTempRange = cvTempRange;
    this.ivTempRange = ivTempRange;
    this.ivType = ivType;
    this.recyclerView = recyclerView;
    this.tvAerobicEndurance = tvAerobicEndurance;
    this.tvAnaerobicEndurance = tvAnaerobicEndurance;
    this.tvData = tvData;
    this.tvFatBurning = tvFatBurning;
    this.tvHeartRangeDesc = tvHeartRangeDesc;
    this.tvHeartRangeNum = tvHeartRangeNum;
    this.tvHeartRangeNum1 = tvHeartRangeNum1;
    this.tvHeartRangeNum2 = tvHeartRangeNum2;
    this.tvHeartRangeNum3 = tvHeartRangeNum3;
    this.tvHeartRangeNum4 = tvHeartRangeNum4;
    this.tvHeartRangeNum5 = tvHeartRangeNum5;
    this.tvLabel = tvLabel;
    this.tvLimit = tvLimit;
    this.tvTempRangeDesc = tvTempRangeDesc;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTitleHeartRange = tvTitleHeartRange;
    this.tvTitleTempRange = tvTitleTempRange;
    this.tvWarmUp = tvWarmUp;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Returns the stored root without any lookup, so it is cheap to call repeatedly. It always
   * yields the view the fields were found under.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the layout is inflated detached, so the caller must add getRoot() to
   * a container itself.
   */
  @NonNull
  public static HomeActivityManuallyRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it if asked, then binds it. When attachToParent is true, parent
   * must not be null, because addView is called on it directly.
   */
  @NonNull
  public static HomeActivityManuallyRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it. Passing false keeps the
    // returned view the layout's own root instead of the parent, which is the view bind needs to
    // cast and search.
    View root = inflater.inflate(R.layout.home_activity_manually_record_detail, parent, false);
    // Attaching here, after a detached inflate, places the view in parent while root still points
    // at the inflated view rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds this layout, not only one made by inflate. The
   * lookups run in a fixed order, and each failure exits the labelled block with id still holding
   * the missing view's id.
   */
  @NonNull
  public static HomeActivityManuallyRecordDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names exactly the view that failed.
      // For example, if btn_delete is found but card_view_detail is not, the block exits with id
      // equal to R.id.card_view_detail and no later lookup runs.
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.card_view_detail;
      CardView cardViewDetail = rootView.findViewById(id);
      if (cardViewDetail == null) {
        break missingId;
      }

      id = R.id.cv_blood_pressure_level;
      CardView cvBloodPressureLevel = rootView.findViewById(id);
      if (cvBloodPressureLevel == null) {
        break missingId;
      }

      id = R.id.cv_heart_range;
      CardView cvHeartRange = rootView.findViewById(id);
      if (cvHeartRange == null) {
        break missingId;
      }

      id = R.id.cv_pressure_level;
      CardView cvPressureLevel = rootView.findViewById(id);
      if (cvPressureLevel == null) {
        break missingId;
      }

      id = R.id.cv_temp_range;
      CardView cvTempRange = rootView.findViewById(id);
      if (cvTempRange == null) {
        break missingId;
      }

      id = R.id.iv_temp_range;
      ImageView ivTempRange = rootView.findViewById(id);
      if (ivTempRange == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findViewById checks the root and its descendants and returns the first match, so a view
      // with this id nested anywhere in the tree satisfies the check.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_aerobic_endurance;
      TextView tvAerobicEndurance = rootView.findViewById(id);
      if (tvAerobicEndurance == null) {
        break missingId;
      }

      id = R.id.tv_anaerobic_endurance;
      TextView tvAnaerobicEndurance = rootView.findViewById(id);
      if (tvAnaerobicEndurance == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_fat_burning;
      TextView tvFatBurning = rootView.findViewById(id);
      if (tvFatBurning == null) {
        break missingId;
      }

      id = R.id.tv_heart_range_desc;
      TextView tvHeartRangeDesc = rootView.findViewById(id);
      if (tvHeartRangeDesc == null) {
        break missingId;
      }

      id = R.id.tv_heart_range_num;
      TextView tvHeartRangeNum = rootView.findViewById(id);
      if (tvHeartRangeNum == null) {
        break missingId;
      }

      // Each of the five numbered heart-range text views is looked up separately, and a missing
      // one stops bind even if the others exist.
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

      id = R.id.tv_heart_range_num4;
      TextView tvHeartRangeNum4 = rootView.findViewById(id);
      if (tvHeartRangeNum4 == null) {
        break missingId;
      }

      id = R.id.tv_heart_range_num5;
      TextView tvHeartRangeNum5 = rootView.findViewById(id);
      if (tvHeartRangeNum5 == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_temp_range_desc;
      TextView tvTempRangeDesc = rootView.findViewById(id);
      if (tvTempRangeDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title_heart_range;
      TextView tvTitleHeartRange = rootView.findViewById(id);
      if (tvTitleHeartRange == null) {
        break missingId;
      }

      id = R.id.tv_title_temp_range;
      TextView tvTitleTempRange = rootView.findViewById(id);
      if (tvTitleTempRange == null) {
        break missingId;
      }

      id = R.id.tv_warm_up;
      TextView tvWarmUp = rootView.findViewById(id);
      if (tvWarmUp == null) {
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

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups found a view. The cast assumes the layout's
      // root is a RelativeLayout; with any other root type it throws ClassCastException instead of
      // the missing-view error below.
      return new HomeActivityManuallyRecordDetailBinding((RelativeLayout) rootView, btnDelete,
          cardViewDetail, cvBloodPressureLevel, cvHeartRange, cvPressureLevel, cvTempRange,
          ivTempRange, ivType, recyclerView, tvAerobicEndurance, tvAnaerobicEndurance, tvData,
          tvFatBurning, tvHeartRangeDesc, tvHeartRangeNum, tvHeartRangeNum1, tvHeartRangeNum2,
          tvHeartRangeNum3, tvHeartRangeNum4, tvHeartRangeNum5, tvLabel, tvLimit, tvTempRangeDesc,
          tvTime, tvTips, tvTitleHeartRange, tvTitleTempRange, tvWarmUp, view1, view2, view3, view4,
          view5);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, in
    // the form package:type/entry, so the message shows which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that guards bind must catch that
    // type. No binding is partly built, because the constructor was never called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
