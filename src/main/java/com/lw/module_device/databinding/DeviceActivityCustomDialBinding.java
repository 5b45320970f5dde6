/*
 * Binds the custom dial layout: a ConstraintLayout root holding an included title section, a
 * progress bar, a sticker layout, tabs with a ViewPager2, three TextViews and a background view.
 * inflate creates the view tree and hands it to bind, which resolves nine child IDs in turn. The
 * included section is not kept as a plain view but wrapped in its own PublicLayoutTitleBinding, so
 * callers reach its children through the included field. Any ID that cannot be found ends in a
 * NullPointerException naming it.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.commonsdk.weight.stickerview.StickerLayout;
import com.lw.module_device.R;

public final class DeviceActivityCustomDialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View, built by PublicLayoutTitleBinding.bind on the view
   * found under R.id.included.
   */
  @NonNull
  public final PublicLayoutTitleBinding included;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StickerLayout stickerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSpaceNum;

  @NonNull
  public final TextView tvSpaceOccupied;

  @NonNull
  public final TextView tvSyncDial;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager2 viewPager2;

  private DeviceActivityCustomDialBinding(@NonNull ConstraintLayout rootView,
      @NonNull PublicLayoutTitleBinding included, @NonNull ProgressBar progressBar,
      @NonNull StickerLayout stickerLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvSpaceNum, @NonNull TextView tvSpaceOccupied, @NonNull TextView tvSyncDial,
      @NonNull View viewBg, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.included = included;
    this.progressBar = progressBar;
    this.stickerLayout = stickerLayout;
    this.tabLayout = tabLayout;
    this.tvSpaceNum = tvSpaceNum;
    this.tvSpaceOccupied = tvSpaceOccupied;
    this.tvSyncDial = tvSyncDial;
    this.viewBg = viewBg;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityCustomDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityCustomDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater is told not to attach; attaching
    // happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.device_activity_custom_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityCustomDialBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so after a break id names the view that was absent;
    // e.g. with included and progress_bar present but sticker_layout missing, the message names
    // sticker_layout.
    missingId: {
      id = R.id.included;
      View included = rootView.findViewById(id);
      if (included == null) {
        break missingId;
      }
      // The included view is wrapped at once, before progress_bar is looked up, and only this
      // wrapper is passed on to the constructor.
      PublicLayoutTitleBinding binding_included = PublicLayoutTitleBinding.bind(included);

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sticker_layout;
      StickerLayout stickerLayout = rootView.findViewById(id);
      if (stickerLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_space_num;
      TextView tvSpaceNum = rootView.findViewById(id);
      if (tvSpaceNum == null) {
        break missingId;
      }

      id = R.id.tv_space_occupied;
      TextView tvSpaceOccupied = rootView.findViewById(id);
      if (tvSpaceOccupied == null) {
        break missingId;
      }

      id = R.id.tv_sync_dial;
      TextView tvSyncDial = rootView.findViewById(id);
      if (tvSyncDial == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; the nested binding is passed in place of the
      // included view.
      return new DeviceActivityCustomDialBinding((ConstraintLayout) rootView, binding_included,
          progressBar, stickerLayout, tabLayout, tvSpaceNum, tvSpaceOccupied, tvSyncDial, viewBg,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
