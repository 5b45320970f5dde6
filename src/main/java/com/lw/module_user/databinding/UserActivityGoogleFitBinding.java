/*
 * Binds the user_activity_google_fit layout, rooted in a LinearLayout, to a button, an image and a
 * status TextView. inflate builds the tree and delegates to bind, which looks up btn_keep,
 * iv_google_fit and tv_state in that order. It throws a NullPointerException naming the first one
 * missing, and only when all three exist does it cast the root and build the binding.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_user.R;

public final class UserActivityGoogleFitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnKeep;

  @NonNull
  public final ImageView ivGoogleFit;

  @NonNull
  public final TextView tvState;

  private UserActivityGoogleFitBinding(@NonNull LinearLayout rootView, @NonNull Button btnKeep,
      @NonNull ImageView ivGoogleFit, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnKeep = btnKeep;
    this.ivGoogleFit = ivGoogleFit;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityGoogleFitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityGoogleFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout's own root, which bind needs. The
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.user_activity_google_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityGoogleFitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_keep;
      Button btnKeep = rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.iv_google_fit;
      ImageView ivGoogleFit = rootView.findViewById(id);
      if (ivGoogleFit == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      return new UserActivityGoogleFitBinding((LinearLayout) rootView, btnKeep, ivGoogleFit,
          tvState);
    }
    // The failing ID is turned into its resource name for the message. If tv_state alone is
    // missing, the two views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
