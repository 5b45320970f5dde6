/*
 * Binds the views of the public_state_layout_failure layout: the LinearLayout root, exposed both
 * through getRoot and as layoutStateContainer, and three TextViews. bind checks the message, title
 * and offline-subtitle views in that order and stops at the first one not found, throwing a
 * NullPointerException that names it. inflate inflates the layout and then calls bind.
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

/**
 * 失败页面
 */
public final class PublicStateLayoutFailureBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout layoutStateContainer;

@NonNull
public final TextView tvFailureMessage;

@NonNull
public final TextView tvFailureTitle;

@NonNull
public final TextView tvOfflineSubtitle;

private PublicStateLayoutFailureBinding(@NonNull LinearLayout rootView,
    @NonNull LinearLayout layoutStateContainer, @NonNull TextView tvFailureMessage,
    @NonNull TextView tvFailureTitle, @NonNull TextView tvOfflineSubtitle) {
  this.rootView = rootView;
  this.layoutStateContainer = layoutStateContainer;
  this.tvFailureMessage = tvFailureMessage;
  this.tvFailureTitle = tvFailureTitle;
  this.tvOfflineSubtitle = tvOfflineSubtitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static PublicStateLayoutFailureBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static PublicStateLayoutFailureBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent only supplies layout params here. The root is added to parent by hand below, so that
  // the root, not parent, is what bind receives.
  View root = inflater.inflate(R.layout.public_state_layout_failure, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static PublicStateLayoutFailureBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  missingId: {
    // A cast rather than a lookup, because the root is the container. The cast throws
    // ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout layoutStateContainer = (LinearLayout) rootView;

    id = R.id.tv_failure_message;
    // findViewById also searches nested descendants, and the cast fails if the view with this id
    // is not a TextView.
    TextView tvFailureMessage = (TextView) rootView.findViewById(id);
    if (tvFailureMessage == null) {
      break missingId;
    }

    id = R.id.tv_failure_title;
    TextView tvFailureTitle = (TextView) rootView.findViewById(id);
    if (tvFailureTitle == null) {
      break missingId;
    }

    id = R.id.tv_offline_subtitle;
    TextView tvOfflineSubtitle = (TextView) rootView.findViewById(id);
    if (tvOfflineSubtitle == null) {
      break missingId;
    }

    return new PublicStateLayoutFailureBinding((LinearLayout) rootView, layoutStateContainer,
        tvFailureMessage, tvFailureTitle, tvOfflineSubtitle);
  }
  // Reached only through a break, so id is the one whose lookup just returned null.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
