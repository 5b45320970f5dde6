/*
 * Binds a time range layout: a LinearLayout root holding TextViews tv_start_time and tv_end_time.
 * Both inflate overloads hand the inflated root to bind, which looks up the end time first, then
 * the start time, and throws naming whichever is missing.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

public final class PublicLayoutTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  private PublicLayoutTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLayoutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLayoutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root; addView attaches it when asked.
    View root = inflater.inflate(R.layout.public_layout_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLayoutTimeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // tv_end_time is checked before tv_start_time, so when both are absent the message names
    // tv_end_time.
    missingId: {
      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The constructor takes end before start, matching its parameter list; a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new PublicLayoutTimeBinding((LinearLayout) rootView, tvEndTime, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
