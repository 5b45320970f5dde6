/*
 * Binds the views of the activity_login layout, including ConstraintLayout helpers and an included
 * title section, to typed final fields. Either inflate overload builds the view tree and passes
 * its root to bind. bind fetches every required ID in a fixed order and calls the private
 * constructor only once all of them are found, so the fields are never null. The first absent ID
 * ends binding with a NullPointerException that carries that ID's resource name.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.torrevik.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a layout helper, but bind looks it up like the visible views, so removing bar_pwd
   * from the layout also makes binding fail.
   */
  @NonNull
  public final Barrier barPwd;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final CheckBox checkPassword;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  /**
   * Holds the included title view, with ID include_title, wrapped in its own
   * PublicLayoutTitleBinding rather than the bare view.
   */
  @NonNull
  public final PublicLayoutTitleBinding includeTitle;

  @NonNull
  public final ImageView ivClearTel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivThirdLogin;

  /**
   * The Guideline is a required lookup like any other; its ID must exist under the root or bind
   * throws.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvView;

  /**
   * Private, so only bind creates instances, after checking every argument; it stores references
   * and performs no lookups.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barPwd,
      @NonNull Button btnCode, @NonNull Button btnLogin, @NonNull CheckBox checkAgreement,
      @NonNull CheckBox checkPassword, @NonNull EditText etAccount, @NonNull EditText etPassword,
      @NonNull PublicLayoutTitleBinding includeTitle, @NonNull ImageView ivClearTel,
      @NonNull ImageView ivLogo, @NonNull ImageView ivThirdLogin, @NonNull Guideline line,
      @NonNull TextView tvAgreement, @NonNull TextView tvAreaCode,
      @NonNull TextView tvCreateAccount, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvOtherLogin, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTips,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.barPwd = barPwd;
    this.btnCode = btnCode;
    this.btnLogin = btnLogin;
    this.checkAgreement = checkAgreement;
    this.checkPassword = checkPassword;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.includeTitle = includeTitle;
    this.ivClearTel = ivClearTel;
    this.ivLogo = ivLogo;
    this.ivThirdLogin = ivThirdLogin;
    this.line = line;
    this.tvAgreement = tvAgreement;
    this.tvAreaCode = tvAreaCode;
    this.tvCreateAccount = tvCreateAccount;
    this.tvForgetPassword = tvForgetPassword;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTips = tvTips;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, which leaves the
   * root detached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for the root's layout params, with attaching forced off; addView
   * then attaches when attachToParent is true. A true flag with a null parent throws
   * NullPointerException, and the result always goes through bind.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null. For example, if bar_pwd and btn_code
   * exist but btn_login is absent, id stays R.id.btn_login, the seventeen later lookups are
   * skipped, and the exception names btn_login even if other IDs are also missing.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message below.
    int id;
    missingId: {
      id = R.id.bar_pwd;
      Barrier barPwd = rootView.findViewById(id);
      if (barPwd == null) {
        break missingId;
      }

      id = R.id.btn_code;
      Button btnCode = rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.check_agreement;
      CheckBox checkAgreement = rootView.findViewById(id);
      if (checkAgreement == null) {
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

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's view is wrapped only after its own null check, so
      // PublicLayoutTitleBinding.bind never receives null.
      PublicLayoutTitleBinding binding_includeTitle = PublicLayoutTitleBinding.bind(includeTitle);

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

      id = R.id.iv_third_login;
      ImageView ivThirdLogin = rootView.findViewById(id);
      if (ivThirdLogin == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = rootView.findViewById(id);
      if (tvAreaCode == null) {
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

      id = R.id.tv_other_login;
      TextView tvOtherLogin = rootView.findViewById(id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, barPwd, btnCode, btnLogin,
          checkAgreement, checkPassword, etAccount, etPassword, binding_includeTitle, ivClearTel,
          ivLogo, ivThirdLogin, line, tvAgreement, tvAreaCode, tvCreateAccount, tvForgetPassword,
          tvOtherLogin, tvPrivacyPolicy, tvTips, tvView);
    }
    // Converts the numeric ID left by the failed lookup into its resource name, through the root's
    // resources, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
