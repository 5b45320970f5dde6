/*
 * Gives typed access to the views of the user_item_order layout: two images, two Flow helpers and
 * six text views under a FrameLayout root. Callers use either inflate overload, which delegates to
 * bind. bind resolves the ten children by id in a fixed order and builds the binding only once all
 * are found; otherwise it reports the first missing id. Fields are final and set once in the
 * private constructor, so each binding stays tied to one inflated view tree.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;

import com.lw.module_user.R;

public final class UserItemOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialImage;

  /**
   * Flow is a ConstraintLayout helper, so flowGood and flowOrder are found by id like ordinary
   * views even though they only arrange other views.
   */
  @NonNull
  public final Flow flowGood;

  @NonNull
  public final Flow flowOrder;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvDialName;

  @NonNull
  public final TextView tvOrderCountdown;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private UserItemOrderBinding(@NonNull FrameLayout rootView, @NonNull ImageView dialImage,
      @NonNull Flow flowGood, @NonNull Flow flowOrder, @NonNull ImageView ivArrowRight,
      @NonNull TextView tvCreateDate, @NonNull TextView tvDialName,
      @NonNull TextView tvOrderCountdown, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderState, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.dialImage = dialImage;
    this.flowGood = flowGood;
    this.flowOrder = flowOrder;
    this.ivArrowRight = ivArrowRight;
    this.tvCreateDate = tvCreateDate;
    this.tvDialName = tvDialName;
    this.tvOrderCountdown = tvOrderCountdown;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added only on request; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.user_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order and id is overwritten before each lookup. Breaking out
    // therefore reports only the first absent view, even when later ones are missing too; for
    // example, missing flow_order and tv_price yields just flow_order.
    missingId: {
      id = R.id.dial_image;
      ImageView dialImage = rootView.findViewById(id);
      if (dialImage == null) {
        break missingId;
      }

      id = R.id.flow_good;
      Flow flowGood = rootView.findViewById(id);
      if (flowGood == null) {
        break missingId;
      }

      id = R.id.flow_order;
      Flow flowOrder = rootView.findViewById(id);
      if (flowOrder == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_dial_name;
      TextView tvDialName = rootView.findViewById(id);
      if (tvDialName == null) {
        break missingId;
      }

      id = R.id.tv_order_countdown;
      TextView tvOrderCountdown = rootView.findViewById(id);
      if (tvOrderCountdown == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = rootView.findViewById(id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here instead
      // of the missing-id exception.
      return new UserItemOrderBinding((FrameLayout) rootView, dialImage, flowGood, flowOrder,
          ivArrowRight, tvCreateDate, tvDialName, tvOrderCountdown, tvOrderNo, tvOrderState,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
