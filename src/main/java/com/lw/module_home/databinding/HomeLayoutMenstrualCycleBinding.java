/*
 * Wraps the menstrual-cycle layout, whose root must be a LinearLayout, in one object that holds 28
 * required child views: a calendar, three recycler views, cards, ConstraintLayout helpers, text
 * views and plain views. The inflate overloads inflate the layout and pass the root to bind, and
 * bind can also take a root that is already inflated. bind looks up each id in a fixed order and
 * stops at the first that is missing. Only when all 28 are found does it cast the root and call
 * the private constructor. As a result, every instance that exists has every field set to a
 * non-null view.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;
import com.lw.module_home.R;

public final class HomeLayoutMenstrualCycleBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view. It is still required here, so removing it from the
   * XML makes bind throw even though nothing on screen shows it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * CalendarView comes from the com.haibin calendar library, not android.widget, so the
   * calendarView id in the XML must belong to that library's class.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView colourRecyclerView;

  @NonNull
  public final CardView cvMenstrualSetting;

  @NonNull
  public final CardView cvSymptom;

  @NonNull
  public final RecyclerView flowRecyclerView;

  /**
   * This is a second Barrier and is required like the first; despite its name, it is typed as a
   * Barrier and not as a Group.
   */
  @NonNull
  public final Barrier groupRight;

  @NonNull
  public final ImageView ivRight;

  /**
   * Guideline is another ConstraintLayout helper view, held and required like the barriers.
   */
  @NonNull
  public final Guideline lineCenter;

  @NonNull
  public final LinearLayout llRecord;

  /**
   * This holds whatever findViewById returns for ll_root. If the root itself carries that id, it
   * is the same object as rootView, because findViewById checks the view it is called on before
   * its children.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSymptom;

  @NonNull
  public final RecyclerView painRecyclerView;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvNowState;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPeriodEnd;

  @NonNull
  public final TextView tvPeriodStart;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvSkyBlue;

  @NonNull
  public final TextView tvToToday;

  @NonNull
  public final TextView tvTransparentRed;

  /**
   * These three fields are typed as plain View, so any view class in the XML under these ids will
   * satisfy bind.
   */
  @NonNull
  public final View vRed;

  @NonNull
  public final View vSkyBlue;

  @NonNull
  public final View vTransparentRed;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it runs only
   * after all 28 lookups succeed.
   */
  private HomeLayoutMenstrualCycleBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull CalendarView calendarView, @NonNull CardView cardView,
      @NonNull RecyclerView colourRecyclerView, @NonNull CardView cvMenstrualSetting,
      @NonNull CardView cvSymptom, @NonNull RecyclerView flowRecyclerView,
      @NonNull Barrier groupRight, @NonNull ImageView ivRight, @NonNull Guideline lineCenter,
      @NonNull LinearLayout llRecord, @NonNull LinearLayout llRoot, @NonNull LinearLayout llSymptom,
      @NonNull RecyclerView painRecyclerView, @NonNull TextView tvCalendar,
      @NonNull TextView tvData, @NonNull TextView tvNowState, @NonNull TextView tvPeriod,
      @NonNull TextView tvPeriodEnd, @NonNull TextView tvPeriodStart, @NonNull TextView tvRecord,
      @NonNull TextView tvRed, @NonNull TextView tvSkyBlue, @NonNull TextView tvToToday,
      @NonNull TextView tvTransparentRed, @NonNull View vRed, @NonNull View vSkyBlue,
      @NonNull View vTransparentRed) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.calendarView = calendarView;
    this.cardView = cardView;
    this.colourRecyclerView = colourRecyclerView;
    this.cvMenstrualSetting = cvMenstrualSetting;
    this.cvSymptom = cvSymptom;
    this.flowRecyclerView = flowRecyclerView;
    this.groupRight = groupRight;
    this.ivRight = ivRight;
    this.lineCenter = lineCenter;
    this.llRecord = llRecord;
    this.llRoot = llRoot;
    this.llSymptom = llSymptom;
    this.painRecyclerView = painRecyclerView;
    this.tvCalendar = tvCalendar;
    this.tvData = tvData;
    this.tvNowState = tvNowState;
    this.tvPeriod = tvPeriod;
    this.tvPeriodEnd = tvPeriodEnd;
    this.tvPeriodStart = tvPeriodStart;
    this.tvRecord = tvRecord;
    this.tvRed = tvRed;
    this.tvSkyBlue = tvSkyBlue;
    this.tvToToday = tvToToday;
    this.tvTransparentRed = tvTransparentRed;
    this.vRed = vRed;
    this.vSkyBlue = vSkyBlue;
    this.vTransparentRed = vTransparentRed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutMenstrualCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutMenstrualCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a non-null parent with attachToRoot false gives the root its layout params from the
    // parent but still returns the inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.home_layout_menstrual_cycle, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutMenstrualCycleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return at the end of this block to the error code below it, while
    // id still holds the id that failed.
    missingId: {
      // The order of lookups decides which missing view gets reported. If card_view and tv_data
      // are both absent, the block breaks at card_view, the third lookup, and tv_data is not named
      // until card_view is restored.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.colour_recycler_view;
      RecyclerView colourRecyclerView = rootView.findViewById(id);
      if (colourRecyclerView == null) {
        break missingId;
      }

      id = R.id.cv_menstrual_setting;
      CardView cvMenstrualSetting = rootView.findViewById(id);
      if (cvMenstrualSetting == null) {
        break missingId;
      }

      id = R.id.cv_symptom;
      CardView cvSymptom = rootView.findViewById(id);
      if (cvSymptom == null) {
        break missingId;
      }

      id = R.id.flow_recycler_view;
      RecyclerView flowRecyclerView = rootView.findViewById(id);
      if (flowRecyclerView == null) {
        break missingId;
      }

      id = R.id.group_right;
      Barrier groupRight = rootView.findViewById(id);
      if (groupRight == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line_center;
      Guideline lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_symptom;
      LinearLayout llSymptom = rootView.findViewById(id);
      if (llSymptom == null) {
        break missingId;
      }

      id = R.id.pain_recycler_view;
      RecyclerView painRecyclerView = rootView.findViewById(id);
      if (painRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = rootView.findViewById(id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_now_state;
      TextView tvNowState = rootView.findViewById(id);
      if (tvNowState == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_period_end;
      TextView tvPeriodEnd = rootView.findViewById(id);
      if (tvPeriodEnd == null) {
        break missingId;
      }

      id = R.id.tv_period_start;
      TextView tvPeriodStart = rootView.findViewById(id);
      if (tvPeriodStart == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = rootView.findViewById(id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_sky_blue;
      TextView tvSkyBlue = rootView.findViewById(id);
      if (tvSkyBlue == null) {
        break missingId;
      }

      id = R.id.tv_to_today;
      TextView tvToToday = rootView.findViewById(id);
      if (tvToToday == null) {
        break missingId;
      }

      id = R.id.tv_transparent_red;
      TextView tvTransparentRed = rootView.findViewById(id);
      if (tvTransparentRed == null) {
        break missingId;
      }

      id = R.id.v_red;
      View vRed = rootView.findViewById(id);
      if (vRed == null) {
        break missingId;
      }

      id = R.id.v_sky_blue;
      View vSkyBlue = rootView.findViewById(id);
      if (vSkyBlue == null) {
        break missingId;
      }

      id = R.id.v_transparent_red;
      View vTransparentRed = rootView.findViewById(id);
      if (vTransparentRed == null) {
        break missingId;
      }

      // The arguments are matched to the constructor by position. Many of them share the type
      // TextView, so swapping two of them would still compile but would bind the wrong views. The
      // cast throws ClassCastException if the root is not a LinearLayout, and this happens only
      // after every lookup has passed.
      return new HomeLayoutMenstrualCycleBinding((LinearLayout) rootView, barrier, calendarView,
          cardView, colourRecyclerView, cvMenstrualSetting, cvSymptom, flowRecyclerView,
          groupRight, ivRight, lineCenter, llRecord, llRoot, llSymptom, painRecyclerView, tvCalendar,
          tvData, tvNowState, tvPeriod, tvPeriodEnd, tvPeriodStart, tvRecord, tvRed, tvSkyBlue,
          tvToToday, tvTransparentRed, vRed, vSkyBlue, vTransparentRed);
    }
    // getResourceName gives a name of the form package:type/entry, so the exception names the
    // exact id that was missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
