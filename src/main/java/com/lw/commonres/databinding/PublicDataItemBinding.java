/*
 * Binds the public_data_item layout, a LinearLayout root holding two TextViews, one for the data
 * value and one for its type. bind looks up tv_data before tv_type and returns a holder with final
 * references to both. Both inflate overloads inflate the layout and delegate to bind.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvType;

  private PublicDataItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvData,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvData = tvData;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so bind always
    // receives the inflated layout root. With a null parent, passing true would throw.
    View root = inflater.inflate(R.layout.public_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDataItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Both views are found before the root is cast, so a wrong root type shows up as
      // ClassCastException only once both ids are present.
      return new PublicDataItemBinding((LinearLayout) rootView, tvData, tvType);
    }
    // id holds tv_type here only if tv_data was found, since tv_data is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
