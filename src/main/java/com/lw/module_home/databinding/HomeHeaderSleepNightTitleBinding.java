/*
 * Binds the home_header_sleep_night_title layout, a CardView root with an image view, a title text
 * view and a plain View. Both inflate overloads inflate the tree detached and call bind. bind
 * resolves the three children in a fixed order and either returns the wrapper or throws, naming
 * the first missing id.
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

public final class HomeHeaderSleepNightTitleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTargetIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private HomeHeaderSleepNightTitleBinding(@NonNull CardView rootView,
      @NonNull ImageView ivTargetIcon, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivTargetIcon = ivTargetIcon;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderSleepNightTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the returned root detached from any container, so it is shown
    // only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderSleepNightTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_header_sleep_night_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderSleepNightTitleBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_target_icon;
      ImageView ivTargetIcon = (ImageView) rootView.findViewById(id);
      if (ivTargetIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // No cast here, so a view of any type under v_line is accepted.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException, even though all
      // three children were found.
      return new HomeHeaderSleepNightTitleBinding((CardView) rootView, ivTargetIcon, tvTitle, vLine);
    }
    // id still holds the lookup that failed. For example, it is R.id.tv_title when only the icon
    // was found, and getResourceName turns it into the package-qualified name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
