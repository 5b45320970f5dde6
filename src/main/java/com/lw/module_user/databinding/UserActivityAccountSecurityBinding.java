/*
 * Wraps the account security layout, which exposes only its root LinearLayout. bind checks the
 * root itself and no child views, so any view with a LinearLayout class is accepted.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_user.R;

public final class UserActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only state is the root; the binding has no child view fields.
   */
  private UserActivityAccountSecurityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.user_activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // This check is the only validation here: a null root fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new UserActivityAccountSecurityBinding((LinearLayout) rootView);
  }
}
