/*
 * Binds the date item layout, a LinearLayout root holding a RelativeLayout found by ll_bg and a
 * TextView found by tv_sport_date. The inflate overloads create the root and call bind. bind
 * checks ll_bg, then tv_sport_date, and throws naming the first one missing.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_sport.R;

public final class SportItemDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final TextView tvSportDate;

  private SportItemDateBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llBg,
      @NonNull TextView tvSportDate) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.tvSportDate = tvSportDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated root. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.sport_item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportItemDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_bg;
      // findViewById searches the root and its descendants, so the view may sit at any depth.
      // Assigning to a RelativeLayout variable casts, which throws ClassCastException if the view
      // has another class.
      RelativeLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_sport_date;
      TextView tvSportDate = rootView.findViewById(id);
      if (tvSportDate == null) {
        break missingId;
      }

      return new SportItemDateBinding((LinearLayout) rootView, llBg, tvSportDate);
    }
    // id here is whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
