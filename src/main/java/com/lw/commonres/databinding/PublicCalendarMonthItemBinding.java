/*
 * Holds typed access to the single month TextView of the public_calendar_month_item layout, whose
 * root is a ConstraintLayout. inflate builds the layout and passes its root to bind. bind returns
 * the holder, or throws if the TextView is absent.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicCalendarMonthItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMonth;

  private PublicCalendarMonthItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicCalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params written on the root in XML are not applied until the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicCalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_calendar_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCalendarMonthItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. A root of another type, with tv_month present,
      // ends in a ClassCastException rather than the missing-view exception.
      return new PublicCalendarMonthItemBinding((ConstraintLayout) rootView, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
