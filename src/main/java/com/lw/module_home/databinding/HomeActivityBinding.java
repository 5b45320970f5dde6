/*
 * Binds the home_activity layout, whose ConstraintLayout root must contain a FrameLayout with ID
 * container_layout. Both inflate overloads end in bind, so inflating fresh and binding an existing
 * tree apply the same check and throw when the container is absent.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  private HomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout parameters. Attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = (FrameLayout) rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root cast means bind accepts only a tree whose top view is a ConstraintLayout.
      return new HomeActivityBinding((ConstraintLayout) rootView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
