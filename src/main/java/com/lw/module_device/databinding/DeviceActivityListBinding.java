/*
 * Binds the device list layout, a LinearLayout root holding a search RelativeLayout and a
 * SpreadView, to typed fields. inflate creates the view tree and hands it to bind. bind looks up
 * both children by id before the private constructor runs, so neither field is ever null.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;
import com.lw.module_device.weight.SpreadView;

public final class DeviceActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final SpreadView spreadView;

  private DeviceActivityListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlSearch, @NonNull SpreadView spreadView) {
    this.rootView = rootView;
    this.rlSearch = rlSearch;
    this.spreadView = spreadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the layout root; attaching happens on the next lines,
    // which need a non-null parent.
    View root = inflater.inflate(R.layout.device_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityListBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // Lookups run rl_search, then spread_view. If rl_search is present but spread_view is not, id
    // ends as R.id.spread_view, and that is the name in the error.
    missingId: {
      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.spread_view;
      SpreadView spreadView = rootView.findViewById(id);
      if (spreadView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or this cast fails.
      return new DeviceActivityListBinding((LinearLayout) rootView, rlSearch, spreadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
