/*
 * Holds typed references to the views of the device_header_order layout, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated tree straight to bind. bind looks
 * up twelve child views in a fixed order. It builds the binding only when every one is found, and
 * otherwise throws naming the first absent id. Every field is final and set once in the private
 * constructor.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceHeaderOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind fills it by
   * casting the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivUnpaid;

  /**
   * Typed as ImageFilterView, so the view with id iv_unpaid_tip must be that class, or the generic
   * findViewById assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivUnpaidTip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvUnpaid;

  @NonNull
  public final View vBg;

  /**
   * vCancel, vFinish and vUnpaid are ConstraintLayout Layer helpers, not plain views. They come
   * from the same findViewById lookups, but their ids must belong to Layer elements.
   */
  @NonNull
  public final Layer vCancel;

  @NonNull
  public final Layer vFinish;

  @NonNull
  public final Layer vUnpaid;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private DeviceHeaderOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivFinish, @NonNull ImageView ivUnpaid, @NonNull ImageFilterView ivUnpaidTip,
      @NonNull TextView tvCancel, @NonNull TextView tvFinish, @NonNull TextView tvMyOrder,
      @NonNull TextView tvUnpaid, @NonNull View vBg, @NonNull Layer vCancel,
      @NonNull Layer vFinish, @NonNull Layer vUnpaid) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivFinish = ivFinish;
    this.ivUnpaid = ivUnpaid;
    this.ivUnpaidTip = ivUnpaidTip;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvMyOrder = tvMyOrder;
    this.tvUnpaid = tvUnpaid;
    this.vBg = vBg;
    this.vCancel = vCancel;
    this.vFinish = vFinish;
    this.vUnpaid = vUnpaid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceHeaderOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceHeaderOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself afterwards. The parent is still
    // passed so the root's layout params are generated from it. When attachToParent is true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.device_header_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceHeaderOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so on a break it holds the id of the lookup that
    // failed. For example, if iv_cancel and iv_finish exist but iv_unpaid does not, the break
    // leaves id at R.id.iv_unpaid, and no later id is looked up.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_unpaid;
      ImageView ivUnpaid = rootView.findViewById(id);
      if (ivUnpaid == null) {
        break missingId;
      }

      id = R.id.iv_unpaid_tip;
      ImageFilterView ivUnpaidTip = rootView.findViewById(id);
      if (ivUnpaidTip == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_my_order;
      TextView tvMyOrder = rootView.findViewById(id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tv_unpaid;
      TextView tvUnpaid = rootView.findViewById(id);
      if (tvUnpaid == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_cancel;
      Layer vCancel = rootView.findViewById(id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.v_finish;
      Layer vFinish = rootView.findViewById(id);
      if (vFinish == null) {
        break missingId;
      }

      id = R.id.v_unpaid;
      Layer vUnpaid = rootView.findViewById(id);
      if (vUnpaid == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DeviceHeaderOrderBinding((ConstraintLayout) rootView, ivCancel, ivFinish, ivUnpaid,
          ivUnpaidTip, tvCancel, tvFinish, tvMyOrder, tvUnpaid, vBg, vCancel, vFinish, vUnpaid);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending in
    // id/iv_unpaid in the example above, so the message names a readable resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
