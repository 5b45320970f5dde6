/*
 * Inflates or wraps the watch face item layout and exposes its check box, name text, price text
 * and face image as fields. The inflate overloads hand off to bind, which checks the four children
 * one after another under a ConstraintLayout root. The first lookup that fails stops the checks
 * and produces an error naming that id, so a returned binding has all four views.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceWatchFaceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView dialName;

  @NonNull
  public final TextView dialPrice;

  @NonNull
  public final ImageView ivWatchFace;

  private DeviceWatchFaceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView dialName, @NonNull TextView dialPrice,
      @NonNull ImageView ivWatchFace) {
    this.rootView = rootView;
    this.checkBox = checkBox;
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
  public static DeviceWatchFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceWatchFaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true; that
    // path needs parent to be non-null.
    View root = inflater.inflate(R.layout.device_watch_face_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceWatchFaceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run check_box, dial_name, dial_price, then iv_watch_face; with dial_name and
      // iv_watch_face both missing, only dial_name is reported.
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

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

      // The last lookup; reaching it means the first three views were found.
      id = R.id.iv_watch_face;
      ImageView ivWatchFace = rootView.findViewById(id);
      if (ivWatchFace == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise a ClassCastException is thrown here.
      return new DeviceWatchFaceItemBinding((ConstraintLayout) rootView, checkBox, dialName,
          dialPrice, ivWatchFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
