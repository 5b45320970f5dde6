/*
 * Gives typed access to the user_medal_header_have layout: two texts, a ViewPager and the
 * FrameLayout with id vp_parent, under a LinearLayout root. Callers either inflate through one of
 * the overloads or pass an existing root to bind. Both paths end in the same ordered id checks,
 * and the private constructor only stores the references it is handed.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lw.module_device.R;

public final class UserMedalHeaderHaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTime;

  /**
   * Found by id view_pager through a search of the whole subtree under the root, so how deeply it
   * is nested in the layout does not matter to bind.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout vpParent;

  private UserMedalHeaderHaveBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFlag,
      @NonNull TextView tvTime, @NonNull ViewPager viewPager, @NonNull FrameLayout vpParent) {
    this.rootView = rootView;
    this.tvFlag = tvFlag;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
    this.vpParent = vpParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMedalHeaderHaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMedalHeaderHaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; with true it would return
    // the parent, which bind would then try to cast to LinearLayout.
    View root = inflater.inflate(R.layout.user_medal_header_have, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMedalHeaderHaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vp_parent;
      FrameLayout vpParent = rootView.findViewById(id);
      if (vpParent == null) {
        break missingId;
      }

      return new UserMedalHeaderHaveBinding((LinearLayout) rootView, tvFlag, tvTime, viewPager,
          vpParent);
    }
    // Reached only through a break, so id holds the lookup that failed; e.g. a layout without
    // vp_parent gives a message ending in ":id/vp_parent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
