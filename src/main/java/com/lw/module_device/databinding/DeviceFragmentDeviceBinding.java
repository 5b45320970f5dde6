/*
 * Inflates device_fragment_device and binds its root ConstraintLayout, a StateLayout found under
 * network_state_layout, and a RecyclerView. The two inflate overloads differ only in whether a
 * parent is given for LayoutParams and attachment, and both end in bind. bind resolves
 * network_state_layout before recycler_view. It fails with a NullPointerException naming the first
 * id it cannot find.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_device.R;

public final class DeviceFragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * StateLayout is imported from the com.lw.commonsdk package, so this binding needs that class at
   * compile time as well as a matching view in the layout.
   */
  @NonNull
  public final StateLayout networkStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private DeviceFragmentDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateLayout networkStateLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.networkStateLayout = networkStateLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is unattached, and its root has no
    // LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.network_state_layout;
      StateLayout networkStateLayout = rootView.findViewById(id);
      if (networkStateLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views, which is what lets the fields be
      // @NonNull.
      return new DeviceFragmentDeviceBinding((ConstraintLayout) rootView, networkStateLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
