/*
 * Binds a layout whose root is a LinearLayout containing a CardView and an ImageView. Either
 * inflate overload inflates the layout and passes it to bind, which resolves both children in a
 * fixed order and throws if either is missing.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeItemBloodPressureLevelStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvState;

  @NonNull
  public final ImageView ivArrow;

  private HomeItemBloodPressureLevelStateBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvState, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.cvState = cvState;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBloodPressureLevelStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBloodPressureLevelStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; it gains the view solely
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.home_item_blood_pressure_level_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBloodPressureLevelStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cv_state first, then iv_arrow. When both are missing, the error names cv_state
    // because the first failure breaks out before id is reassigned.
    missingId: {
      id = R.id.cv_state;
      CardView cvState = rootView.findViewById(id);
      if (cvState == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after both children are found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new HomeItemBloodPressureLevelStateBinding((LinearLayout) rootView, cvState, ivArrow);
    }
    // Reached only through a break, which means id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
