/*
 * Gives typed access to the twenty-three views of R.layout.sport_activity_gps under a
 * CoordinatorLayout root. Among them are ConstraintLayout helpers, an AMap MapView, three
 * ProgressButtons, a RecyclerView, TextViews and plain Views. inflate expands the layout,
 * optionally adds it to a parent, and calls bind. bind resolves each id in alphabetical field
 * order and builds the binding only when every one is found, otherwise throwing a
 * NullPointerException naming the first one missing.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.lw.commonsdk.weight.ProgressButton;
import com.lw.module_sport.R;

public final class SportActivityGpsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A Barrier positions the views constrained to it against the far edge of all the views it
   * references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final ConstraintLayout constrainData;

  @NonNull
  public final ConstraintLayout constrainRoot;

  /**
   * A ConstraintLayout Group changes the visibility of all its referenced views at once. Two
   * groups are held so that each set can be toggled separately.
   */
  @NonNull
  public final Group groupExpand;

  @NonNull
  public final Group groupPackUp;

  @NonNull
  public final ImageFilterView ivExpand;

  @NonNull
  public final ImageView ivSignal;

  /**
   * The map is only referenced here, and its lifecycle calls are left to the binding's owner.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressButton progressButtonLeft;

  @NonNull
  public final ProgressButton progressButtonMid;

  @NonNull
  public final ProgressButton progressButtonRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * These fields are typed as plain View, so the layout may use any view class for these two ids.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewCover;

  /**
   * The constructor is private, so an instance exists only after bind has found every view.
   */
  private SportActivityGpsBinding(@NonNull CoordinatorLayout rootView, @NonNull Barrier barrier,
      @NonNull NestedScrollView bottomSheet, @NonNull ConstraintLayout constrainData,
      @NonNull ConstraintLayout constrainRoot, @NonNull Group groupExpand,
      @NonNull Group groupPackUp, @NonNull ImageFilterView ivExpand, @NonNull ImageView ivSignal,
      @NonNull MapView mapView, @NonNull ProgressButton progressButtonLeft,
      @NonNull ProgressButton progressButtonMid, @NonNull ProgressButton progressButtonRight,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCount, @NonNull TextView tvDistance,
      @NonNull TextView tvGps, @NonNull TextView tvLabel, @NonNull TextView tvLabelTime,
      @NonNull TextView tvTime, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull View viewBg, @NonNull View viewCover) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomSheet = bottomSheet;
    this.constrainData = constrainData;
    this.constrainRoot = constrainRoot;
    this.groupExpand = groupExpand;
    this.groupPackUp = groupPackUp;
    this.ivExpand = ivExpand;
    this.ivSignal = ivSignal;
    this.mapView = mapView;
    this.progressButtonLeft = progressButtonLeft;
    this.progressButtonMid = progressButtonMid;
    this.progressButtonRight = progressButtonRight;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvDistance = tvDistance;
    this.tvGps = tvGps;
    this.tvLabel = tvLabel;
    this.tvLabelTime = tvLabelTime;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportActivityGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent makes LayoutInflater skip the layout params declared on the layout's root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportActivityGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand. With attachToParent true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.sport_activity_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportActivityGpsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Each lookup overwrites id before it searches, so a break leaves id naming the view that
    // failed. When several views are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.barrier;
      // findViewById searches the root and all of its descendants, so a view can sit at any depth.
      // If an id occurs twice, the first match found in the tree is used.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      NestedScrollView bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.constrain_data;
      ConstraintLayout constrainData = rootView.findViewById(id);
      if (constrainData == null) {
        break missingId;
      }

      id = R.id.constrain_root;
      ConstraintLayout constrainRoot = rootView.findViewById(id);
      if (constrainRoot == null) {
        break missingId;
      }

      id = R.id.group_expand;
      Group groupExpand = rootView.findViewById(id);
      if (groupExpand == null) {
        break missingId;
      }

      id = R.id.group_pack_up;
      Group groupPackUp = rootView.findViewById(id);
      if (groupPackUp == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageFilterView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_signal;
      ImageView ivSignal = rootView.findViewById(id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progress_button_left;
      ProgressButton progressButtonLeft = rootView.findViewById(id);
      if (progressButtonLeft == null) {
        break missingId;
      }

      id = R.id.progress_button_mid;
      ProgressButton progressButtonMid = rootView.findViewById(id);
      if (progressButtonMid == null) {
        break missingId;
      }

      id = R.id.progress_button_right;
      ProgressButton progressButtonRight = rootView.findViewById(id);
      if (progressButtonRight == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_gps;
      TextView tvGps = rootView.findViewById(id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_time;
      TextView tvLabelTime = rootView.findViewById(id);
      if (tvLabelTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = rootView.findViewById(id);
      if (viewCover == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout, and any other root throws a
      // ClassCastException.
      return new SportActivityGpsBinding((CoordinatorLayout) rootView, barrier, bottomSheet,
          constrainData, constrainRoot, groupExpand, groupPackUp, ivExpand, ivSignal, mapView,
          progressButtonLeft, progressButtonMid, progressButtonRight, recyclerView, tvCount,
          tvDistance, tvGps, tvLabel, tvLabelTime, tvTime, tvTip, tvTitle, viewBg, viewCover);
    }
    // The error message names the id in the readable "package:id/name" form returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
