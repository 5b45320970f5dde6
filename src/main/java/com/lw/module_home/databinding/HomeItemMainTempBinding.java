/*
 * Gives typed access to the views of the home_item_main_temp card layout, which in place of a list
 * has a TempIndicatorView child. The inflate overloads create the tree and pass its root to bind.
 * bind finds each required child by id in a fixed order and throws naming the first missing id;
 * otherwise it returns a binding whose final fields point into that tree.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.TempIndicatorView;
import com.lw.module_home.R;

public final class HomeItemMainTempBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Group group;

  /**
   * Typed as TempIndicatorView, so bind fails with ClassCastException if the indicator_temp id
   * belongs to a view of another class.
   */
  @NonNull
  public final TempIndicatorView indicatorTemp;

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

  @NonNull
  public final Space vChart;

  private HomeItemMainTempBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull Group group, @NonNull TempIndicatorView indicatorTemp, @NonNull ImageView ivEmpty,
      @NonNull TextView tvData, @NonNull TextView tvDate, @NonNull TextView tvLabel,
      @NonNull TextView tvNoData, @NonNull TextView tvType, @NonNull Space vChart) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.group = group;
    this.indicatorTemp = indicatorTemp;
    this.ivEmpty = ivEmpty;
    this.tvData = tvData;
    this.tvDate = tvDate;
    this.tvLabel = tvLabel;
    this.tvNoData = tvNoData;
    this.tvType = tvType;
    this.vChart = vChart;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMainTempBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is not attached and its layout_ attributes are not applied
    // as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMainTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is always inflated unattached and added to parent below only when attachToParent is
    // true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.home_item_main_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMainTempBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookups, so a non-CardView root fails at once with ClassCastException
      // instead of the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.indicator_temp;
      // Looked up second, right after group, so if both of these are absent the error names group.
      TempIndicatorView indicatorTemp = rootView.findViewById(id);
      if (indicatorTemp == null) {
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

      id = R.id.v_chart;
      Space vChart = rootView.findViewById(id);
      if (vChart == null) {
        break missingId;
      }

      return new HomeItemMainTempBinding((CardView) rootView, cardView, group, indicatorTemp,
          ivEmpty, tvData, tvDate, tvLabel, tvNoData, tvType, vChart);
    }
    // getResourceName yields the full name of the id, for example ending in id/indicator_temp when
    // that view is not in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
