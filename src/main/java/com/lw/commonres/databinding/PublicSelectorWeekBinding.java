/*
 * Wraps the public_selector_week layout, a LinearLayout root holding a RecyclerView and a title
 * TextView. The inflate overloads inflate unattached, add the view to the parent if asked, and
 * call bind. bind takes the root as llRoot, looks up recycler_view and tv_title, and throws with
 * the first missing id.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicSelectorWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the result of getRoot. bind never searches for a child with this name.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private PublicSelectorWeekBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSelectorWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSelectorWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. It must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.public_selector_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSelectorWeekBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned from the root before any id is set. If the root is not a LinearLayout, this
      // throws ClassCastException before any lookup.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PublicSelectorWeekBinding((LinearLayout) rootView, llRoot, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
