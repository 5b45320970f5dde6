/*
 * Binds the notification-reminder layout, whose root is a NestedScrollView, into typed fields: a
 * SwitchButton, two TextViews and an included switch row wrapped in its own
 * PublicSwitchItemBinding. inflate builds the view tree and calls bind. bind looks up each id in
 * order and builds the nested binding last, so an instance is created only once all four lookups
 * succeed.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.databinding.PublicSwitchItemBinding;
import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_device.R;

public final class DeviceActivityNotificationRemindBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SwitchButton swAllSwitch;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvRestartNotification;

  /**
   * Named view, but its type is a binding, not a View; the included row's views are reached
   * through it.
   */
  @NonNull
  public final PublicSwitchItemBinding view;

  private DeviceActivityNotificationRemindBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchButton swAllSwitch, @NonNull TextView textView,
      @NonNull TextView tvRestartNotification, @NonNull PublicSwitchItemBinding view) {
    this.rootView = rootView;
    this.swAllSwitch = swAllSwitch;
    this.textView = textView;
    this.tvRestartNotification = tvRestartNotification;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityNotificationRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityNotificationRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the code below adds the root only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.device_activity_notification_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityNotificationRemindBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // Lookup order is sw_all_switch, text_view, tv_restart_notification, then view. With the first
    // two present and tv_restart_notification absent, id stays R.id.tv_restart_notification when
    // the block is left.
    missingId: {
      id = R.id.sw_all_switch;
      SwitchButton swAllSwitch = rootView.findViewById(id);
      if (swAllSwitch == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_restart_notification;
      TextView tvRestartNotification = rootView.findViewById(id);
      if (tvRestartNotification == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }
      // Runs only after the included view was found non-null, so the nested bind always receives
      // an existing view.
      PublicSwitchItemBinding binding_view = PublicSwitchItemBinding.bind(view);

      // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
      return new DeviceActivityNotificationRemindBinding((NestedScrollView) rootView, swAllSwitch,
          textView, tvRestartNotification, binding_view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
