/*
 * Turns the share_fragment_poster_background layout into a binding that holds its ConstraintLayout
 * root and one required RecyclerView. The inflate overloads create the tree, and bind checks for
 * the list view before constructing the binding.
 */
package com.lw.module_share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_share.R;

public final class ShareFragmentPosterBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ShareFragmentPosterBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFragmentPosterBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFragmentPosterBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because attaching is done by addView
    // after inflation.
    View root = inflater.inflate(R.layout.share_fragment_poster_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFragmentPosterBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This line is reached only after recycler_view is found. The root must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ShareFragmentPosterBackgroundBinding((ConstraintLayout) rootView, recyclerView);
    }
    // id still equals R.id.recycler_view here, since that is the only lookup. Its resource name
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
