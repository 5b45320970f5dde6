/*
 * Collects the views of the layout_login form under a ConstraintLayout root: a button, a checkbox,
 * an edit text, two images, a LinearLayout, three text views and a nested password binding. bind
 * looks up ten ids in order and stops at the first one absent. The last id is not kept as a raw
 * view but wrapped in its own PublicLayoutPasswordBinding, so callers reach those widgets through
 * viewInputPassword. Both inflate overloads end in bind, so every returned object has all eleven
 * references filled.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutPasswordBinding;
import com.lw.torrevik.R;

public final class LayoutLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkPassword;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageView ivClearTel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginState;

  /**
   * Unlike the other fields, this holds a second binding object rather than a view. It is built
   * from the view found under view_input_password.
   */
  @NonNull
  public final PublicLayoutPasswordBinding viewInputPassword;

  private LayoutLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox checkPassword, @NonNull EditText etAccount, @NonNull ImageView ivClearTel,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llRoot, @NonNull TextView tvCreateAccount,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLoginState,
      @NonNull PublicLayoutPasswordBinding viewInputPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkPassword = checkPassword;
    this.etAccount = etAccount;
    this.ivClearTel = ivClearTel;
    this.ivLogo = ivLogo;
    this.llRoot = llRoot;
    this.tvCreateAccount = tvCreateAccount;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginState = tvLoginState;
    this.viewInputPassword = viewInputPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to the
    // parent's type, yet keeps the root detached until the optional addView below.
    View root = inflater.inflate(R.layout.layout_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.check_password;
      CheckBox checkPassword = rootView.findViewById(id);
      if (checkPassword == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.iv_clear_tel;
      ImageView ivClearTel = rootView.findViewById(id);
      if (ivClearTel == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // ll_root is searched like any other child, so it must be the root or one of its
      // descendants, and it must be a LinearLayout.
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_create_account;
      TextView tvCreateAccount = rootView.findViewById(id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_state;
      TextView tvLoginState = rootView.findViewById(id);
      if (tvLoginState == null) {
        break missingId;
      }

      // This view is looked up as a plain View because only its presence is checked here. Typed
      // access is handed to PublicLayoutPasswordBinding.bind on the next line, which runs only
      // after this null check passes.
      id = R.id.view_input_password;
      View viewInputPassword = rootView.findViewById(id);
      if (viewInputPassword == null) {
        break missingId;
      }
      PublicLayoutPasswordBinding binding_viewInputPassword = PublicLayoutPasswordBinding.bind(viewInputPassword);

      return new LayoutLoginBinding((ConstraintLayout) rootView, btnLogin, checkPassword, etAccount,
          ivClearTel, ivLogo, llRoot, tvCreateAccount, tvForgetPassword, tvLoginState,
          binding_viewInputPassword);
    }
    // If the password view is absent, id equals view_input_password here and the message names it.
    // An earlier miss reports its own id instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
