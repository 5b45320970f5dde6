/*
 * Binds a layout whose root is a CardView holding a LineChart, a ConstraintLayout Group, an
 * empty-state image and five TextViews. The root is exposed both by getRoot and by the cardView
 * field, which hold the same object. inflate inflates the layout and passes it to bind. bind casts
 * the root first and then resolves each child in order, throwing with the first missing id.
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

import com.github.mikephil.charting.charts.LineChart;
import com.lw.module_home.R;

public final class HomeItemHeartRateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LineChart chart;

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

  private HomeItemHeartRateBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LineChart chart, @NonNull Group group, @NonNull ImageView ivEmpty,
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
  public static HomeItemHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root keeps no layout parameters until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching is left to the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_item_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemHeartRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cardView is the root itself, not a lookup, so it can never be missing. A root that is not
      // a CardView throws ClassCastException here, before any id is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.chart;
      // LineChart comes from the MPAndroidChart library; findViewById casts to it, so a view of
      // another type under this id throws ClassCastException.
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.group;
      // A Group is a view in the tree like any other, so its absence aborts binding just as a
      // missing TextView would.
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

      // tv_no_data is required even though it is only one of the displayed states; a layout
      // variant without it fails to bind.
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

      // The root is cast a second time for the rootView argument, and it is the same object
      // already held in cardView.
      return new HomeItemHeartRateBinding((CardView) rootView, cardView, chart, group, ivEmpty,
          tvData, tvDate, tvLabel, tvNoData, tvType);
    }
    // Only lookup failures reach this line, because the early root cast throws its own exception,
    // so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
