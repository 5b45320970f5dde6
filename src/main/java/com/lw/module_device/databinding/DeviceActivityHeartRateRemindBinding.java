/*
 * Binds the heart rate reminder screen, rooted at a ConstraintLayout, to typed fields for a
 * guideline, two RecyclerViews and three TextViews. inflate builds
 * R.layout.device_activity_heart_rate_remind and passes the root to bind. bind checks the six IDs
 * in order and throws with the resource name of the first one that is missing.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceActivityHeartRateRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline line1;

  /**
   * This list and rlHeartRateRemind are separate RecyclerViews under different IDs, and each shows
   * items only after the caller gives it an adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rlHeartRateRemind;

  @NonNull
  public final TextView tvSportRemind;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DeviceActivityHeartRateRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline line1, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rlHeartRateRemind, @NonNull TextView tvSportRemind,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line1 = line1;
    this.recyclerView = recyclerView;
    this.rlHeartRateRemind = rlHeartRateRemind;
    this.tvSportRemind = tvSportRemind;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityHeartRateRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityHeartRateRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the layout root comes back. A true attachToParent then adds it through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_activity_heart_rate_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks six IDs from line1 to tv_title; id tracks the current lookup, so the thrown message
   * names the first absent view.
   */
  @NonNull
  public static DeviceActivityHeartRateRemindBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.line1;
      Guideline line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_heart_rate_remind;
      RecyclerView rlHeartRateRemind = rootView.findViewById(id);
      if (rlHeartRateRemind == null) {
        break missingId;
      }

      id = R.id.tv_sport_remind;
      TextView tvSportRemind = rootView.findViewById(id);
      if (tvSportRemind == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only when all six lookups succeed, and the cast requires a ConstraintLayout root.
      return new DeviceActivityHeartRateRemindBinding((ConstraintLayout) rootView, line1,
          recyclerView, rlHeartRateRemind, tvSportRemind, tvTip, tvTitle);
    }
    // The numeric ID is turned into its resource name so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
