/*
 * Inflates or wraps the medal screen layout, exposing its RecyclerView, SmartRefreshLayout and a
 * networkStateLayout field. The inflate overloads delegate to bind, which uses the StateLayout
 * root itself as networkStateLayout and looks up the other two views beneath it. It returns a
 * binding when both lookups succeed, and otherwise throws naming the first missing id.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_device.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UserActivityMedalBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  /**
   * Holds the same StateLayout object as rootView; it comes from the root cast, not from an id
   * lookup.
   */
  @NonNull
  public final StateLayout networkStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private UserActivityMedalBinding(@NonNull StateLayout rootView,
      @NonNull StateLayout networkStateLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.networkStateLayout = networkStateLayout;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches it only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.user_activity_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityMedalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a StateLayout throws
      // ClassCastException before any id is checked.
      StateLayout networkStateLayout = (StateLayout) rootView;

      // Only recycler_view and smart_refresh can be reported missing, with recycler_view named
      // first if both are absent.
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

      return new UserActivityMedalBinding((StateLayout) rootView, networkStateLayout, recyclerView,
          smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
