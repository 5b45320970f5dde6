/*
 * Gives typed access to the four child views of the activity_coutry layout plus its
 * ConstraintLayout root. inflate creates the layout and passes its root to bind. bind looks up
 * btn_keep, iv_image, tv_address and tv_country in that order and throws at the first that is
 * absent, naming its id.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.torrevik.R;

public final class ActivityCoutryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnKeep;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCountry;

  /**
   * Private: only bind calls it, after confirming each view exists.
   */
  private ActivityCoutryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnKeep,
      @NonNull ImageView ivImage, @NonNull TextView tvAddress, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.btnKeep = btnKeep;
    this.ivImage = ivImage;
    this.tvAddress = tvAddress;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoutryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoutryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView returns the layout root itself, with layout params
    // from parent when one is given; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_coutry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoutryBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks here, skipping the return and reaching the throw with id still set to
    // the failed lookup.
    missingId: {
      id = R.id.btn_keep;
      Button btnKeep = (Button) rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = (TextView) rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      return new ActivityCoutryBinding((ConstraintLayout) rootView, btnKeep, ivImage, tvAddress,
          tvCountry);
    }
    // Only the first missing id in lookup order is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
