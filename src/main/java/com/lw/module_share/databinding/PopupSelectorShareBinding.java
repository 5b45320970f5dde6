/*
 * Turns the popup_selector_share layout into typed view references. Both inflate overloads build
 * the view tree from that layout and then call bind, which finds each required child by id and
 * passes them to the private constructor. The root must be a RelativeLayout. The root is stored
 * both as rootView and as rlytShare, so getRoot() and rlytShare return the same object. Every
 * reference is final and set once, so a binding never changes after it is built.
 */
package com.lw.module_share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_share.R;

public final class PopupSelectorShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llytShareContent;

  @NonNull
  public final ImageView photoShareIv;

  @NonNull
  public final ImageView posterShareIv;

  @NonNull
  public final RelativeLayout rlytShare;

  @NonNull
  public final TextView signOutTv;

  private PopupSelectorShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llytShareContent, @NonNull ImageView photoShareIv,
      @NonNull ImageView posterShareIv, @NonNull RelativeLayout rlytShare,
      @NonNull TextView signOutTv) {
    this.rootView = rootView;
    this.llytShareContent = llytShareContent;
    this.photoShareIv = photoShareIv;
    this.posterShareIv = posterShareIv;
    this.rlytShare = rlytShare;
    this.signOutTv = signOutTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectorShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectorShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters but leaves attaching to
    // the next step. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_selector_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectorShareBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the last id looked up, so a break reports the view that was
    // absent. For example, if photo_share_iv is missing, the exception message carries that view's
    // resource name rather than llyt_share_content's.
    missingId: {
      id = R.id.llyt_share_content;
      LinearLayout llytShareContent = (LinearLayout) rootView.findViewById(id);
      if (llytShareContent == null) {
        break missingId;
      }

      id = R.id.photo_share_iv;
      ImageView photoShareIv = (ImageView) rootView.findViewById(id);
      if (photoShareIv == null) {
        break missingId;
      }

      id = R.id.poster_share_iv;
      ImageView posterShareIv = (ImageView) rootView.findViewById(id);
      if (posterShareIv == null) {
        break missingId;
      }

      // The root itself serves as rlytShare, so there is no lookup or null check here, and id
      // keeps the value from poster_share_iv. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      RelativeLayout rlytShare = (RelativeLayout) rootView;

      id = R.id.sign_out_tv;
      TextView signOutTv = (TextView) rootView.findViewById(id);
      if (signOutTv == null) {
        break missingId;
      }

      return new PopupSelectorShareBinding((RelativeLayout) rootView, llytShareContent,
          photoShareIv, posterShareIv, rlytShare, signOutTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
