/*
 * Gives typed access to the public_calendar_year_popup layout: a ConstraintLayout root, a
 * RelativeLayout, a label TextView and a WheelView from the com.contrarywind library. The inflate
 * overloads inflate the layout without attaching it, add it to the parent if asked, then call
 * bind. bind checks rl_root, tv_label and wheel_view in that order. constrainRoot is the root
 * itself, so it and getRoot give the same view.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.lw.commonres.R;

public final class PublicCalendarYearPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constrainRoot;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final WheelView wheelView;

  private PublicCalendarYearPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainRoot, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvLabel, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.constrainRoot = constrainRoot;
    this.rlRoot = rlRoot;
    this.tvLabel = tvLabel;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicCalendarYearPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicCalendarYearPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView call below, which
    // fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.public_calendar_year_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCalendarYearPopupBinding bind(@NonNull View rootView) {
    // The root cast runs before the labeled block, so a non-ConstraintLayout root fails with
    // ClassCastException even when every id is present.
    ConstraintLayout constrainRoot = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      return new PublicCalendarYearPopupBinding((ConstraintLayout) rootView, constrainRoot, rlRoot,
          tvLabel, wheelView);
    }
    // id holds the first id that was not found. For example, if rl_root exists but tv_label is
    // missing, the message names tv_label and wheel_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
