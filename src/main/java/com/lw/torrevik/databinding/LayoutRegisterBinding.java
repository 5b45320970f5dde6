/*
 * Binds layout_register, a ConstraintLayout holding two buttons, two edit texts, a LinearLayout
 * and two text views. Callers get the object from inflate or bind and then use the fields
 * directly. bind walks the seven ids from btn_get_captcha to tv_tips and throws on the first one
 * not present, so a returned object never carries a null field. Nothing here wires listeners or
 * holds state; the object is a fixed set of references into one inflated tree.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.torrevik.R;

public final class LayoutRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetCaptcha;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etRegisterAccount;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvLoginState;

  @NonNull
  public final TextView tvTips;

  private LayoutRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGetCaptcha,
      @NonNull Button btnRegister, @NonNull EditText etCode, @NonNull EditText etRegisterAccount,
      @NonNull LinearLayout llRoot, @NonNull TextView tvLoginState, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnGetCaptcha = btnGetCaptcha;
    this.btnRegister = btnRegister;
    this.etCode = etCode;
    this.etRegisterAccount = etRegisterAccount;
    this.llRoot = llRoot;
    this.tvLoginState = tvLoginState;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form skips any parent, so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_register, parent, false);
    // If attachToParent is true and parent is null, this line throws NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup reach the single error path with a plain break,
    // instead of repeating the throw seven times.
    missingId: {
      id = R.id.btn_get_captcha;
      Button btnGetCaptcha = rootView.findViewById(id);
      if (btnGetCaptcha == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_register_account;
      EditText etRegisterAccount = rootView.findViewById(id);
      if (etRegisterAccount == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_login_state;
      TextView tvLoginState = rootView.findViewById(id);
      if (tvLoginState == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout means that binding a tree whose root is another type
      // fails here with ClassCastException. This happens only after all seven ids have been found.
      return new LayoutRegisterBinding((ConstraintLayout) rootView, btnGetCaptcha, btnRegister,
          etCode, etRegisterAccount, llRoot, tvLoginState, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
