/*
 * Binds the public_add_contacts layout, an image and a text label inside a ConstraintLayout root,
 * to typed final fields. Both inflate overloads return through bind, which must find both children
 * by ID before the private constructor runs, so no instance ever holds a null view.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicAddContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddContacts;

  @NonNull
  public final TextView tvAddContacts;

  private PublicAddContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddContacts, @NonNull TextView tvAddContacts) {
    this.rootView = rootView;
    this.ivAddContacts = ivAddContacts;
    this.tvAddContacts = tvAddContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicAddContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicAddContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters. Attaching is then
    // done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.public_add_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicAddContactsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With two lookups there are two possible failures. If iv_add_contacts is missing, id stays
    // R.id.iv_add_contacts and tv_add_contacts is never searched.
    missingId: {
      id = R.id.iv_add_contacts;
      ImageView ivAddContacts = rootView.findViewById(id);
      if (ivAddContacts == null) {
        break missingId;
      }

      id = R.id.tv_add_contacts;
      TextView tvAddContacts = rootView.findViewById(id);
      if (tvAddContacts == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new PublicAddContactsBinding((ConstraintLayout) rootView, ivAddContacts,
          tvAddContacts);
    }
    // id holds whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
