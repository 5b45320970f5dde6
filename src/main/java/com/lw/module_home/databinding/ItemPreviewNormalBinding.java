/*
 * Binds the item_preview_normal row, rooted in a ConstraintLayout, to typed references for a
 * divider view and three text views (title, label and data). inflate creates the tree and bind
 * resolves the four children by id, failing fast on the first absent one. The returned holder only
 * stores references and does no further work with them.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

/**
 * Preview metric row binding.
 */
public final class ItemPreviewNormalBinding implements ViewBinding {

  /**
   * preview 指标行的布局容器。
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * preview 指标行的分隔线。
   */
  @NonNull
  public final View line;

  /**
   * 预览指标的数值文案。
   */
  @NonNull
  public final TextView tvData;

  /**
   * 预览指标的标签文案。
   */
  @NonNull
  public final TextView tvLabel;

  /**
   * 预览指标的主标题。
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * 创建 preview 指标行 binding。
   */
  private ItemPreviewNormalBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvData, @NonNull TextView tvLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvData = tvData;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * 返回当前绑定对应的根布局。
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 以未附加容器的方式 inflate preview 指标行。
   */
  @NonNull
  public static ItemPreviewNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 按调用方指定的容器语义 inflate preview 指标行。
   */
  @NonNull
  public static ItemPreviewNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater honor the row's layout_* attributes while keeping
    // attachment under this method's control. attachToParent then decides whether addView is
    // called.
    View root = inflater.inflate(R.layout.item_preview_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将 preview 指标行的原始视图树绑定到类型化控件引用。
   */
  @NonNull
  public static ItemPreviewNormalBinding bind(@NonNull View rootView) {
    // The body checks required children one by one so the first missing id can be reported
    // with the resource name.
    int id;
    missingId: {
      // line is typed as View, so only the id's presence matters here, not the widget class.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four ids resolved. The root cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ItemPreviewNormalBinding((ConstraintLayout) rootView, line, tvData, tvLabel,
          tvTitle);
    }
    // A break lands here with id still set to the lookup that failed, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
