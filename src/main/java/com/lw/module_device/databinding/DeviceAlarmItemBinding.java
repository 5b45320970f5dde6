/*
 * Gives typed access to the device_alarm_item layout: a LinearLayout root with a SwitchButton and
 * two TextViews. The three-argument inflate lets a caller pass a parent for layout params without
 * attaching it, then bind resolves the three views in order. bind throws naming the first missing
 * ID if any lookup fails.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_device.R;

public final class DeviceAlarmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton swSwitch;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  private DeviceAlarmItemBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton swSwitch,
      @NonNull TextView tvTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.swSwitch = swSwitch;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item's own root even when a parent is
    // given. Only the layout params come from the parent.
    View root = inflater.inflate(R.layout.device_alarm_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAlarmItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so breaking out leaves the ID of the first view not found. For
    // example, a missing tv_time stops the lookups before tv_week.
    missingId: {
      id = R.id.sw_switch;
      SwitchButton swSwitch = rootView.findViewById(id);
      if (swSwitch == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root is cast to LinearLayout here and
      // throws ClassCastException for another type.
      return new DeviceAlarmItemBinding((LinearLayout) rootView, swSwitch, tvTime, tvWeek);
    }
    // getResourceName converts the missing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
