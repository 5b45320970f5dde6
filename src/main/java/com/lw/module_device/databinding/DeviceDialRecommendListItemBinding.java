/*
 * Inflates the device_dial_recommend_list_item layout and keeps direct references to its root
 * ConstraintLayout, two TextViews and one ImageView. Both inflate overloads lead into bind, which
 * looks up each child by id and calls the private constructor only when every lookup succeeds. As
 * a result, no instance exists with a null view field. Callers read the public fields instead of
 * calling findViewById themselves.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceDialRecommendListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialName;

  @NonNull
  public final TextView dialPrice;

  @NonNull
  public final ImageView ivWatchFace;

  private DeviceDialRecommendListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialName, @NonNull TextView dialPrice, @NonNull ImageView ivWatchFace) {
    this.rootView = rootView;
    this.dialName = dialName;
    this.dialPrice = dialPrice;
    this.ivWatchFace = ivWatchFace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The layout_* attributes on the layout's root are therefore not turned
   * into LayoutParams until the view is added to some container.
   */
  @NonNull
  public static DeviceDialRecommendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialRecommendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the parent only supplies LayoutParams.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.device_dial_recommend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialRecommendListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being looked up, so the first missing view breaks out with that id
    // still set. For example, a layout without dial_price fails here with that resource name,
    // rather than later at a null field.
    missingId: {
      id = R.id.dial_name;
      TextView dialName = rootView.findViewById(id);
      if (dialName == null) {
        break missingId;
      }

      id = R.id.dial_price;
      TextView dialPrice = rootView.findViewById(id);
      if (dialPrice == null) {
        break missingId;
      }

      id = R.id.iv_watch_face;
      ImageView ivWatchFace = rootView.findViewById(id);
      if (ivWatchFace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new DeviceDialRecommendListItemBinding((ConstraintLayout) rootView, dialName,
          dialPrice, ivWatchFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
