/*
 * Wraps the public_menu_add layout, whose root must be a ConstraintLayout, and exposes its two
 * text views as fields. Both inflate overloads end in bind, which looks each view up by id and
 * either builds the holder or throws naming the first view it could not find.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicMenuAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvScan;

  private PublicMenuAddBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAddDevice,
      @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.tvAddDevice = tvAddDevice;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicMenuAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicMenuAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because the third argument is always false. The
    // parent only supplies layout params here and is added to by hand below, so it must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.public_menu_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicMenuAddBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so a break reports the first missing view. For example, if only
    // tv_add_device was found, the message names tv_scan.
    int id;
    missingId: {
      id = R.id.tv_add_device;
      TextView tvAddDevice = rootView.findViewById(id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      return new PublicMenuAddBinding((ConstraintLayout) rootView, tvAddDevice, tvScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
