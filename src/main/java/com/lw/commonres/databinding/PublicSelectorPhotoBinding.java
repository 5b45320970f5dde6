/*
 * Wraps the public_selector_photo layout, a LinearLayout root with three TextView fields:
 * btnCancel, tvAlbum and tvPicture. The inflate overloads inflate without attaching, add the view
 * to the parent if asked, and hand it to bind. bind looks the three up in that order and either
 * builds the holder or throws naming the first missing id.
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

public final class PublicSelectorPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvPicture;

  private PublicSelectorPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView tvAlbum, @NonNull TextView tvPicture) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvAlbum = tvAlbum;
    this.tvPicture = tvPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSelectorPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSelectorPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_selector_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSelectorPhotoBinding bind(@NonNull View rootView) {
    // Each lookup overwrites this first, so the message always names the view that ended the
    // search. For example, a missing tv_album is reported even if tv_picture is missing too.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = rootView.findViewById(id);
      if (tvPicture == null) {
        break missingId;
      }

      return new PublicSelectorPhotoBinding((LinearLayout) rootView, btnCancel, tvAlbum, tvPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
