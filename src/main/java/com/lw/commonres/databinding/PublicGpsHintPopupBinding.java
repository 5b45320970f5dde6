/*
 * Wraps the public_gps_hint_popup layout, a ConstraintLayout root holding one hint TextView,
 * exposing the text view as tvHint and the root through getRoot. inflate builds the tree and
 * passes it to bind. bind finds tv_hint and, if that view is absent, throws a NullPointerException
 * with its resource name.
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

public final class PublicGpsHintPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHint;

  private PublicGpsHintPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicGpsHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicGpsHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.public_gps_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicGpsHintPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_hint;
      // With only one lookup, a null here is the only way to reach the throw below, so the message
      // always names tv_hint.
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after the
      // lookup has succeeded.
      return new PublicGpsHintPopupBinding((ConstraintLayout) rootView, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
