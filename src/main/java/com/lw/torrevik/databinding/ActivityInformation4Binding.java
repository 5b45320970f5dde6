/*
 * Binds the activity_information4 layout: nine views plus an included title layout that gets its
 * own PublicLayoutTitleBinding object. The inflate overloads create the tree and delegate to bind.
 * bind resolves every ID, wraps the title include, and builds the instance through the private
 * constructor; a missing ID ends bind with an exception instead. Callers reach the title through
 * layoutTitle as a binding, not as a plain View.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.commonsdk.weight.DecimalScaleRulerView;
import com.lw.torrevik.R;

public final class ActivityInformation4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding made from the included view with ID layout_title, not the view itself.
   */
  @NonNull
  public final PublicLayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final RelativeLayout rlRule;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightLeft;

  @NonNull
  public final TextView tvWeightRight;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final DecimalScaleRulerView weightView;

  private ActivityInformation4Binding(@NonNull ConstraintLayout rootView,
      @NonNull PublicLayoutTitleBinding layoutTitle, @NonNull LinearLayout llWeight,
      @NonNull RelativeLayout rlRule, @NonNull TextView tvContentTitle,
      @NonNull TextView tvPageTitle, @NonNull TextView tvWeight, @NonNull TextView tvWeightLeft,
      @NonNull TextView tvWeightRight, @NonNull TextView tvWeightUnit,
      @NonNull DecimalScaleRulerView weightView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llWeight = llWeight;
    this.rlRule = rlRule;
    this.tvContentTitle = tvContentTitle;
    this.tvPageTitle = tvPageTitle;
    this.tvWeight = tvWeight;
    this.tvWeightLeft = tvWeightLeft;
    this.tvWeightRight = tvWeightRight;
    this.tvWeightUnit = tvWeightUnit;
    this.weightView = weightView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformation4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformation4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, and it requires a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_information4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformation4Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout_title;
      // Fetched as a plain View and then passed to PublicLayoutTitleBinding.bind, which produces
      // the object stored in layoutTitle.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception it raises surfaces before a
      // missing ll_weight or any later ID could be reported.
      PublicLayoutTitleBinding binding_layoutTitle = PublicLayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_weight;
      LinearLayout llWeight = rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.rl_rule;
      RelativeLayout rlRule = rootView.findViewById(id);
      if (rlRule == null) {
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

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_left;
      TextView tvWeightLeft = rootView.findViewById(id);
      if (tvWeightLeft == null) {
        break missingId;
      }

      id = R.id.tv_weight_right;
      TextView tvWeightRight = rootView.findViewById(id);
      if (tvWeightRight == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = rootView.findViewById(id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // The last lookup. A view of the wrong class at weight_view would fail on the implicit cast
      // to DecimalScaleRulerView rather than on the null check.
      id = R.id.weight_view;
      DecimalScaleRulerView weightView = rootView.findViewById(id);
      if (weightView == null) {
        break missingId;
      }

      // All nine views and the nested binding were found; the root cast requires a
      // ConstraintLayout root element.
      return new ActivityInformation4Binding((ConstraintLayout) rootView, binding_layoutTitle,
          llWeight, rlRule, tvContentTitle, tvPageTitle, tvWeight, tvWeightLeft, tvWeightRight,
          tvWeightUnit, weightView);
    }
    // Reached only through break missingId, with id naming the lookup that failed; getResourceName
    // gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
