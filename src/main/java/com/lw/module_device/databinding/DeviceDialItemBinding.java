/*
 * Binds device_dial_item, a ConstraintLayout root with a dial_type TextView, an iv_right
 * ImageView, a Guideline named line, a RecyclerView and a plain view_click View. bind resolves
 * these five children in that order and builds the binding only when all are present. Any absence
 * ends in a NullPointerException carrying the resource name of the first missing ID. Both inflate
 * overloads inflate the layout and delegate to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceDialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialType;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final Guideline line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewClick;

  private DeviceDialItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialType,
      @NonNull ImageView ivRight, @NonNull Guideline line, @NonNull RecyclerView recyclerView,
      @NonNull View viewClick) {
    this.rootView = rootView;
    this.dialType = dialType;
    this.ivRight = ivRight;
    this.line = line;
    this.recyclerView = recyclerView;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only informs the root's layout params. The optional
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.device_dial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves the failing ID behind. For
    // example, if the first four views exist and view_click is missing, the message names
    // view_click.
    missingId: {
      id = R.id.dial_type;
      TextView dialType = rootView.findViewById(id);
      if (dialType == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = rootView.findViewById(id);
      if (viewClick == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout; it
      // runs only after all five lookups succeed.
      return new DeviceDialItemBinding((ConstraintLayout) rootView, dialType, ivRight, line,
          recyclerView, viewClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
