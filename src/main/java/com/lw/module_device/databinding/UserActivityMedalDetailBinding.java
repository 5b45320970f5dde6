/*
 * Holds typed references to the views of the user_activity_medal_detail layout, so callers look
 * each view up once. Both inflate overloads build the layout and hand its root to bind. bind can
 * also be called directly on a root that is already inflated. It finds each required child by id
 * in a fixed order and throws if any is missing. The title child is wrapped in its own
 * PublicLayoutTitleBinding, and every field is set once in the private constructor.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.module_device.R;

public final class UserActivityMedalDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  /**
   * Nested binding over the view with id v_title, through which callers reach the children of that
   * title layout.
   */
  @NonNull
  public final PublicLayoutTitleBinding vTitle;

  private UserActivityMedalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMedal, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvFlag, @NonNull TextView tvIntro,
      @NonNull TextView tvShare, @NonNull TextView tvTime,
      @NonNull PublicLayoutTitleBinding vTitle) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.progressBar = progressBar;
    this.rlRoot = rlRoot;
    this.tvFlag = tvFlag;
    this.tvIntro = tvIntro;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the call returns the layout's own root; the view is then added by hand, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityMedalDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view in this order; e.g. if iv_medal and progress_bar exist but rl_root does not, the
    // exception names rl_root and the later ids are never checked.
    missingId: {
      id = R.id.iv_medal;
      ImageView ivMedal = rootView.findViewById(id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }
      PublicLayoutTitleBinding binding_vTitle = PublicLayoutTitleBinding.bind(vTitle);

      return new UserActivityMedalDetailBinding((RelativeLayout) rootView, ivMedal, progressBar,
          rlRoot, tvFlag, tvIntro, tvShare, tvTime, binding_vTitle);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/rl_root" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
