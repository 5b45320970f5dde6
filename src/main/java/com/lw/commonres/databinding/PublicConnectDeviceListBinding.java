/*
 * Binds the public_connect_device_list layout, a CardView root holding a device image and a device
 * name. bind looks up the image and then the name, and throws for the first one that is missing.
 * The inflate overloads inflate the card and pass it through bind.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicConnectDeviceListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDeviceImage;

  @NonNull
  public final TextView tvDeviceName;

  private PublicConnectDeviceListBinding(@NonNull CardView rootView,
      @NonNull ImageView ivDeviceImage, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDeviceImage = ivDeviceImage;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicConnectDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicConnectDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so bind always receives the card root and not
    // the parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.public_connect_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicConnectDeviceListBinding bind(@NonNull View rootView) {
    // Every failed lookup shares one exit: a break skips the constructor and leaves id set to the
    // lookup that failed, so the code after the block can name it.
    int id;
    missingId: {
      id = R.id.iv_device_image;
      ImageView ivDeviceImage = rootView.findViewById(id);
      if (ivDeviceImage == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast requires a CardView root, so bind on another root type throws ClassCastException,
      // but only after both lookups succeed.
      return new PublicConnectDeviceListBinding((CardView) rootView, ivDeviceImage, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
