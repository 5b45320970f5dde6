/*
 * Connects the views of the activity_information0 layout to typed fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds seven views by ID and hands them,
 * with the root, to the private constructor, and it also works on a tree inflated elsewhere. The
 * object only holds references, so its fields stay tied to that one tree.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.torrevik.R;

public final class ActivityInformation0Binding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivAvatars;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final RelativeLayout rlUserName;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final RelativeLayout userAvatars;

  private ActivityInformation0Binding(@NonNull LinearLayout rootView, @NonNull EditText etUserName,
      @NonNull ImageView ivAvatars, @NonNull ImageView ivCamera,
      @NonNull RelativeLayout rlUserName, @NonNull TextView tvContentTitle,
      @NonNull TextView tvPageTitle, @NonNull RelativeLayout userAvatars) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.ivAvatars = ivAvatars;
    this.ivCamera = ivCamera;
    this.rlUserName = rlUserName;
    this.tvContentTitle = tvContentTitle;
    this.tvPageTitle = tvPageTitle;
    this.userAvatars = userAvatars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformation0Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformation0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. The
    // addView below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_information0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformation0Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup jumps past the return to the exception code, with id still set to the
    // failing ID. If both iv_avatars and iv_camera were absent, the message would name iv_avatars,
    // because it is checked first.
    missingId: {
      id = R.id.et_user_name;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_avatars;
      ImageView ivAvatars = rootView.findViewById(id);
      if (ivAvatars == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.rl_user_name;
      RelativeLayout rlUserName = rootView.findViewById(id);
      if (rlUserName == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.user_avatars;
      RelativeLayout userAvatars = rootView.findViewById(id);
      if (userAvatars == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise a
      // ClassCastException is thrown here after every lookup has passed.
      return new ActivityInformation0Binding((LinearLayout) rootView, etUserName, ivAvatars,
          ivCamera, rlUserName, tvContentTitle, tvPageTitle, userAvatars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
