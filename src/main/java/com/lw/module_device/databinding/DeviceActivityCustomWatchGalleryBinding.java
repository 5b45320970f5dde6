/*
 * Binds the custom watch gallery layout: a RelativeLayout root with a horizontal RecyclerView, a
 * progress bar, an inner RelativeLayout and a sync TextView. inflate creates the tree and passes
 * it to bind. bind resolves the four child IDs in order and returns the binding, or throws a
 * NullPointerException naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceActivityCustomWatchGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up by ID like the other children; findViewById also matches the root itself, so this
   * can be the same object as rootView if the root carries rl_root.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvSyncDial;

  private DeviceActivityCustomWatchGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView horizontalRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvSyncDial) {
    this.rootView = rootView;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.progressBar = progressBar;
    this.rlRoot = rlRoot;
    this.tvSyncDial = tvSyncDial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityCustomWatchGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityCustomWatchGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done below by addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.device_activity_custom_watch_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityCustomWatchGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The order is horizontal_recycler_view, progress_bar, rl_root, tv_sync_dial; id keeps the
    // value of the failing step, so a missing progress_bar is reported even if tv_sync_dial is
    // missing too.
    missingId: {
      id = R.id.horizontal_recycler_view;
      RecyclerView horizontalRecyclerView = rootView.findViewById(id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_sync_dial;
      TextView tvSyncDial = rootView.findViewById(id);
      if (tvSyncDial == null) {
        break missingId;
      }

      return new DeviceActivityCustomWatchGalleryBinding((RelativeLayout) rootView,
          horizontalRecyclerView, progressBar, rlRoot, tvSyncDial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
