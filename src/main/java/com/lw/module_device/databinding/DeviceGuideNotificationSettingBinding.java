/*
 * Exposes the device_guide_notification_setting layout, a ConstraintLayout root with one ImageView
 * and three TextViews, as final non-null fields. Inflation goes through bind. bind finds each
 * child by id in a fixed order and constructs the binding only when all four are present;
 * otherwise it throws, naming the missing id.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceGuideNotificationSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoticeRights;

  @NonNull
  public final TextView tvEnableTip;

  @NonNull
  public final TextView tvEnableWay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: reached only from bind once every argument has passed its null check.
   */
  private DeviceGuideNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoticeRights, @NonNull TextView tvEnableTip,
      @NonNull TextView tvEnableWay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNoticeRights = ivNoticeRights;
    this.tvEnableTip = tvEnableTip;
    this.tvEnableWay = tvEnableWay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent LayoutParams, root not attached.
   */
  @NonNull
  public static DeviceGuideNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false gives the root LayoutParams from that parent without
   * adding it; passing true also adds it, which needs a non-null parent.
   */
  @NonNull
  public static DeviceGuideNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_guide_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceGuideNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    // Checks run iv_notice_rights, tv_enable_tip, tv_enable_way, tv_title; the first null breaks
    // here and leaves id set to that view's id.
    missingId: {
      id = R.id.iv_notice_rights;
      ImageView ivNoticeRights = rootView.findViewById(id);
      if (ivNoticeRights == null) {
        break missingId;
      }

      id = R.id.tv_enable_tip;
      TextView tvEnableTip = rootView.findViewById(id);
      if (tvEnableTip == null) {
        break missingId;
      }

      id = R.id.tv_enable_way;
      TextView tvEnableWay = rootView.findViewById(id);
      if (tvEnableWay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new DeviceGuideNotificationSettingBinding((ConstraintLayout) rootView, ivNoticeRights,
          tvEnableTip, tvEnableWay, tvTitle);
    }
    // The message carries the resource name, such as one ending in id/tv_title, not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
