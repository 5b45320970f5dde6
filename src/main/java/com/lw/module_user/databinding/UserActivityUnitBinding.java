/*
 * Binds the user_activity_unit layout, whose LinearLayout root holds an ImageView, an inner
 * LinearLayout, a RelativeLayout and four text views. Both inflate overloads pass the inflated
 * root to bind, which looks up the seven ids in a fixed order. The first one it cannot find ends
 * the search and is named in a NullPointerException, so a binding that is returned has all seven
 * fields set.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_user.R;

public final class UserActivityUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final RelativeLayout rlTemperature;

  @NonNull
  public final TextView tvLongUnit;

  @NonNull
  public final TextView tvTemperatureUnit;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeightUnit;

  private UserActivityUnitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull LinearLayout llUnit, @NonNull RelativeLayout rlTemperature,
      @NonNull TextView tvLongUnit, @NonNull TextView tvTemperatureUnit, @NonNull TextView tvUnit,
      @NonNull TextView tvWeightUnit) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llUnit = llUnit;
    this.rlTemperature = rlTemperature;
    this.tvLongUnit = tvLongUnit;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvUnit = tvUnit;
    this.tvWeightUnit = tvWeightUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that inflate returns the layout's own root; attaching is
    // handled separately just below.
    View root = inflater.inflate(R.layout.user_activity_unit, parent, false);
    // A true attachToParent with a null parent calls addView on null, so callers asking to attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUnitBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id the error names: if both iv_right and tv_unit were absent,
    // only iv_right would be reported.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_unit;
      // This is a child LinearLayout found by id, separate from the root LinearLayout returned by
      // getRoot.
      LinearLayout llUnit = rootView.findViewById(id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.rl_temperature;
      RelativeLayout rlTemperature = rootView.findViewById(id);
      if (rlTemperature == null) {
        break missingId;
      }

      id = R.id.tv_long_unit;
      TextView tvLongUnit = rootView.findViewById(id);
      if (tvLongUnit == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      TextView tvTemperatureUnit = rootView.findViewById(id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = rootView.findViewById(id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; if the layout's top element were another type this throws
      // a ClassCastException.
      return new UserActivityUnitBinding((LinearLayout) rootView, ivRight, llUnit, rlTemperature,
          tvLongUnit, tvTemperatureUnit, tvUnit, tvWeightUnit);
    }
    // Converts the failing int id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
