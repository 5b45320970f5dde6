/*
 * Wraps the home_item_spo layout, whose root is a CardView, and exposes a CustomBarChart, a
 * constraint Group, an ImageView and five TextViews as final fields. The inflate overloads create
 * the view tree and send its root to bind, which confirms each required child by ID and then
 * builds the binding. The public cardView and the private root are the same object.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.chart.CustomBarChart;
import com.lw.module_home.R;

public final class HomeItemSpoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by ID: bind stores the root itself here, so this always equals getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomBarChart chart;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvType;

  private HomeItemSpoBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CustomBarChart chart, @NonNull Group group, @NonNull ImageView ivEmpty,
      @NonNull TextView tvData, @NonNull TextView tvDate, @NonNull TextView tvLabel,
      @NonNull TextView tvNoData, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chart = chart;
    this.group = group;
    this.ivEmpty = ivEmpty;
    this.tvData = tvData;
    this.tvDate = tvDate;
    this.tvLabel = tvLabel;
    this.tvNoData = tvNoData;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSpoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the card root and not the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.home_item_spo, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSpoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException instead of the missing-view NullPointerException below.
      CardView cardView = (CardView) rootView;

      // The check order decides which ID the error names; with both tv_label and tv_type missing,
      // only tv_label is reported.
      id = R.id.chart;
      CustomBarChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as cardView.
      return new HomeItemSpoBinding((CardView) rootView, cardView, chart, group, ivEmpty, tvData,
          tvDate, tvLabel, tvNoData, tvType);
    }
    // id is the last ID tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
