/*
 * Binds the rounded list layout: a CardView root holding a RecyclerView with id recycler_view.
 * Both inflate overloads end in bind, which exposes the root twice, through getRoot and as the
 * public cardView field, plus the one child it must find.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicLayoutRoundRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  private PublicLayoutRoundRecyclerViewBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLayoutRoundRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLayoutRoundRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so the parent only sizes it and addView
    // does any attaching.
    View root = inflater.inflate(R.layout.public_layout_round_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLayoutRoundRecyclerViewBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a CardView throws
    // ClassCastException before a missing child could be reported.
    CardView cardView = (CardView) rootView;

    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PublicLayoutRoundRecyclerViewBinding((CardView) rootView, cardView, recyclerView);
    }
    // Only reached when recycler_view was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
