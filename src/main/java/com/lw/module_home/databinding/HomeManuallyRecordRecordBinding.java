/*
 * Turns the home_manually_record_record row layout into a typed holder for one icon, three text
 * views and a divider view. Both inflate overloads inflate the layout against an optional parent
 * and then pass the root to bind. bind resolves the five children in a fixed order and returns an
 * immutable holder. If any child is absent, it throws a NullPointerException naming that id.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

/**
 * Manual record row binding.
 */
public final class HomeManuallyRecordRecordBinding implements ViewBinding {

  /**
   * 表示手动记录历史的单行条目。
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 手动记录条目右侧的图标。
   */
  @NonNull
  public final ImageView ivRight;

  /**
   * 手动记录条目的内容文案。
   */
  @NonNull
  public final TextView tvContent;

  /**
   * 手动记录条目的时间文案。
   */
  @NonNull
  public final TextView tvTime;

  /**
   * 手动记录条目的主标题。
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * 手动记录列表使用的分隔线。
   */
  @NonNull
  public final View vLine;

  /**
   * 创建手动记录历史行 binding。
   */
  private HomeManuallyRecordRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRight, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * 返回当前绑定对应的根布局。
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 以未附加容器的方式 inflate 手动记录历史行。
   */
  @NonNull
  public static HomeManuallyRecordRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 按调用方指定的容器语义 inflate 手动记录历史行。
   */
  @NonNull
  public static HomeManuallyRecordRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false keeps the parent's layout params on
    // the row. When attachToParent is true the row is added here, and a null parent then fails.
    View root = inflater.inflate(R.layout.home_manually_record_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将手动记录行的原始视图树绑定到类型化控件引用。
   */
  @NonNull
  public static HomeManuallyRecordRecordBinding bind(@NonNull View rootView) {
    // The body checks required children one by one so the first missing id can be reported
    // with the resource name.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants and returns the first match. A
      // duplicate id inside the row therefore binds to the earlier view in the tree.
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is looked up as a plain View, so any widget type with this id satisfies the check.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout's top element to
      // be a RelativeLayout.
      return new HomeManuallyRecordRecordBinding((RelativeLayout) rootView, ivRight, tvContent,
          tvTime, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
