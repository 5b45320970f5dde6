/*
 * Binds the public_bottom_button layout, whose root is a LinearLayout, to a holder with a typed
 * reference to its one required button. Both inflate overloads inflate the layout and pass its
 * root to bind, and bind can also take a view that is already inflated. If the button is missing,
 * bind throws at once rather than leaving a null for later.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicBottomButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnKeep;

  private PublicBottomButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btnKeep) {
    this.rootView = rootView;
    this.btnKeep = btnKeep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because when attaching it returns the parent rather
    // than the layout root that bind needs. Attaching is done by hand below, and that needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.public_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicBottomButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit, and id still holds the id that
    // was not found.
    missingId: {
      id = R.id.btn_keep;
      Button btnKeep = rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      return new PublicBottomButtonBinding((LinearLayout) rootView, btnKeep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
