/*
 * Exposes the device_header_important_view layout, a LinearLayout root holding four LinearLayout
 * containers and one TextView, as final non-null fields. Both inflate overloads end in bind. bind
 * checks each id in a fixed order. It builds the binding only when all five are present, and
 * otherwise throws, naming the first absent id.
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

import com.lw.module_device.R;

public final class DeviceHeaderImportantViewBinding implements ViewBinding {
  /**
   * The outer LinearLayout; the four LinearLayout fields below are descendants found by id, not
   * this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alarmRemind;

  @NonNull
  public final LinearLayout deviceSearch;

  @NonNull
  public final LinearLayout deviceUpdate;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final LinearLayout watchGallery;

  /**
   * Private: only bind creates instances, after every child has been found.
   */
  private DeviceHeaderImportantViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alarmRemind, @NonNull LinearLayout deviceSearch,
      @NonNull LinearLayout deviceUpdate, @NonNull TextView tvUpdate,
      @NonNull LinearLayout watchGallery) {
    this.rootView = rootView;
    this.alarmRemind = alarmRemind;
    this.deviceSearch = deviceSearch;
    this.deviceUpdate = deviceUpdate;
    this.tvUpdate = tvUpdate;
    this.watchGallery = watchGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: no parent LayoutParams, root left detached.
   */
  @NonNull
  public static DeviceHeaderImportantViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent supplies LayoutParams even when not attaching; attachToParent true also adds the root
   * and so requires a non-null parent.
   */
  @NonNull
  public static DeviceHeaderImportantViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_header_important_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceHeaderImportantViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alarm_remind, device_search, device_update, tv_update, watch_gallery; if
    // device_update and watch_gallery are both absent, the error names device_update.
    missingId: {
      id = R.id.alarm_remind;
      LinearLayout alarmRemind = rootView.findViewById(id);
      if (alarmRemind == null) {
        break missingId;
      }

      id = R.id.device_search;
      LinearLayout deviceSearch = rootView.findViewById(id);
      if (deviceSearch == null) {
        break missingId;
      }

      id = R.id.device_update;
      LinearLayout deviceUpdate = rootView.findViewById(id);
      if (deviceUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.watch_gallery;
      LinearLayout watchGallery = rootView.findViewById(id);
      if (watchGallery == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException.
      return new DeviceHeaderImportantViewBinding((LinearLayout) rootView, alarmRemind, deviceSearch,
          deviceUpdate, tvUpdate, watchGallery);
    }
    // Resolves the last looked-up id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
