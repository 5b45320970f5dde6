/*
 * Binds the views of the activity_intelligent_reminder layout to typed final fields, so callers
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind, or a caller passes an existing root to bind directly. bind resolves every required
 * ID beneath that root and only then builds the object through the private constructor. The root
 * must be a RelativeLayout, and one absent ID stops binding with an exception naming it, so a
 * returned binding never holds a null field.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.SwitchButton;
import com.lw.torrevik.R;

public final class ActivityIntelligentReminderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnKeep;

  @NonNull
  public final View layerCall;

  @NonNull
  public final View layerCallRemind;

  @NonNull
  public final View layerNotification;

  @NonNull
  public final View layerNotificationRemind;

  /**
   * Typed as SwitchButton, so bind's findViewById result is cast to that class; a view of another
   * class under sw_switch_call would throw ClassCastException there.
   */
  @NonNull
  public final SwitchButton swSwitchCall;

  @NonNull
  public final SwitchButton swSwitchNotification;

  @NonNull
  public final TextView tvCallRemind;

  @NonNull
  public final TextView tvCallTip;

  @NonNull
  public final TextView tvCustomRemind;

  @NonNull
  public final TextView tvMoreSetting;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCallRemind;

  @NonNull
  public final TextView txtNotification;

  @NonNull
  public final Space vBottomSpace;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineNotification;

  @NonNull
  public final Space vSpace;

  @NonNull
  public final Space vSpaceCall;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; it just stores the references and does no lookups.
   */
  private ActivityIntelligentReminderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnKeep,
      @NonNull View layerCall, @NonNull View layerCallRemind, @NonNull View layerNotification,
      @NonNull View layerNotificationRemind, @NonNull SwitchButton swSwitchCall,
      @NonNull SwitchButton swSwitchNotification, @NonNull TextView tvCallRemind,
      @NonNull TextView tvCallTip, @NonNull TextView tvCustomRemind, @NonNull TextView tvMoreSetting,
      @NonNull TextView tvNotification, @NonNull TextView tvNotificationTip, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView txtCallRemind, @NonNull TextView txtNotification,
      @NonNull Space vBottomSpace, @NonNull View vLine, @NonNull View vLineNotification,
      @NonNull Space vSpace, @NonNull Space vSpaceCall) {
    this.rootView = rootView;
    this.btnKeep = btnKeep;
    this.layerCall = layerCall;
    this.layerCallRemind = layerCallRemind;
    this.layerNotification = layerNotification;
    this.layerNotificationRemind = layerNotificationRemind;
    this.swSwitchCall = swSwitchCall;
    this.swSwitchNotification = swSwitchNotification;
    this.tvCallRemind = tvCallRemind;
    this.tvCallTip = tvCallTip;
    this.tvCustomRemind = tvCustomRemind;
    this.tvMoreSetting = tvMoreSetting;
    this.tvNotification = tvNotification;
    this.tvNotificationTip = tvNotificationTip;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.txtCallRemind = txtCallRemind;
    this.txtNotification = txtNotification;
    this.vBottomSpace = vBottomSpace;
    this.vLine = vLine;
    this.vLineNotification = vLineNotification;
    this.vSpace = vSpace;
    this.vSpaceCall = vSpaceCall;
  }

  /**
   * Satisfies ViewBinding with the covariant type RelativeLayout, returning the same object bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, which gives a
   * detached tree whose root layout params are not taken from any parent.
   */
  @NonNull
  public static ActivityIntelligentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the inflater can still use parent to build
   * the root's layout params, then attaches by hand only when asked. Passing attachToParent true
   * with a null parent throws NullPointerException at addView. Both paths end in bind, so a layout
   * lacking a required ID fails here too.
   */
  @NonNull
  public static ActivityIntelligentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intelligent_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each ID with findViewById on rootView, which searches rootView and all its
   * descendants, in a fixed order; the first null breaks out of the labeled block. For example, if
   * btn_keep is found but layer_call is absent, id is left at R.id.layer_call and the twenty later
   * IDs are never looked up.
   */
  @NonNull
  public static ActivityIntelligentReminderBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message below.
    int id;
    // The normal exit is the return at the end of this block; reaching the statements after it
    // means some break fired.
    missingId: {
      id = R.id.btn_keep;
      Button btnKeep = rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.layer_call;
      View layerCall = rootView.findViewById(id);
      if (layerCall == null) {
        break missingId;
      }

      id = R.id.layer_call_remind;
      View layerCallRemind = rootView.findViewById(id);
      if (layerCallRemind == null) {
        break missingId;
      }

      id = R.id.layer_notification;
      View layerNotification = rootView.findViewById(id);
      if (layerNotification == null) {
        break missingId;
      }

      id = R.id.layer_notification_remind;
      View layerNotificationRemind = rootView.findViewById(id);
      if (layerNotificationRemind == null) {
        break missingId;
      }

      id = R.id.sw_switch_call;
      SwitchButton swSwitchCall = rootView.findViewById(id);
      if (swSwitchCall == null) {
        break missingId;
      }

      id = R.id.sw_switch_notification;
      SwitchButton swSwitchNotification = rootView.findViewById(id);
      if (swSwitchNotification == null) {
        break missingId;
      }

      id = R.id.tv_call_remind;
      TextView tvCallRemind = rootView.findViewById(id);
      if (tvCallRemind == null) {
        break missingId;
      }

      id = R.id.tv_call_tip;
      TextView tvCallTip = rootView.findViewById(id);
      if (tvCallTip == null) {
        break missingId;
      }

      id = R.id.tv_custom_remind;
      TextView tvCustomRemind = rootView.findViewById(id);
      if (tvCustomRemind == null) {
        break missingId;
      }

      id = R.id.tv_more_setting;
      TextView tvMoreSetting = rootView.findViewById(id);
      if (tvMoreSetting == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_tip;
      TextView tvNotificationTip = rootView.findViewById(id);
      if (tvNotificationTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_call_remind;
      TextView txtCallRemind = rootView.findViewById(id);
      if (txtCallRemind == null) {
        break missingId;
      }

      id = R.id.txt_notification;
      TextView txtNotification = rootView.findViewById(id);
      if (txtNotification == null) {
        break missingId;
      }

      id = R.id.v_bottom_space;
      Space vBottomSpace = rootView.findViewById(id);
      if (vBottomSpace == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_notification;
      View vLineNotification = rootView.findViewById(id);
      if (vLineNotification == null) {
        break missingId;
      }

      id = R.id.v_space;
      Space vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.v_space_call;
      Space vSpaceCall = rootView.findViewById(id);
      if (vSpaceCall == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups succeed; the cast throws ClassCastException when
      // the layout root is not a RelativeLayout.
      return new ActivityIntelligentReminderBinding((RelativeLayout) rootView, btnKeep, layerCall,
          layerCallRemind, layerNotification, layerNotificationRemind, swSwitchCall,
          swSwitchNotification, tvCallRemind, tvCallTip, tvCustomRemind, tvMoreSetting,
          tvNotification, tvNotificationTip, tvTip, tvTitle, txtCallRemind, txtNotification,
          vBottomSpace, vLine, vLineNotification, vSpace, vSpaceCall);
    }
    // getResourceName turns the numeric ID into its full resource name, using the resources of the
    // root's context, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means callers get either every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
