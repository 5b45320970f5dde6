/*
 * Wraps the layout sport_activity_sport_details, exposing its root LinearLayout, a TabLayout and a
 * NoScrollViewPager. Either inflate overload builds the tree and passes it to bind. bind looks up
 * the tab layout first and then the pager, and stops at the first one that is missing. The binding
 * is created only when both views are found.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lw.commonsdk.weight.NoScrollViewPager;
import com.lw.module_sport.R;

public final class SportActivitySportDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as NoScrollViewPager, so the cast in bind throws ClassCastException if the view with ID
   * view_pager is some other class.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private SportActivitySportDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportActivitySportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportActivitySportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_activity_sport_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportActivitySportDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so when a break leaves the block, id names the view
    // that failed. For example, if tab_layout is found but view_pager is not, the second break
    // fires and the message names view_pager.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = (NoScrollViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new SportActivitySportDetailsBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
