/*
 * Inflates or wraps the quick reply header layout and exposes its SwitchButton and text view as
 * fields. The inflate overloads delegate to bind, which finds both children under a
 * ConstraintLayout root. It returns a binding holding them, or throws with the resource name of
 * the first missing one, so callers can rely on every field being set.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_device.R;

public final class DeviceViewHeadQuickReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton swQuickReply;

  @NonNull
  public final TextView textView;

  private DeviceViewHeadQuickReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton swQuickReply, @NonNull TextView textView) {
    this.rootView = rootView;
    this.swQuickReply = swQuickReply;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceViewHeadQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceViewHeadQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; addView below attaches it only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_view_head_quick_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceViewHeadQuickReplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.sw_quick_reply;
      SwitchButton swQuickReply = rootView.findViewById(id);
      if (swQuickReply == null) {
        break missingId;
      }

      // If the switch is found but this lookup fails, id now holds R.id.text_view, and that name
      // ends up in the exception.
      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new DeviceViewHeadQuickReplyBinding((ConstraintLayout) rootView, swQuickReply,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
