/*
 * Wraps the sleep layout, whose root must be a LinearLayout, in an object with typed references to
 * one recycler view and six text views. Both inflate overloads inflate the layout and then call
 * bind, and bind can also take a root that is already inflated. bind checks each id in a fixed
 * order and stops at the first that is missing. It builds the binding only when all seven views
 * are found, so every field of a returned instance is non-null.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeLayoutSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only RecyclerView in the layout; callers attach an adapter to it after binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDeepTime;

  @NonNull
  public final TextView tvLightTime;

  @NonNull
  public final TextView tvReviveTime;

  @NonNull
  public final TextView tvSleepState;

  @NonNull
  public final TextView tvSleepTimeLong;

  @NonNull
  public final TextView tvTempTime;

  /**
   * The constructor is private and is reached only from bind, after every lookup has succeeded.
   */
  private HomeLayoutSleepBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDeepTime,
      @NonNull TextView tvLightTime, @NonNull TextView tvReviveTime,
      @NonNull TextView tvSleepState, @NonNull TextView tvSleepTimeLong,
      @NonNull TextView tvTempTime) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDeepTime = tvDeepTime;
    this.tvLightTime = tvLightTime;
    this.tvReviveTime = tvReviveTime;
    this.tvSleepState = tvSleepState;
    this.tvSleepTimeLong = tvSleepTimeLong;
    this.tvTempTime = tvTempTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root for bind; a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.home_layout_sleep, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutSleepBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for reporting. If tv_light_time and tv_temp_time are both absent, the block
      // breaks at tv_light_time, the third check, and only that id appears in the message.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_deep_time;
      TextView tvDeepTime = rootView.findViewById(id);
      if (tvDeepTime == null) {
        break missingId;
      }

      id = R.id.tv_light_time;
      TextView tvLightTime = rootView.findViewById(id);
      if (tvLightTime == null) {
        break missingId;
      }

      id = R.id.tv_revive_time;
      TextView tvReviveTime = rootView.findViewById(id);
      if (tvReviveTime == null) {
        break missingId;
      }

      id = R.id.tv_sleep_state;
      TextView tvSleepState = rootView.findViewById(id);
      if (tvSleepState == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time_long;
      TextView tvSleepTimeLong = rootView.findViewById(id);
      if (tvSleepTimeLong == null) {
        break missingId;
      }

      id = R.id.tv_temp_time;
      TextView tvTempTime = rootView.findViewById(id);
      if (tvTempTime == null) {
        break missingId;
      }

      // The six TextViews are passed by position, so their order must follow the constructor's
      // parameters; a swap would compile but bind the wrong views. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new HomeLayoutSleepBinding((LinearLayout) rootView, recyclerView, tvDeepTime,
          tvLightTime, tvReviveTime, tvSleepState, tvSleepTimeLong, tvTempTime);
    }
    // id still holds the id that failed, so the message names it in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
