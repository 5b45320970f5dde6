/*
 * Binds the record header layout, a LinearLayout root with four TextViews found by tv_calorie,
 * tv_distance, tv_distance_label and tv_num, to final fields. Inflation and binding are split: the
 * inflate overloads only create and optionally attach the root. bind then checks the ids in the
 * order listed and throws for the first id with no matching view.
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

public final class SportHeaderRecordViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so instances come only from bind. The four TextView parameters share a type, so their
   * order must match the assignments.
   */
  private SportHeaderRecordViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCalorie,
      @NonNull TextView tvDistance, @NonNull TextView tvDistanceLabel, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvCalorie = tvCalorie;
    this.tvDistance = tvDistance;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportHeaderRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportHeaderRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_header_record_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportHeaderRecordViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_calorie;
      TextView tvCalorie = rootView.findViewById(id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_label;
      TextView tvDistanceLabel = rootView.findViewById(id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed. Any other root type
      // throws ClassCastException here.
      return new SportHeaderRecordViewBinding((LinearLayout) rootView, tvCalorie, tvDistance,
          tvDistanceLabel, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
