/*
 * Binds the sport_map layout, a ConstraintLayout root holding two ImageViews, a RecyclerView and
 * three TextViews, to final fields. inflate creates the tree and passes it to bind. bind resolves
 * all six children by id in a fixed order and either returns a complete binding or throws on the
 * first one absent.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_sport.R;

public final class SportMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvGpsSignal;

  @NonNull
  public final TextView tvTitle;

  private SportMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRight,
      @NonNull ImageView ivSignal, @NonNull RecyclerView recyclerView, @NonNull TextView tvGps,
      @NonNull TextView tvGpsSignal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.ivSignal = ivSignal;
    this.recyclerView = recyclerView;
    this.tvGps = tvGps;
    this.tvGpsSignal = tvGpsSignal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportMapBinding bind(@NonNull View rootView) {
    int id;
    // Each found view is only a local inside this labeled block, and the binding is built from
    // them at the end. So no partial binding is ever returned.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_signal;
      ImageView ivSignal = rootView.findViewById(id);
      if (ivSignal == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants and returns the first match, so each of
      // these ids must be unique within the layout for the intended view to be picked.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SportMapBinding((ConstraintLayout) rootView, ivRight, ivSignal, recyclerView,
          tvGps, tvGpsSignal, tvTitle);
    }
    // Reached only through a break. getResourceName turns the last stored id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
