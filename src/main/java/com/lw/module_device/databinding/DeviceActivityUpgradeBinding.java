/*
 * Gives typed access to the device_activity_upgrade layout: a RelativeLayout root with an
 * ImageView, a CircleProgressBar and two TextViews. inflate creates the tree and calls bind. bind
 * looks up the four views by ID in order and builds the binding only if all of them are found.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.CircleProgressBar;
import com.lw.module_device.R;

public final class DeviceActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProgress;

  /**
   * Typed as CircleProgressBar, so the view with ID progress_bar must be that class or a subclass,
   * or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final TextView tvInstallProgress;

  @NonNull
  public final TextView tvProgress;

  private DeviceActivityUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProgress, @NonNull CircleProgressBar progressBar,
      @NonNull TextView tvInstallProgress, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.progressBar = progressBar;
    this.tvInstallProgress = tvInstallProgress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned. The optional parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.device_activity_upgrade, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the first missing view. If tv_install_progress is absent, for
    // example, tv_progress is never checked and the message names tv_install_progress.
    missingId: {
      id = R.id.iv_progress;
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_install_progress;
      TextView tvInstallProgress = rootView.findViewById(id);
      if (tvInstallProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views. The root is cast to RelativeLayout at
      // this point.
      return new DeviceActivityUpgradeBinding((RelativeLayout) rootView, ivProgress, progressBar,
          tvInstallProgress, tvProgress);
    }
    // getResourceName maps the failing ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
