/*
 * Binds the device_dialog_dial_pay_login_hint layout: a LinearLayout root holding title, message,
 * ok and cancel labels, a bottom LinearLayout and two divider views. llRoot is not looked up like
 * the other children. bind casts the root itself to fill it, so llRoot and getRoot return the same
 * object. inflate builds the tree and delegates to bind, and a missing child ends in a
 * NullPointerException that names its resource.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class DeviceDialogDialPayLoginHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, so changes made through either one affect the
   * same view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vBottom;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View verticalLine;

  private DeviceDialogDialPayLoginHintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvCancel, @NonNull TextView tvMessage,
      @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull LinearLayout vBottom,
      @NonNull View vBottomLine, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.vBottomLine = vBottomLine;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogDialPayLoginHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogDialPayLoginHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is left to addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.device_dialog_dial_pay_login_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogDialPayLoginHintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any ID is checked. Because this needs no search, llRoot can
      // never cause the missing-view exception.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBottom;
      LinearLayout vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      // For example, if every earlier ID is found but vertical_line is absent, the block breaks
      // with id equal to R.id.vertical_line, and that is the name the message reports.
      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // The same root view is passed twice, once as the private root and once as llRoot.
      return new DeviceDialogDialPayLoginHintBinding((LinearLayout) rootView, llRoot, tvCancel,
          tvMessage, tvOk, tvTitle, vBottom, vBottomLine, verticalLine);
    }
    // Only reached through a break, so id always holds an ID that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
