/*
 * Inflates device_fragment_custom_dial_components and binds six children of its root
 * ConstraintLayout: four RecyclerViews and two title TextViews. Both inflate methods end in bind,
 * which checks each id in declaration order and builds the object only when all six are present.
 * The shared id local records which lookup was in progress, so one exit path serves every failure.
 * The private constructor stores the found views in public final fields, so they refer to the same
 * views for the life of the binding.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceFragmentCustomDialComponentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout ids in camel case; for example, recycler_view_component_style
   * becomes recyclerViewComponentStyle.
   */
  @NonNull
  public final RecyclerView recyclerViewComponentStyle;

  @NonNull
  public final RecyclerView recyclerViewComponentStyleImage;

  @NonNull
  public final RecyclerView recyclerViewWatchStatus;

  @NonNull
  public final RecyclerView recyclerViewWatchStatusImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private DeviceFragmentCustomDialComponentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewComponentStyle,
      @NonNull RecyclerView recyclerViewComponentStyleImage,
      @NonNull RecyclerView recyclerViewWatchStatus,
      @NonNull RecyclerView recyclerViewWatchStatusImage, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.recyclerViewComponentStyle = recyclerViewComponentStyle;
    this.recyclerViewComponentStyleImage = recyclerViewComponentStyleImage;
    this.recyclerViewWatchStatus = recyclerViewWatchStatus;
    this.recyclerViewWatchStatusImage = recyclerViewWatchStatusImage;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentCustomDialComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentCustomDialComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached. addView below attaches it only on request, and bind runs on it
    // either way.
    View root = inflater.inflate(R.layout.device_fragment_custom_dial_components, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentCustomDialComponentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six checks run in sequence. With recycler_view_watch_status missing, the first two succeed,
    // id is left at R.id.recycler_view_watch_status, and the last three lookups never run.
    missingId: {
      id = R.id.recycler_view_component_style;
      RecyclerView recyclerViewComponentStyle = rootView.findViewById(id);
      if (recyclerViewComponentStyle == null) {
        break missingId;
      }

      id = R.id.recycler_view_component_style_image;
      RecyclerView recyclerViewComponentStyleImage = rootView.findViewById(id);
      if (recyclerViewComponentStyleImage == null) {
        break missingId;
      }

      id = R.id.recycler_view_watch_status;
      RecyclerView recyclerViewWatchStatus = rootView.findViewById(id);
      if (recyclerViewWatchStatus == null) {
        break missingId;
      }

      id = R.id.recycler_view_watch_status_image;
      RecyclerView recyclerViewWatchStatusImage = rootView.findViewById(id);
      if (recyclerViewWatchStatusImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Those parameters share types
      // (four RecyclerViews, two TextViews), so swapping two would still compile but bind the
      // wrong views.
      return new DeviceFragmentCustomDialComponentsBinding((ConstraintLayout) rootView,
          recyclerViewComponentStyle, recyclerViewComponentStyleImage, recyclerViewWatchStatus,
          recyclerViewWatchStatusImage, tvTitle, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
