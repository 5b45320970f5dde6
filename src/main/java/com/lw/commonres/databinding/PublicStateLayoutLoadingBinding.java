/*
 * Binds the public_state_layout_loading layout, whose root is a RelativeLayout holding a CardView,
 * a ProgressBar and a title TextView. inflate inflates the layout, optionally attaches it, and
 * passes the root to bind. bind looks up the three children in that order and builds the binding
 * only if all are found; otherwise it throws and names the first one missing.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

/**
 * 加载页面
 */
public final class PublicStateLayoutLoadingBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final CardView cardView;

@NonNull
public final ProgressBar progress;

@NonNull
public final TextView tvLoadingTitle;

/**
 * Private, so instances come only from bind, which passes non-null views.
 */
private PublicStateLayoutLoadingBinding(@NonNull RelativeLayout rootView,
    @NonNull CardView cardView, @NonNull ProgressBar progress, @NonNull TextView tvLoadingTitle) {
  this.rootView = rootView;
  this.cardView = cardView;
  this.progress = progress;
  this.tvLoadingTitle = tvLoadingTitle;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static PublicStateLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static PublicStateLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.public_state_layout_loading, parent, false);
  // Passing attachToParent as true with a null parent makes addView throw NullPointerException, so
  // the two must be given together.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static PublicStateLayoutLoadingBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  missingId: {
    // Each lookup records its id before searching, so if this one fails the exception below names
    // the card_view resource.
    id = R.id.card_view;
    CardView cardView = (CardView) rootView.findViewById(id);
    if (cardView == null) {
      break missingId;
    }

    id = R.id.progress;
    ProgressBar progress = (ProgressBar) rootView.findViewById(id);
    if (progress == null) {
      break missingId;
    }

    id = R.id.tv_loading_title;
    TextView tvLoadingTitle = (TextView) rootView.findViewById(id);
    if (tvLoadingTitle == null) {
      break missingId;
    }

    // The root cast fails with ClassCastException if the layout's root is not a RelativeLayout.
    return new PublicStateLayoutLoadingBinding((RelativeLayout) rootView, cardView, progress,
        tvLoadingTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
