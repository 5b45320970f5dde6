/*
 * Turns the share_activity_poster_share layout into typed view references for a poster screen. The
 * screen has text fields for sport type, time, distance and calories, user, app and slogan, along
 * with images, a TabLayout, a ViewPager2 and a nested title binding. The inflate overloads build
 * the tree and pass it to bind. bind checks twenty children in a fixed order and throws on the
 * first one that is absent. Only a complete set reaches the private constructor, so every public
 * field of a constructed instance is non-null and final.
 */
package com.lw.module_share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.module_share.R;

public final class ShareActivityPosterShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constrainRoot;

  /**
   * Stores the result of PublicLayoutTitleBinding.bind for the view whose id is included. The raw
   * included view is not kept.
   */
  @NonNull
  public final PublicLayoutTitleBinding included;

  @NonNull
  public final ImageView ivAvatars;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesData;

  @NonNull
  public final TextView tvCaloriesLabel;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceData;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvSportType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeData;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ViewPager2 viewPager2;

  private ShareActivityPosterShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainRoot, @NonNull PublicLayoutTitleBinding included,
      @NonNull ImageView ivAvatars, @NonNull ImageView ivBgImage, @NonNull ImageView ivLogo,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAppName, @NonNull TextView tvCalories,
      @NonNull TextView tvCaloriesData, @NonNull TextView tvCaloriesLabel,
      @NonNull TextView tvDistance, @NonNull TextView tvDistanceData,
      @NonNull TextView tvDistanceLabel, @NonNull TextView tvShareTime, @NonNull TextView tvSlogan,
      @NonNull TextView tvSportType, @NonNull TextView tvTime, @NonNull TextView tvTimeData,
      @NonNull TextView tvUserName, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.constrainRoot = constrainRoot;
    this.included = included;
    this.ivAvatars = ivAvatars;
    this.ivBgImage = ivBgImage;
    this.ivLogo = ivLogo;
    this.tabLayout = tabLayout;
    this.tvAppName = tvAppName;
    this.tvCalories = tvCalories;
    this.tvCaloriesData = tvCaloriesData;
    this.tvCaloriesLabel = tvCaloriesLabel;
    this.tvDistance = tvDistance;
    this.tvDistanceData = tvDistanceData;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvShareTime = tvShareTime;
    this.tvSlogan = tvSlogan;
    this.tvSportType = tvSportType;
    this.tvTime = tvTime;
    this.tvTimeData = tvTimeData;
    this.tvUserName = tvUserName;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareActivityPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareActivityPosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters during inflation. With attachToParent
    // true, the view is added afterwards through addView, which throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.share_activity_poster_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareActivityPosterShareBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit for every missing view. Each lookup first records
    // its id and breaks on null, so the code after the block knows exactly which id failed without
    // a separate check per view.
    missingId: {
      id = R.id.constrain_root;
      // constrain_root is looked up like any other child. findViewById also matches the view it is
      // called on, so this field is the root itself only if the root carries that id.
      ConstraintLayout constrainRoot = (ConstraintLayout) rootView.findViewById(id);
      if (constrainRoot == null) {
        break missingId;
      }

      id = R.id.included;
      View included = rootView.findViewById(id);
      if (included == null) {
        break missingId;
      }
      // The nested title binding is built right after its view is found. This happens before
      // iv_avatars is looked up, so its call runs even if a later view turns out to be missing.
      PublicLayoutTitleBinding binding_included = PublicLayoutTitleBinding.bind(included);

      id = R.id.iv_avatars;
      ImageView ivAvatars = (ImageView) rootView.findViewById(id);
      if (ivAvatars == null) {
        break missingId;
      }

      id = R.id.iv_bg_image;
      ImageView ivBgImage = (ImageView) rootView.findViewById(id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // A view with this id that is not a TabLayout throws ClassCastException, not the
      // missing-view NullPointerException. The same holds for every cast in this block.
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = (TextView) rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = (TextView) rootView.findViewById(id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_calories_data;
      TextView tvCaloriesData = (TextView) rootView.findViewById(id);
      if (tvCaloriesData == null) {
        break missingId;
      }

      id = R.id.tv_calories_label;
      TextView tvCaloriesLabel = (TextView) rootView.findViewById(id);
      if (tvCaloriesLabel == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_data;
      TextView tvDistanceData = (TextView) rootView.findViewById(id);
      if (tvDistanceData == null) {
        break missingId;
      }

      id = R.id.tv_distance_label;
      TextView tvDistanceLabel = (TextView) rootView.findViewById(id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_share_time;
      TextView tvShareTime = (TextView) rootView.findViewById(id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = (TextView) rootView.findViewById(id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_sport_type;
      TextView tvSportType = (TextView) rootView.findViewById(id);
      if (tvSportType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_data;
      TextView tvTimeData = (TextView) rootView.findViewById(id);
      if (tvTimeData == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      // This is the last of the twenty lookups. If only view_pager2 is absent, every earlier view
      // has been found and discarded, and the exception names view_pager2.
      ViewPager2 viewPager2 = (ViewPager2) rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. The constructor
      // receives the views in the same order as its parameter list, so reordering the arguments
      // would put views in the wrong fields.
      return new ShareActivityPosterShareBinding((ConstraintLayout) rootView, constrainRoot,
          binding_included, ivAvatars, ivBgImage, ivLogo, tabLayout, tvAppName, tvCalories,
          tvCaloriesData, tvCaloriesLabel, tvDistance, tvDistanceData, tvDistanceLabel, tvShareTime,
          tvSlogan, tvSportType, tvTime, tvTimeData, tvUserName, viewPager2);
    }
    // After any break, id still holds the failing lookup's value. getResourceName converts it to
    // package:type/entry form, for example a missing tv_slogan gives a message ending in
    // id/tv_slogan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
