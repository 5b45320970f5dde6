/*
 * Binds a title bar layout: a RelativeLayout root, also exposed as relativeLayout, holding back
 * and action ImageViews, action and title TextViews, and a plain View view_msg_number. Both
 * inflate overloads end in bind, which checks the five children in a fixed order and throws naming
 * the first missing one.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicLayoutTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMsgNumber;

  private PublicLayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivBack, @NonNull RelativeLayout relativeLayout, @NonNull TextView tvAction,
      @NonNull TextView tvTitle, @NonNull View viewMsgNumber) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivBack = ivBack;
    this.relativeLayout = relativeLayout;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
    this.viewMsgNumber = viewMsgNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the parent supplies layout params only, and addView does any attaching.
    View root = inflater.inflate(R.layout.public_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLayoutTitleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Order is iv_action, iv_back, tv_action, tv_title, view_msg_number; if iv_back and tv_title
    // are both missing, id stops at R.id.iv_back and only that view is named.
    missingId: {
      id = R.id.iv_action;
      ImageView ivAction = (ImageView) rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // relativeLayout is the root itself, so it needs no lookup and is the same object getRoot
      // returns.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.tv_action;
      TextView tvAction = (TextView) rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_msg_number;
      // No cast here, so any view type under view_msg_number is accepted, while the other lookups
      // throw ClassCastException on a view of the wrong type.
      View viewMsgNumber = rootView.findViewById(id);
      if (viewMsgNumber == null) {
        break missingId;
      }

      return new PublicLayoutTitleBinding((RelativeLayout) rootView, ivAction, ivBack,
          relativeLayout, tvAction, tvTitle, viewMsgNumber);
    }
    // id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
