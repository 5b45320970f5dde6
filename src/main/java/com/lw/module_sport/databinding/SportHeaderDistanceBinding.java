/*
 * Binds the distance header layout, a ConstraintLayout root with two TextViews found by
 * tv_distance and tv_label, to final fields. inflate produces the root and passes it to bind. bind
 * checks both ids in order and either constructs the holder or throws a NullPointerException
 * naming the missing one.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_sport.R;

public final class SportHeaderDistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLabel;

  private SportHeaderDistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDistance, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportHeaderDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportHeaderDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root. Attachment, if asked
    // for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_header_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportHeaderDistanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // Example: with tv_distance present but tv_label absent, control breaks with id set to
      // R.id.tv_label and never reaches this constructor.
      return new SportHeaderDistanceBinding((ConstraintLayout) rootView, tvDistance, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
