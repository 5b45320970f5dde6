/*
 * Binds the user_item_faq_type layout, a LinearLayout root holding a divider and a text view, to
 * typed fields. The inflate overloads inflate the layout and hand its root to bind. bind resolves
 * both children by id and fails fast with the missing view's resource name, so callers never see a
 * null field.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_user.R;

public final class UserItemFaqTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvFaqType;

  private UserItemFaqTypeBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvFaqType) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvFaqType = tvFaqType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFaqTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFaqTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent separately, only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_faq_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFaqTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only divider is reported, because it is checked first.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_faq_type;
      TextView tvFaqType = rootView.findViewById(id);
      if (tvFaqType == null) {
        break missingId;
      }

      // The cast ties the binding to a LinearLayout root; a root of another type throws
      // ClassCastException here.
      return new UserItemFaqTypeBinding((LinearLayout) rootView, divider, tvFaqType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
