/*
 * Inflates or wraps the medal class card layout and exposes its arrow image, RecyclerView and
 * medal type text as fields. Both inflate overloads end in bind, which checks the three children
 * in a fixed order under a CardView root. It either builds a binding holding all of them or throws
 * with the resource name of the first missing one.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class ItemMedalClassBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMedalType;

  private ItemMedalClassBinding(@NonNull CardView rootView, @NonNull ImageView ivRight,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMedalType) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.recyclerView = recyclerView;
    this.tvMedalType = tvMedalType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only contributes layout params; attachToParent
    // true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_medal_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalClassBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // If this image is missing, the checks stop here and the message names iv_right, whatever
      // state the later views are in.
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // With iv_right found and this lookup failing, id holds R.id.recyclerView at the break, so
      // the message names that entry.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_medal_type;
      TextView tvMedalType = rootView.findViewById(id);
      if (tvMedalType == null) {
        break missingId;
      }

      // The root must be a CardView; any other type throws ClassCastException here.
      return new ItemMedalClassBinding((CardView) rootView, ivRight, recyclerView, tvMedalType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
