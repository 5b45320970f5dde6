/*
 * Binds the device_activity_quick_reply_help layout to typed fields for one Button, one ImageView
 * and three TextViews under a ConstraintLayout root. inflate builds the tree and hands its root to
 * bind. bind looks up the five IDs in a fixed order and either returns a complete instance or
 * throws, so no field is ever null.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceActivityQuickReplyHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnKeep;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvSettingFun;

  @NonNull
  public final TextView tvStep;

  private DeviceActivityQuickReplyHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnKeep, @NonNull ImageView ivImage, @NonNull TextView tvNotes,
      @NonNull TextView tvSettingFun, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.btnKeep = btnKeep;
    this.ivImage = ivImage;
    this.tvNotes = tvNotes;
    this.tvSettingFun = tvSettingFun;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityQuickReplyHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityQuickReplyHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_activity_quick_reply_help, parent, false);
    // With attachToParent true, parent must be non-null or addView throws; the root is attached
    // before bind, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityQuickReplyHelpBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the first absent view;
    // e.g. with btn_keep and iv_image present but tv_notes absent, the error names tv_notes.
    int id;
    missingId: {
      id = R.id.btn_keep;
      Button btnKeep = (Button) rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The remind layout's binding uses the same R.id.tv_notes constant, but each bind searches
      // only beneath its own rootView, so the shared ID never yields the other layout's view.
      id = R.id.tv_notes;
      TextView tvNotes = (TextView) rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_setting_fun;
      TextView tvSettingFun = (TextView) rootView.findViewById(id);
      if (tvSettingFun == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = (TextView) rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      // Every check passed; the ConstraintLayout cast throws ClassCastException if the root is of
      // another class.
      return new DeviceActivityQuickReplyHelpBinding((ConstraintLayout) rootView, btnKeep, ivImage,
          tvNotes, tvSettingFun, tvStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
