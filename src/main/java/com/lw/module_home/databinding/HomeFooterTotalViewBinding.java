/*
 * Binds the home_footer_total_view layout, a CardView root holding an icon, two text views and a
 * plain View named vLine, and exposes each as a public field. inflate builds the view tree and
 * passes its root to bind. bind resolves the four children by id in field order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class HomeFooterTotalViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCurrentData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private HomeFooterTotalViewBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvCurrentData, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCurrentData = tvCurrentData;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFooterTotalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFooterTotalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by the addView below, so parent only provides
    // layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_footer_total_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFooterTotalViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // A break leaves this block with id still set to the failed lookup. For example, if only
    // tv_title is missing, iv_icon and tv_current_data are found, id becomes R.id.tv_title, and
    // the error reports it.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_current_data;
      TextView tvCurrentData = rootView.findViewById(id);
      if (tvCurrentData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The CardView cast happens only after all children are found, so a missing child is
      // reported before a root of the wrong type.
      return new HomeFooterTotalViewBinding((CardView) rootView, ivIcon, tvCurrentData, tvTitle,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
