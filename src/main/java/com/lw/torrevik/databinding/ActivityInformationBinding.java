/*
 * Binds the activity_information layout: eight views plus two included layouts, bound through
 * PublicBottomButtonBinding and PublicLayoutTitleBinding. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up every ID, converts each include into its binding object
 * as soon as it is found, and builds the instance. The first missing ID aborts with an exception
 * instead.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicBottomButtonBinding;
import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.torrevik.R;

public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWoman;

  /**
   * Binding objects for the included layouts, created in bind from the views with IDs
   * layout_bottom and layout_title.
   */
  @NonNull
  public final PublicBottomButtonBinding layoutBottom;

  @NonNull
  public final PublicLayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llMan;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llWoman;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvPageTitle;

  private ActivityInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivMan, @NonNull ImageView ivWoman,
      @NonNull PublicBottomButtonBinding layoutBottom,
      @NonNull PublicLayoutTitleBinding layoutTitle, @NonNull LinearLayout llMan,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llWoman,
      @NonNull TextView tvContentTitle, @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.layoutBottom = layoutBottom;
    this.layoutTitle = layoutTitle;
    this.llMan = llMan;
    this.llRoot = llRoot;
    this.llWoman = llWoman;
    this.tvContentTitle = tvContentTitle;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent here only for layout parameters. The addView below performs the
    // attachment and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Order matters when several IDs are missing. With layout_title and tv_page_title both absent,
    // id equals layout_title's ID at exit, so only that name appears.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_man;
      ImageView ivMan = rootView.findViewById(id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.iv_woman;
      ImageView ivWoman = rootView.findViewById(id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Fetched as a plain View because it is handed straight to PublicBottomButtonBinding.bind
      // rather than stored.
      View layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Each include is wrapped as soon as it is found, so a problem inside a nested bind call
      // arises before later IDs are checked. For example, it would surface before a missing ll_man
      // is reported.
      PublicBottomButtonBinding binding_layoutBottom = PublicBottomButtonBinding.bind(layoutBottom);

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      PublicLayoutTitleBinding binding_layoutTitle = PublicLayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_man;
      LinearLayout llMan = rootView.findViewById(id);
      if (llMan == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_woman;
      LinearLayout llWoman = rootView.findViewById(id);
      if (llWoman == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires a ConstraintLayout root
      // element.
      return new ActivityInformationBinding((ConstraintLayout) rootView, frameLayout, ivMan, ivWoman,
          binding_layoutBottom, binding_layoutTitle, llMan, llRoot, llWoman, tvContentTitle,
          tvPageTitle);
    }
    // Runs only after break missingId; id identifies the failed lookup, and getResourceName gives
    // the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
