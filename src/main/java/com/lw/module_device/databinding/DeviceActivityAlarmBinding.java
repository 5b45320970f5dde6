/*
 * Binds the alarm layout, a RelativeLayout root with a keep button and a RecyclerView. inflate
 * creates the view tree and hands it to bind, which looks up both child views and wraps them. If a
 * view cannot be found, bind throws a NullPointerException carrying the resource name of the first
 * missing one.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnKeep;

  @NonNull
  public final RecyclerView recyclerView;

  private DeviceActivityAlarmBinding(@NonNull RelativeLayout rootView, @NonNull Button btnKeep,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnKeep = btnKeep;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that the addView below does the attaching; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.device_activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, btn_keep then recycler_view; only the first absent ID is
    // reported, because the break leaves id on that value.
    missingId: {
      id = R.id.btn_keep;
      Button btnKeep = rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DeviceActivityAlarmBinding((RelativeLayout) rootView, btnKeep, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
