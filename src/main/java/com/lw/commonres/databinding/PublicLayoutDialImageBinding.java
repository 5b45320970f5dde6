/*
 * Wraps the public_layout_dial_image layout, a ConstraintLayout root holding one ImageView exposed
 * as ivDial. inflate builds the tree and hands it to bind. bind finds iv_dial and, if that view is
 * absent, throws a NullPointerException with its resource name.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicLayoutDialImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDial;

  private PublicLayoutDialImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDial) {
    this.rootView = rootView;
    this.ivDial = ivDial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLayoutDialImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLayoutDialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root matching layout params; adding it is a separate
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.public_layout_dial_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLayoutDialImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_dial;
      // This is the only lookup, so the throw below can only ever name iv_dial.
      ImageView ivDial = rootView.findViewById(id);
      if (ivDial == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds; a root of another type throws a
      // ClassCastException here.
      return new PublicLayoutDialImageBinding((ConstraintLayout) rootView, ivDial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
