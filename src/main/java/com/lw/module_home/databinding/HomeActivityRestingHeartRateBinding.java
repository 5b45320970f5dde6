/*
 * Binds the resting-heart-rate layout, rooted at a ConstraintLayout, to a recycler view and two
 * nested bindings. bind looks up the views with ids include1 and included, hands each to the bind
 * method of its own binding type, and keeps the returned objects. It then looks up the recycler
 * view. The first absent id ends the lookups with a NullPointerException that names it, and only
 * full success reaches the constructor.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutCalendarTitleBinding;
import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.module_home.R;

public final class HomeActivityRestingHeartRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the object PublicLayoutCalendarTitleBinding.bind returned for the view with id include1,
   * not that view itself.
   */
  @NonNull
  public final PublicLayoutCalendarTitleBinding include1;

  @NonNull
  public final PublicLayoutTitleBinding included;

  @NonNull
  public final RecyclerView recyclerView;

  private HomeActivityRestingHeartRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull PublicLayoutCalendarTitleBinding include1,
      @NonNull PublicLayoutTitleBinding included, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.include1 = include1;
    this.included = included;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityRestingHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   * Inflating detached keeps root pointing at the layout's own view.
   */
  @NonNull
  public static HomeActivityRestingHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity_resting_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityRestingHeartRateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.include1;
      View include1 = rootView.findViewById(id);
      if (include1 == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. If it throws, its exception leaves this
      // method, and included and recycler_view are never checked.
      PublicLayoutCalendarTitleBinding binding_include1 = PublicLayoutCalendarTitleBinding.bind(include1);

      id = R.id.included;
      View included = rootView.findViewById(id);
      if (included == null) {
        break missingId;
      }
      PublicLayoutTitleBinding binding_included = PublicLayoutTitleBinding.bind(included);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all three lookups pass. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new HomeActivityRestingHeartRateBinding((ConstraintLayout) rootView, binding_include1,
          binding_included, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
