/*
 * Gives typed access to the views of the home_item_main_blood_pressure card layout. The inflate
 * overloads build the view tree from the layout and pass its root to bind. bind finds each
 * required child by id and either returns a binding or throws naming the first missing id. All
 * fields are final and set once, so a binding always refers to the tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeItemMainBloodPressureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView recyclerView;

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

  private HomeItemMainBloodPressureBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull Group group, @NonNull ImageView ivEmpty, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvData, @NonNull TextView tvDate, @NonNull TextView tvLabel,
      @NonNull TextView tvNoData, @NonNull TextView tvType, @NonNull Space vChart) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.group = group;
    this.ivEmpty = ivEmpty;
    this.recyclerView = recyclerView;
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
  public static HomeItemMainBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the card's layout_ attributes and attaches nothing; use
    // the three-argument form inside a RecyclerView or other container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMainBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the card itself is returned; parent still lets the inflater
    // build layout params from the card's layout_ attributes.
    View root = inflater.inflate(R.layout.home_item_main_blood_pressure, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMainBloodPressureBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the first id that was not found.
    int id;
    missingId: {
      // This cast runs before any check, so a root that is not a CardView fails with
      // ClassCastException instead of the missing-view message.
      CardView cardView = (CardView) rootView;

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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      return new HomeItemMainBloodPressureBinding((CardView) rootView, cardView, group, ivEmpty,
          recyclerView, tvData, tvDate, tvLabel, tvNoData, tvType, vChart);
    }
    // getResourceName expands the id to a full name, so a layout lacking tv_date fails with a
    // message ending in package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
