/*
 * Binds the reset-password layout: a label plus two copies of a shared password layout, each
 * wrapped in its own PublicLayoutPasswordBinding. bind finds the label, then finds the root of
 * each included layout by id and passes it to PublicLayoutPasswordBinding.bind. The two nested
 * bindings therefore cover separate view subtrees. The inflate overloads build
 * R.layout.activity_reset_password and route through bind.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutPasswordBinding;
import com.lw.torrevik.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvResetPasswordLabel;

  /**
   * The confirm and input fields have the same type; the only thing that tells them apart is the
   * ids view_confirm_password and view_input_password.
   */
  @NonNull
  public final PublicLayoutPasswordBinding viewConfirmPassword;

  @NonNull
  public final PublicLayoutPasswordBinding viewInputPassword;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvResetPasswordLabel,
      @NonNull PublicLayoutPasswordBinding viewConfirmPassword,
      @NonNull PublicLayoutPasswordBinding viewInputPassword) {
    this.rootView = rootView;
    this.tvResetPasswordLabel = tvResetPasswordLabel;
    this.viewConfirmPassword = viewConfirmPassword;
    this.viewInputPassword = viewInputPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root; the explicit addView
    // below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_reset_password_label;
      TextView tvResetPasswordLabel = (TextView) rootView.findViewById(id);
      if (tvResetPasswordLabel == null) {
        break missingId;
      }

      id = R.id.view_confirm_password;
      // Looked up as a plain View because only the included layout's root is needed here; the
      // nested bind resolves the views inside it.
      View viewConfirmPassword = rootView.findViewById(id);
      if (viewConfirmPassword == null) {
        break missingId;
      }
      // Runs before view_input_password is looked up, so if this nested bind throws, the later id
      // is never checked.
      PublicLayoutPasswordBinding binding_viewConfirmPassword = PublicLayoutPasswordBinding.bind(viewConfirmPassword);

      id = R.id.view_input_password;
      View viewInputPassword = rootView.findViewById(id);
      if (viewInputPassword == null) {
        break missingId;
      }
      PublicLayoutPasswordBinding binding_viewInputPassword = PublicLayoutPasswordBinding.bind(viewInputPassword);

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, tvResetPasswordLabel,
          binding_viewConfirmPassword, binding_viewInputPassword);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
