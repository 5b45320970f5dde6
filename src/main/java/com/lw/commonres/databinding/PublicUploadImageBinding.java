/*
 * Binds the public_upload_image layout, a ConstraintLayout root with two ImageViews found by the
 * ids iv_close and iv_upload. inflate creates the view tree and hands the root to bind. bind finds
 * both images in that order and builds the binding only if both exist; otherwise it throws and
 * names the missing one.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicUploadImageBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView ivClose;

@NonNull
public final ImageView ivUpload;

/**
 * Private, and bind is the only caller, so both image fields are set from successful lookups.
 */
private PublicUploadImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
    @NonNull ImageView ivUpload) {
  this.rootView = rootView;
  this.ivClose = ivClose;
  this.ivUpload = ivUpload;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static PublicUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static PublicUploadImageBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The root receives layout params from parent without being attached, so inflate returns the
  // root itself.
  View root = inflater.inflate(R.layout.public_upload_image, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static PublicUploadImageBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  missingId: {
    // If both images are missing, the error names iv_close because it is searched first.
    id = R.id.iv_close;
    ImageView ivClose = (ImageView) rootView.findViewById(id);
    if (ivClose == null) {
      break missingId;
    }

    id = R.id.iv_upload;
    ImageView ivUpload = (ImageView) rootView.findViewById(id);
    if (ivUpload == null) {
      break missingId;
    }

    return new PublicUploadImageBinding((ConstraintLayout) rootView, ivClose, ivUpload);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
