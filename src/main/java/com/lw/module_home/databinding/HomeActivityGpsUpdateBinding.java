/*
 * Binds the home_activity_gps_update layout: a ConstraintLayout root holding an included title
 * layout, an ImageView, a ProgressBar and four TextViews. bind walks seven IDs in order, wrapping
 * the include's root in PublicLayoutTitleBinding and casting the rest to their widget types. The
 * first ID not found stops the walk and is reported by name in a NullPointerException. Both
 * inflate overloads produce the tree and pass it to bind, so either path yields an instance with
 * every field set.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.module_home.R;

public final class HomeActivityGpsUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included title layout is exposed as its own binding object, so its children are reached as
   * fields of included.
   */
  @NonNull
  public final PublicLayoutTitleBinding included;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSyncGps;

  @NonNull
  public final TextView tvUpdateGps;

  private HomeActivityGpsUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull PublicLayoutTitleBinding included, @NonNull ImageView ivImage,
      @NonNull ProgressBar progressBar, @NonNull TextView tvNotes, @NonNull TextView tvNotice,
      @NonNull TextView tvSyncGps, @NonNull TextView tvUpdateGps) {
    this.rootView = rootView;
    this.included = included;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
    this.tvNotes = tvNotes;
    this.tvNotice = tvNotice;
    this.tvSyncGps = tvSyncGps;
    this.tvUpdateGps = tvUpdateGps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityGpsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityGpsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, with parent used only for layout parameters. When
    // attachToParent is true, addView attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_activity_gps_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityGpsUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.included;
      // The include's ID lands on the included layout's root, so it is looked up as a plain View
      // and handed to the nested binding.
      View included = rootView.findViewById(id);
      if (included == null) {
        break missingId;
      }
      PublicLayoutTitleBinding binding_included = PublicLayoutTitleBinding.bind(included);

      id = R.id.iv_image;
      // Each cast assumes the view carrying this ID has the declared type; a mismatch throws
      // ClassCastException, not the missing-ID exception.
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = (TextView) rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = (TextView) rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_sync_gps;
      TextView tvSyncGps = (TextView) rootView.findViewById(id);
      if (tvSyncGps == null) {
        break missingId;
      }

      // tv_update_gps is checked last, so it is reported only when all six earlier IDs were found.
      id = R.id.tv_update_gps;
      TextView tvUpdateGps = (TextView) rootView.findViewById(id);
      if (tvUpdateGps == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new HomeActivityGpsUpdateBinding((ConstraintLayout) rootView, binding_included,
          ivImage, progressBar, tvNotes, tvNotice, tvSyncGps, tvUpdateGps);
    }
    // id holds the ID of the lookup that broke out, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
