/*
 * Binds the user_fragment_user layout, a LinearLayout root with an avatar image, a nickname text
 * and an inner LinearLayout. Each inflate overload calls bind, which finds iv_avatars, tv_nickname
 * and user_info in that order and throws a NullPointerException naming the first absent id.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_user.R;

public final class UserFragmentUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatars;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final LinearLayout userInfo;

  private UserFragmentUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatars,
      @NonNull TextView tvNickname, @NonNull LinearLayout userInfo) {
    this.rootView = rootView;
    this.ivAvatars = ivAvatars;
    this.tvNickname = tvNickname;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.user_fragment_user, parent, false);
    // addView is called on parent directly, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentUserBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id left at that view, and that id is the
    // one named in the error.
    missingId: {
      id = R.id.iv_avatars;
      ImageView ivAvatars = rootView.findViewById(id);
      if (ivAvatars == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.user_info;
      // Resolved by id as a child, so userInfo is a different view from the root LinearLayout.
      LinearLayout userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element; another type throws a
      // ClassCastException.
      return new UserFragmentUserBinding((LinearLayout) rootView, ivAvatars, tvNickname, userInfo);
    }
    // getResourceName gives the readable name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
