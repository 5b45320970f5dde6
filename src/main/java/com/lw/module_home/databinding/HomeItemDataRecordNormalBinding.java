/*
 * Binds a layout whose root is a CardView holding an arrow image, a CirclePercentView from the
 * shared SDK, an inner RelativeLayout and three TextViews. Either inflate overload leads to bind,
 * which fills every field or throws. Unlike the card binding, rlRoot here is a descendant found by
 * id, not the root itself.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.CirclePercentView;
import com.lw.module_home.R;

public final class HomeItemDataRecordNormalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final CirclePercentView progressStepsView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private HomeItemDataRecordNormalBinding(@NonNull CardView rootView, @NonNull ImageView ivRight,
      @NonNull CirclePercentView progressStepsView, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvNotes, @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.progressStepsView = progressStepsView;
    this.rlRoot = rlRoot;
    this.tvNotes = tvNotes;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDataRecordNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, and the new view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDataRecordNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the view; the conditional addView below is the only attach step.
    View root = inflater.inflate(R.layout.home_item_data_record_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDataRecordNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.progress_steps_view;
      // The generic findViewById casts the result to CirclePercentView. A view with this id but of
      // another class throws ClassCastException rather than taking the missing-view path.
      CirclePercentView progressStepsView = rootView.findViewById(id);
      if (progressStepsView == null) {
        break missingId;
      }

      id = R.id.rl_root;
      // rl_root is searched for, so it must exist as its own id. findViewById also checks the root
      // itself, so it would match the root if the root carried this id.
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after all six lookups succeed.
      return new HomeItemDataRecordNormalBinding((CardView) rootView, ivRight, progressStepsView,
          rlRoot, tvNotes, tvProgress, tvTitle);
    }
    // Converts the saved id into a readable resource name before throwing, for example tv_progress
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
