/*
 * Binds the menu item layout, a LinearLayout root with a TextView found by item_sport_name and a
 * LinearLayout found by ll_item_bg. The inflate overloads create the root and call bind. bind
 * checks the two ids in that order and throws naming the first missing one.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_sport.R;

public final class SportItemMenuBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose LinearLayout return type narrows the View declared by
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSportName;

  @NonNull
  public final LinearLayout llItemBg;

  private SportItemMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSportName,
      @NonNull LinearLayout llItemBg) {
    this.rootView = rootView;
    this.itemSportName = itemSportName;
    this.llItemBg = llItemBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.sport_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportItemMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_sport_name;
      TextView itemSportName = rootView.findViewById(id);
      if (itemSportName == null) {
        break missingId;
      }

      id = R.id.ll_item_bg;
      // The local variable type casts the found view, so a view of another class under ll_item_bg
      // throws ClassCastException.
      LinearLayout llItemBg = rootView.findViewById(id);
      if (llItemBg == null) {
        break missingId;
      }

      return new SportItemMenuBinding((LinearLayout) rootView, itemSportName, llItemBg);
    }
    // id is still R.id.item_sport_name or R.id.ll_item_bg, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
