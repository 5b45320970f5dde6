/*
 * Binds the sport_pace_list_item layout, a ConstraintLayout root with a BarPercentView and two
 * TextViews, to final fields. inflate builds the tree, and bind looks up each child by id,
 * throwing if any is absent.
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

import com.lw.commonsdk.weight.BarPercentView;
import com.lw.module_sport.R;

public final class SportPaceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarPercentView barPercent;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTime;

  private SportPaceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarPercentView barPercent, @NonNull TextView tvRank, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.barPercent = barPercent;
    this.tvRank = tvRank;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportPaceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportPaceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The root is added to parent below only when asked,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.sport_pace_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportPaceListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bar_percent, tv_rank, tv_time. The id of the first one that returns
    // null is kept in id and reported by the throw below.
    missingId: {
      id = R.id.bar_percent;
      // The found view is assigned to BarPercentView without a check, so a view with this id but
      // of another class makes this line throw ClassCastException.
      BarPercentView barPercent = rootView.findViewById(id);
      if (barPercent == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new SportPaceListItemBinding((ConstraintLayout) rootView, barPercent, tvRank, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
