/*
 * Binds the user_item_faq layout, whose only view is a TextView root. bind rejects a null view,
 * then casts the same view to TextView and stores it both as the root and as tvFaqContent, so the
 * two fields always point to one object.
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

public final class UserItemFaqBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFaqContent;

  private UserItemFaqBinding(@NonNull TextView rootView, @NonNull TextView tvFaqContent) {
    this.rootView = rootView;
    this.tvFaqContent = tvFaqContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root TextView itself is returned; it is attached below only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFaqBinding bind(@NonNull View rootView) {
    // No findViewById call happens here, so this check is what keeps a null view out; a cast alone
    // would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content field is the root itself, not a looked-up child, so a layout whose root is not a
    // TextView fails here with a ClassCastException.
    TextView tvFaqContent = (TextView) rootView;

    return new UserItemFaqBinding((TextView) rootView, tvFaqContent);
  }
}
