/*
 * Binds a layout whose root is a LinearLayout containing two ImageViews, two nested LinearLayouts
 * and three TextViews. inflate creates the tree and bind resolves the children, so field access
 * afterward needs no lookups. bind checks the children in declaration order and reports only the
 * first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeItemDragCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDraggable;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTip;

  private HomeItemDragCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDraggable, @NonNull ImageView ivLeft, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTitle, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTip) {
    this.rootView = rootView;
    this.ivDraggable = ivDraggable;
    this.ivLeft = ivLeft;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDragCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller decides where the view goes and which layout
    // parameters it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDragCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent during inflation. The view joins parent only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.home_item_drag_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDragCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup assigns id first, so if iv_draggable is missing, id equals R.id.iv_draggable
      // when the block is left.
      id = R.id.iv_draggable;
      ImageView ivDraggable = rootView.findViewById(id);
      if (ivDraggable == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so ll_content and ll_title may sit at any depth
      // under the root, not only as direct children.
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_title and tv_title_tip are separate ids, each with its own check, so tvTitle and
      // tvTitleTip are always two distinct TextViews.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = rootView.findViewById(id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // All seven children are non-null here. The remaining check is the cast of the root to
      // LinearLayout, which throws ClassCastException on mismatch.
      return new HomeItemDragCardBinding((LinearLayout) rootView, ivDraggable, ivLeft, llContent,
          llTitle, tvContent, tvTitle, tvTitleTip);
    }
    // Reached only when a lookup returned null; id names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
