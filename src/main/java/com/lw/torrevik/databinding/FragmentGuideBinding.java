/*
 * Holds the views of the fragment_guide layout: one image and two text views found under a
 * ConstraintLayout root. Callers inflate or bind once and then read the public final fields. bind
 * checks the ids in a fixed order and stops at the first one absent from the view tree.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.torrevik.R;

public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNotes;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTitle;

  private FragmentGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNotes,
      @NonNull TextView tvNotes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNotes = ivNotes;
    this.tvNotes = tvNotes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped. Use the three-argument form when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_notes;
      ImageView ivNotes = rootView.findViewById(id);
      if (ivNotes == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentGuideBinding((ConstraintLayout) rootView, ivNotes, tvNotes, tvTitle);
    }
    // This line is reached only by breaking out of the block, so id still holds the first missing
    // id. For example, if iv_notes exists but tv_notes does not, the message names tv_notes and
    // tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
