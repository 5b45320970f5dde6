/*
 * Binds the public_hint_popup layout, a LinearLayout root holding an EditText, title, message,
 * cancel and ok TextViews, a bottom LinearLayout and two plain divider views. inflate loads the
 * layout and passes it to bind. bind looks up eight children by id in order and throws with the
 * resource name of the first one it cannot find. The root fills both rootView and llRoot.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicHintPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * This is the root layout itself, the same object that getRoot returns, not a child found by id.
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

  /**
   * This field and verticalLine are typed only as View, so callers reach no widget-specific
   * methods without a cast.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View verticalLine;

  private PublicHintPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull LinearLayout llRoot, @NonNull TextView tvCancel, @NonNull TextView tvMessage,
      @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull LinearLayout vBottom,
      @NonNull View vBottomLine, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.etContent = etContent;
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
  public static PublicHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.public_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicHintPopupBinding bind(@NonNull View rootView) {
    int id;
    // A break keeps id at the id that just failed. For example, with et_content and tv_cancel
    // present but tv_message missing, the message names tv_message and tv_ok onward are never
    // checked.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // The root is taken as llRoot with a cast and no lookup; a root of another type throws a
      // ClassCastException before tv_cancel is searched.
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
      // The field type here is LinearLayout, so the view with this id must be a LinearLayout or
      // one of its subclasses.
      LinearLayout vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // rootView and llRoot receive the same instance.
      return new PublicHintPopupBinding((LinearLayout) rootView, etContent, llRoot, tvCancel,
          tvMessage, tvOk, tvTitle, vBottom, vBottomLine, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
