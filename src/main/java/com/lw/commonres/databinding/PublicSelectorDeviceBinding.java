/*
 * Wraps the public_selector_device layout, a RelativeLayout root with btnCancel and tvTitle text
 * views. Inflation funnels into bind, which finds btn_cancel, then tv_title, and throws naming the
 * first one missing.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicSelectorDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvTitle;

  private PublicSelectorDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSelectorDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSelectorDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes layout params. The parent must be
    // non-null when attachToParent is true, because addView is called on it below.
    View root = inflater.inflate(R.layout.public_selector_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSelectorDeviceBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup. If btn_cancel is present but tv_title is not, the message names
    // tv_title.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout. Any other root type fails this cast with
      // ClassCastException after both children have been found.
      return new PublicSelectorDeviceBinding((RelativeLayout) rootView, btnCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
