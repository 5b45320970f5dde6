/*
 * Binds the public_update_version layout to typed fields: a LinearLayout root, also exposed as
 * llRoot, plus a Button, two ImageViews and three TextViews. bind looks the children up in the
 * fixed order btn_keep, firmware_version, iv_close, iv_head, tv_message, tv_update_tip. The first
 * one missing ends the search with a NullPointerException that names it. inflate inflates the
 * layout, attaches it to parent only when asked, and passes the root to bind.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicUpdateVersionBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final Button btnKeep;

@NonNull
public final TextView firmwareVersion;

@NonNull
public final ImageView ivClose;

@NonNull
public final ImageView ivHead;

/**
 * Not a child view: it is the same object as rootView.
 */
@NonNull
public final LinearLayout llRoot;

@NonNull
public final TextView tvMessage;

@NonNull
public final TextView tvUpdateTip;

private PublicUpdateVersionBinding(@NonNull LinearLayout rootView, @NonNull Button btnKeep,
    @NonNull TextView firmwareVersion, @NonNull ImageView ivClose, @NonNull ImageView ivHead,
    @NonNull LinearLayout llRoot, @NonNull TextView tvMessage, @NonNull TextView tvUpdateTip) {
  this.rootView = rootView;
  this.btnKeep = btnKeep;
  this.firmwareVersion = firmwareVersion;
  this.ivClose = ivClose;
  this.ivHead = ivHead;
  this.llRoot = llRoot;
  this.tvMessage = tvMessage;
  this.tvUpdateTip = tvUpdateTip;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static PublicUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static PublicUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach is false here so that inflate returns the root rather than parent; the requested
  // attaching is done separately below.
  View root = inflater.inflate(R.layout.public_update_version, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static PublicUpdateVersionBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  missingId: {
    id = R.id.btn_keep;
    // Cast to Button, so a view with this id of any other widget type fails with
    // ClassCastException.
    Button btnKeep = (Button) rootView.findViewById(id);
    if (btnKeep == null) {
      break missingId;
    }

    id = R.id.firmware_version;
    TextView firmwareVersion = (TextView) rootView.findViewById(id);
    if (firmwareVersion == null) {
      break missingId;
    }

    id = R.id.iv_close;
    ImageView ivClose = (ImageView) rootView.findViewById(id);
    if (ivClose == null) {
      break missingId;
    }

    id = R.id.iv_head;
    ImageView ivHead = (ImageView) rootView.findViewById(id);
    if (ivHead == null) {
      break missingId;
    }

    // Taken between the lookups but needs no check, since the root was passed in non-null.
    LinearLayout llRoot = (LinearLayout) rootView;

    id = R.id.tv_message;
    TextView tvMessage = (TextView) rootView.findViewById(id);
    if (tvMessage == null) {
      break missingId;
    }

    id = R.id.tv_update_tip;
    TextView tvUpdateTip = (TextView) rootView.findViewById(id);
    if (tvUpdateTip == null) {
      break missingId;
    }

    return new PublicUpdateVersionBinding((LinearLayout) rootView, btnKeep, firmwareVersion,
        ivClose, ivHead, llRoot, tvMessage, tvUpdateTip);
  }
  // If, for example, iv_head is absent, id is R.id.iv_head here because that was the last id
  // assigned before the break.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
