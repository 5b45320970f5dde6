/*
 * Binds a layout whose root is a CardView holding an ImageView, a main title, and three title and
 * note TextView pairs. inflate creates the view tree and hands it to bind. bind resolves eight
 * children in a fixed order, and the first absent one causes a NullPointerException that carries
 * its resource name. The numbered fields match their numbered ids one to one: tvTitle1 comes from
 * tv_title_1, and so on.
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
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeItemDataRecordBoldTwoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvNotes1;

  @NonNull
  public final TextView tvNotes2;

  @NonNull
  public final TextView tvNotes3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  private HomeItemDataRecordBoldTwoBinding(@NonNull CardView rootView, @NonNull ImageView ivRight,
      @NonNull TextView tvNotes1, @NonNull TextView tvNotes2, @NonNull TextView tvNotes3,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvNotes1 = tvNotes1;
    this.tvNotes2 = tvNotes2;
    this.tvNotes3 = tvNotes3;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDataRecordBoldTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false skips both layout-parameter resolution and attachment; the caller
    // must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDataRecordBoldTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same end state as attaching
    // in inflate, but parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_data_record_bold_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDataRecordBoldTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters only for error reporting. With several ids missing, the message names the
      // earliest in this sequence, for example iv_right before any note view.
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_notes_1;
      TextView tvNotes1 = rootView.findViewById(id);
      if (tvNotes1 == null) {
        break missingId;
      }

      id = R.id.tv_notes_2;
      TextView tvNotes2 = rootView.findViewById(id);
      if (tvNotes2 == null) {
        break missingId;
      }

      id = R.id.tv_notes_3;
      TextView tvNotes3 = rootView.findViewById(id);
      if (tvNotes3 == null) {
        break missingId;
      }

      // tv_title and tv_title_1 are distinct ids, so tvTitle and tvTitle1 are always separate
      // views, each with its own null check.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Each constructor argument is already known to be non-null, so the fields need no null
      // checks. Only the CardView cast of the root can still fail here.
      return new HomeItemDataRecordBoldTwoBinding((CardView) rootView, ivRight, tvNotes1, tvNotes2,
          tvNotes3, tvTitle, tvTitle1, tvTitle2, tvTitle3);
    }
    // id still holds the value assigned just before the failed findViewById, so this resolves to
    // that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
