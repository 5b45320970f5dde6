/*
 * Wraps the home_header_resting_heart_rate_describe layout, which exposes no child views here.
 * Both inflate overloads end in bind, which only checks the root and casts it, and getRoot returns
 * that ConstraintLayout.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeHeaderRestingHeartRateDescribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HomeHeaderRestingHeartRateDescribeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderRestingHeartRateDescribeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderRestingHeartRateDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_header_resting_heart_rate_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderRestingHeartRateDescribeBinding bind(@NonNull View rootView) {
    // There are no children to search, so a null root is the only missing-view case, and the
    // exception message names the argument rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new HomeHeaderRestingHeartRateDescribeBinding((ConstraintLayout) rootView);
  }
}
