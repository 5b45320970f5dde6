/*
 * Binds the layout activity_sport_record_share, whose root must be a LinearLayout, and keeps only
 * that root view, so no child views are looked up. The inflate overloads inflate the layout and
 * pass the result to bind.
 */
package com.lw.module_share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_share.R;

/**
 * <p>A view binding for the layout activity_sport_record_share.</p>
 */
public final class ActivitySportRecordShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySportRecordShareBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params.
   */
  @NonNull
  public static ActivitySportRecordShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done afterward with addView;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_sport_record_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportRecordShareBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActivitySportRecordShareBinding((LinearLayout) rootView);
  }
}
