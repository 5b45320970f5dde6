/*
 * Wraps the user_tab_custom_view layout, whose root is itself a TextView, so the root and
 * tvTabTitle are the same object. Inflation delegates to bind, as in the other bindings, but bind
 * does no id lookups.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_user.R;

public final class UserTabCustomViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabTitle;

  private UserTabCustomViewBinding(@NonNull TextView rootView, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_tab_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabCustomViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding whose root and title are both
    // null could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById call: the passed view is the title itself, and a non-TextView throws
    // ClassCastException.
    TextView tvTabTitle = (TextView) rootView;

    return new UserTabCustomViewBinding((TextView) rootView, tvTabTitle);
  }
}
