/*
 * Binds device_dial_list_item, a ConstraintLayout root with dial_name and dial_price TextViews and
 * an iv_watch_face ImageView. The inflate overloads inflate the layout and pass it to bind, which
 * checks the three children in that order. It throws a NullPointerException naming the first
 * missing one, so no binding is created with a null field.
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

public final class DeviceDialListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialName;

  @NonNull
  public final TextView dialPrice;

  @NonNull
  public final ImageView ivWatchFace;

  private DeviceDialListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialName,
      @NonNull TextView dialPrice, @NonNull ImageView ivWatchFace) {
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

  @NonNull
  public static DeviceDialListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent for layout params. The root joins
    // parent below only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.device_dial_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialListItemBinding bind(@NonNull View rootView) {
    int id;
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

      return new DeviceDialListItemBinding((ConstraintLayout) rootView, dialName, dialPrice,
          ivWatchFace);
    }
    // getResourceName turns the int ID left in id into its resource name. For example, it gives
    // R.id.dial_price when dial_name was found but dial_price was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
