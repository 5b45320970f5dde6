/*
 * Binds the select item layout: a LinearLayout root, also exposed as llRoot, holding an ImageView
 * iv_select and a TextView tv_type. Both inflate overloads pass the inflated view to bind, which
 * looks up the two children in order and throws if either is absent.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicLayoutSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvType;

  private PublicLayoutSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llRoot, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llRoot = llRoot;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLayoutSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLayoutSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.public_layout_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLayoutSelectBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookups run iv_select then tv_type, and the first miss stops the scan, so if both are absent
    // the message names iv_select only.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // llRoot is the root itself, not a child, so it needs no lookup and cannot be missing; it is
      // the same object getRoot returns.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new PublicLayoutSelectBinding((LinearLayout) rootView, ivSelect, llRoot, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
