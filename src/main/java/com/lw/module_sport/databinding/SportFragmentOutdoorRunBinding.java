/*
 * Binds the outdoor-run layout, a ConstraintLayout root holding a MapView, to typed fields. Both
 * inflate overloads create the root and pass it to bind, and bind either builds the holder or
 * throws a NullPointerException that names the missing id.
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

public final class SportFragmentOutdoorRunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constrainRoot;

  @NonNull
  public final MapView mapView;

  private SportFragmentOutdoorRunBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainRoot, @NonNull MapView mapView) {
    this.rootView = rootView;
    // constrainRoot is the root view itself, so this field and getRoot() return the same object.
    this.constrainRoot = constrainRoot;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportFragmentOutdoorRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportFragmentOutdoorRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent, which
    // is what bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.sport_fragment_outdoor_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportFragmentOutdoorRunBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before map_view is checked.
    ConstraintLayout constrainRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      return new SportFragmentOutdoorRunBinding((ConstraintLayout) rootView, constrainRoot,
          mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
