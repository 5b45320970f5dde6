/*
 * Holds typed references to the views of the user_activity_order_detail layout so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind, which looks up each required id in turn and passes the results to the private
 * constructor. bind can also be called directly on a tree that already exists. An instance never
 * changes once built: every field is final and set once, and no instance is created unless every
 * lookup succeeded. A missing view stops construction with a NullPointerException naming the first
 * absent id.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.commonsdk.weight.SpecialTextView;
import com.lw.module_user.R;

public final class UserActivityOrderDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts it to
   * RelativeLayout only after all child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three Barrier fields, like the Flow and Group fields below, are ConstraintLayout helpers;
   * this class only stores the references and sets no constraints, visibility or referenced ids on
   * them.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierCreateTime;

  @NonNull
  public final Barrier barrierOrderNo;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContactUs;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnKeep;

  @NonNull
  public final ImageView dialImage;

  @NonNull
  public final Flow flowBottom;

  @NonNull
  public final Flow flowBottomCancel;

  @NonNull
  public final Flow flowGood;

  @NonNull
  public final Group groupBottomCancel;

  @NonNull
  public final Group groupBottomUnpaid;

  @NonNull
  public final Group groupOrder;

  @NonNull
  public final Group groupOrderAbnormal;

  /**
   * Unlike the other fields this is not a View but a nested binding, built by
   * PublicLayoutTitleBinding.bind from the view found under R.id.include_title, so the title's own
   * children are reached through it.
   */
  @NonNull
  public final PublicLayoutTitleBinding includeTitle;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final TextView tvAboutAbnormalOrder;

  @NonNull
  public final TextView tvDialName;

  @NonNull
  public final TextView tvDialPrice;

  @NonNull
  public final TextView tvDialUnsupportedReminder;

  @NonNull
  public final TextView tvFactSheet;

  @NonNull
  public final TextView tvFactSheetContent;

  @NonNull
  public final TextView tvFeedbackFollow;

  /**
   * The two feedback content fields are declared as SpecialTextView rather than TextView, so a
   * view of another type at these ids makes bind fail with a ClassCastException at the assignment
   * from findViewById.
   */
  @NonNull
  public final SpecialTextView tvFeedbackFollowContentOne;

  @NonNull
  public final SpecialTextView tvFeedbackFollowContentTwo;

  @NonNull
  public final TextView tvOrderCompleteTime;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvTreatmentMethod;

  @NonNull
  public final TextView tvTreatmentMethodContentOne;

  @NonNull
  public final TextView tvTreatmentMethodContentTwo;

  @NonNull
  public final TextView tvUnpaidTime;

  @NonNull
  public final TextView txtOrderCompleteTime;

  @NonNull
  public final TextView txtOrderCreateTime;

  @NonNull
  public final TextView txtOrderNo;

  /**
   * vBottom is typed as ConstraintLayout and vTop as LinearLayout, while vOrder, vSpace and
   * vSpace2 are plain View, so only the first two can be used for layout-specific calls without a
   * cast.
   */
  @NonNull
  public final ConstraintLayout vBottom;

  @NonNull
  public final View vOrder;

  @NonNull
  public final View vSpace;

  @NonNull
  public final View vSpace2;

  @NonNull
  public final LinearLayout vTop;

  private UserActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierCreateTime,
      @NonNull Barrier barrierOrderNo, @NonNull Button btnCancel, @NonNull Button btnContactUs,
      @NonNull Button btnDelete, @NonNull Button btnKeep, @NonNull ImageView dialImage,
      @NonNull Flow flowBottom, @NonNull Flow flowBottomCancel, @NonNull Flow flowGood,
      @NonNull Group groupBottomCancel, @NonNull Group groupBottomUnpaid, @NonNull Group groupOrder,
      @NonNull Group groupOrderAbnormal, @NonNull PublicLayoutTitleBinding includeTitle,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivOrderStatus,
      @NonNull TextView tvAboutAbnormalOrder, @NonNull TextView tvDialName,
      @NonNull TextView tvDialPrice, @NonNull TextView tvDialUnsupportedReminder,
      @NonNull TextView tvFactSheet, @NonNull TextView tvFactSheetContent,
      @NonNull TextView tvFeedbackFollow, @NonNull SpecialTextView tvFeedbackFollowContentOne,
      @NonNull SpecialTextView tvFeedbackFollowContentTwo, @NonNull TextView tvOrderCompleteTime,
      @NonNull TextView tvOrderCreateTime, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvTreatmentMethod,
      @NonNull TextView tvTreatmentMethodContentOne, @NonNull TextView tvTreatmentMethodContentTwo,
      @NonNull TextView tvUnpaidTime, @NonNull TextView txtOrderCompleteTime,
      @NonNull TextView txtOrderCreateTime, @NonNull TextView txtOrderNo,
      @NonNull ConstraintLayout vBottom, @NonNull View vOrder, @NonNull View vSpace,
      @NonNull View vSpace2, @NonNull LinearLayout vTop) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierCreateTime = barrierCreateTime;
    this.barrierOrderNo = barrierOrderNo;
    this.btnCancel = btnCancel;
    this.btnContactUs = btnContactUs;
    this.btnDelete = btnDelete;
    this.btnKeep = btnKeep;
    this.dialImage = dialImage;
    this.flowBottom = flowBottom;
    this.flowBottomCancel = flowBottomCancel;
    this.flowGood = flowGood;
    this.groupBottomCancel = groupBottomCancel;
    this.groupBottomUnpaid = groupBottomUnpaid;
    this.groupOrder = groupOrder;
    this.groupOrderAbnormal = groupOrderAbnormal;
    this.includeTitle = includeTitle;
    this.ivArrowRight = ivArrowRight;
    this.ivOrderStatus = ivOrderStatus;
    this.tvAboutAbnormalOrder = tvAboutAbnormalOrder;
    this.tvDialName = tvDialName;
    this.tvDialPrice = tvDialPrice;
    this.tvDialUnsupportedReminder = tvDialUnsupportedReminder;
    this.tvFactSheet = tvFactSheet;
    this.tvFactSheetContent = tvFactSheetContent;
    this.tvFeedbackFollow = tvFeedbackFollow;
    this.tvFeedbackFollowContentOne = tvFeedbackFollowContentOne;
    this.tvFeedbackFollowContentTwo = tvFeedbackFollowContentTwo;
    this.tvOrderCompleteTime = tvOrderCompleteTime;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTreatmentMethod = tvTreatmentMethod;
    this.tvTreatmentMethodContentOne = tvTreatmentMethodContentOne;
    this.tvTreatmentMethodContentTwo = tvTreatmentMethodContentTwo;
    this.tvUnpaidTime = tvUnpaidTime;
    this.txtOrderCompleteTime = txtOrderCompleteTime;
    this.txtOrderCreateTime = txtOrderCreateTime;
    this.txtOrderNo = txtOrderNo;
    this.vBottom = vBottom;
    this.vOrder = vOrder;
    this.vSpace = vSpace;
    this.vSpace2 = vSpace2;
    this.vTop = vTop;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, a narrower type than the View the
   * ViewBinding interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent LayoutInflater cannot build
   * layout params for the root, so the layout_* attributes on the root element have no effect
   * until the view is added somewhere.
   */
  @NonNull
  public static UserActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create layout params for the root from its
    // layout_* attributes; attaching stays false here and is done by hand below, so the method
    // gets the layout's own root rather than the parent back.
    View root = inflater.inflate(R.layout.user_activity_order_detail, parent, false);
    // parent may be null only when attachToParent is false; with attachToParent true and a null
    // parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so the returned object refers to the same views whether or
    // not they were added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, inflated here or elsewhere, as long as the root is a RelativeLayout
   * and every required id is present below it. Lookups run in a fixed order and stop at the first
   * failure, so the order of the steps below decides which id the error names when several are
   * missing.
   */
  @NonNull
  public static UserActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; for
      // example, if the three barriers and the first two buttons are found but btn_delete is not,
      // id equals R.id.btn_delete when control leaves the block.
      id = R.id.barrier;
      // findViewById searches rootView and its descendants and returns the first match, so if an
      // id appears twice the field binds to whichever view is found first.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_create_time;
      Barrier barrierCreateTime = rootView.findViewById(id);
      if (barrierCreateTime == null) {
        break missingId;
      }

      id = R.id.barrier_order_no;
      Barrier barrierOrderNo = rootView.findViewById(id);
      if (barrierOrderNo == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_contact_us;
      Button btnContactUs = rootView.findViewById(id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_keep;
      Button btnKeep = rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.dial_image;
      ImageView dialImage = rootView.findViewById(id);
      if (dialImage == null) {
        break missingId;
      }

      id = R.id.flow_bottom;
      Flow flowBottom = rootView.findViewById(id);
      if (flowBottom == null) {
        break missingId;
      }

      id = R.id.flow_bottom_cancel;
      Flow flowBottomCancel = rootView.findViewById(id);
      if (flowBottomCancel == null) {
        break missingId;
      }

      id = R.id.flow_good;
      Flow flowGood = rootView.findViewById(id);
      if (flowGood == null) {
        break missingId;
      }

      id = R.id.group_bottom_cancel;
      Group groupBottomCancel = rootView.findViewById(id);
      if (groupBottomCancel == null) {
        break missingId;
      }

      id = R.id.group_bottom_unpaid;
      Group groupBottomUnpaid = rootView.findViewById(id);
      if (groupBottomUnpaid == null) {
        break missingId;
      }

      id = R.id.group_order;
      Group groupOrder = rootView.findViewById(id);
      if (groupOrder == null) {
        break missingId;
      }

      id = R.id.group_order_abnormal;
      Group groupOrderAbnormal = rootView.findViewById(id);
      if (groupOrderAbnormal == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include's view is looked up as a plain View because its concrete type comes from the
      // included layout; this check only confirms that it exists.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is built at this point in the sequence, before the remaining ids are
      // checked, so it is created even if a later lookup then fails.
      PublicLayoutTitleBinding binding_includeTitle = PublicLayoutTitleBinding.bind(includeTitle);

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_order_status;
      ImageView ivOrderStatus = rootView.findViewById(id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_about_abnormal_order;
      TextView tvAboutAbnormalOrder = rootView.findViewById(id);
      if (tvAboutAbnormalOrder == null) {
        break missingId;
      }

      id = R.id.tv_dial_name;
      TextView tvDialName = rootView.findViewById(id);
      if (tvDialName == null) {
        break missingId;
      }

      id = R.id.tv_dial_price;
      TextView tvDialPrice = rootView.findViewById(id);
      if (tvDialPrice == null) {
        break missingId;
      }

      id = R.id.tv_dial_unsupported_reminder;
      TextView tvDialUnsupportedReminder = rootView.findViewById(id);
      if (tvDialUnsupportedReminder == null) {
        break missingId;
      }

      id = R.id.tv_fact_sheet;
      TextView tvFactSheet = rootView.findViewById(id);
      if (tvFactSheet == null) {
        break missingId;
      }

      id = R.id.tv_fact_sheet_content;
      TextView tvFactSheetContent = rootView.findViewById(id);
      if (tvFactSheetContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_follow;
      TextView tvFeedbackFollow = rootView.findViewById(id);
      if (tvFeedbackFollow == null) {
        break missingId;
      }

      id = R.id.tv_feedback_follow_content_one;
      SpecialTextView tvFeedbackFollowContentOne = rootView.findViewById(id);
      if (tvFeedbackFollowContentOne == null) {
        break missingId;
      }

      id = R.id.tv_feedback_follow_content_two;
      SpecialTextView tvFeedbackFollowContentTwo = rootView.findViewById(id);
      if (tvFeedbackFollowContentTwo == null) {
        break missingId;
      }

      id = R.id.tv_order_complete_time;
      TextView tvOrderCompleteTime = rootView.findViewById(id);
      if (tvOrderCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time;
      TextView tvOrderCreateTime = rootView.findViewById(id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_treatment_method;
      TextView tvTreatmentMethod = rootView.findViewById(id);
      if (tvTreatmentMethod == null) {
        break missingId;
      }

      id = R.id.tv_treatment_method_content_one;
      TextView tvTreatmentMethodContentOne = rootView.findViewById(id);
      if (tvTreatmentMethodContentOne == null) {
        break missingId;
      }

      id = R.id.tv_treatment_method_content_two;
      TextView tvTreatmentMethodContentTwo = rootView.findViewById(id);
      if (tvTreatmentMethodContentTwo == null) {
        break missingId;
      }

      id = R.id.tv_unpaid_time;
      TextView tvUnpaidTime = rootView.findViewById(id);
      if (tvUnpaidTime == null) {
        break missingId;
      }

      id = R.id.txt_order_complete_time;
      TextView txtOrderCompleteTime = rootView.findViewById(id);
      if (txtOrderCompleteTime == null) {
        break missingId;
      }

      id = R.id.txt_order_create_time;
      TextView txtOrderCreateTime = rootView.findViewById(id);
      if (txtOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.txt_order_no;
      TextView txtOrderNo = rootView.findViewById(id);
      if (txtOrderNo == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      ConstraintLayout vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_order;
      View vOrder = rootView.findViewById(id);
      if (vOrder == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.v_space2;
      View vSpace2 = rootView.findViewById(id);
      if (vSpace2 == null) {
        break missingId;
      }

      id = R.id.v_top;
      LinearLayout vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast to RelativeLayout comes
      // last, so a root of another type passes all lookups and then fails here with a
      // ClassCastException.
      return new UserActivityOrderDetailBinding((RelativeLayout) rootView, barrier,
          barrierCreateTime, barrierOrderNo, btnCancel, btnContactUs, btnDelete, btnKeep, dialImage,
          flowBottom, flowBottomCancel, flowGood, groupBottomCancel, groupBottomUnpaid, groupOrder,
          groupOrderAbnormal, binding_includeTitle, ivArrowRight, ivOrderStatus,
          tvAboutAbnormalOrder, tvDialName, tvDialPrice, tvDialUnsupportedReminder, tvFactSheet,
          tvFactSheetContent, tvFeedbackFollow, tvFeedbackFollowContentOne,
          tvFeedbackFollowContentTwo, tvOrderCompleteTime, tvOrderCreateTime, tvOrderNo,
          tvOrderStatus, tvTreatmentMethod, tvTreatmentMethodContentOne, tvTreatmentMethodContentTwo,
          tvUnpaidTime, txtOrderCompleteTime, txtOrderCreateTime, txtOrderNo, vBottom, vOrder,
          vSpace, vSpace2, vTop);
    }
    // Reached only through a break, with id holding the first missing view's id; getResourceName
    // turns it into a readable name of the form package:id/entry, which for the case above ends in
    // id/btn_delete.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
