/*
 * Binds the public_time_picker_dialog layout: a LinearLayout root, a FrameLayout and a title
 * TextView. bind finds the FrameLayout first and the title second, stopping at the first missing
 * one and throwing NullPointerException with its resource name. inflate inflates the layout,
 * optionally adds it to parent, and then binds it.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicTimePickerDialogBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

/**
 * Looked up as frame_layout and typed as a plain FrameLayout, so any subclass of FrameLayout in
 * the layout also satisfies the cast.
 */
@NonNull
public final FrameLayout frameLayout;

@NonNull
public final TextView tvTitle;

private PublicTimePickerDialogBinding(@NonNull LinearLayout rootView,
    @NonNull FrameLayout frameLayout, @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.frameLayout = frameLayout;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static PublicTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static PublicTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.public_time_picker_dialog, parent, false);
  // Attaching happens only after inflation and only when asked; parent must then be non-null.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static PublicTimePickerDialogBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  missingId: {
    id = R.id.frame_layout;
    FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
    if (frameLayout == null) {
      break missingId;
    }

    id = R.id.tv_title;
    TextView tvTitle = (TextView) rootView.findViewById(id);
    if (tvTitle == null) {
      break missingId;
    }

    // All lookups have succeeded, so every argument is non-null. The root must still be a
    // LinearLayout for the cast to pass.
    return new PublicTimePickerDialogBinding((LinearLayout) rootView, frameLayout, tvTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
