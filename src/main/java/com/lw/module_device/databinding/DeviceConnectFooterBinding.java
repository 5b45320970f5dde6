/*
 * Binds the device_connect_footer layout, a ConstraintLayout root holding one required TextView,
 * tv_help_connect. Both inflate overloads inflate the layout and pass the result to bind, which is
 * also the entry point for a view inflated elsewhere.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceConnectFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHelpConnect;

  private DeviceConnectFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHelpConnect) {
    this.rootView = rootView;
    this.tvHelpConnect = tvHelpConnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConnectFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConnectFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only shapes the root's layout params. The root
    // is added to parent afterwards, and only on request.
    View root = inflater.inflate(R.layout.device_connect_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceConnectFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_help_connect;
      TextView tvHelpConnect = rootView.findViewById(id);
      if (tvHelpConnect == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException instead
      // of the missing-ID exception.
      return new DeviceConnectFooterBinding((ConstraintLayout) rootView, tvHelpConnect);
    }
    // Turns the int ID that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
