/*
 * Binds the two required child views of the home_item_main_cycle_menstural layout, whose root must
 * be a LinearLayout. Either inflate overload creates the tree and calls bind, which looks up both
 * ids in order and throws on the first one absent. bind also accepts a root that was inflated
 * elsewhere.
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

public final class HomeItemMainCycleMensturalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vMenstrualLine;

  @NonNull
  public final View vMenstrualSpace;

  private HomeItemMainCycleMensturalBinding(@NonNull LinearLayout rootView,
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
  public static HomeItemMainCycleMensturalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMainCycleMensturalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root afterwards only when asked; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_item_main_cycle_menstural, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMainCycleMensturalBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor call and falls through to the error below with
    // id still set to the failing lookup.
    missingId: {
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

      // The LinearLayout cast happens only after both lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new HomeItemMainCycleMensturalBinding((LinearLayout) rootView, vMenstrualLine,
          vMenstrualSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
