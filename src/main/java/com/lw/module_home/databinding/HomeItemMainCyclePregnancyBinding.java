/*
 * Binds the two required child views of the home_item_main_cycle_pregnancy layout, which uses the
 * same child ids as the menstrual cycle item but its own layout resource. The inflate overloads
 * create the tree and hand it to bind, which finds both children and throws on the first id it
 * cannot find.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeItemMainCyclePregnancyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vMenstrualLine;

  @NonNull
  public final View vMenstrualSpace;

  private HomeItemMainCyclePregnancyBinding(@NonNull LinearLayout rootView,
      @NonNull View vMenstrualLine, @NonNull View vMenstrualSpace) {
    this.rootView = rootView;
    this.vMenstrualLine = vMenstrualLine;
    this.vMenstrualSpace = vMenstrualSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMainCyclePregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes get no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMainCyclePregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_main_cycle_pregnancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMainCyclePregnancyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // v_menstrual_line is looked up first, so when both ids are absent the error names
      // v_menstrual_line.
      id = R.id.v_menstrual_line;
      View vMenstrualLine = rootView.findViewById(id);
      if (vMenstrualLine == null) {
        break missingId;
      }

      id = R.id.v_menstrual_space;
      View vMenstrualSpace = rootView.findViewById(id);
      if (vMenstrualSpace == null) {
        break missingId;
      }

      return new HomeItemMainCyclePregnancyBinding((LinearLayout) rootView, vMenstrualLine,
          vMenstrualSpace);
    }
    // The id is turned into its full resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
