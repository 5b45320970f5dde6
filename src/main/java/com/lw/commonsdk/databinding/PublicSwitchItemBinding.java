/*
 * Binds a plain switch row: a switch and a label text view found by id under a LinearLayout root.
 * bind throws a NullPointerException naming the first id not found, so both fields are always set.
 */
package com.lw.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.R;
import com.lw.commonsdk.weight.SwitchButton;

public final class PublicSwitchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before the label, so its id is reported if both are missing.
   */
  @NonNull
  public final SwitchButton swSwitch;

  @NonNull
  public final TextView tvType;

  private PublicSwitchItemBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton swSwitch,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.swSwitch = swSwitch;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the branch below adds the root to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.public_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSwitchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each lookup for use in the error message.
      id = R.id.sw_switch;
      SwitchButton swSwitch = rootView.findViewById(id);
      if (swSwitch == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a LinearLayout throws ClassCastException.
      return new PublicSwitchItemBinding((LinearLayout) rootView, swSwitch, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
