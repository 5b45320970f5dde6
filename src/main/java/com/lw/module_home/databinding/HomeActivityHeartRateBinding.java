/*
 * Binds the home_activity_heart_rate layout: a LinearLayout root containing a CalendarLayout and a
 * CalendarView from the haibin calendarview library. Both inflate overloads funnel into bind. bind
 * finds the two views by ID in order and throws with the name of the first one that is absent, so
 * a returned binding always has both fields set.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lw.module_home.R;

public final class HomeActivityHeartRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  private HomeActivityHeartRateBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that only the manual addView below attaches the root; a null parent
    // with attachToParent true would fail at that call.
    View root = inflater.inflate(R.layout.home_activity_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityHeartRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // calendarLayout is checked before calendarView, so a layout missing both reports
      // calendarLayout.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = (CalendarLayout) rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      // findViewById searches the entire subtree, so this succeeds whether calendarView is nested
      // inside calendarLayout or placed elsewhere under the root.
      CalendarView calendarView = (CalendarView) rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      // The root cast requires the passed view to be a LinearLayout.
      return new HomeActivityHeartRateBinding((LinearLayout) rootView, calendarLayout, calendarView);
    }
    // id still holds the ID whose lookup returned null; getResourceName converts it to a
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
