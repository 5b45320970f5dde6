/*
 * Binds the dial sync screen to typed fields for fifteen looked-up views, one of which is wrapped
 * in a nested binding for the included title layout. inflate builds
 * R.layout.device_activity_dial_sync and passes its root to bind. bind resolves each ID in order,
 * wraps include_title in a PublicLayoutTitleBinding, and builds the holder only when every lookup
 * succeeds. The root must be a RelativeLayout, and a missing view ends binding with a
 * NullPointerException that carries the view's resource name.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.commonsdk.weight.DIalShapeImageView;
import com.lw.module_device.R;

public final class DeviceActivityDialSyncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DIalShapeImageView dialImage;

  @NonNull
  public final TextView dialName;

  @NonNull
  public final TextView dialPrice;

  /**
   * A ConstraintLayout Group is a helper that controls the visibility of the views it references.
   * It is still found by ID like any other child, so bind fails if it is removed from the layout.
   */
  @NonNull
  public final Group groupDial;

  /**
   * Holds the nested binding of the included title layout rather than its root view, so callers
   * reach the title's children through this object's fields.
   */
  @NonNull
  public final PublicLayoutTitleBinding includeTitle;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rclRecommend;

  @NonNull
  public final TextView tvDialTip;

  @NonNull
  public final TextView tvDownloads;

  @NonNull
  public final TextView tvGuessYouLike;

  @NonNull
  public final TextView tvSyncDial;

  @NonNull
  public final TextView tvZipSize;

  @NonNull
  public final View vHorLine;

  @NonNull
  public final View vLine;

  /**
   * Private; it takes the title binding that is already wrapped, not the raw included view.
   */
  private DeviceActivityDialSyncBinding(@NonNull RelativeLayout rootView,
      @NonNull DIalShapeImageView dialImage, @NonNull TextView dialName,
      @NonNull TextView dialPrice, @NonNull Group groupDial,
      @NonNull PublicLayoutTitleBinding includeTitle, @NonNull ImageView ivCollect,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rclRecommend,
      @NonNull TextView tvDialTip, @NonNull TextView tvDownloads,
      @NonNull TextView tvGuessYouLike, @NonNull TextView tvSyncDial, @NonNull TextView tvZipSize,
      @NonNull View vHorLine, @NonNull View vLine) {
    this.rootView = rootView;
    this.dialImage = dialImage;
    this.dialName = dialName;
    this.dialPrice = dialPrice;
    this.groupDial = groupDial;
    this.includeTitle = includeTitle;
    this.ivCollect = ivCollect;
    this.progressBar = progressBar;
    this.rclRecommend = rclRecommend;
    this.tvDialTip = tvDialTip;
    this.tvDownloads = tvDownloads;
    this.tvGuessYouLike = tvGuessYouLike;
    this.tvSyncDial = tvSyncDial;
    this.tvZipSize = tvZipSize;
    this.vHorLine = vHorLine;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityDialSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityDialSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so inflate returns this screen's root, not the parent. That is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.device_activity_dial_sync, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up fifteen IDs in the order the fields are declared. id always holds the ID being looked
   * up, so an early exit reports exactly that view; for example, if dial_price is absent,
   * dial_image and dial_name pass and the message names dial_price.
   */
  @NonNull
  public static DeviceActivityDialSyncBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.dial_image;
      DIalShapeImageView dialImage = rootView.findViewById(id);
      if (dialImage == null) {
        break missingId;
      }

      id = R.id.dial_name;
      TextView dialName = rootView.findViewById(id);
      if (dialName == null) {
        break missingId;
      }

      id = R.id.dial_price;
      TextView dialPrice = rootView.findViewById(id);
      if (dialPrice == null) {
        break missingId;
      }

      id = R.id.group_dial;
      Group groupDial = rootView.findViewById(id);
      if (groupDial == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Typed as a plain View because it is needed only as the root handed to
      // PublicLayoutTitleBinding.bind.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, and only this wrapper goes on to the
      // constructor.
      PublicLayoutTitleBinding binding_includeTitle = PublicLayoutTitleBinding.bind(includeTitle);

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcl_recommend;
      RecyclerView rclRecommend = rootView.findViewById(id);
      if (rclRecommend == null) {
        break missingId;
      }

      id = R.id.tv_dial_tip;
      TextView tvDialTip = rootView.findViewById(id);
      if (tvDialTip == null) {
        break missingId;
      }

      id = R.id.tv_downloads;
      TextView tvDownloads = rootView.findViewById(id);
      if (tvDownloads == null) {
        break missingId;
      }

      id = R.id.tv_guess_you_like;
      TextView tvGuessYouLike = rootView.findViewById(id);
      if (tvGuessYouLike == null) {
        break missingId;
      }

      id = R.id.tv_sync_dial;
      TextView tvSyncDial = rootView.findViewById(id);
      if (tvSyncDial == null) {
        break missingId;
      }

      id = R.id.tv_zip_size;
      TextView tvZipSize = rootView.findViewById(id);
      if (tvZipSize == null) {
        break missingId;
      }

      id = R.id.v_hor_line;
      View vHorLine = rootView.findViewById(id);
      if (vHorLine == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException unless
      // the root is a RelativeLayout.
      return new DeviceActivityDialSyncBinding((RelativeLayout) rootView, dialImage, dialName,
          dialPrice, groupDial, binding_includeTitle, ivCollect, progressBar, rclRecommend,
          tvDialTip, tvDownloads, tvGuessYouLike, tvSyncDial, tvZipSize, vHorLine, vLine);
    }
    // Converts the failing integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
