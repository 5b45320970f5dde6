/*
 * Holds typed references to the five child views of the home_header_resting_heart_rate layout
 * under a ConstraintLayout root. The one-argument inflate passes no parent to the three-argument
 * one. That overload inflates the tree detached, adds it to the parent if asked, and passes it to
 * bind. bind resolves the children in a fixed order and fails on the first one that is absent, so
 * a built instance holds no null field.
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
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeHeaderRestingHeartRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNotesLabel;

  @NonNull
  public final TextView tvTitle;

  private HomeHeaderRestingHeartRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivRight, @NonNull TextView tvNotes,
      @NonNull TextView tvNotesLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.tvNotes = tvNotes;
    this.tvNotesLabel = tvNotesLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderRestingHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout parameters on the inflated view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderRestingHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_header_resting_heart_rate, parent, false);
    if (attachToParent) {
      // The view is added by hand after inflation so the returned root is the inflated view
      // itself. Inflating with attach set to true would have returned the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderRestingHeartRateBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Both image lookups cast to ImageView. A view of another type under either id throws
      // ClassCastException instead of the missing-view error.
      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = (TextView) rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_notes_label;
      TextView tvNotesLabel = (TextView) rootView.findViewById(id);
      if (tvNotesLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast succeeds only if the root is a ConstraintLayout.
      return new HomeHeaderRestingHeartRateBinding((ConstraintLayout) rootView, ivIcon, ivRight,
          tvNotes, tvNotesLabel, tvTitle);
    }
    // For example, if iv_icon, iv_right and tv_notes are found but tv_notes_label is not, id is
    // R.id.tv_notes_label and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
