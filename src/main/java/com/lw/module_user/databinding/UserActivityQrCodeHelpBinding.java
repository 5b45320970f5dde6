/*
 * Binds the user_activity_qr_code_help layout: a LinearLayout root with two text views and an
 * included title bar. Each inflate overload calls bind, which resolves tv_get_way, tv_sync_step
 * and v_top in that order and throws a NullPointerException naming the first id it cannot find.
 * The title bar is exposed as its own PublicLayoutTitleBinding, not as a raw View.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.module_user.R;

public final class UserActivityQrCodeHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGetWay;

  @NonNull
  public final TextView tvSyncStep;

  @NonNull
  public final PublicLayoutTitleBinding vTop;

  private UserActivityQrCodeHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGetWay,
      @NonNull TextView tvSyncStep, @NonNull PublicLayoutTitleBinding vTop) {
    this.rootView = rootView;
    this.tvGetWay = tvGetWay;
    this.tvSyncStep = tvSyncStep;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityQrCodeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityQrCodeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent only provides layout params, and attaching happens in the next
    // step if requested.
    View root = inflater.inflate(R.layout.user_activity_qr_code_help, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityQrCodeHelpBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still holding that view's id, which
    // feeds the error message.
    missingId: {
      id = R.id.tv_get_way;
      TextView tvGetWay = rootView.findViewById(id);
      if (tvGetWay == null) {
        break missingId;
      }

      id = R.id.tv_sync_step;
      TextView tvSyncStep = rootView.findViewById(id);
      if (tvSyncStep == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }
      // Wraps the include so the title bar's children are bound and checked by the title binding's
      // own bind.
      PublicLayoutTitleBinding binding_vTop = PublicLayoutTitleBinding.bind(vTop);

      // Casts the root to LinearLayout; a different root element in the layout would fail with a
      // ClassCastException here.
      return new UserActivityQrCodeHelpBinding((LinearLayout) rootView, tvGetWay, tvSyncStep,
          binding_vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
