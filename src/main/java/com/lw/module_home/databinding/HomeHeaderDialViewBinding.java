/*
 * Binds the home_header_dial_view layout, rooted in a LinearLayout, to a card, a guideline, three
 * image views, a RecyclerView and a text view. inflate creates the view tree and passes it to
 * bind, which looks up the 7 children in order and throws a NullPointerException with the resource
 * name of the first one not found.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeHeaderDialViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivHomeDialCenterBackground;

  @NonNull
  public final ImageView ivHomeDialCenterFont;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialGallery;

  /**
   * Reached only through bind, so all seven child references are known to be present when
   * assigned.
   */
  private HomeHeaderDialViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull Guideline guideline, @NonNull ImageView ivHomeDialCenterBackground,
      @NonNull ImageView ivHomeDialCenterFont, @NonNull ImageView ivRight,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDialGallery) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline = guideline;
    this.ivHomeDialCenterBackground = ivHomeDialCenterBackground;
    this.ivHomeDialCenterFont = ivHomeDialCenterFont;
    this.ivRight = ivRight;
    this.recyclerView = recyclerView;
    this.tvDialGallery = tvDialGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderDialViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params; the caller
    // attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderDialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the parent only supplies layout params unless
    // attachToParent is set.
    View root = inflater.inflate(R.layout.home_header_dial_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderDialViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id pointing at the view that was missing;
    // success returns from inside the block.
    missingId: {
      id = R.id.card_view;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_home_dial_center_background;
      ImageView ivHomeDialCenterBackground = (ImageView) rootView.findViewById(id);
      if (ivHomeDialCenterBackground == null) {
        break missingId;
      }

      id = R.id.iv_home_dial_center_font;
      ImageView ivHomeDialCenterFont = (ImageView) rootView.findViewById(id);
      if (ivHomeDialCenterFont == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is cast like the other children; a wrong view class under this ID throws
      // ClassCastException, not the missing-view error.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dial_gallery;
      TextView tvDialGallery = (TextView) rootView.findViewById(id);
      if (tvDialGallery == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // LinearLayout fails here.
      return new HomeHeaderDialViewBinding((LinearLayout) rootView, cardView, guideline,
          ivHomeDialCenterBackground, ivHomeDialCenterFont, ivRight, recyclerView, tvDialGallery);
    }
    // getResourceName maps the numeric ID to its package:type/entry name so the error names the
    // missing view, such as one ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
