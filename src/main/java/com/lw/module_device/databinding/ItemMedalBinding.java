/*
 * Inflates or wraps the medal item layout and exposes its medal image, intro text and a linRoot
 * field as the usable views. The inflate overloads end in bind, which looks up the image and text
 * under a LinearLayout root and uses the root itself for linRoot. It returns a binding when both
 * lookups succeed, and otherwise throws naming the first missing id.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class ItemMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  /**
   * Holds the same object as rootView, so changes through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final TextView tvIntro;

  private ItemMedalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMedal,
      @NonNull LinearLayout linRoot, @NonNull TextView tvIntro) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.linRoot = linRoot;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added to parent below only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_medal;
      ImageView ivMedal = rootView.findViewById(id);
      if (ivMedal == null) {
        break missingId;
      }

      // No lookup is done for linRoot, because it is the root cast to LinearLayout; it can never
      // be the missing id, but a non-LinearLayout root throws ClassCastException here.
      LinearLayout linRoot = (LinearLayout) rootView;

      // Only this view and iv_medal can trigger the missing-view error, with iv_medal reported
      // first if both are absent.
      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      return new ItemMedalBinding((LinearLayout) rootView, ivMedal, linRoot, tvIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
