/*
 * Binds a layout whose root is a CardView holding a ConstraintLayout Guideline, an ImageView and
 * two TextViews. Callers reach bind through either inflate overload, or call it directly. Each
 * child is resolved exactly once and stored in a final field, so repeated access costs no further
 * searches.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeItemDataRecordBoldBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guideHorizontal2;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTitle;

  private HomeItemDataRecordBoldBinding(@NonNull CardView rootView,
      @NonNull Guideline guideHorizontal2, @NonNull ImageView ivUp, @NonNull TextView tvNotes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideHorizontal2 = guideHorizontal2;
    this.ivUp = ivUp;
    this.tvNotes = tvNotes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDataRecordBoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not applied, and a container that
    // receives the view later supplies its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDataRecordBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout parameters; attaching is a separate
    // addView call governed by attachToParent.
    View root = inflater.inflate(R.layout.home_item_data_record_bold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDataRecordBoldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A Guideline is an ordinary view in the tree, so findViewById finds it like any other
      // child, and its absence aborts binding just the same.
      id = R.id.guide_horizontal_2;
      Guideline guideHorizontal2 = rootView.findViewById(id);
      if (guideHorizontal2 == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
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

      // The root must be a CardView; the cast is checked only after all four children are found.
      return new HomeItemDataRecordBoldBinding((CardView) rootView, guideHorizontal2, ivUp, tvNotes,
          tvTitle);
    }
    // Only a break out of the labelled block reaches this line, and id then names the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
