/*
 * Binds the public_background_run_authorize_popup layout, a hint image, cancel, message and ok
 * labels, and a divider view inside a ConstraintLayout root. inflate builds the tree and passes it
 * to bind. bind resolves the five children by ID in a fixed order and returns a holder whose final
 * fields never change. If any child is absent, bind throws NullPointerException instead of
 * returning a partial binding.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicBackgroundRunAuthorizePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View verticalLine;

  private PublicBackgroundRunAuthorizePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHint, @NonNull TextView tvCancel, @NonNull TextView tvMessage,
      @NonNull TextView tvOk, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.ivHint = ivHint;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicBackgroundRunAuthorizePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicBackgroundRunAuthorizePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent only supplies layout parameters. The addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_background_run_authorize_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicBackgroundRunAuthorizePopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step sets id before its search, so a break leaves id on the failing lookup.
    missingId: {
      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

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

      // Last of the five lookups. If tv_ok and everything before it exist but vertical_line does
      // not, id is R.id.vertical_line when the block breaks.
      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new PublicBackgroundRunAuthorizePopupBinding((ConstraintLayout) rootView, ivHint,
          tvCancel, tvMessage, tvOk, verticalLine);
    }
    // getResourceName turns the failing numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
