/*
 * Binds the home_item_sleep layout, whose LinearLayout root is exposed as llRoot and which needs
 * one child with the id view_sleep. Either inflate overload builds the tree and calls bind, which
 * finds that child or throws with its resource name.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeItemSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root LinearLayout itself, so llRoot and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final View viewSleep;

  private HomeItemSleepBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull View viewSleep) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.viewSleep = viewSleep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_item_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSleepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast, not by id; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.view_sleep;
      View viewSleep = rootView.findViewById(id);
      if (viewSleep == null) {
        break missingId;
      }

      return new HomeItemSleepBinding((LinearLayout) rootView, llRoot, viewSleep);
    }
    // Reached only after the view_sleep lookup fails, so id is always R.id.view_sleep here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
