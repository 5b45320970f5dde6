/*
 * Wraps the layout sport_activity_sport_history, exposing its root LinearLayout and the
 * StateLayout with ID network_state_layout. Either inflate overload passes its tree to bind. bind
 * finds the state layout by ID and creates the binding, or throws a NullPointerException that
 * names the missing ID.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_sport.R;

public final class SportActivitySportHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateLayout networkStateLayout;

  private SportActivitySportHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull StateLayout networkStateLayout) {
    this.rootView = rootView;
    this.networkStateLayout = networkStateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportActivitySportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportActivitySportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this point; attaching, when it is
    // requested, is done just below.
    View root = inflater.inflate(R.layout.sport_activity_sport_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportActivitySportHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding network_state_layout, and the
    // lines after the block report that ID.
    missingId: {
      id = R.id.network_state_layout;
      StateLayout networkStateLayout = (StateLayout) rootView.findViewById(id);
      if (networkStateLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new SportActivitySportHistoryBinding((LinearLayout) rootView, networkStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
