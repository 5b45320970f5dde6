/*
 * Binds the public_state_layout_offline layout to typed fields: the LinearLayout root, which is
 * also exposed as layoutStateContainer, and its subtitle and title TextViews. inflate creates the
 * view tree and hands its root to bind. bind fails with NullPointerException if either TextView id
 * cannot be found under that root.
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
 * 离线页面
 */
public final class PublicStateLayoutOfflineBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout layoutStateContainer;

@NonNull
public final TextView tvOfflineSubtitle;

@NonNull
public final TextView tvOfflineTitle;

private PublicStateLayoutOfflineBinding(@NonNull LinearLayout rootView,
    @NonNull LinearLayout layoutStateContainer, @NonNull TextView tvOfflineSubtitle,
    @NonNull TextView tvOfflineTitle) {
  this.rootView = rootView;
  this.layoutStateContainer = layoutStateContainer;
  this.tvOfflineSubtitle = tvOfflineSubtitle;
  this.tvOfflineTitle = tvOfflineTitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static PublicStateLayoutOfflineBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent and without attaching, so the layout attributes on the root element
  // are not resolved against any container.
  return inflate(inflater, null, false);
}

@NonNull
public static PublicStateLayoutOfflineBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.public_state_layout_offline, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static PublicStateLayoutOfflineBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  missingId: {
    // The container needs no lookup because it is the root view that was passed in.
    LinearLayout layoutStateContainer = (LinearLayout) rootView;

    // The subtitle is checked before the title, so if both are missing the error names the
    // subtitle.
    id = R.id.tv_offline_subtitle;
    TextView tvOfflineSubtitle = (TextView) rootView.findViewById(id);
    if (tvOfflineSubtitle == null) {
      break missingId;
    }

    id = R.id.tv_offline_title;
    TextView tvOfflineTitle = (TextView) rootView.findViewById(id);
    if (tvOfflineTitle == null) {
      break missingId;
    }

    return new PublicStateLayoutOfflineBinding((LinearLayout) rootView, layoutStateContainer,
        tvOfflineSubtitle, tvOfflineTitle);
  }
  // Only a failed lookup reaches here; a successful run returns from inside the block.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
