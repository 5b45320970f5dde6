/*
 * Wraps the public_button_view layout, a LinearLayout root holding a cancel button and a keep
 * button, in a holder with typed references to both. The inflate overloads inflate the layout
 * without attaching it, add it to the parent if asked, and hand the root to bind. bind builds the
 * holder only when both buttons are found.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicButtonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnKeep;

  private PublicButtonViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnKeep) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnKeep = btnKeep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params can be applied; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.public_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id. Because
    // btn_cancel is checked first, a layout that lacks both buttons reports btn_cancel.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_keep;
      Button btnKeep = rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      return new PublicButtonViewBinding((LinearLayout) rootView, btnCancel, btnKeep);
    }
    // getResourceName turns the numeric id into its resource name, which the exception message
    // then shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
