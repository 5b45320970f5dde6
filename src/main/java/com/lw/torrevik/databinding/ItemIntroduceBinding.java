/*
 * Exposes the five child views of the item_introduce layout (an image, a RecyclerView, two text
 * views and a DeLineTextView) under a LinearLayout root. Creation follows the same path as the
 * other bindings here: inflate, optionally attach, then bind, which resolves every id before
 * constructing the object. Because the constructor is private, an instance exists only when all
 * five lookups succeeded, so the fields can be used without null checks.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.DeLineTextView;
import com.lw.torrevik.R;

public final class ItemIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final RecyclerView rclAdvice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final DeLineTextView tvTitle;

  private ItemIntroduceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull RecyclerView rclAdvice, @NonNull TextView tvContent, @NonNull TextView tvTip,
      @NonNull DeLineTextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.rclAdvice = rclAdvice;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing the result. The value left in id when the block is
    // exited early therefore names the lookup that came back null, and the error path below relies
    // on that.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.rcl_advice;
      RecyclerView rclAdvice = rootView.findViewById(id);
      if (rclAdvice == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DeLineTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RecyclerView is only captured here; this class attaches no adapter or layout manager
      // to rclAdvice.
      return new ItemIntroduceBinding((LinearLayout) rootView, ivContent, rclAdvice, tvContent,
          tvTip, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
