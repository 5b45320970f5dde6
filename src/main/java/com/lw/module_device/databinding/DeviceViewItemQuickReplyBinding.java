/*
 * Inflates or wraps the quick reply list item layout and exposes its arrow image, title text and
 * content text as fields. Both inflate overloads end in bind, which checks three children in a
 * fixed order under a ConstraintLayout root. It builds a binding only when all are present, and
 * otherwise throws naming the first missing id.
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

public final class DeviceViewItemQuickReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvQuickReply;

  @NonNull
  public final TextView tvQuickReplyContent;

  private DeviceViewItemQuickReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRight, @NonNull TextView tvQuickReply,
      @NonNull TextView tvQuickReplyContent) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvQuickReply = tvQuickReply;
    this.tvQuickReplyContent = tvQuickReplyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceViewItemQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceViewItemQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only provides layout params; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.device_view_item_quick_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceViewItemQuickReplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_quick_reply;
      TextView tvQuickReply = rootView.findViewById(id);
      if (tvQuickReply == null) {
        break missingId;
      }

      // Order matters for the message: with only this view absent, id is
      // R.id.tv_quick_reply_content at the break, and that resource name is reported.
      id = R.id.tv_quick_reply_content;
      TextView tvQuickReplyContent = rootView.findViewById(id);
      if (tvQuickReplyContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root of another type than ConstraintLayout
      // throws ClassCastException here.
      return new DeviceViewItemQuickReplyBinding((ConstraintLayout) rootView, ivRight, tvQuickReply,
          tvQuickReplyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
