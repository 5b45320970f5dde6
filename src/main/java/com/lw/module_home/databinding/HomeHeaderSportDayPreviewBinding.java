/*
 * Exposes the thirteen child views of the home_header_sport_day_preview layout, whose root is a
 * CardView, as final typed fields. They cover a circular progress view, target icons, several text
 * labels and two plain View elements. Every instance comes from bind, reached directly or from
 * either inflate method. bind searches the root for each id in a fixed order and either returns a
 * fully populated binding or throws naming the first id it could not find. The fields refer into
 * the inflated hierarchy, so changes made through them show on screen.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.CirclePercentView;
import com.lw.module_home.R;

public final class HomeHeaderSportDayPreviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTargetIcon;

  @NonNull
  public final ImageView ivTargetList;

  @NonNull
  public final ImageView ivTargetSettingIcon;

  /**
   * Typed as the module's CirclePercentView, so the layout must declare that class for this id or
   * bind fails on the cast.
   */
  @NonNull
  public final CirclePercentView progressStepsView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCurrentData;

  @NonNull
  public final TextView tvDataLabel;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTargetName;

  @NonNull
  public final TextView tvTargetSet;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any widget type in the layout satisfies this lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vTargetSetting;

  /**
   * Private so that the only way to get an instance is bind, which ensures none of these arguments
   * is null.
   */
  private HomeHeaderSportDayPreviewBinding(@NonNull CardView rootView,
      @NonNull ImageView ivTargetIcon, @NonNull ImageView ivTargetList,
      @NonNull ImageView ivTargetSettingIcon, @NonNull CirclePercentView progressStepsView,
      @NonNull Space space, @NonNull TextView tvCurrentData, @NonNull TextView tvDataLabel,
      @NonNull TextView tvProgress, @NonNull TextView tvTargetName, @NonNull TextView tvTargetSet,
      @NonNull TextView tvTitle, @NonNull View vLine, @NonNull View vTargetSetting) {
    this.rootView = rootView;
    this.ivTargetIcon = ivTargetIcon;
    this.ivTargetList = ivTargetList;
    this.ivTargetSettingIcon = ivTargetSettingIcon;
    this.progressStepsView = progressStepsView;
    this.space = space;
    this.tvCurrentData = tvCurrentData;
    this.tvDataLabel = tvDataLabel;
    this.tvProgress = tvProgress;
    this.tvTargetName = tvTargetName;
    this.tvTargetSet = tvTargetSet;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vTargetSetting = vTargetSetting;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderSportDayPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must add getRoot to a
    // hierarchy before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderSportDayPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind requires;
    // attaching is then done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_header_sport_day_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderSportDayPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order. If progress_steps_view is absent, the three image
    // lookups succeed, id is set to progress_steps_view, the break skips the rest and the throw
    // names that resource.
    missingId: {
      id = R.id.iv_target_icon;
      ImageView ivTargetIcon = rootView.findViewById(id);
      if (ivTargetIcon == null) {
        break missingId;
      }

      id = R.id.iv_target_list;
      ImageView ivTargetList = rootView.findViewById(id);
      if (ivTargetList == null) {
        break missingId;
      }

      id = R.id.iv_target_setting_icon;
      ImageView ivTargetSettingIcon = rootView.findViewById(id);
      if (ivTargetSettingIcon == null) {
        break missingId;
      }

      id = R.id.progress_steps_view;
      CirclePercentView progressStepsView = rootView.findViewById(id);
      if (progressStepsView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_current_data;
      TextView tvCurrentData = rootView.findViewById(id);
      if (tvCurrentData == null) {
        break missingId;
      }

      id = R.id.tv_data_label;
      TextView tvDataLabel = rootView.findViewById(id);
      if (tvDataLabel == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      TextView tvTargetName = rootView.findViewById(id);
      if (tvTargetName == null) {
        break missingId;
      }

      id = R.id.tv_target_set;
      TextView tvTargetSet = rootView.findViewById(id);
      if (tvTargetSet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_target_setting;
      View vTargetSetting = rootView.findViewById(id);
      if (vTargetSetting == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; a root that is not a CardView fails here
      // with ClassCastException.
      return new HomeHeaderSportDayPreviewBinding((CardView) rootView, ivTargetIcon, ivTargetList,
          ivTargetSettingIcon, progressStepsView, space, tvCurrentData, tvDataLabel, tvProgress,
          tvTargetName, tvTargetSet, tvTitle, vLine, vTargetSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
