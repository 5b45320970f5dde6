/*
 * Binds the user_item_faq_foot layout, a ConstraintLayout root holding one child with id
 * v_divider. The inflate overloads feed bind, which finds that child and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_user.R;

public final class UserItemFaqFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vDivider;

  private UserItemFaqFootBinding(@NonNull ConstraintLayout rootView, @NonNull View vDivider) {
    this.rootView = rootView;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFaqFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFaqFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back for bind to cast.
    View root = inflater.inflate(R.layout.user_item_faq_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFaqFootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure reports v_divider.
      id = R.id.v_divider;
      // Typed as a plain View, so the lookup succeeds whatever widget class carries this id.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, otherwise it
      // throws a ClassCastException.
      return new UserItemFaqFootBinding((ConstraintLayout) rootView, vDivider);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
