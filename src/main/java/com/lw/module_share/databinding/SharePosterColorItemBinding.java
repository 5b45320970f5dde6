/*
 * Wraps the share_poster_color_item layout in typed references. inflate builds the view tree,
 * optionally adds it to a parent, and passes the root to bind, which looks up the one required
 * child and throws if it is absent. The root is exposed twice, as getRoot and as relativeLayout,
 * so the layout's root must be a RelativeLayout.
 */
package com.lw.module_share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_share.R;

public final class SharePosterColorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final View view;

  private SharePosterColorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull View view) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePosterColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePosterColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. Attaching is
    // done explicitly below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.share_poster_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePosterColorItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reports the id that was assigned last.
    missingId: {
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new SharePosterColorItemBinding((RelativeLayout) rootView, relativeLayout, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
