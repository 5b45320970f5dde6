/*
 * Binds the heart-zone item layout, a LinearLayout root with a ProgressBar and three TextViews
 * found by heart_zone_progress, tv_hr_zone_pg, tv_hr_zone_time and tv_hr_zone_title. Both inflate
 * overloads create the root and hand it to bind. bind resolves the ids in that order and builds
 * the holder, or throws a NullPointerException naming the first missing id.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_sport.R;

public final class SportItemHeartZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar heartZoneProgress;

  @NonNull
  public final TextView tvHrZonePg;

  @NonNull
  public final TextView tvHrZoneTime;

  @NonNull
  public final TextView tvHrZoneTitle;

  /**
   * Private. The three TextView parameters share a type, so their order must match the assignments
   * to keep each field on its own view.
   */
  private SportItemHeartZoneBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar heartZoneProgress, @NonNull TextView tvHrZonePg,
      @NonNull TextView tvHrZoneTime, @NonNull TextView tvHrZoneTitle) {
    this.rootView = rootView;
    this.heartZoneProgress = heartZoneProgress;
    this.tvHrZonePg = tvHrZonePg;
    this.tvHrZoneTime = tvHrZoneTime;
    this.tvHrZoneTitle = tvHrZoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportItemHeartZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportItemHeartZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.sport_item_heart_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportItemHeartZoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.heart_zone_progress;
      // Example: a layout lacking heart_zone_progress breaks here at the first step, so the
      // message names it even if the three TextViews are also missing.
      ProgressBar heartZoneProgress = rootView.findViewById(id);
      if (heartZoneProgress == null) {
        break missingId;
      }

      id = R.id.tv_hr_zone_pg;
      TextView tvHrZonePg = rootView.findViewById(id);
      if (tvHrZonePg == null) {
        break missingId;
      }

      id = R.id.tv_hr_zone_time;
      TextView tvHrZoneTime = rootView.findViewById(id);
      if (tvHrZoneTime == null) {
        break missingId;
      }

      id = R.id.tv_hr_zone_title;
      TextView tvHrZoneTitle = rootView.findViewById(id);
      if (tvHrZoneTitle == null) {
        break missingId;
      }

      return new SportItemHeartZoneBinding((LinearLayout) rootView, heartZoneProgress, tvHrZonePg,
          tvHrZoneTime, tvHrZoneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
