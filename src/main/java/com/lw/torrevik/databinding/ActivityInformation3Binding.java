/*
 * Gives typed access to the thirteen views of the activity_information3 layout, including a
 * VcScaleRulerView and three buttons. Either inflate overload inflates that layout and passes the
 * root to bind. bind searches the tree for each required ID in the order written, stops at the
 * first one not found, and otherwise builds the object through the private constructor. Callers
 * then keep the binding and use its public final fields and getRoot for as long as the tree lives.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.VcScaleRulerView;
import com.lw.torrevik.R;

public final class ActivityInformation3Binding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnImperial;

  @NonNull
  public final Button btnKeep;

  @NonNull
  public final Button btnMetric;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightBottom;

  @NonNull
  public final TextView tvHeightTop;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Typed as VcScaleRulerView, so bind requires the view found under R.id.vcRuleView to be that
   * class or a subclass, or the implicit cast from findViewById fails.
   */
  @NonNull
  public final VcScaleRulerView vcRuleView;

  private ActivityInformation3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnImperial, @NonNull Button btnKeep, @NonNull Button btnMetric,
      @NonNull LinearLayout llHeight, @NonNull LinearLayout llRoot, @NonNull LinearLayout llTitle,
      @NonNull TextView tvContentTitle, @NonNull TextView tvHeight,
      @NonNull TextView tvHeightBottom, @NonNull TextView tvHeightTop,
      @NonNull TextView tvHeightUnit, @NonNull TextView tvPageTitle,
      @NonNull VcScaleRulerView vcRuleView) {
    this.rootView = rootView;
    this.btnImperial = btnImperial;
    this.btnKeep = btnKeep;
    this.btnMetric = btnMetric;
    this.llHeight = llHeight;
    this.llRoot = llRoot;
    this.llTitle = llTitle;
    this.tvContentTitle = tvContentTitle;
    this.tvHeight = tvHeight;
    this.tvHeightBottom = tvHeightBottom;
    this.tvHeightTop = tvHeightTop;
    this.tvHeightUnit = tvHeightUnit;
    this.tvPageTitle = tvPageTitle;
    this.vcRuleView = vcRuleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformation3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the tree is returned detached, and its root receives
    // no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformation3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout parameters without
    // attaching it. The explicit addView then attaches only when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_information3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformation3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order of the checks decides what is reported when several IDs are missing. With both
    // btn_keep and tv_height absent, the block breaks at btn_keep, and only that name appears in
    // the message.
    missingId: {
      id = R.id.btn_imperial;
      Button btnImperial = rootView.findViewById(id);
      if (btnImperial == null) {
        break missingId;
      }

      id = R.id.btn_keep;
      Button btnKeep = rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.btn_metric;
      Button btnMetric = rootView.findViewById(id);
      if (btnMetric == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = rootView.findViewById(id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_height_bottom;
      TextView tvHeightBottom = rootView.findViewById(id);
      if (tvHeightBottom == null) {
        break missingId;
      }

      id = R.id.tv_height_top;
      TextView tvHeightTop = rootView.findViewById(id);
      if (tvHeightTop == null) {
        break missingId;
      }

      id = R.id.tv_height_unit;
      TextView tvHeightUnit = rootView.findViewById(id);
      if (tvHeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.vcRuleView;
      VcScaleRulerView vcRuleView = rootView.findViewById(id);
      if (vcRuleView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root cast requires a
      // ConstraintLayout root element.
      return new ActivityInformation3Binding((ConstraintLayout) rootView, btnImperial, btnKeep,
          btnMetric, llHeight, llRoot, llTitle, tvContentTitle, tvHeight, tvHeightBottom,
          tvHeightTop, tvHeightUnit, tvPageTitle, vcRuleView);
    }
    // id still holds the last ID tried, which is the missing one; getResourceName turns it into
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
