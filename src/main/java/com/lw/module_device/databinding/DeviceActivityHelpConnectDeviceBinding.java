/*
 * Wraps the help-connect-device layout, whose root is a NestedScrollView, and exposes ten of its
 * child views as typed final fields, so callers reach them without their own lookups. Both inflate
 * overloads end in bind, which finds every field by id and only then calls the private
 * constructor. An instance therefore exists only when all ten views were found, and a layout
 * lacking any of these ids makes bind throw rather than return a partly filled binding.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceActivityHelpConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnKeep;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView1;

  @NonNull
  public final LinearLayout llScanAdd;

  @NonNull
  public final LinearLayout llSearchAdd;

  @NonNull
  public final RelativeLayout rlNotBind;

  @NonNull
  public final TextView tvDeviceNotBind;

  @NonNull
  public final TextView tvDeviceSure;

  /**
   * Private, so instances come only from bind, after each view has been checked non-null.
   */
  private DeviceActivityHelpConnectDeviceBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnKeep, @NonNull ImageView ivArrow, @NonNull ImageView ivModel,
      @NonNull View lineView, @NonNull View lineView1, @NonNull LinearLayout llScanAdd,
      @NonNull LinearLayout llSearchAdd, @NonNull RelativeLayout rlNotBind,
      @NonNull TextView tvDeviceNotBind, @NonNull TextView tvDeviceSure) {
    this.rootView = rootView;
    this.btnKeep = btnKeep;
    this.ivArrow = ivArrow;
    this.ivModel = ivModel;
    this.lineView = lineView;
    this.lineView1 = lineView1;
    this.llScanAdd = llScanAdd;
    this.llSearchAdd = llSearchAdd;
    this.rlNotBind = rlNotBind;
    this.tvDeviceNotBind = tvDeviceNotBind;
    this.tvDeviceSure = tvDeviceSure;
  }

  /**
   * Returns the same root object that was passed to bind, typed as NestedScrollView rather than
   * plain View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityHelpConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityHelpConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so bind gets the layout root
    // itself rather than the parent the inflater returns when attaching. Parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.device_activity_help_connect_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityHelpConnectDeviceBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on break id names the lookup that failed. For
    // example, if btn_keep is found but iv_arrow is not, id holds R.id.iv_arrow and the error
    // names iv_arrow.
    missingId: {
      id = R.id.btn_keep;
      Button btnKeep = rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_model;
      ImageView ivModel = rootView.findViewById(id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view1;
      View lineView1 = rootView.findViewById(id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.ll_scan_add;
      LinearLayout llScanAdd = rootView.findViewById(id);
      if (llScanAdd == null) {
        break missingId;
      }

      id = R.id.ll_search_add;
      LinearLayout llSearchAdd = rootView.findViewById(id);
      if (llSearchAdd == null) {
        break missingId;
      }

      id = R.id.rl_not_bind;
      RelativeLayout rlNotBind = rootView.findViewById(id);
      if (rlNotBind == null) {
        break missingId;
      }

      id = R.id.tv_device_not_bind;
      TextView tvDeviceNotBind = rootView.findViewById(id);
      if (tvDeviceNotBind == null) {
        break missingId;
      }

      id = R.id.tv_device_sure;
      TextView tvDeviceSure = rootView.findViewById(id);
      if (tvDeviceSure == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type raises
      // ClassCastException here.
      return new DeviceActivityHelpConnectDeviceBinding((NestedScrollView) rootView, btnKeep,
          ivArrow, ivModel, lineView, lineView1, llScanAdd, llSearchAdd, rlNotBind, tvDeviceNotBind,
          tvDeviceSure);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
