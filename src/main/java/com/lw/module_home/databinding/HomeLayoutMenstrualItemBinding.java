/*
 * Wraps the menstrual item layout, whose root must be a LinearLayout, in an object with a
 * reference to its single child, viewGrade. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds the view_grade child and throws, naming that id, if it is absent.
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

public final class HomeLayoutMenstrualItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class with this id in the XML satisfies bind.
   */
  @NonNull
  public final View viewGrade;

  private HomeLayoutMenstrualItemBinding(@NonNull LinearLayout rootView, @NonNull View viewGrade) {
    this.rootView = rootView;
    this.viewGrade = viewGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutMenstrualItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutMenstrualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.home_layout_menstrual_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutMenstrualItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_grade;
      View viewGrade = rootView.findViewById(id);
      if (viewGrade == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new HomeLayoutMenstrualItemBinding((LinearLayout) rootView, viewGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
