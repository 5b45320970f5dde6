/*
 * Holds typed references to the root LinearLayout and the five TextViews of
 * R.layout.details_track. Both inflate overloads expand the layout and then hand it to bind. bind
 * looks each view up by id in a fixed order and returns a binding only when every one is found.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class DetailsTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAvgPace;

  @NonNull
  public final TextView tvAvgPaceLabel;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvTime;

  private DetailsTrackBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAvgPace,
      @NonNull TextView tvAvgPaceLabel, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceLabel, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAvgPace = tvAvgPace;
    this.tvAvgPaceLabel = tvAvgPaceLabel;
    this.tvDistance = tvDistance;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the layout params set on the layout's root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, then added by hand, so the returned root is
    // the layout's own view and not the parent. attachToParent set to true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.details_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsTrackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // missing. Only a fully successful pass reaches the return statement.
    missingId: {
      id = R.id.tv_avg_pace;
      TextView tvAvgPace = rootView.findViewById(id);
      if (tvAvgPace == null) {
        break missingId;
      }

      id = R.id.tv_avg_pace_label;
      TextView tvAvgPaceLabel = rootView.findViewById(id);
      if (tvAvgPaceLabel == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and any other root type throws a
      // ClassCastException.
      return new DetailsTrackBinding((LinearLayout) rootView, tvAvgPace, tvAvgPaceLabel,
          tvDistance, tvDistanceLabel, tvTime);
    }
    // getResourceName returns the "package:id/name" form, so the message names the missing view
    // clearly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
