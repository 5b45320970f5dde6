/*
 * Holds typed references to the nine children of the device_custom_dial_pay_ways layout under a
 * LinearLayout root: two buttons, a Flow helper, an inner ConstraintLayout, a RecyclerView, three
 * text labels and a spacer view. inflate builds the view tree and hands it to bind, which resolves
 * every child by ID and then calls the private constructor. The fields are final, so a binding
 * keeps the same views for its whole life.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class DeviceCustomDialPayWaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnKeep;

  @NonNull
  public final Flow flowPrice;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSpace;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * all nine views were found.
   */
  private DeviceCustomDialPayWaysBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnKeep, @NonNull Flow flowPrice, @NonNull ConstraintLayout llRoot,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvTitle, @NonNull View vSpace) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnKeep = btnKeep;
    this.flowPrice = flowPrice;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTitle = tvTitle;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCustomDialPayWaysBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCustomDialPayWaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to the addView call,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_custom_dial_pay_ways, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCustomDialPayWaysBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order written. For example, if btn_cancel and btn_keep are found but
    // flow_price is absent, the block breaks with id equal to R.id.flow_price, and the remaining
    // six IDs are never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_keep;
      Button btnKeep = rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      // Flow is a ConstraintLayout helper, but it is found by ID under the root like any other
      // child view.
      id = R.id.flow_price;
      Flow flowPrice = rootView.findViewById(id);
      if (flowPrice == null) {
        break missingId;
      }

      id = R.id.ll_root;
      ConstraintLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DeviceCustomDialPayWaysBinding((LinearLayout) rootView, btnCancel, btnKeep,
          flowPrice, llRoot, recyclerView, tvPrice, tvPriceUnit, tvTitle, vSpace);
    }
    // id names the first lookup that failed, and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
