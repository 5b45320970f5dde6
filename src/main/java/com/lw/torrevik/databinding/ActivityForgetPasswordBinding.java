/*
 * Holds the views of the activity_forget_password layout, rooted at a LinearLayout: a button, two
 * EditTexts, an ImageView and a TextView. inflate produces the layout and calls bind. bind looks
 * up btn_code, et_account, et_code, iv_clear_tel and tv_tips in that order. It returns a binding
 * whose fields are all non-null, or throws for the first id it cannot find.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.torrevik.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivClearTel;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so only bind creates instances, after every view has been found.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnCode,
      @NonNull EditText etAccount, @NonNull EditText etCode, @NonNull ImageView ivClearTel,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.ivClearTel = ivClearTel;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater builds layout params for the root but does not attach
    // it; addView below does that, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_code;
      Button btnCode = (Button) rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = (EditText) rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_clear_tel;
      ImageView ivClearTel = (ImageView) rootView.findViewById(id);
      if (ivClearTel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another class fails here with
      // ClassCastException.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnCode, etAccount, etCode,
          ivClearTel, tvTips);
    }
    // For example, if et_code is absent, id still holds R.id.et_code and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
