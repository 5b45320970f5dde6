/*
 * Binds the public_authorize_popup layout, a button, a guide image and a message label inside a
 * ConstraintLayout root. inflate creates the view tree, optionally adds it to a parent, and
 * delegates to bind. bind resolves the three children by ID in order and builds an immutable
 * holder from them.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicAuthorizePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnKeep;

  @NonNull
  public final ImageView ivLocationGuide;

  @NonNull
  public final TextView tvMessage;

  private PublicAuthorizePopupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnKeep,
      @NonNull ImageView ivLocationGuide, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnKeep = btnKeep;
    this.ivLocationGuide = ivLocationGuide;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicAuthorizePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicAuthorizePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root layout parameters without attaching it. Attaching is done
    // by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.public_authorize_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicAuthorizePopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups stop at the first failure. For example, if btn_keep is missing, id stays
    // R.id.btn_keep, and neither iv_location_guide nor tv_message is searched.
    missingId: {
      id = R.id.btn_keep;
      Button btnKeep = rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.iv_location_guide;
      ImageView ivLocationGuide = rootView.findViewById(id);
      if (ivLocationGuide == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast requires a ConstraintLayout
      // root.
      return new PublicAuthorizePopupBinding((ConstraintLayout) rootView, btnKeep, ivLocationGuide,
          tvMessage);
    }
    // Because id is set before each search, it names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
