/*
 * Wraps the home_item_weight layout, holding a CardView root with a LineChart, a constraint Group,
 * an ImageView and five TextViews as final fields. Both inflate overloads create the tree and
 * delegate to bind, which looks up each required child by ID and throws on the first one missing.
 * The public cardView and the private root are one and the same view.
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

public final class HomeItemWeightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Assigned from the root in bind, not found by ID, so it always matches getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LineChart chart;

  /**
   * A ConstraintLayout Group; showing or hiding it shows or hides every view it references.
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

  private HomeItemWeightBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static HomeItemWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the card root; the parent is only used for layout
    // params.
    View root = inflater.inflate(R.layout.home_item_weight, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemWeightBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // This cast comes first, so a root that is not a CardView throws ClassCastException before
      // any lookup runs.
      CardView cardView = (CardView) rootView;

      // Children are checked in field order; with both group and tv_date absent, the error names
      // group.
      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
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

      // The root fills two constructor slots, the private root and cardView.
      return new HomeItemWeightBinding((CardView) rootView, cardView, chart, group, ivEmpty, tvData,
          tvDate, tvLabel, tvNoData, tvType);
    }
    // id holds the ID that failed, and it is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
