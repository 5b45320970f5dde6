/*
 * Binds the sport_outdoor_run layout, a ConstraintLayout root with two ImageViews, a LinearLayout
 * and two TextViews, to final fields. The inflate methods create the view tree and hand it to
 * bind. bind finds the five children by id and builds the binding only when none is missing;
 * otherwise it throws with the missing id's name.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_sport.R;

public final class SportOutdoorRunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final ImageView ivStartSport;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvGpsSignal;

  private SportOutdoorRunBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSignal,
      @NonNull ImageView ivStartSport, @NonNull LinearLayout llRoot, @NonNull TextView tvGps,
      @NonNull TextView tvGpsSignal) {
    this.rootView = rootView;
    this.ivSignal = ivSignal;
    this.ivStartSport = ivStartSport;
    this.llRoot = llRoot;
    this.tvGps = tvGps;
    this.tvGpsSignal = tvGpsSignal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportOutdoorRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportOutdoorRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false gives the root layout params suited to that parent
    // without adding it. The add happens below only if requested.
    View root = inflater.inflate(R.layout.sport_outdoor_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportOutdoorRunBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for any failed lookup. A break skips the constructor
    // call and falls through to the throw, with id still set to the view that was not found.
    missingId: {
      id = R.id.iv_signal;
      ImageView ivSignal = rootView.findViewById(id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.iv_start_sport;
      ImageView ivStartSport = rootView.findViewById(id);
      if (ivStartSport == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_gps;
      TextView tvGps = rootView.findViewById(id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tv_gps_signal;
      TextView tvGpsSignal = rootView.findViewById(id);
      if (tvGpsSignal == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; any other root type throws ClassCastException.
      return new SportOutdoorRunBinding((ConstraintLayout) rootView, ivSignal, ivStartSport, llRoot,
          tvGps, tvGpsSignal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than as a null field, so every public
    // field is non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
