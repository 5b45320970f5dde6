/*
 * Wraps the views of the home_header_preview layout so callers reach them as typed fields instead
 * of searching by id. Each inflate overload builds the view tree and hands it to bind. bind finds
 * four child views under a CardView root and stores them, and it can also be called directly on a
 * view that is already inflated. Instances never change after construction, and getRoot returns
 * the same root that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeHeaderPreviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private HomeHeaderPreviewBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the inflater build the root's layout
    // parameters for that parent, while attaching stays under this method's control. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_header_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderPreviewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // v_line is held as a plain View, so a view of any widget type under that id is accepted
      // without a cast.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root itself is cast to CardView, so a root of another type throws ClassCastException
      // here even when every child is found.
      return new HomeHeaderPreviewBinding((CardView) rootView, ivIcon, recyclerView, tvTitle,
          vLine);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // recycler_view is absent, id is R.id.recycler_view and the message ends with its
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
