/*
 * Binds the user_feedback_record layout, a LinearLayout root with two image views and three text
 * views. inflate always goes through bind, which finds the five children in a fixed order and
 * throws a NullPointerException naming the first id that does not resolve. The fields are final
 * and set only in the private constructor.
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

public final class UserFeedbackRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatars;

  @NonNull
  public final ImageView ivReplyAvatars;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserFeedback;

  private UserFeedbackRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatars,
      @NonNull ImageView ivReplyAvatars, @NonNull TextView tvReply, @NonNull TextView tvTime,
      @NonNull TextView tvUserFeedback) {
    this.rootView = rootView;
    this.ivAvatars = ivAvatars;
    this.ivReplyAvatars = ivReplyAvatars;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvUserFeedback = tvUserFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, and the parent serves
    // only for layout params.
    View root = inflater.inflate(R.layout.user_feedback_record, parent, false);
    // Calls addView on the parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFeedbackRecordBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks straight to the throw, skipping the remaining lookups, so only one
    // absent view is ever reported.
    missingId: {
      // Checked first, so when several ids are absent the message names iv_avatars.
      id = R.id.iv_avatars;
      ImageView ivAvatars = rootView.findViewById(id);
      if (ivAvatars == null) {
        break missingId;
      }

      id = R.id.iv_reply_avatars;
      ImageView ivReplyAvatars = rootView.findViewById(id);
      if (ivReplyAvatars == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_feedback;
      TextView tvUserFeedback = rootView.findViewById(id);
      if (tvUserFeedback == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes that is the layout's top element; otherwise this
      // fails with a ClassCastException.
      return new UserFeedbackRecordBinding((LinearLayout) rootView, ivAvatars, ivReplyAvatars,
          tvReply, tvTime, tvUserFeedback);
    }
    // Builds the error text from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
