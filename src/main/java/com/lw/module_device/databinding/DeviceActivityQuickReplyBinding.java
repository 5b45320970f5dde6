/*
 * Binds the device_activity_quick_reply layout, whose ConstraintLayout root holds one required
 * RecyclerView, to a typed field. inflate builds the tree and passes its root to bind, which looks
 * up the list by ID and either returns the binding or throws NullPointerException naming the ID.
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

import com.lw.module_device.R;

public final class DeviceActivityQuickReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private DeviceActivityQuickReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root, which bind
    // needs; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.device_activity_quick_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityQuickReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new DeviceActivityQuickReplyBinding((ConstraintLayout) rootView, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
