/*
 * Inflates or wraps the custom dial sync progress layout and exposes its progress text and
 * WaveProgressView as fields. The inflate overloads delegate to bind, which finds both views under
 * a LinearLayout root and throws an error naming the first absent id. A binding is therefore only
 * created when the full set of views exists.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.WaveProgressView;
import com.lw.module_device.R;

public final class DeviceSyncCustomDialProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final WaveProgressView waveProgress;

  private DeviceSyncCustomDialProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProgress, @NonNull WaveProgressView waveProgress) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
    this.waveProgress = waveProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSyncCustomDialProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSyncCustomDialProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; it is added to parent only when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.device_sync_custom_dial_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSyncCustomDialProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The text view is checked first, so if both views are missing, the error names tv_progress.
      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.wave_progress;
      WaveProgressView waveProgress = rootView.findViewById(id);
      if (waveProgress == null) {
        break missingId;
      }

      return new DeviceSyncCustomDialProgressBinding((LinearLayout) rootView, tvProgress,
          waveProgress);
    }
    // Only reached through a break; getResourceName turns the int id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
