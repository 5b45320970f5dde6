/*
 * Binds the public_user_footer_view layout, a LinearLayout root with one TextView exposed as
 * tvJoin. inflate inflates the layout, optionally attaches it to parent, then calls bind. bind
 * finds tv_join under the root and throws NullPointerException with its resource name if it is
 * absent.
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
 * 用户页脚
 */
public final class PublicUserFooterViewBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView tvJoin;

private PublicUserFooterViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvJoin) {
  this.rootView = rootView;
  this.tvJoin = tvJoin;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static PublicUserFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is supplied, so the caller must add getRoot to a container itself.
  return inflate(inflater, null, false);
}

@NonNull
public static PublicUserFooterViewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.public_user_footer_view, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static PublicUserFooterViewBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  missingId: {
    id = R.id.tv_join;
    // Cast to TextView, so a view with this id of another type fails with ClassCastException.
    TextView tvJoin = (TextView) rootView.findViewById(id);
    if (tvJoin == null) {
      break missingId;
    }

    return new PublicUserFooterViewBinding((LinearLayout) rootView, tvJoin);
  }
  // Builds the message from the id's resource name rather than its int value.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
