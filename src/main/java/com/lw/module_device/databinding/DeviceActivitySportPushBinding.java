/*
 * Gives typed access to the device_activity_sport_push layout, rooted at a RelativeLayout and
 * holding two RecyclerViews, a constraint Group, a ProgressBar and four TextViews. Both inflate
 * overloads end in bind. bind resolves nine child IDs one after another and constructs the binding
 * only when every one is present. Otherwise it throws NullPointerException naming the first
 * missing ID. The instance just holds these references for whatever code inflated it.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceActivitySportPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Group is looked up like any other view, so bind requires it to be present in the layout.
   */
  @NonNull
  public final Group groupWatchSport;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewAll;

  @NonNull
  public final RecyclerView recyclerViewWatch;

  /**
   * findViewById also checks the root itself. This may therefore be the same object as rootView if
   * the root carries the rl_root ID.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAddSport;

  @NonNull
  public final TextView tvDragTip;

  @NonNull
  public final TextView tvSyncDial;

  @NonNull
  public final TextView tvWatchSport;

  private DeviceActivitySportPushBinding(@NonNull RelativeLayout rootView,
      @NonNull Group groupWatchSport, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewAll, @NonNull RecyclerView recyclerViewWatch,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvAddSport, @NonNull TextView tvDragTip,
      @NonNull TextView tvSyncDial, @NonNull TextView tvWatchSport) {
    this.rootView = rootView;
    this.groupWatchSport = groupWatchSport;
    this.progressBar = progressBar;
    this.recyclerViewAll = recyclerViewAll;
    this.recyclerViewWatch = recyclerViewWatch;
    this.rlRoot = rlRoot;
    this.tvAddSport = tvAddSport;
    this.tvDragTip = tvDragTip;
    this.tvSyncDial = tvSyncDial;
    this.tvWatchSport = tvWatchSport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivitySportPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivitySportPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated root rather than the parent.
    // Attaching is handled separately below.
    View root = inflater.inflate(R.layout.device_activity_sport_push, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivitySportPushBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves it holding the first missing view's ID.
    // If recycler_view_all is absent, lookups stop there and the message names it, even when later
    // views are also missing.
    missingId: {
      id = R.id.group_watch_sport;
      // The found view is cast to the declared type. A view with this ID but a different class
      // throws ClassCastException rather than hitting the null check.
      Group groupWatchSport = rootView.findViewById(id);
      if (groupWatchSport == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_all;
      RecyclerView recyclerViewAll = rootView.findViewById(id);
      if (recyclerViewAll == null) {
        break missingId;
      }

      id = R.id.recycler_view_watch;
      RecyclerView recyclerViewWatch = rootView.findViewById(id);
      if (recyclerViewWatch == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_add_sport;
      TextView tvAddSport = rootView.findViewById(id);
      if (tvAddSport == null) {
        break missingId;
      }

      id = R.id.tv_drag_tip;
      TextView tvDragTip = rootView.findViewById(id);
      if (tvDragTip == null) {
        break missingId;
      }

      id = R.id.tv_sync_dial;
      TextView tvSyncDial = rootView.findViewById(id);
      if (tvSyncDial == null) {
        break missingId;
      }

      id = R.id.tv_watch_sport;
      TextView tvWatchSport = rootView.findViewById(id);
      if (tvWatchSport == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root's cast to RelativeLayout happens
      // here, after the children are found.
      return new DeviceActivitySportPushBinding((RelativeLayout) rootView, groupWatchSport,
          progressBar, recyclerViewAll, recyclerViewWatch, rlRoot, tvAddSport, tvDragTip,
          tvSyncDial, tvWatchSport);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
