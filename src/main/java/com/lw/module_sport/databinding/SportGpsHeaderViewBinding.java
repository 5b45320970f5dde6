/*
 * Binds the GPS header layout, a LinearLayout root with four TextViews found by indoor_run_tv,
 * outdoor_cycle_tv, outdoor_run_tv and outdoor_walk_tv. Either inflate overload creates the root
 * and calls bind. bind resolves the four ids in that order and throws on the first one that is
 * absent.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_sport.R;

public final class SportGpsHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indoorRunTv;

  @NonNull
  public final TextView outdoorCycleTv;

  @NonNull
  public final TextView outdoorRunTv;

  @NonNull
  public final TextView outdoorWalkTv;

  /**
   * Private. The four TextView parameters share a type, so their order must line up with the
   * assignments below to keep each field on the right view.
   */
  private SportGpsHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView indoorRunTv,
      @NonNull TextView outdoorCycleTv, @NonNull TextView outdoorRunTv,
      @NonNull TextView outdoorWalkTv) {
    this.rootView = rootView;
    this.indoorRunTv = indoorRunTv;
    this.outdoorCycleTv = outdoorCycleTv;
    this.outdoorRunTv = outdoorRunTv;
    this.outdoorWalkTv = outdoorWalkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportGpsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportGpsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root layout params from the
    // parent. It also returns the inflated view itself, which bind expects.
    View root = inflater.inflate(R.layout.sport_gps_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportGpsHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if several ids are absent, only the first one reached,
      // starting from indoor_run_tv, is reported.
      id = R.id.indoor_run_tv;
      TextView indoorRunTv = rootView.findViewById(id);
      if (indoorRunTv == null) {
        break missingId;
      }

      id = R.id.outdoor_cycle_tv;
      TextView outdoorCycleTv = rootView.findViewById(id);
      if (outdoorCycleTv == null) {
        break missingId;
      }

      id = R.id.outdoor_run_tv;
      TextView outdoorRunTv = rootView.findViewById(id);
      if (outdoorRunTv == null) {
        break missingId;
      }

      id = R.id.outdoor_walk_tv;
      TextView outdoorWalkTv = rootView.findViewById(id);
      if (outdoorWalkTv == null) {
        break missingId;
      }

      return new SportGpsHeaderViewBinding((LinearLayout) rootView, indoorRunTv, outdoorCycleTv,
          outdoorRunTv, outdoorWalkTv);
    }
    // id still holds the failed lookup's id here. getResourceName makes it readable for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
