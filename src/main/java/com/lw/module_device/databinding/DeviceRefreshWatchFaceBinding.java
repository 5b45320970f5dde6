/*
 * Binds the device_refresh_watch_face layout to typed references. It is a LinearLayout root
 * holding a progress_bar ProgressBar, an rl_root RelativeLayout and a tv_sync_dial text view. Both
 * inflate overloads end in bind, which can also take an existing tree. bind looks up the three
 * children in order and builds the binding only when each is found, otherwise throwing with the
 * first missing id.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceRefreshWatchFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by id as a child RelativeLayout. It is not the root, which is the LinearLayout held in
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvSyncDial;

  private DeviceRefreshWatchFaceBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvSyncDial) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rlRoot = rlRoot;
    this.tvSyncDial = tvSyncDial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRefreshWatchFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRefreshWatchFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, and the view is added to parent afterwards only when
    // attachToParent is true. A true flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.device_refresh_watch_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceRefreshWatchFaceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // For example, if progress_bar is found but rl_root is not, id stays at R.id.rl_root and
    // tv_sync_dial is never looked up.
    missingId: {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DeviceRefreshWatchFaceBinding((LinearLayout) rootView, progressBar, rlRoot,
          tvSyncDial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
