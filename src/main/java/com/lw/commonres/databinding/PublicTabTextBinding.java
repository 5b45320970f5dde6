/*
 * Binds the public_tab_text layout, a ConstraintLayout root with one title TextView. inflate
 * builds the view tree and passes it to bind, which fails with NullPointerException naming
 * tv_title if that view is absent.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

/**
 * Immutable holder: both fields are final and set once from bind.
 */
public final class PublicTabTextBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView tvTitle;

private PublicTabTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static PublicTabTextBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static PublicTabTextBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The root is built with parent for its layout params, but it is added to parent, if asked, only
  // on the next line.
  View root = inflater.inflate(R.layout.public_tab_text, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static PublicTabTextBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  missingId: {
    id = R.id.tv_title;
    TextView tvTitle = (TextView) rootView.findViewById(id);
    if (tvTitle == null) {
      break missingId;
    }

    // Casting the root throws ClassCastException if it is not a ConstraintLayout, even when
    // tv_title was found.
    return new PublicTabTextBinding((ConstraintLayout) rootView, tvTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
