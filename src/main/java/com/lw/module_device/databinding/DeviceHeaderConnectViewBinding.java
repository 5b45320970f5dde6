/*
 * Binds the device_header_connect_view layout, a LinearLayout root with thirteen identified
 * descendants, into final non-null fields. inflate creates the tree and passes it to bind. bind
 * looks up every id in a fixed order and builds the object only when all are found; otherwise it
 * throws, naming the first missing id. rlRoot is an inner RelativeLayout; the binding's own root
 * is the outer LinearLayout returned by getRoot.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceHeaderConnectViewBinding implements ViewBinding {
  /**
   * The outer LinearLayout; not the same view as rlRoot, which bind finds among the descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final RelativeLayout linUserInfo;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this id; viewDot below is
   * handled the same way.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewDot;

  /**
   * Private so construction goes through bind, where all thirteen children are null-checked first.
   */
  private DeviceHeaderConnectViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivRight, @NonNull ImageView ivUserAvatar,
      @NonNull ImageView ivWatch, @NonNull RelativeLayout linUserInfo, @NonNull View lineView,
      @NonNull LinearLayout llQrCode, @NonNull RelativeLayout rlRoot, @NonNull Space space,
      @NonNull TextView tvState, @NonNull TextView tvType, @NonNull TextView tvUserName,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivRight = ivRight;
    this.ivUserAvatar = ivUserAvatar;
    this.ivWatch = ivWatch;
    this.linUserInfo = linUserInfo;
    this.lineView = lineView;
    this.llQrCode = llQrCode;
    this.rlRoot = rlRoot;
    this.space = space;
    this.tvState = tvState;
    this.tvType = tvType;
    this.tvUserName = tvUserName;
    this.viewDot = viewDot;
  }

  /**
   * Returns the outer LinearLayout, the view a caller attaches to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no LayoutParams from a container until the caller
   * adds it.
   */
  @NonNull
  public static DeviceHeaderConnectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root with parent.addView, so parent must then be non-null;
   * attachToRoot is always passed as false to the inflater.
   */
  @NonNull
  public static DeviceHeaderConnectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_header_connect_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceHeaderConnectViewBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so a break leaves it pointing at the absent view.
    int id;
    // Any null lookup jumps past the return to the throw. Order follows the fields: with card_view
    // and tv_state both absent, card_view is the one reported.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_watch;
      ImageView ivWatch = rootView.findViewById(id);
      if (ivWatch == null) {
        break missingId;
      }

      id = R.id.lin_user_info;
      RelativeLayout linUserInfo = rootView.findViewById(id);
      if (linUserInfo == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      LinearLayout llQrCode = rootView.findViewById(id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new DeviceHeaderConnectViewBinding((LinearLayout) rootView, cardView, ivRight,
          ivUserAvatar, ivWatch, linUserInfo, lineView, llQrCode, rlRoot, space, tvState, tvType,
          tvUserName, viewDot);
    }
    // The exception message uses the resource name of the missing id, e.g. one ending in
    // id/view_dot, not the integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
