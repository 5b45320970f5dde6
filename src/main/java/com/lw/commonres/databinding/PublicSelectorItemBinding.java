/*
 * Wraps the public_selector_item layout, a LinearLayout root with an ImageView, ivChoose, and a
 * TextView, tvType. Both inflate overloads inflate unattached, add the view to the parent if
 * asked, and return the result of bind. bind resolves iv_choose, then tv_type, or throws naming
 * the first one absent.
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

public final class PublicSelectorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvType;

  private PublicSelectorItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater. A null parent is
    // therefore valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.public_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSelectorItemBinding bind(@NonNull View rootView) {
    // Holds the id just looked up. A missing iv_choose is reported before tv_type is ever searched
    // for.
    int id;
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast rather than looked up and is stored as it is, so it must be a
      // LinearLayout.
      return new PublicSelectorItemBinding((LinearLayout) rootView, ivChoose, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
