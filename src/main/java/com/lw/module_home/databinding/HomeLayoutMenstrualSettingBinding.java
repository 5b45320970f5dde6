/*
 * Wraps the menstrual setting layout, whose root must be a LinearLayout, but holds only that root
 * and looks up no child views. The inflate overloads and a direct call to bind all end in the same
 * cast of the root.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeLayoutMenstrualSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeLayoutMenstrualSettingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutMenstrualSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutMenstrualSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.home_layout_menstrual_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutMenstrualSettingBinding bind(@NonNull View rootView) {
    // With no findViewById calls here, nothing else would dereference rootView. Without this
    // check, casting null would succeed and produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new HomeLayoutMenstrualSettingBinding((LinearLayout) rootView);
  }
}
