/*
 * Wraps the inflated home_layout_steps tree in a typed holder: a bar chart, a circular percent
 * view, two text views and three nested PublicDataItemBinding blocks. Both inflate overloads lead
 * to bind. bind looks up each required child by id in a fixed order and wraps the three included
 * blocks in their own bindings. It then builds the holder, or throws naming the first id it could
 * not find. The holder keeps only final view references, so it is valid only as long as that view
 * tree is.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.lw.commonres.databinding.PublicDataItemBinding;
import com.lw.commonsdk.weight.CirclePercentView;
import com.lw.module_home.R;

/**
 * Step metric card binding.
 */
public final class HomeLayoutStepsBinding implements ViewBinding {

  /**
   * steps summary 的根容器。
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * steps summary 的图表区域。
   */
  @NonNull
  public final BarChart chart;

  /**
   * 表示距离的轻量信息块。
   */
  @NonNull
  public final PublicDataItemBinding itemDistance;

  /**
   * 表示卡路里的轻量信息块。
   */
  @NonNull
  public final PublicDataItemBinding itemKcal;

  /**
   * 表示时长的轻量信息块。
   */
  @NonNull
  public final PublicDataItemBinding itemTime;

  /**
   * 展示完成百分比的圆形进度视图。
   */
  @NonNull
  public final CirclePercentView progressView;

  /**
   * 当前步数文案。
   */
  @NonNull
  public final TextView tvActualStep;

  /**
   * 步数标记文案。
   */
  @NonNull
  public final TextView tvStepFlag;

  /**
   * 创建 steps summary 布局 binding。
   */
  private HomeLayoutStepsBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart,
      @NonNull PublicDataItemBinding itemDistance, @NonNull PublicDataItemBinding itemKcal,
      @NonNull PublicDataItemBinding itemTime, @NonNull CirclePercentView progressView,
      @NonNull TextView tvActualStep, @NonNull TextView tvStepFlag) {
    this.rootView = rootView;
    this.chart = chart;
    this.itemDistance = itemDistance;
    this.itemKcal = itemKcal;
    this.itemTime = itemTime;
    this.progressView = progressView;
    this.tvActualStep = tvActualStep;
    this.tvStepFlag = tvStepFlag;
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
   * 以未附加容器的方式 inflate steps summary 卡片。
   */
  @NonNull
  public static HomeLayoutStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 按调用方指定的容器语义 inflate steps summary 卡片。
   */
  @NonNull
  public static HomeLayoutStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout_* attributes. Attaching is done by hand below, so the returned binding always wraps
    // the layout root and never the parent. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.home_layout_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将 steps summary 的原始视图树绑定到类型化控件引用。
   */
  @NonNull
  public static HomeLayoutStepsBinding bind(@NonNull View rootView) {
    // The body checks required children one by one so the first missing id can be reported
    // with the resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed. For
      // example, if chart and item_distance are found but item_kcal is not, the message names
      // item_kcal.
      id = R.id.chart;
      BarChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.item_distance;
      View itemDistance = rootView.findViewById(id);
      if (itemDistance == null) {
        break missingId;
      }
      // This id resolves to the root of an included layout, so the raw View is wrapped in its own
      // binding. That nested bind checks the include's children and can throw before item_kcal is
      // reached.
      PublicDataItemBinding binding_itemDistance = PublicDataItemBinding.bind(itemDistance);

      id = R.id.item_kcal;
      View itemKcal = rootView.findViewById(id);
      if (itemKcal == null) {
        break missingId;
      }
      PublicDataItemBinding binding_itemKcal = PublicDataItemBinding.bind(itemKcal);

      id = R.id.item_time;
      View itemTime = rootView.findViewById(id);
      if (itemTime == null) {
        break missingId;
      }
      PublicDataItemBinding binding_itemTime = PublicDataItemBinding.bind(itemTime);

      id = R.id.progress_view;
      CirclePercentView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_actual_step;
      TextView tvActualStep = rootView.findViewById(id);
      if (tvActualStep == null) {
        break missingId;
      }

      id = R.id.tv_step_flag;
      TextView tvStepFlag = rootView.findViewById(id);
      if (tvStepFlag == null) {
        break missingId;
      }

      // The root is cast without a check, so a top element that is not a LinearLayout fails here
      // with a ClassCastException.
      return new HomeLayoutStepsBinding((LinearLayout) rootView, chart, binding_itemDistance,
          binding_itemKcal, binding_itemTime, progressView, tvActualStep, tvStepFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
