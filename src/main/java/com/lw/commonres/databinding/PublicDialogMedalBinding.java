/*
 * Binds the views of the public_dialog_medal layout to typed, non-null fields so callers can reach
 * them without repeated lookups. Callers either use inflate, which loads the layout and then calls
 * bind, or call bind directly on a view tree they already have. bind looks up each required child
 * by id in a fixed order and stops at the first one that is absent, throwing an exception that
 * carries that id's resource name. The root is used as both rootView and llRoot, so those two
 * fields always refer to the same RelativeLayout.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lw.commonres.R;

public final class PublicDialogMedalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout linContent;

  /**
   * This is the root view itself rather than a separate child, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private PublicDialogMedalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout linContent, @NonNull RelativeLayout llRoot,
      @NonNull TextView tvFlag, @NonNull TextView tvIntro, @NonNull TextView tvOk,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.linContent = linContent;
    this.llRoot = llRoot;
    this.tvFlag = tvFlag;
    this.tvIntro = tvIntro;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicDialogMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached to
    // one, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDialogMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params that fit the parent's
    // type while leaving the attaching to the next step. If attachToParent is true, parent must
    // not be null, or addView below fails.
    View root = inflater.inflate(R.layout.public_dialog_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDialogMedalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried,
    // so the code after the block reports exactly that view. For example, if iv_left and iv_right
    // exist but lin_content does not, the message names lin_content and the later ids are never
    // searched.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      // The root is used as llRoot without any lookup. A root that is not a RelativeLayout throws
      // a ClassCastException here, before tv_flag is checked.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new PublicDialogMedalBinding((RelativeLayout) rootView, ivLeft, ivRight, linContent,
          llRoot, tvFlag, tvIntro, tvOk, tvTitle, viewPager);
    }
    // This is reached only through a break, and getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
