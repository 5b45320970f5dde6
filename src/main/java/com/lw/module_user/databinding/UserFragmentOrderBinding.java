/*
 * Binds the user_fragment_order layout, whose root is a StateLayout that contains a
 * SmartRefreshLayout and a RecyclerView. bind takes the root itself as networkStateLayout instead
 * of finding it by id, then looks up recycler_view and smart_refresh in that order. If either is
 * absent, bind throws a NullPointerException that names it.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UserFragmentOrderBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final StateLayout networkStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private UserFragmentOrderBinding(@NonNull StateLayout rootView,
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
  public static UserFragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's own root, which must be the StateLayout.
    View root = inflater.inflate(R.layout.user_fragment_order, parent, false);
    // A parent is needed when attachToParent is true, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Root and networkStateLayout end up as the same object; the cast throws a
      // ClassCastException if the root is not a StateLayout, and id needs no value yet because no
      // break can happen before it is assigned below.
      StateLayout networkStateLayout = (StateLayout) rootView;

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

      // Passes the same StateLayout twice, once for getRoot and once as the public
      // networkStateLayout field.
      return new UserFragmentOrderBinding((StateLayout) rootView, networkStateLayout, recyclerView,
          smartRefresh);
    }
    // Looks up the name of whichever of the two ids failed for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
