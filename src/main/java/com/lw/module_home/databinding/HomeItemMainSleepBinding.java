/*
 * Gives typed access to the views of the home_item_main_sleep card layout, which has the same
 * child ids and types as the blood pressure card but its own layout resource. inflate creates the
 * tree from the layout and calls bind. bind looks up the nine children in a fixed order and either
 * builds the binding or throws on the first missing id. The fields are final and set only by the
 * private constructor.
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

public final class HomeItemMainSleepBinding implements ViewBinding {
  /**
   * The object returned by getRoot; it is the same CardView that is stored in cardView.
   */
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

  private HomeItemMainSleepBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static HomeItemMainSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMainSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the card rather than parent; parent is
    // used only to build layout params.
    View root = inflater.inflate(R.layout.home_item_main_sleep, parent, false);
    // Manual attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMainSleepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a CardView; otherwise this cast throws ClassCastException before any
      // lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.group;
      // Each lookup first stores its id in id so that a break leaves the failing one for the error
      // message.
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

      return new HomeItemMainSleepBinding((CardView) rootView, cardView, group, ivEmpty,
          recyclerView, tvData, tvDate, tvLabel, tvNoData, tvType, vChart);
    }
    // Example: if recycler_view is absent, the lookups for group and iv_empty succeed, id holds
    // R.id.recycler_view at the break, and the message ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
