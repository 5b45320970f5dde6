/*
 * Binds the public_state_no_more_data layout: a LinearLayout root, exposed both by getRoot and as
 * llRoot, with one TextView inside. bind needs only that TextView and throws, naming its id, when
 * it is absent.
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
 * 没有更多数据
 */
public final class PublicStateNoMoreDataBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

/**
 * Same object as rootView; bind assigns both from the one root view.
 */
@NonNull
public final LinearLayout llRoot;

@NonNull
public final TextView textView;

private PublicStateNoMoreDataBinding(@NonNull LinearLayout rootView,
    @NonNull LinearLayout llRoot, @NonNull TextView textView) {
  this.rootView = rootView;
  this.llRoot = llRoot;
  this.textView = textView;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static PublicStateNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static PublicStateNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // When a parent is given, the root gets layout params from it even though it is not attached,
  // and the root itself is returned because attach is false here.
  View root = inflater.inflate(R.layout.public_state_no_more_data, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static PublicStateNoMoreDataBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  missingId: {
    LinearLayout llRoot = (LinearLayout) rootView;

    id = R.id.text_view;
    TextView textView = (TextView) rootView.findViewById(id);
    if (textView == null) {
      break missingId;
    }

    // The root is cast twice, once for rootView and once for llRoot, and a root that is not a
    // LinearLayout fails with ClassCastException.
    return new PublicStateNoMoreDataBinding((LinearLayout) rootView, llRoot, textView);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
