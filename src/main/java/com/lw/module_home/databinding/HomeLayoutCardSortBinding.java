/*
 * Wraps the home_layout_card_sort layout, a ConstraintLayout root holding a Button, a CardView, a
 * RecyclerView and two TextViews, exposed as final fields. The inflate overloads create the tree
 * and pass its root to bind, which resolves each child by ID and fails on the first one missing.
 * Unlike the card-rooted bindings, cardView here is a child found by ID, not the root.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeLayoutCardSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  /**
   * Found with R.id.card_view inside the root; it is a different object from getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDragTip;

  @NonNull
  public final TextView tvShowCard;

  private HomeLayoutCardSortBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull CardView cardView, @NonNull RecyclerView recyclerView, @NonNull TextView tvDragTip,
      @NonNull TextView tvShowCard) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.tvDragTip = tvDragTip;
    this.tvShowCard = tvShowCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutCardSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutCardSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; attaching happens below
    // when requested.
    View root = inflater.inflate(R.layout.home_layout_card_sort, parent, false);
    // A null parent together with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutCardSortBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups follow field order; if btn_sure and tv_show_card are both missing, btn_sure is
    // reported.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_drag_tip;
      TextView tvDragTip = rootView.findViewById(id);
      if (tvDragTip == null) {
        break missingId;
      }

      id = R.id.tv_show_card;
      TextView tvShowCard = rootView.findViewById(id);
      if (tvShowCard == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found, and a root of
      // another type throws ClassCastException here.
      return new HomeLayoutCardSortBinding((ConstraintLayout) rootView, btnSure, cardView,
          recyclerView, tvDragTip, tvShowCard);
    }
    // id still holds the ID whose lookup returned null, and it is turned into a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
