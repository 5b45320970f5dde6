/*
 * Gives typed access to the thirteen views of the activity_information5 layout, among them a
 * WheelView from com.contrarywind.view and paired man and woman image and layout views. The
 * one-argument inflate defers to the three-argument one, which inflates the layout and hands its
 * root to bind. bind checks each ID and either constructs the binding or throws, naming the first
 * missing ID. The instance holds only the references found in one tree and does not query them
 * again.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.lw.torrevik.R;

public final class ActivityInformation5Binding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final LinearLayout llMan;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llWoman;

  @NonNull
  public final RelativeLayout rlRootHeight;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvRight;

  /**
   * Declared as the library's WheelView, so bind needs the view at wheel_view to be that class or
   * a subclass.
   */
  @NonNull
  public final WheelView wheelView;

  /**
   * The constructor only stores references; all checking happens in bind, so every field is
   * non-null once an instance exists.
   */
  private ActivityInformation5Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivMan, @NonNull ImageView ivWoman,
      @NonNull LinearLayout llMan, @NonNull LinearLayout llRoot, @NonNull LinearLayout llWoman,
      @NonNull RelativeLayout rlRootHeight, @NonNull TextView tvContentTitle,
      @NonNull TextView tvLabel, @NonNull TextView tvLeft, @NonNull TextView tvPageTitle,
      @NonNull TextView tvRight, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.llMan = llMan;
    this.llRoot = llRoot;
    this.llWoman = llWoman;
    this.rlRootHeight = rlRootHeight;
    this.tvContentTitle = tvContentTitle;
    this.tvLabel = tvLabel;
    this.tvLeft = tvLeft;
    this.tvPageTitle = tvPageTitle;
    this.tvRight = tvRight;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformation5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned tree is detached, and its root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformation5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_information5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformation5Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With thirteen checks in sequence, the reported ID depends on their order. If ll_root and
    // tv_label were both missing, id would hold ll_root's ID when the block exits.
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

      id = R.id.rl_root_height;
      RelativeLayout rlRootHeight = rootView.findViewById(id);
      if (rlRootHeight == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // Last required view; control reaches the constructor call only after it is found.
      id = R.id.wheel_view;
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the layout's root element to be a LinearLayout.
      return new ActivityInformation5Binding((LinearLayout) rootView, frameLayout, ivMan, ivWoman,
          llMan, llRoot, llWoman, rlRootHeight, tvContentTitle, tvLabel, tvLeft, tvPageTitle,
          tvRight, wheelView);
    }
    // id is the ID whose lookup returned null; getResourceName expands it to package:type/entry
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
