/*
 * Wraps the public_not_icon_item layout, a LinearLayout root with an image view and two text
 * views. Inflation goes through bind. bind finds the three children in the fixed order iv_right,
 * tv_content, tv_type and stops at the first one that is absent, so later ones are not looked up
 * at all.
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

public final class PublicNotIconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvType;

  private PublicNotIconItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull TextView tvContent, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvContent = tvContent;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicNotIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicNotIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attaching is asked for, then added by hand. The
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.public_not_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicNotIconItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the view that failed. If
    // tv_content is missing, the exception message carries its resource name.
    int id;
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new PublicNotIconItemBinding((LinearLayout) rootView, ivRight, tvContent, tvType);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
