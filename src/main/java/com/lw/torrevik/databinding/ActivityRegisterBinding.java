/*
 * Wraps the register screen layout so callers reach its buttons, checkbox, text fields, images,
 * guidelines and labels through typed fields instead of repeated lookups. Both inflate overloads
 * build the view tree from R.layout.activity_register and hand it to bind. bind looks up every
 * required id under the root and only then calls the private constructor. Because the constructor
 * is private and bind is its only caller, every field of an instance refers to a view that was
 * actually found. The fields hold the views themselves, so changes made through a field show up on
 * screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.torrevik.R;

/**
 * Holds one reference for each required view of the layout, plus the root; none of these
 * references changes after bind returns the instance.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etRegisterAccount;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView ivClearTel;

  @NonNull
  public final Guideline line;

  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTips;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCode,
      @NonNull Button btnRegister, @NonNull CheckBox checkAgreement, @NonNull EditText etCode,
      @NonNull EditText etRegisterAccount, @NonNull ImageView image, @NonNull ImageView image1,
      @NonNull ImageView ivClearTel, @NonNull Guideline line, @NonNull Guideline line1,
      @NonNull Guideline line2, @NonNull TextView tvAgreement, @NonNull TextView tvAnd,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnRegister = btnRegister;
    this.checkAgreement = checkAgreement;
    this.etCode = etCode;
    this.etRegisterAccount = etRegisterAccount;
    this.image = image;
    this.image1 = image1;
    this.ivClearTel = ivClearTel;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.tvAgreement = tvAgreement;
    this.tvAnd = tvAnd;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false, so the returned View is the layout's own root rather than the parent, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any break in this labelled block skips the return and falls through to the exception below.
    // Example: if btn_code, btn_register and check_agreement are found but et_code is not, id is
    // R.id.et_code at the break and the message names et_code.
    missingId: {
      id = R.id.btn_code;
      Button btnCode = (Button) rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = (Button) rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.check_agreement;
      CheckBox checkAgreement = (CheckBox) rootView.findViewById(id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_register_account;
      EditText etRegisterAccount = (EditText) rootView.findViewById(id);
      if (etRegisterAccount == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = (ImageView) rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.iv_clear_tel;
      ImageView ivClearTel = (ImageView) rootView.findViewById(id);
      if (ivClearTel == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = (Guideline) rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      Guideline line1 = (Guideline) rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      Guideline line2 = (Guideline) rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = (TextView) rootView.findViewById(id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = (TextView) rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view, so no field of the new instance is
      // null.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnCode, btnRegister,
          checkAgreement, etCode, etRegisterAccount, image, image1, ivClearTel, line, line1, line2,
          tvAgreement, tvAnd, tvPrivacyPolicy, tvTips);
    }
    // Reached only through a break. It turns the numeric id into its full resource name for the
    // message, e.g. "com.lw.torrevik:id/btn_code".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull contract, so callers never get
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
