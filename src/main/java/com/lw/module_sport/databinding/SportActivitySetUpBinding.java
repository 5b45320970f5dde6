/*
 * Wraps the layout sport_activity_set_up, which exposes only its root LinearLayout. Either inflate
 * overload builds the tree and passes it to bind, which checks the root and wraps it.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_sport.R;

/**
 * 设置页面
 */
public final class SportActivitySetUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SportActivitySetUpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportActivitySetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent's layout parameters apply; attaching is the
    // separate step below.
    View root = inflater.inflate(R.layout.sport_activity_set_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportActivitySetUpBinding bind(@NonNull View rootView) {
    // No child views are looked up, so a null root is the only failure bind reports itself, with a
    // message naming the argument; a root that is not a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SportActivitySetUpBinding((LinearLayout) rootView);
  }
}
