/*
 * Binds the home_activity_data_record layout: a ConstraintLayout root with two included layouts, a
 * SegmentTabLayout and a NoScrollViewPager. For each include, bind finds the included root by the
 * include's ID and wraps it in that layout's own binding class. Callers therefore reach the nested
 * views through include and include1, not directly. Lookups run in a fixed order, and the first
 * missing ID ends binding with an exception.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutCalendarTitleBinding;
import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.commonsdk.weight.NoScrollViewPager;
import com.lw.commonsdk.weight.tab.SegmentTabLayout;
import com.lw.module_home.R;

public final class HomeActivityDataRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the layout included under R.id.include; its views live under that included
   * root, not as direct fields here.
   */
  @NonNull
  public final PublicLayoutTitleBinding include;

  @NonNull
  public final PublicLayoutCalendarTitleBinding include1;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  private HomeActivityDataRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull PublicLayoutTitleBinding include,
      @NonNull PublicLayoutCalendarTitleBinding include1, @NonNull SegmentTabLayout tabLayout,
      @NonNull NoScrollViewPager viewPager) {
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
  public static HomeActivityDataRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityDataRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity_data_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityDataRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // Fetched as a plain View, because an include's ID is applied to the included layout's root,
      // whose type is set by that layout.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, before include1, tab_layout and
      // view_pager are looked up.
      PublicLayoutTitleBinding binding_include = PublicLayoutTitleBinding.bind(include);

      id = R.id.include1;
      View include1 = rootView.findViewById(id);
      if (include1 == null) {
        break missingId;
      }
      PublicLayoutCalendarTitleBinding binding_include1 = PublicLayoutCalendarTitleBinding.bind(include1);

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = (SegmentTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // A view with this ID of another type fails the cast with ClassCastException instead of
      // reaching the missing-ID message.
      NoScrollViewPager viewPager = (NoScrollViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeActivityDataRecordBinding((ConstraintLayout) rootView, binding_include,
          binding_include1, tabLayout, viewPager);
    }
    // id still holds whichever of the four IDs broke out first; its resource name, formatted as
    // package:id/entry, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
