/*
 * Inflates device_fragment_watch_face and binds its root RelativeLayout, a Button with id
 * btn_keep, and a StateLayout. inflate creates the view unattached, adds it to the parent only
 * when asked, and passes it to bind. bind requires both children to exist before building the
 * object. The public fields refer to the views in the inflated tree, so listeners or state set on
 * them act on those views directly.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_device.R;

public final class DeviceFragmentWatchFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnKeep;

  @NonNull
  public final StateLayout networkStateLayout;

  private DeviceFragmentWatchFaceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnKeep,
      @NonNull StateLayout networkStateLayout) {
    this.rootView = rootView;
    this.btnKeep = btnKeep;
    this.networkStateLayout = networkStateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentWatchFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentWatchFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent fails at addView, after inflation has already
    // happened.
    View root = inflater.inflate(R.layout.device_fragment_watch_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentWatchFaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // btn_keep is looked up first, so if both views are missing, the error names btn_keep.
    missingId: {
      id = R.id.btn_keep;
      Button btnKeep = rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.network_state_layout;
      StateLayout networkStateLayout = rootView.findViewById(id);
      if (networkStateLayout == null) {
        break missingId;
      }

      return new DeviceFragmentWatchFaceBinding((RelativeLayout) rootView, btnKeep,
          networkStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
