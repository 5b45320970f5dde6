/*
 * Binds the device_quick_reply_popup layout to typed references. These are an EditText, four
 * TextViews and a plain View looked up by id, plus llRoot, which is the LinearLayout root itself.
 * Both inflate overloads end in bind, which looks up the six children in order. bind builds the
 * binding only if each is found, and otherwise throws naming the first missing id.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceQuickReplyPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View verticalLine;

  private DeviceQuickReplyPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull LinearLayout llRoot, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvSize, @NonNull TextView tvTitle, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llRoot = llRoot;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceQuickReplyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceQuickReplyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, and addView runs afterwards only when attachToParent is true. A
    // true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.device_quick_reply_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceQuickReplyPopupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // For example, if et_content and tv_cancel are found but tv_ok is absent, id was last set to
    // R.id.tv_ok and the message names it. tv_size and the later ids are not looked up.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // This is a cast, not a lookup. If the root is not a LinearLayout it throws
      // ClassCastException here, before any later lookup runs.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // rootView and llRoot receive the same view, so both fields point at one object.
      return new DeviceQuickReplyPopupBinding((LinearLayout) rootView, etContent, llRoot, tvCancel,
          tvOk, tvSize, tvTitle, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
