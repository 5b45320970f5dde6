/*
 * Binds the advertisement dialog layout: a Banner and a close image view inside a ConstraintLayout
 * root. bind checks the banner first and then the close button, throwing with the name of the
 * first missing id.
 */
package com.lw.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.R;
import com.youth.banner.Banner;

public final class PublicDialogAdvertisementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Banner from the imported banner library, found by id under the root.
   */
  @NonNull
  public final Banner bannerAdvertisement;

  @NonNull
  public final ImageView btnClose;

  private PublicDialogAdvertisementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerAdvertisement, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.bannerAdvertisement = bannerAdvertisement;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicDialogAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDialogAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is added to parent only when attachToParent is true, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.public_dialog_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDialogAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing the banner's id is the one
      // reported.
      id = R.id.banner_advertisement;
      Banner bannerAdvertisement = rootView.findViewById(id);
      if (bannerAdvertisement == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // The root is cast after the lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PublicDialogAdvertisementBinding((ConstraintLayout) rootView, bannerAdvertisement,
          btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
