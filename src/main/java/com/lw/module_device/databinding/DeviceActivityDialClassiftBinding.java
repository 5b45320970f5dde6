/*
 * Binds the dial category screen, whose root must be a ConstraintLayout, to a typed reference for
 * its single FrameLayout child. inflate builds the layout and hands its root to bind, which looks
 * up container_layout and throws with that resource name if the lookup fails.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceActivityDialClassiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  private DeviceActivityDialClassiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityDialClassiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityDialClassiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root. Attaching, when asked for,
    // happens through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.device_activity_dial_classift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityDialClassiftBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    // Only one view is checked, so when the block is left early, id can only hold
    // container_layout.
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new DeviceActivityDialClassiftBinding((ConstraintLayout) rootView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
