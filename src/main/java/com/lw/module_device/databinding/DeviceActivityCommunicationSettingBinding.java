/*
 * Binds the communication-settings layout, a LinearLayout root holding a quick-reply ImageView and
 * its RelativeLayout row. Either inflate path ends in bind, which resolves the two IDs and builds
 * the binding, or throws a NullPointerException naming the missing ID.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceActivityCommunicationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuickReply;

  @NonNull
  public final RelativeLayout rlytQuickReply;

  private DeviceActivityCommunicationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQuickReply, @NonNull RelativeLayout rlytQuickReply) {
    this.rootView = rootView;
    this.ivQuickReply = ivQuickReply;
    this.rlytQuickReply = rlytQuickReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityCommunicationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityCommunicationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is attached below by addView, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.device_activity_communication_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityCommunicationSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup's ID; e.g. a missing rlyt_quick_reply is reported even though iv_quick_reply
    // was found.
    missingId: {
      id = R.id.iv_quick_reply;
      ImageView ivQuickReply = rootView.findViewById(id);
      if (ivQuickReply == null) {
        break missingId;
      }

      id = R.id.rlyt_quick_reply;
      RelativeLayout rlytQuickReply = rootView.findViewById(id);
      if (rlytQuickReply == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout.
      return new DeviceActivityCommunicationSettingBinding((LinearLayout) rootView, ivQuickReply,
          rlytQuickReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
