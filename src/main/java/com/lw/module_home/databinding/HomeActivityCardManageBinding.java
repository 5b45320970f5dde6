/*
 * Binds the home_activity_card_manage layout, a LinearLayout root whose only required child is the
 * RecyclerView recycler_view. Either inflate overload builds the tree and defers to bind, which
 * returns an instance only if that RecyclerView is found.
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

public final class HomeActivityCardManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private HomeActivityCardManageBinding(@NonNull LinearLayout rootView,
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
  public static HomeActivityCardManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityCardManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the manual addView below is the single attach step; a null
    // parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.home_activity_card_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityCardManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so recycler_view may sit at any
      // depth under the LinearLayout.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new HomeActivityCardManageBinding((LinearLayout) rootView, recyclerView);
    }
    // Reached only by the break above, with id still holding recycler_view's ID; it is converted
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
