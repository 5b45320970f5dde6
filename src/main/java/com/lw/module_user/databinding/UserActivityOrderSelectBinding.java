/*
 * Holds references to the three views of the user_activity_order_select layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind, which looks up each id in
 * order and throws a NullPointerException naming the first one missing. The private constructor is
 * reached only after all three are found.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UserActivityOrderSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three fields come from three separate libraries; bind requires only that the views at
   * these ids have these types, or the assignment from findViewById fails with a
   * ClassCastException.
   */
  @NonNull
  public final StateLayout networkStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private UserActivityOrderSelectBinding(@NonNull LinearLayout rootView,
      @NonNull StateLayout networkStateLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.networkStateLayout = networkStateLayout;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityOrderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityOrderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_order_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityOrderSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.network_state_layout;
      StateLayout networkStateLayout = rootView.findViewById(id);
      if (networkStateLayout == null) {
        break missingId;
      }

      // Checked after network_state_layout, so if both are missing the error names
      // network_state_layout.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new UserActivityOrderSelectBinding((LinearLayout) rootView, networkStateLayout,
          recyclerView, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
