/*
 * Binds the home_activity_heart_manually_record layout, a LinearLayout root that must contain a
 * RecyclerView with ID recycler_view. The inflate overloads build the tree and pass it to bind,
 * which either returns an instance holding that RecyclerView or throws naming the missing ID.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeActivityHeartManuallyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private HomeActivityHeartManuallyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityHeartManuallyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityHeartManuallyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; the root is attached afterwards by addView, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_heart_manually_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityHeartManuallyRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup covers the whole subtree under rootView, so recycler_view need not be a direct
      // child.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting rootView requires the bound tree's top view to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new HomeActivityHeartManuallyRecordBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
