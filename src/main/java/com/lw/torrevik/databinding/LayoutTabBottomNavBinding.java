/*
 * Holds the views of one bottom-navigation tab from layout_tab_bottom_nav: an icon, a label and a
 * view named for a message count, all under a LinearLayout root. An instance refers to exactly one
 * inflated tree, so several tabs need several instances. bind resolves the three ids before the
 * private constructor runs.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.torrevik.R;

public final class LayoutTabBottomNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  /**
   * Typed as plain View, so any widget class that carries view_msg_number in the layout is
   * accepted without a cast.
   */
  @NonNull
  public final View viewMsgNumber;

  private LayoutTabBottomNavBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvText, @NonNull View viewMsgNumber) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
    this.viewMsgNumber = viewMsgNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBottomNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_msg_number;
      View viewMsgNumber = rootView.findViewById(id);
      if (viewMsgNumber == null) {
        break missingId;
      }

      // The three ids are checked in order: icon, text, then the message view. If both tv_text and
      // view_msg_number are missing, only tv_text is reported.
      return new LayoutTabBottomNavBinding((LinearLayout) rootView, ivIcon, tvText, viewMsgNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
