/*
 * Binds the weight layout, rooted at a ConstraintLayout, to two nested bindings, a
 * SegmentTabLayout and a ViewPager. bind finds the views with ids include and include1, passes
 * each to its own binding type's bind method, and keeps the returned objects. It then looks up the
 * tab layout and the pager. Any absent id stops the sequence with a NullPointerException that
 * names it, and only full success reaches the constructor.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lw.commonres.databinding.PublicLayoutCalendarTitleBinding;
import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.commonsdk.weight.tab.SegmentTabLayout;
import com.lw.module_home.R;

public final class HomeActivityWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds what PublicLayoutTitleBinding.bind returned for the view with id include, not that view
   * itself.
   */
  @NonNull
  public final PublicLayoutTitleBinding include;

  @NonNull
  public final PublicLayoutCalendarTitleBinding include1;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private HomeActivityWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull PublicLayoutTitleBinding include,
      @NonNull PublicLayoutCalendarTitleBinding include1, @NonNull SegmentTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.include = include;
    this.include1 = include1;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. The
   * detached inflate keeps root as the layout's own view.
   */
  @NonNull
  public static HomeActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityWeightBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found. If it throws, the exception leaves this
      // method before include1, tab_layout or view_pager are checked.
      PublicLayoutTitleBinding binding_include = PublicLayoutTitleBinding.bind(include);

      id = R.id.include1;
      View include1 = rootView.findViewById(id);
      if (include1 == null) {
        break missingId;
      }
      // Same order applies here: a failure in this nested bind skips the tab layout and pager
      // lookups.
      PublicLayoutCalendarTitleBinding binding_include1 = PublicLayoutCalendarTitleBinding.bind(include1);

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups passed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new HomeActivityWeightBinding((ConstraintLayout) rootView, binding_include,
          binding_include1, tabLayout, viewPager);
    }
    // Reached only through a break. The message carries the full resource name of the id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
