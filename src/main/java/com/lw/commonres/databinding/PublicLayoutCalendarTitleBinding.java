/*
 * Binds the public_layout_calendar_title layout, a RelativeLayout root holding one TextView. The
 * root is exposed both through getRoot and as the relativeLayout field. inflate loads the layout
 * and calls bind. bind requires only tv_calendar and throws with that id's resource name when it
 * is absent.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicLayoutCalendarTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvCalendar;

  private PublicLayoutCalendarTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvCalendar) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.tvCalendar = tvCalendar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLayoutCalendarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLayoutCalendarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params, and attaching is done separately below; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.public_layout_calendar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLayoutCalendarTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException even if tv_calendar exists.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.tv_calendar;
      // With tv_calendar as the only lookup, a failure always reports tv_calendar.
      TextView tvCalendar = rootView.findViewById(id);
      if (tvCalendar == null) {
        break missingId;
      }

      return new PublicLayoutCalendarTitleBinding((RelativeLayout) rootView, relativeLayout,
          tvCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
