/*
 * Binds the public_again_login_popup layout, a button, a close image and an instruction label
 * under a LinearLayout root. Both inflate overloads funnel into bind. bind resolves the three
 * children by ID in a fixed order and passes them, with the cast root, to the private constructor,
 * so every field is set once and never null.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicAgainLoginPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgainLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvInstruction;

  private PublicAgainLoginPopupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAgainLogin, @NonNull ImageView ivClose, @NonNull TextView tvInstruction) {
    this.rootView = rootView;
    this.btnAgainLogin = btnAgainLogin;
    this.ivClose = ivClose;
    this.tvInstruction = tvInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicAgainLoginPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicAgainLoginPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout parameters. The addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.public_again_login_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicAgainLoginPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // For example, if btn_again_login is found but iv_close is absent, id is R.id.iv_close when
    // the block breaks, and tv_instruction is skipped.
    missingId: {
      id = R.id.btn_again_login;
      Button btnAgainLogin = rootView.findViewById(id);
      if (btnAgainLogin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      TextView tvInstruction = rootView.findViewById(id);
      if (tvInstruction == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new PublicAgainLoginPopupBinding((LinearLayout) rootView, btnAgainLogin, ivClose,
          tvInstruction);
    }
    // id holds the first missing ID, turned into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
