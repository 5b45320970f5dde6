package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

/**
 * Popup progress overlay binding.
 */
public final class PublicProgressPopupBinding implements ViewBinding {

  /**
   * Home 模块中包裹进度 popup 卡片的根节点。
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 与 rootView 相同的根容器。
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * popup 中展示进度的文案。
   */
  @NonNull
  public final TextView tvProgress;

  /**
   * popup 中与当前进度一起展示的标题文案。
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * 创建 popup 进度卡片 binding。
   */
  private PublicProgressPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  /**
   * This returns the same LinearLayout that is exposed as llRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 以未附加容器的方式 inflate popup 进度卡片。
   */
  @NonNull
  public static PublicProgressPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 按调用方指定的容器语义 inflate popup 进度卡片。
   */
  @NonNull
  public static PublicProgressPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view must be the popup root, so attaching is left to the next step.
    View root = inflater.inflate(R.layout.public_progress_popup, parent, false);
    // Passing true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将 popup 进度卡片的原始视图树绑定到类型化控件引用。
   */
  @NonNull
  public static PublicProgressPopupBinding bind(@NonNull View rootView) {
    // The body checks required children one by one so the first missing id can be reported
    // with the resource name.
    int id;
    missingId: {
      // llRoot is the root itself, not a lookup, so no id is checked for it. A root of another
      // type throws a ClassCastException before any id is set.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PublicProgressPopupBinding((LinearLayout) rootView, llRoot, tvProgress, tvTitle);
    }
    // Reached only after a break, so id is always assigned and names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
