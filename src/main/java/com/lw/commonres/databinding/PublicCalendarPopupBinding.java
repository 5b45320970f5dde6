/*
 * Binds the public_calendar_popup layout: a ConstraintLayout root holding a CalendarLayout and a
 * CalendarView from the com.haibin.calendarview library, a LinearLayout and a time TextView.
 * inflate builds the view tree and passes its root to bind. bind finds four views by id and
 * returns a holder whose fields are final, or throws naming the first id it could not find.
 * constrainRoot and getRoot return the same root view.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lw.commonres.R;

public final class PublicCalendarPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout constrainRoot;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTime;

  private PublicCalendarPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ConstraintLayout constrainRoot, @NonNull LinearLayout llRoot,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.constrainRoot = constrainRoot;
    this.llRoot = llRoot;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicCalendarPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicCalendarPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result here is always the layout root. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.public_calendar_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCalendarPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are checked in the order calendarLayout, calendarView, ll_root, tv_time, and the
      // earliest one missing is the one reported.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      // Unlike in PublicCalendarMonthPopupBinding, the root is cast only after both calendar
      // lookups succeed. A wrong-typed root that also lacks calendarLayout therefore reports the
      // missing id rather than a ClassCastException.
      ConstraintLayout constrainRoot = (ConstraintLayout) rootView;

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new PublicCalendarPopupBinding((ConstraintLayout) rootView, calendarLayout,
          calendarView, constrainRoot, llRoot, tvTime);
    }
    // This line is reached only through a break. For example, if calendarView is found but ll_root
    // is not, the message names ll_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
