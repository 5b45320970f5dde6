/*
 * Binds the user_activity_fay_type layout, rooted in a NestedScrollView, to a RecyclerView, three
 * TextViews and a plain View. inflate builds the tree from that layout and passes its root to
 * bind. bind resolves the five children by ID in declaration order and hands them to the private
 * constructor. The first lookup that returns null ends binding with a NullPointerException naming
 * that ID.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_user.R;

public final class UserActivityFayTypeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rclFaq;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView txtFeedback;

  /**
   * Typed as a plain View, so this field offers no TextView methods, and callers must cast it if
   * the layout declares a narrower type.
   */
  @NonNull
  public final View vMsgNumber;

  private UserActivityFayTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rclFaq, @NonNull TextView tvFaq, @NonNull TextView tvFeedback,
      @NonNull TextView txtFeedback, @NonNull View vMsgNumber) {
    this.rootView = rootView;
    this.rclFaq = rclFaq;
    this.tvFaq = tvFaq;
    this.tvFeedback = tvFeedback;
    this.txtFeedback = txtFeedback;
    this.vMsgNumber = vMsgNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root. The parent, if any, only
    // provides layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.user_activity_fay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFayTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcl_faq;
      RecyclerView rclFaq = rootView.findViewById(id);
      if (rclFaq == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      TextView tvFaq = rootView.findViewById(id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.txt_feedback;
      TextView txtFeedback = rootView.findViewById(id);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.v_msg_number;
      View vMsgNumber = rootView.findViewById(id);
      if (vMsgNumber == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top view is not a
      // NestedScrollView. It runs only after all five lookups succeed.
      return new UserActivityFayTypeBinding((NestedScrollView) rootView, rclFaq, tvFaq, tvFeedback,
          txtFeedback, vMsgNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
