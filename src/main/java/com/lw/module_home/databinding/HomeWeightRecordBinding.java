/*
 * Exposes the home_weight_record layout as a typed holder for an empty-state image, an empty-state
 * container, a date label and an empty-state subtitle. inflate creates the view tree and hands its
 * root to bind. bind finds the four children by id in a fixed order and throws on the first one
 * missing. The container, image and subtitle are bound as separate fields, so callers can reach
 * each directly.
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

/**
 * Weight record card binding.
 */
public final class HomeWeightRecordBinding implements ViewBinding {

  /**
   * 表示体重历史卡片与空状态占位的区域。
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 体重历史为空时展示的空状态插图。
   */
  @NonNull
  public final ImageView ivEmptyImage;

  /**
   * 体重数据为空时展示的空状态容器。
   */
  @NonNull
  public final LinearLayout linNoData;

  /**
   * 体重历史卡片的日期文案。
   */
  @NonNull
  public final TextView tvDate;

  /**
   * 体重历史为空时展示的副标题。
   */
  @NonNull
  public final TextView tvEmptySubtitle;

  /**
   * 创建体重历史卡片 binding。
   */
  private HomeWeightRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyImage,
      @NonNull LinearLayout linNoData, @NonNull TextView tvDate,
      @NonNull TextView tvEmptySubtitle) {
    this.rootView = rootView;
    this.ivEmptyImage = ivEmptyImage;
    this.linNoData = linNoData;
    this.tvDate = tvDate;
    this.tvEmptySubtitle = tvEmptySubtitle;
  }

  /**
   * 返回当前绑定对应的根布局。
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 以未附加容器的方式 inflate 体重历史卡片。
   */
  @NonNull
  public static HomeWeightRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 按调用方指定的容器语义 inflate 体重历史卡片。
   */
  @NonNull
  public static HomeWeightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params. The manual addView
    // afterwards means a true attachToParent with a null parent fails.
    View root = inflater.inflate(R.layout.home_weight_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将体重历史卡片的原始视图树绑定到类型化控件引用。
   */
  @NonNull
  public static HomeWeightRecordBinding bind(@NonNull View rootView) {
    // The body checks required children one by one so the first missing id can be reported
    // with the resource name.
    int id;
    missingId: {
      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = rootView.findViewById(id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      // The lookup result is assigned to a LinearLayout variable. A view with this id of another
      // type passes the null check but throws a ClassCastException on assignment.
      id = R.id.lin_no_data;
      LinearLayout linNoData = rootView.findViewById(id);
      if (linNoData == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_empty_subtitle;
      TextView tvEmptySubtitle = rootView.findViewById(id);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      // All four children were found, and the root itself must be a LinearLayout for this cast to
      // succeed.
      return new HomeWeightRecordBinding((LinearLayout) rootView, ivEmptyImage, linNoData, tvDate,
          tvEmptySubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
