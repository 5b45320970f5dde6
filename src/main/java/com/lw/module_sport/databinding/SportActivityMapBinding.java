/*
 * Wraps the layout sport_activity_map so callers get its root ConstraintLayout and the map's
 * MapView without looking them up by hand. Either inflate overload builds the view tree and passes
 * it to bind, which finds the map view by ID and creates the binding. bind also works on a tree
 * that was inflated elsewhere.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.lw.module_sport.R;

public final class SportActivityMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView mapView;

  private SportActivityMapBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching it, so parent only supplies layout parameters; any
    // attaching happens in the next step, and bind receives the same root either way.
    View root = inflater.inflate(R.layout.sport_activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportActivityMapBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one failure exit: a null lookup breaks out with id still holding the
    // ID that was not found, and the code after the block turns that ID into the error.
    missingId: {
      id = R.id.map_view;
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      return new SportActivityMapBinding((ConstraintLayout) rootView, mapView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
