/*
 * Holds typed references to the views of the user_item_faq_header layout: a ConstraintLayout root
 * with an image, a text view and a divider. Both inflate overloads inflate the layout and pass its
 * root to bind, which looks up each child by id and throws if one is absent. A binding that is
 * returned therefore has every field non-null.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_user.R;

public final class UserItemFaqHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvMedalType;

  @NonNull
  public final View vDivider;

  private UserItemFaqHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRight,
      @NonNull TextView tvMedalType, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvMedalType = tvMedalType;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFaqHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFaqHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and only added to parent afterwards, when asked;
    // passing parent still lets it supply layout params, but attachToParent true requires a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.user_item_faq_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFaqHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking, so breaking out of this block leaves id naming
    // the first missing view; for example, if tv_medal_type is absent, the exception text carries
    // that resource name.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_medal_type;
      TextView tvMedalType = rootView.findViewById(id);
      if (tvMedalType == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new UserItemFaqHeaderBinding((ConstraintLayout) rootView, ivRight, tvMedalType,
          vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
