/*
 * Gives typed access to the device_activity_setting_alarm layout: a LinearLayout root holding two
 * Buttons and a FrameLayout. inflate creates the tree, optionally adds it to a parent, then calls
 * bind. bind finds btn_cancel, btn_keep and time_select in that order and builds the binding only
 * if all three exist.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceActivitySettingAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnKeep;

  @NonNull
  public final FrameLayout timeSelect;

  private DeviceActivitySettingAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnKeep, @NonNull FrameLayout timeSelect) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnKeep = btnKeep;
    this.timeSelect = timeSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivitySettingAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivitySettingAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent.
    // The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.device_activity_setting_alarm, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivitySettingAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, control leaves this block with id still holding that view's ID,
    // which the exception message then names. For example, a missing btn_keep stops the lookups
    // before time_select is checked.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_keep;
      Button btnKeep = rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.time_select;
      FrameLayout timeSelect = rootView.findViewById(id);
      if (timeSelect == null) {
        break missingId;
      }

      // The root is cast only here, so a layout with the right children but a root that is not a
      // LinearLayout fails with ClassCastException at this point.
      return new DeviceActivitySettingAlarmBinding((LinearLayout) rootView, btnCancel, btnKeep,
          timeSelect);
    }
    // getResourceName converts the failing numeric ID into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
