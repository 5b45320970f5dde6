/*
 * Binds device_contacts_list_item, exposing a Guideline, a check ImageView and two TextViews for
 * name and number beneath a ConstraintLayout root. Every inflate path funnels into bind, which
 * checks the four views in a fixed order and fails on the first one absent. As a result, a
 * returned binding never carries a null field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceContactsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline horizontalLine;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private DeviceContactsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horizontalLine, @NonNull ImageView ivChecked, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.ivChecked = ivChecked;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceContactsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceContactsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without adding it. The addView below attaches it only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.device_contacts_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceContactsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is horizontal_line, iv_checked, tv_name, tv_number, and id is updated before
    // each search so a break reports the first missing one. For example, a layout lacking both
    // tv_name and tv_number reports tv_name.
    missingId: {
      id = R.id.horizontal_line;
      Guideline horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new DeviceContactsListItemBinding((ConstraintLayout) rootView, horizontalLine,
          ivChecked, tvName, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
