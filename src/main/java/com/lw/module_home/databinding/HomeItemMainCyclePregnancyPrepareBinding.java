/*
 * Binds the home_item_main_cycle_pregnancy_prepare layout, a LinearLayout root with one required
 * ProgressBar child. The inflate overloads build the tree and pass it to bind, which finds that
 * child or throws with its resource name.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeItemMainCyclePregnancyPrepareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a ProgressBar even though the id is v_menstrual_line; a view with that id of
   * another class makes bind throw ClassCastException.
   */
  @NonNull
  public final ProgressBar vMenstrualLine;

  private HomeItemMainCyclePregnancyPrepareBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar vMenstrualLine) {
    this.rootView = rootView;
    this.vMenstrualLine = vMenstrualLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMainCyclePregnancyPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMainCyclePregnancyPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_item_main_cycle_pregnancy_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMainCyclePregnancyPrepareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v_menstrual_line;
      // findViewById searches the root and its descendants and returns null when no view carries
      // the id, which triggers the break.
      ProgressBar vMenstrualLine = rootView.findViewById(id);
      if (vMenstrualLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the lookup has succeeded.
      return new HomeItemMainCyclePregnancyPrepareBinding((LinearLayout) rootView, vMenstrualLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
