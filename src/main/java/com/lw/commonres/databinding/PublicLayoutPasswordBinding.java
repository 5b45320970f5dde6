/*
 * Wraps the password layout so callers get its root RelativeLayout, the password EditText and the
 * clear-icon ImageView as typed fields rather than by id. Both inflate overloads inflate the
 * layout and pass the result to bind, which finds each required child once and builds the
 * immutable binding.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicLayoutPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClearTel;

  private PublicLayoutPasswordBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPassword,
      @NonNull ImageView ivClearTel) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivClearTel = ivClearTel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLayoutPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLayoutPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from the
    // parent without attaching it; attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.public_layout_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLayoutPasswordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id keeps the last id tried, so if et_password is found but iv_clear_tel is not, the break
    // leaves id at R.id.iv_clear_tel and the message names that view.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = (EditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_clear_tel;
      ImageView ivClearTel = (ImageView) rootView.findViewById(id);
      if (ivClearTel == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after both
      // children were found.
      return new PublicLayoutPasswordBinding((RelativeLayout) rootView, etPassword, ivClearTel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
