/*
 * Binds the sport_item_type layout, a LinearLayout root with two ImageViews, a RelativeLayout and
 * three TextViews, to final fields. Both inflate methods build the view tree and pass it to bind.
 * bind finds each child by id and constructs the object only when all six exist; otherwise it
 * throws.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_sport.R;

public final class SportItemTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLabel;

  private SportItemTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSource, @NonNull RelativeLayout rlIcon, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSource = ivSource;
    this.rlIcon = rlIcon;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and any attaching is done by hand below. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sport_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportItemTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching. The first null result breaks out of this labeled
    // block past the return, so the throw below names that id. If several views are missing, only
    // the first in this order is reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_source;
      ImageView ivSource = rootView.findViewById(id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = rootView.findViewById(id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout; otherwise ClassCastException is
      // thrown even when every child was found.
      return new SportItemTypeBinding((LinearLayout) rootView, ivIcon, ivSource, rlIcon, tvContent,
          tvDate, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
