/*
 * Binds a pull-to-refresh list layout whose root is a SmartRefreshLayout containing a RecyclerView
 * with id recycler_view. Both inflate overloads delegate to bind, which requires that one child
 * and exposes the root both through getRoot and as the public smartRefresh field.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PublicLayoutSmartRefreshRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private PublicLayoutSmartRefreshRecyclerViewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLayoutSmartRefreshRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLayoutSmartRefreshRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the parent only provides layout params for the root; the attach step is the
    // addView call below.
    View root = inflater.inflate(R.layout.public_layout_smart_refresh_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLayoutSmartRefreshRecyclerViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Unlike the rounded list binding, the root is cast only after the recycler_view lookup, so a
    // missing child is reported before a wrong root type could be.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // smartRefresh is the root cast again, not a looked-up child, so it is the same object as
      // rootView.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new PublicLayoutSmartRefreshRecyclerViewBinding((SmartRefreshLayout) rootView,
          recyclerView, smartRefresh);
    }
    // Only recycler_view is looked up, so reaching here always reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
