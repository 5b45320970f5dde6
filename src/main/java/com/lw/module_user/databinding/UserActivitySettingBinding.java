/*
 * Wraps the user_activity_setting layout and keeps only its LinearLayout root, since no child
 * views are looked up by id. bind therefore does nothing but check the root for null and cast it.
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

public final class UserActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UserActivitySettingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own top view; it is added to
    // the parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail first, this check is what stops a null root, because
    // casting null would succeed and leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserActivitySettingBinding((LinearLayout) rootView);
  }
}
