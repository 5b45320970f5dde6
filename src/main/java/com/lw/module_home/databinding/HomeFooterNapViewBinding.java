/*
 * Holds typed references to the views of the home_footer_nap_view layout, whose root is a
 * ConstraintLayout holding two images, a guideline, five text views and two plain views. Callers
 * get an instance either through an inflate overload, which inflates the layout and hands the root
 * to bind, or by calling bind on an already inflated view. bind resolves every child by id and
 * throws a NullPointerException naming the first id it cannot find, so a built binding has every
 * field set.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeFooterNapViewBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; each public field points at a view found by id under
   * this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final Guideline line;

  @NonNull
  public final TextView tvNap;

  @NonNull
  public final TextView tvNapRange;

  @NonNull
  public final TextView tvNapTime;

  @NonNull
  public final TextView tvNapTitle;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTop;

  /**
   * Private, so bind is the only way to build one, after it has checked every argument for null.
   */
  private HomeFooterNapViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivArrow, @NonNull Guideline line, @NonNull TextView tvNap,
      @NonNull TextView tvNapRange, @NonNull TextView tvNapTime, @NonNull TextView tvNapTitle,
      @NonNull TextView tvNotes, @NonNull View vLine, @NonNull View vTop) {
    this.rootView = rootView;
    this.image = image;
    this.ivArrow = ivArrow;
    this.line = line;
    this.tvNap = tvNap;
    this.tvNapRange = tvNapRange;
    this.tvNapTime = tvNapTime;
    this.tvNapTitle = tvNapTitle;
    this.tvNotes = tvNotes;
    this.vLine = vLine;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFooterNapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFooterNapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the third argument false even when attaching, so parent only supplies layout
    // params and the addView below does the attaching; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_footer_nap_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFooterNapViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // A break skips the return and leaves id holding the failed lookup. For example, if
    // tv_nap_range is absent, the first four lookups succeed, id becomes R.id.tv_nap_range, the
    // null check breaks, and the message names that id.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_nap;
      TextView tvNap = rootView.findViewById(id);
      if (tvNap == null) {
        break missingId;
      }

      id = R.id.tv_nap_range;
      TextView tvNapRange = rootView.findViewById(id);
      if (tvNapRange == null) {
        break missingId;
      }

      id = R.id.tv_nap_time;
      TextView tvNapTime = rootView.findViewById(id);
      if (tvNapTime == null) {
        break missingId;
      }

      id = R.id.tv_nap_title;
      TextView tvNapTitle = rootView.findViewById(id);
      if (tvNapTitle == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, only after every child was found.
      return new HomeFooterNapViewBinding((ConstraintLayout) rootView, image, ivArrow, line, tvNap,
          tvNapRange, tvNapTime, tvNapTitle, tvNotes, vLine, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
