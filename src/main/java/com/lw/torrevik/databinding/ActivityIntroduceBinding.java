/*
 * Binds the activity_introduce layout, which exposes no child views, so the binding holds only its
 * LinearLayout root. inflate builds the tree and passes its root to bind, which checks it and
 * wraps it.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.torrevik.R;

public final class ActivityIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityIntroduceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroduceBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard against a null root, and
    // it reports the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityIntroduceBinding((LinearLayout) rootView);
  }
}
