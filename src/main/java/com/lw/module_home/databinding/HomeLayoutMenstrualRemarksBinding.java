/*
 * Wraps the menstrual remarks layout, whose root must be a LinearLayout, in an object with a
 * reference to its single EditText. Both inflate overloads end in bind, which also accepts a root
 * that is already inflated. bind finds et_problem_description and throws, naming that id, if it is
 * absent.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeLayoutMenstrualRemarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This EditText is the only child held here, so any text the user enters is read through this
   * field.
   */
  @NonNull
  public final EditText etProblemDescription;

  private HomeLayoutMenstrualRemarksBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etProblemDescription) {
    this.rootView = rootView;
    this.etProblemDescription = etProblemDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutMenstrualRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutMenstrualRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the root itself; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.home_layout_menstrual_remarks, parent, false);
    // Attaching is done by hand, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutMenstrualRemarksBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_problem_description;
      EditText etProblemDescription = rootView.findViewById(id);
      if (etProblemDescription == null) {
        break missingId;
      }

      return new HomeLayoutMenstrualRemarksBinding((LinearLayout) rootView, etProblemDescription);
    }
    // When the lookup fails, the message ends in a name of the form
    // package:id/et_problem_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
