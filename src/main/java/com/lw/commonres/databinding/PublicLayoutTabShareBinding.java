/*
 * Binds a two-tab layout: a LinearLayout root with a TabLayout, a ViewPager, two tab labels
 * tv_tab1 and tv_tab2, and two TextViews tv_select_bg1 and tv_select_bg2. Both inflate overloads
 * end in bind, which checks the six required children one after another and throws naming the
 * first that is absent, so a binding exists only when all six were found.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lw.commonres.R;

public final class PublicLayoutTabShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSelectBg1;

  @NonNull
  public final TextView tvSelectBg2;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final ViewPager viewPager;

  private PublicLayoutTabShareBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSelectBg1, @NonNull TextView tvSelectBg2,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvSelectBg1 = tvSelectBg1;
    this.tvSelectBg2 = tvSelectBg2;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLayoutTabShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLayoutTabShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; addView does the attaching.
    View root = inflater.inflate(R.layout.public_layout_tab_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLayoutTabShareBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Order is tab_layout, tv_select_bg1, tv_select_bg2, tv_tab1, tv_tab2, view_pager; if
    // tv_select_bg2 and view_pager are both absent, id stops at R.id.tv_select_bg2 and only that
    // view is reported.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_select_bg1;
      TextView tvSelectBg1 = (TextView) rootView.findViewById(id);
      if (tvSelectBg1 == null) {
        break missingId;
      }

      id = R.id.tv_select_bg2;
      TextView tvSelectBg2 = (TextView) rootView.findViewById(id);
      if (tvSelectBg2 == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = (TextView) rootView.findViewById(id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = (TextView) rootView.findViewById(id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the lookup order
      // only in that the root comes first.
      return new PublicLayoutTabShareBinding((LinearLayout) rootView, tabLayout, tvSelectBg1,
          tvSelectBg2, tvTab1, tvTab2, viewPager);
    }
    // id still holds the first missing view's id, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
