/*
 * Wraps the public_menu_sport layout, a CardView root holding one RecyclerView. The inflate
 * overloads inflate the layout unattached, add it to the parent if asked, and hand it to bind.
 * bind resolves the list by id or throws naming the missing id.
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

public final class PublicMenuSportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView sportRecyclerView;

  private PublicMenuSportBinding(@NonNull CardView rootView,
      @NonNull RecyclerView sportRecyclerView) {
    this.rootView = rootView;
    this.sportRecyclerView = sportRecyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicMenuSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicMenuSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. A null parent with attachToParent true fails
    // at the addView call.
    View root = inflater.inflate(R.layout.public_menu_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicMenuSportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sport_recycler_view;
      RecyclerView sportRecyclerView = rootView.findViewById(id);
      if (sportRecyclerView == null) {
        break missingId;
      }

      // If the root view passed in is not a CardView, the cast fails with ClassCastException
      // rather than the NullPointerException used for missing children.
      return new PublicMenuSportBinding((CardView) rootView, sportRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
