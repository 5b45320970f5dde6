/*
 * Binds the user_activity_fay layout, whose root must be a NestedScrollView, to a card, a
 * RecyclerView and a title TextView. inflate builds the tree and delegates to bind. bind finds
 * each child by ID in order, casts the root, and throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_user.R;

public final class UserActivityFayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cdFaq;

  @NonNull
  public final RecyclerView rclFaq;

  @NonNull
  public final TextView tvFaqTitle;

  private UserActivityFayBinding(@NonNull NestedScrollView rootView, @NonNull CardView cdFaq,
      @NonNull RecyclerView rclFaq, @NonNull TextView tvFaqTitle) {
    this.rootView = rootView;
    this.cdFaq = cdFaq;
    this.rclFaq = rclFaq;
    this.tvFaqTitle = tvFaqTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root. Attaching, when
    // asked for, happens through addView.
    View root = inflater.inflate(R.layout.user_activity_fay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the error with id still set to the failing ID. Lookups run cd_faq, rcl_faq, then
    // tv_faq_title, so if both cd_faq and tv_faq_title are absent the message names cd_faq.
    missingId: {
      id = R.id.cd_faq;
      CardView cdFaq = rootView.findViewById(id);
      if (cdFaq == null) {
        break missingId;
      }

      id = R.id.rcl_faq;
      RecyclerView rclFaq = rootView.findViewById(id);
      if (rclFaq == null) {
        break missingId;
      }

      id = R.id.tv_faq_title;
      TextView tvFaqTitle = rootView.findViewById(id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      return new UserActivityFayBinding((NestedScrollView) rootView, cdFaq, rclFaq, tvFaqTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
