/*
 * Holds typed references into the home_header_sport_view layout, whose LinearLayout root contains
 * a card, a guideline, an image and two text labels. The inflate methods build the hierarchy and
 * pass its root to bind. bind resolves the five children by id and either returns a complete
 * binding or throws naming the first id that was absent.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeHeaderSportViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id, not the root; the root is available only through getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivSportLast;

  @NonNull
  public final Guideline line1;

  @NonNull
  public final TextView tvSportLast;

  @NonNull
  public final TextView tvSportTotal;

  private HomeHeaderSportViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivSportLast, @NonNull Guideline line1, @NonNull TextView tvSportLast,
      @NonNull TextView tvSportTotal) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivSportLast = ivSportLast;
    this.line1 = line1;
    this.tvSportLast = tvSportLast;
    this.tvSportTotal = tvSportTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderSportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so layout attributes on the XML root are not applied as layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderSportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_header_sport_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderSportViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run card_view, iv_sport_last, line1, tv_sport_last, then tv_sport_total; the first
    // null breaks out with id naming it, and later views are not searched.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_sport_last;
      ImageView ivSportLast = rootView.findViewById(id);
      if (ivSportLast == null) {
        break missingId;
      }

      id = R.id.line1;
      Guideline line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_sport_last;
      TextView tvSportLast = rootView.findViewById(id);
      if (tvSportLast == null) {
        break missingId;
      }

      id = R.id.tv_sport_total;
      TextView tvSportTotal = rootView.findViewById(id);
      if (tvSportTotal == null) {
        break missingId;
      }

      return new HomeHeaderSportViewBinding((LinearLayout) rootView, cardView, ivSportLast, line1,
          tvSportLast, tvSportTotal);
    }
    // Converts the numeric id into its resource name, so the failure message identifies the layout
    // entry directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
