/*
 * Binds the home_motion_item layout to a holder with one icon and five text views for date,
 * distance, heart rate, speed and time. The inflate overloads differ only in whether a parent is
 * given. Both end in bind, which checks each child id in declaration order and stops at the first
 * one missing. Every field is final and set once in the private constructor, so a binding can be
 * obtained only through bind or inflate.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

/**
 * Motion history row binding.
 */
public final class HomeMotionItemBinding implements ViewBinding {

  /**
   * 表示运动历史里的单条记录。
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 运动历史条目里的图标。
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * 运动历史条目的日期文案。
   */
  @NonNull
  public final TextView tvDate;

  /**
   * 运动历史条目里的距离文案。
   */
  @NonNull
  public final TextView tvDistance;

  /**
   * 运动历史条目的心率指标。
   */
  @NonNull
  public final TextView tvHeartRate;

  /**
   * 运动历史条目的速度文案。
   */
  @NonNull
  public final TextView tvSpeed;

  /**
   * 运动历史条目里的时长文案。
   */
  @NonNull
  public final TextView tvTime;

  /**
   * 创建运动历史行 binding。
   */
  private HomeMotionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvDate, @NonNull TextView tvDistance, @NonNull TextView tvHeartRate,
      @NonNull TextView tvSpeed, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvHeartRate = tvHeartRate;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
  }

  /**
   * 返回当前绑定对应的根布局。
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 以未附加容器的方式 inflate 运动历史行。
   */
  @NonNull
  public static HomeMotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated row's layout_* attributes are not turned into layout params.
    // The caller's container must supply them when the row is added.
    return inflate(inflater, null, false);
  }

  /**
   * 按调用方指定的容器语义 inflate 运动历史行。
   */
  @NonNull
  public static HomeMotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The actual attach happens below, so the method
    // always returns a binding for the row itself.
    View root = inflater.inflate(R.layout.home_motion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将运动历史行的原始视图树绑定到类型化控件引用。
   */
  @NonNull
  public static HomeMotionItemBinding bind(@NonNull View rootView) {
    // The body checks required children one by one so the first missing id can be reported
    // with the resource name.
    int id;
    missingId: {
      // The assignment to id must come before each findViewById, because the error path below
      // reads id to report which view was missing.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = rootView.findViewById(id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The unchecked cast assumes the row's top element is a LinearLayout, and a different root
      // type throws a ClassCastException here.
      return new HomeMotionItemBinding((LinearLayout) rootView, ivIcon, tvDate, tvDistance,
          tvHeartRate, tvSpeed, tvTime);
    }
    // getResourceName turns the failing integer id into a package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
