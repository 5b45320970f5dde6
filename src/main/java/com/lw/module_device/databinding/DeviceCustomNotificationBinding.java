/*
 * Binds device_custom_notification, a LinearLayout root holding a CircleProgressBar and two
 * TextViews, tv_flag_num and tv_today_num. The root itself is also the llRoot field. Both inflate
 * overloads funnel into bind, which requires all three children and throws a NullPointerException
 * naming the first one it cannot find.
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

import com.lw.commonsdk.weight.CircleProgressBar;
import com.lw.module_device.R;

public final class DeviceCustomNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CircleProgressBar from com.lw.commonsdk.weight; bind finds it by ID like any other child
   * view.
   */
  @NonNull
  public final CircleProgressBar circleBar;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvFlagNum;

  @NonNull
  public final TextView tvTodayNum;

  private DeviceCustomNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar circleBar, @NonNull LinearLayout llRoot,
      @NonNull TextView tvFlagNum, @NonNull TextView tvTodayNum) {
    this.rootView = rootView;
    this.circleBar = circleBar;
    this.llRoot = llRoot;
    this.tvFlagNum = tvFlagNum;
    this.tvTodayNum = tvTodayNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but never attaches. Attaching is done here
    // only on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.device_custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCustomNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circle_bar;
      CircleProgressBar circleBar = rootView.findViewById(id);
      if (circleBar == null) {
        break missingId;
      }

      // llRoot takes the root by cast rather than lookup, so it has no ID check. A root of another
      // type throws ClassCastException, but only once circle_bar has been found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_flag_num;
      TextView tvFlagNum = rootView.findViewById(id);
      if (tvFlagNum == null) {
        break missingId;
      }

      id = R.id.tv_today_num;
      TextView tvTodayNum = rootView.findViewById(id);
      if (tvTodayNum == null) {
        break missingId;
      }

      return new DeviceCustomNotificationBinding((LinearLayout) rootView, circleBar, llRoot,
          tvFlagNum, tvTodayNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
