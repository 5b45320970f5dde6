/*
 * Holds typed references to the about screen's views and builds them from the user_activity_about
 * layout. bind checks seven child ids in a fixed order and fails on the first one that is absent,
 * naming it in the exception. Both inflate overloads end in bind, so every path to an instance
 * runs the same checks.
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

public final class UserActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vDotUpdate;

  @NonNull
  public final LinearLayout versionUpdate;

  /**
   * The constructor is private, so instances come only from bind after all seven views have been
   * found.
   */
  private UserActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivRight, @NonNull TextView tvAppName, @NonNull TextView tvAppVersion,
      @NonNull TextView tvType, @NonNull View vDotUpdate, @NonNull LinearLayout versionUpdate) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivRight = ivRight;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvType = tvType;
    this.vDotUpdate = vDotUpdate;
    this.versionUpdate = versionUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root params have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand afterwards, so
    // parent only supplies layout params here. attachToParent set to true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.user_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break, id still holds the first missing
    // view's id. For example, if tv_type is absent, the error names tv_type even when v_dot_update
    // is also absent.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_dot_update;
      View vDotUpdate = rootView.findViewById(id);
      if (vDotUpdate == null) {
        break missingId;
      }

      id = R.id.version_update;
      LinearLayout versionUpdate = rootView.findViewById(id);
      if (versionUpdate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new UserActivityAboutBinding((LinearLayout) rootView, ivLogo, ivRight, tvAppName,
          tvAppVersion, tvType, vDotUpdate, versionUpdate);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
