/*
 * Binds the sport screen layout to typed fields: a LinearLayout root, an included calendar title
 * and a network StateLayout. Both inflate overloads create the root and call bind. bind resolves
 * include1 and then network_state_layout, wraps the included view in its own binding, and throws
 * naming the first id it does not find.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutCalendarTitleBinding;
import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_sport.R;

public final class SportFragmentSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PublicLayoutCalendarTitleBinding include1;

  @NonNull
  public final StateLayout networkStateLayout;

  private SportFragmentSportBinding(@NonNull LinearLayout rootView,
      @NonNull PublicLayoutCalendarTitleBinding include1,
      @NonNull StateLayout networkStateLayout) {
    this.rootView = rootView;
    this.include1 = include1;
    this.networkStateLayout = networkStateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportFragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportFragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_fragment_sport, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportFragmentSportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include1;
      View include1 = rootView.findViewById(id);
      if (include1 == null) {
        break missingId;
      }
      // include1 is exposed as a nested PublicLayoutCalendarTitleBinding built from the found
      // view, not as the raw view.
      PublicLayoutCalendarTitleBinding binding_include1 = PublicLayoutCalendarTitleBinding.bind(include1);

      id = R.id.network_state_layout;
      StateLayout networkStateLayout = rootView.findViewById(id);
      if (networkStateLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed. A root of another type
      // fails here with ClassCastException.
      return new SportFragmentSportBinding((LinearLayout) rootView, binding_include1,
          networkStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
