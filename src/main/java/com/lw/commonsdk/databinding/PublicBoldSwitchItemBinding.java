/*
 * Binds a switch row laid out in a ConstraintLayout: a switch and two text views looked up by id,
 * plus the root itself exposed as constrainRoot. bind throws a NullPointerException naming the
 * first id it cannot find, so a binding never holds a null view.
 */
package com.lw.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.R;
import com.lw.commonsdk.weight.SwitchButton;

public final class PublicBoldSwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than finding it by id.
   */
  @NonNull
  public final ConstraintLayout constrainRoot;

  @NonNull
  public final SwitchButton swSwitch;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvType;

  private PublicBoldSwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainRoot, @NonNull SwitchButton swSwitch,
      @NonNull TextView tvNotes, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.constrainRoot = constrainRoot;
    this.swSwitch = swSwitch;
    this.tvNotes = tvNotes;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicBoldSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicBoldSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so the root is added to parent only by the branch below, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.public_bold_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicBoldSwitchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout constrainRoot = (ConstraintLayout) rootView;

      // Each lookup stores its id first so that a break reports that id.
      id = R.id.sw_switch;
      SwitchButton swSwitch = rootView.findViewById(id);
      if (swSwitch == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new PublicBoldSwitchItemBinding((ConstraintLayout) rootView, constrainRoot, swSwitch,
          tvNotes, tvType);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
