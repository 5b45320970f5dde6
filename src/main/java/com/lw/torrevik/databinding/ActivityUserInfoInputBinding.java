/*
 * Binds the user info input screen, whose root is a StateLayout. Besides the avatar images, the
 * labels and the avatar container, it exposes the root a second time as networkStateLayout. bind
 * looks up five child ids in order and throws an exception naming the first one that is absent.
 * The inflate overloads build R.layout.activity_user_info_input and delegate to bind.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.torrevik.R;

public final class ActivityUserInfoInputBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ImageView ivAvatars;

  @NonNull
  public final ImageView ivCamera;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final StateLayout networkStateLayout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RelativeLayout userAvatars;

  private ActivityUserInfoInputBinding(@NonNull StateLayout rootView, @NonNull ImageView ivAvatars,
      @NonNull ImageView ivCamera, @NonNull StateLayout networkStateLayout,
      @NonNull TextView tvAppName, @NonNull TextView tvTip, @NonNull RelativeLayout userAvatars) {
    this.rootView = rootView;
    this.ivAvatars = ivAvatars;
    this.ivCamera = ivCamera;
    this.networkStateLayout = networkStateLayout;
    this.tvAppName = tvAppName;
    this.tvTip = tvTip;
    this.userAvatars = userAvatars;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which is what bind expects to
    // receive.
    View root = inflater.inflate(R.layout.activity_user_info_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoInputBinding bind(@NonNull View rootView) {
    int id;
    // Only the five child ids can end this block early; the root itself is never looked up.
    missingId: {
      id = R.id.iv_avatars;
      ImageView ivAvatars = (ImageView) rootView.findViewById(id);
      if (ivAvatars == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = (ImageView) rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      // No id check here, since the root is the StateLayout. If the layout root has another type,
      // this cast throws ClassCastException instead of reaching the exception below, and it does
      // so only after iv_avatars and iv_camera were found.
      StateLayout networkStateLayout = (StateLayout) rootView;

      id = R.id.tv_app_name;
      TextView tvAppName = (TextView) rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.user_avatars;
      RelativeLayout userAvatars = (RelativeLayout) rootView.findViewById(id);
      if (userAvatars == null) {
        break missingId;
      }

      // The first and fourth arguments are the same view, so getRoot() and networkStateLayout
      // always agree.
      return new ActivityUserInfoInputBinding((StateLayout) rootView, ivAvatars, ivCamera,
          networkStateLayout, tvAppName, tvTip, userAvatars);
    }
    // The message names the first of the five child ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
