/*
 * Binds R.layout.home_header_list_title, whose ConstraintLayout root is exposed both through
 * getRoot and as the public constrainRoot field. inflate hands the root to bind, which casts it
 * and then requires four child ids, throwing on the first one absent.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeHeaderListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root. bind takes it from the root itself, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout constrainRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private HomeHeaderListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainRoot, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRight, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.constrainRoot = constrainRoot;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. Attaching, if requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_header_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderListTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once rather than a missing-id error.
      ConstraintLayout constrainRoot = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as constrainRoot, so both
      // refer to the one view.
      return new HomeHeaderListTitleBinding((ConstraintLayout) rootView, constrainRoot, ivIcon,
          ivRight, tvTitle, vLine);
    }
    // Reached only through a break, so id is one of the four child ids set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
