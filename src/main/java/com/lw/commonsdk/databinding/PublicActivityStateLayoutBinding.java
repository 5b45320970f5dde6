/*
 * Binds the state-layout screen, whose single required child is the network state view under a
 * LinearLayout root. inflate creates the layout and bind checks for the child, throwing if it is
 * absent.
 */
package com.lw.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.R;
import com.lw.commonsdk.weight.netwrok.StateLayout;

public final class PublicActivityStateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root; bind fails rather than store null.
   */
  @NonNull
  public final StateLayout networkStateLayout;

  private PublicActivityStateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull StateLayout networkStateLayout) {
    this.rootView = rootView;
    this.networkStateLayout = networkStateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicActivityStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicActivityStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the attachToParent branch adds the root, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.public_activity_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicActivityStateLayoutBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the error message can name it.
    int id;
    missingId: {
      id = R.id.network_state_layout;
      StateLayout networkStateLayout = rootView.findViewById(id);
      if (networkStateLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PublicActivityStateLayoutBinding((LinearLayout) rootView, networkStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
