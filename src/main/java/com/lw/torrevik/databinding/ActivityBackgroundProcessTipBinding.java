/*
 * Wraps the views of the activity_background_process_tip layout, rooted at a ConstraintLayout, in
 * typed final fields. inflate produces the layout root and passes it to bind. bind checks each
 * required id in order, remembering the last one tried, and either constructs the binding or
 * throws naming the first absent id. Four of the fields are SpecialTextView from the shared
 * commonsdk widgets rather than plain TextView.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.SpecialTextView;
import com.lw.torrevik.R;

public final class ActivityBackgroundProcessTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnKeep;

  /**
   * tvFun1 to tvFun4 come from ids tv_fun_1 to tv_fun_4; bind casts each to SpecialTextView, so
   * another widget class for one of those ids throws ClassCastException.
   */
  @NonNull
  public final SpecialTextView tvFun1;

  @NonNull
  public final SpecialTextView tvFun2;

  @NonNull
  public final SpecialTextView tvFun3;

  @NonNull
  public final SpecialTextView tvFun4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnderstandOpeningMethod;

  /**
   * Reachable only through bind, which passes views it has already checked for null.
   */
  private ActivityBackgroundProcessTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnKeep, @NonNull SpecialTextView tvFun1,
      @NonNull SpecialTextView tvFun2, @NonNull SpecialTextView tvFun3,
      @NonNull SpecialTextView tvFun4, @NonNull TextView tvTitle,
      @NonNull TextView tvUnderstandOpeningMethod) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnKeep = btnKeep;
    this.tvFun1 = tvFun1;
    this.tvFun2 = tvFun2;
    this.tvFun3 = tvFun3;
    this.tvFun4 = tvFun4;
    this.tvTitle = tvTitle;
    this.tvUnderstandOpeningMethod = tvUnderstandOpeningMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundProcessTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundProcessTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens through addView, so the
    // layout root, not the parent, is what bind receives. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_background_process_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundProcessTipBinding bind(@NonNull View rootView) {
    // Set before every lookup so the throw below can report which id was not found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_keep;
      Button btnKeep = (Button) rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.tv_fun_1;
      SpecialTextView tvFun1 = (SpecialTextView) rootView.findViewById(id);
      if (tvFun1 == null) {
        break missingId;
      }

      id = R.id.tv_fun_2;
      SpecialTextView tvFun2 = (SpecialTextView) rootView.findViewById(id);
      if (tvFun2 == null) {
        break missingId;
      }

      id = R.id.tv_fun_3;
      SpecialTextView tvFun3 = (SpecialTextView) rootView.findViewById(id);
      if (tvFun3 == null) {
        break missingId;
      }

      id = R.id.tv_fun_4;
      SpecialTextView tvFun4 = (SpecialTextView) rootView.findViewById(id);
      if (tvFun4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_understand_opening_method;
      TextView tvUnderstandOpeningMethod = (TextView) rootView.findViewById(id);
      if (tvUnderstandOpeningMethod == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ActivityBackgroundProcessTipBinding((ConstraintLayout) rootView, btnCancel, btnKeep,
          tvFun1, tvFun2, tvFun3, tvFun4, tvTitle, tvUnderstandOpeningMethod);
    }
    // For a layout lacking tv_fun_3, lookups pass btn_cancel through tv_fun_2, then id is left at
    // tv_fun_3 and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
