/*
 * Wraps the public_other_login_type layout, a LinearLayout root with three LinearLayout rows and a
 * text view. Both inflate overloads inflate without attaching, add the result to the parent if
 * asked, and pass it to bind. bind resolves ll_free, ll_google, ll_wechat and tv_google_login by
 * id, stopping at the first that is absent. It reuses the root itself as llRoot.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicOtherLoginTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llGoogle;

  /**
   * Always the same object as the root returned by getRoot, since bind assigns the root view here
   * instead of looking up a child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvGoogleLogin;

  private PublicOtherLoginTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFree, @NonNull LinearLayout llGoogle, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llWechat, @NonNull TextView tvGoogleLogin) {
    this.rootView = rootView;
    this.llFree = llFree;
    this.llGoogle = llGoogle;
    this.llRoot = llRoot;
    this.llWechat = llWechat;
    this.tvGoogleLogin = tvGoogleLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicOtherLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicOtherLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.public_other_login_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicOtherLoginTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_free;
      LinearLayout llFree = rootView.findViewById(id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.ll_google;
      LinearLayout llGoogle = rootView.findViewById(id);
      if (llGoogle == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is the view. A root that is not a
      // LinearLayout throws ClassCastException here, before the later lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_google_login;
      TextView tvGoogleLogin = rootView.findViewById(id);
      if (tvGoogleLogin == null) {
        break missingId;
      }

      return new PublicOtherLoginTypeBinding((LinearLayout) rootView, llFree, llGoogle, llRoot,
          llWechat, tvGoogleLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
