/*
 * Binds the public_change_password_hint layout, a LinearLayout root holding a login button. Only
 * one id is looked up. The llRoot field is the root cast again, so llRoot and getRoot return the
 * same LinearLayout. Both inflate overloads create the layout and delegate to bind.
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

public final class PublicChangePasswordHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout llRoot;

  private PublicChangePasswordHintBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogin, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicChangePasswordHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicChangePasswordHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attaching off lets its layout params apply, while addView below
    // still follows the caller's flag.
    View root = inflater.inflate(R.layout.public_change_password_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicChangePasswordHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // No lookup is needed here because llRoot is the root view itself. It is cast only after
      // btn_login is found, so a missing button is reported before a wrong root type.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new PublicChangePasswordHintBinding((LinearLayout) rootView, btnLogin, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
