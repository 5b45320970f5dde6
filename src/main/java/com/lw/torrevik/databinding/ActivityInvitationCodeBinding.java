/*
 * Binds the views of the activity_invitation_code layout, including the included title section, to
 * typed fields of a binding whose root is a ConstraintLayout. Inflation hands the new root to
 * bind. bind looks up each required ID in order and builds the object only when all of them are
 * present, and the first missing ID becomes the subject of a NullPointerException.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.torrevik.R;

public final class ActivityInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etInvitationCode;

  /**
   * Holds a PublicLayoutTitleBinding built from the view with ID include_title, not that view
   * itself.
   */
  @NonNull
  public final PublicLayoutTitleBinding includeTitle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvInputTitle;

  @NonNull
  public final TextView tvTips;

  private ActivityInvitationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull EditText etInvitationCode,
      @NonNull PublicLayoutTitleBinding includeTitle, @NonNull ImageView ivLogo,
      @NonNull TextView tvInputTitle, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etInvitationCode = etInvitationCode;
    this.includeTitle = includeTitle;
    this.ivLogo = ivLogo;
    this.tvInputTitle = tvInputTitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message below.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_invitation_code;
      EditText etInvitationCode = rootView.findViewById(id);
      if (etInvitationCode == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is found by its include ID and wrapped before the remaining lookups
      // continue. A null result breaks out first, so PublicLayoutTitleBinding.bind is never called
      // with null.
      PublicLayoutTitleBinding binding_includeTitle = PublicLayoutTitleBinding.bind(includeTitle);

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      TextView tvInputTitle = rootView.findViewById(id);
      if (tvInputTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Runs only after all six child lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityInvitationCodeBinding((ConstraintLayout) rootView, btnLogin,
          etInvitationCode, binding_includeTitle, ivLogo, tvInputTitle, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
