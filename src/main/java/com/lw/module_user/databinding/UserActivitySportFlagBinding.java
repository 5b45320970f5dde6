/*
 * Wraps the user_activity_sport_flag layout, keeping only its LinearLayout root because no child
 * views are looked up. bind just rejects a null root and casts the view it is given.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_user.R;

public final class UserActivitySportFlagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UserActivitySportFlagBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySportFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySportFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using the parent only for layout params; the next step attaches the root
    // to the parent if asked.
    View root = inflater.inflate(R.layout.user_activity_sport_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySportFlagBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through the cast unchanged, and getRoot would then
    // return null despite its @NonNull mark.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserActivitySportFlagBinding((LinearLayout) rootView);
  }
}
