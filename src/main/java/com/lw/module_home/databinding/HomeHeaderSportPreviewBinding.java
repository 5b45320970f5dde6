/*
 * Binds the home_header_sport_preview layout, a CardView root with one icon, three text labels and
 * a plain View, to final fields. Either inflate method leads into bind. bind finds the five
 * children in order and returns a binding only if all are present; otherwise it throws with the
 * name of the first missing id.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeHeaderSportPreviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTargetIcon;

  @NonNull
  public final TextView tvCurrentData;

  @NonNull
  public final TextView tvDataLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so only the presence of the id matters, not the widget class.
   */
  @NonNull
  public final View vLine;

  private HomeHeaderSportPreviewBinding(@NonNull CardView rootView,
      @NonNull ImageView ivTargetIcon, @NonNull TextView tvCurrentData,
      @NonNull TextView tvDataLabel, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivTargetIcon = ivTargetIcon;
    this.tvCurrentData = tvCurrentData;
    this.tvDataLabel = tvDataLabel;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderSportPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderSportPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to supply layout parameters; attaching is left to addView so the
    // returned root is the layout's own, and that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_header_sport_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderSportPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last attempted lookup, so after a break it is the missing one reported
    // below.
    missingId: {
      id = R.id.iv_target_icon;
      ImageView ivTargetIcon = rootView.findViewById(id);
      if (ivTargetIcon == null) {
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

      // The root is cast after the lookups, so a root that is not a CardView yields
      // ClassCastException instead of the missing-view error.
      return new HomeHeaderSportPreviewBinding((CardView) rootView, ivTargetIcon, tvCurrentData,
          tvDataLabel, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
