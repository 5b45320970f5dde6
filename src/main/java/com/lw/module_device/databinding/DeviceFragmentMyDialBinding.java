/*
 * Inflates device_fragment_my_dial and binds its root RelativeLayout, a StateLayout, and two
 * RecyclerViews, recycler_collect and recycler_my_dial. getRoot here returns RelativeLayout rather
 * than ConstraintLayout, so callers get that type without casting. bind checks the three ids in
 * order, and the private constructor runs only after all of them are found.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_device.R;

public final class DeviceFragmentMyDialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateLayout networkStateLayout;

  @NonNull
  public final RecyclerView recyclerCollect;

  @NonNull
  public final RecyclerView recyclerMyDial;

  private DeviceFragmentMyDialBinding(@NonNull RelativeLayout rootView,
      @NonNull StateLayout networkStateLayout, @NonNull RecyclerView recyclerCollect,
      @NonNull RecyclerView recyclerMyDial) {
    this.rootView = rootView;
    this.networkStateLayout = networkStateLayout;
    this.recyclerCollect = recyclerCollect;
    this.recyclerMyDial = recyclerMyDial;
  }

  /**
   * Covariant override of ViewBinding.getRoot, which declares View; it returns the same view that
   * bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentMyDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentMyDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_fragment_my_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentMyDialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a layout lacking recycler_my_dial, the first two lookups pass and id stays
    // R.id.recycler_my_dial. The thrown message then ends with that entry name.
    missingId: {
      id = R.id.network_state_layout;
      StateLayout networkStateLayout = rootView.findViewById(id);
      if (networkStateLayout == null) {
        break missingId;
      }

      id = R.id.recycler_collect;
      RecyclerView recyclerCollect = rootView.findViewById(id);
      if (recyclerCollect == null) {
        break missingId;
      }

      id = R.id.recycler_my_dial;
      RecyclerView recyclerMyDial = rootView.findViewById(id);
      if (recyclerMyDial == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even though all three
      // children were already found.
      return new DeviceFragmentMyDialBinding((RelativeLayout) rootView, networkStateLayout,
          recyclerCollect, recyclerMyDial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
