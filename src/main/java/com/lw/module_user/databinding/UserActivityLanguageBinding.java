/*
 * Binds the user_activity_language layout, whose only bound view is its LinearLayout root, so the
 * binding holds no child fields. inflate builds the tree, optionally attaches it, and passes it to
 * bind, which only checks the root and casts it.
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

public final class UserActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UserActivityLanguageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLanguageBinding bind(@NonNull View rootView) {
    // This is the only null check in bind, because no child lookup would otherwise dereference
    // rootView. A null root fails here with the name rootView in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws a ClassCastException here.
    return new UserActivityLanguageBinding((LinearLayout) rootView);
  }
}
