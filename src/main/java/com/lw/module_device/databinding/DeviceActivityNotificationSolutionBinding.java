/*
 * Gives typed access to the views of the device_activity_notification_solution layout, so callers
 * use fields instead of repeated lookups. Construction has two paths: inflate builds the view tree
 * from the layout and passes its root to bind, or a caller passes an existing tree straight to
 * bind. bind looks up all 34 required IDs in a fixed order and builds the instance only when every
 * one is found; otherwise it throws, naming the first absent ID. The instance holds nothing but
 * these final references.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.SpecialTextView;
import com.lw.module_device.R;

/**
 * Final, with a private constructor, so bind is the only way an instance is made and every field
 * below is non-null once it exists.
 */
public final class DeviceActivityNotificationSolutionBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot; bind casts the passed root to NestedScrollView, so
   * the layout's top element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierCheck;

  @NonNull
  public final Barrier barrierSingleDetails;

  @NonNull
  public final View deviceView;

  @NonNull
  public final View deviceView2;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivWhatsApp;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvAllowStyle;

  @NonNull
  public final TextView tvBackgroundPermission;

  @NonNull
  public final TextView tvBanner;

  /**
   * Typed as the commonsdk SpecialTextView, so bind's cast throws ClassCastException if the view
   * under tv_ensure_start_bp is not of that class.
   */
  @NonNull
  public final SpecialTextView tvEnsureStartBp;

  @NonNull
  public final TextView tvNotGetAll;

  @NonNull
  public final TextView tvNotGetSingle;

  @NonNull
  public final TextView tvNotificationStartSingle;

  @NonNull
  public final TextView tvNotificationUsePermission;

  @NonNull
  public final SpecialTextView tvRestartNotification;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final SpecialTextView tvStartAppNotificationPermission;

  @NonNull
  public final SpecialTextView tvStartSingleNotification;

  @NonNull
  public final View vBgAll;

  @NonNull
  public final View vBgSingle;

  @NonNull
  public final View vBgSingleDetails;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vBottomLineAll;

  @NonNull
  public final View vBottomLineSingleDetails;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineAll;

  @NonNull
  public final View vLineSingle;

  @NonNull
  public final View vNotificationStartSingleBg;

  /**
   * Stores the references without checking them; it depends on bind having already rejected every
   * null lookup.
   */
  private DeviceActivityNotificationSolutionBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierCheck,
      @NonNull Barrier barrierSingleDetails, @NonNull View deviceView, @NonNull View deviceView2,
      @NonNull ImageView ivBanner, @NonNull ImageView ivCheck, @NonNull ImageView ivHand,
      @NonNull ImageView ivScreen, @NonNull ImageView ivSwitch, @NonNull ImageView ivWhatsApp,
      @NonNull TextView tvAllow, @NonNull TextView tvAllowStyle,
      @NonNull TextView tvBackgroundPermission, @NonNull TextView tvBanner,
      @NonNull SpecialTextView tvEnsureStartBp, @NonNull TextView tvNotGetAll,
      @NonNull TextView tvNotGetSingle, @NonNull TextView tvNotificationStartSingle,
      @NonNull TextView tvNotificationUsePermission,
      @NonNull SpecialTextView tvRestartNotification, @NonNull TextView tvScreen,
      @NonNull SpecialTextView tvStartAppNotificationPermission,
      @NonNull SpecialTextView tvStartSingleNotification, @NonNull View vBgAll,
      @NonNull View vBgSingle, @NonNull View vBgSingleDetails, @NonNull View vBottomLine,
      @NonNull View vBottomLineAll, @NonNull View vBottomLineSingleDetails, @NonNull View vLine,
      @NonNull View vLineAll, @NonNull View vLineSingle,
      @NonNull View vNotificationStartSingleBg) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierCheck = barrierCheck;
    this.barrierSingleDetails = barrierSingleDetails;
    this.deviceView = deviceView;
    this.deviceView2 = deviceView2;
    this.ivBanner = ivBanner;
    this.ivCheck = ivCheck;
    this.ivHand = ivHand;
    this.ivScreen = ivScreen;
    this.ivSwitch = ivSwitch;
    this.ivWhatsApp = ivWhatsApp;
    this.tvAllow = tvAllow;
    this.tvAllowStyle = tvAllowStyle;
    this.tvBackgroundPermission = tvBackgroundPermission;
    this.tvBanner = tvBanner;
    this.tvEnsureStartBp = tvEnsureStartBp;
    this.tvNotGetAll = tvNotGetAll;
    this.tvNotGetSingle = tvNotGetSingle;
    this.tvNotificationStartSingle = tvNotificationStartSingle;
    this.tvNotificationUsePermission = tvNotificationUsePermission;
    this.tvRestartNotification = tvRestartNotification;
    this.tvScreen = tvScreen;
    this.tvStartAppNotificationPermission = tvStartAppNotificationPermission;
    this.tvStartSingleNotification = tvStartSingleNotification;
    this.vBgAll = vBgAll;
    this.vBgSingle = vBgSingle;
    this.vBgSingleDetails = vBgSingleDetails;
    this.vBottomLine = vBottomLine;
    this.vBottomLineAll = vBottomLineAll;
    this.vBottomLineSingleDetails = vBottomLineSingleDetails;
    this.vLine = vLine;
    this.vLineAll = vLineAll;
    this.vLineSingle = vLineSingle;
    this.vNotificationStartSingleBg = vNotificationStartSingleBg;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers get the typed root
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the layout's root element produce no
   * LayoutParams until the root is added to a container.
   */
  @NonNull
  public static DeviceActivityNotificationSolutionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityNotificationSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent rather
    // than the inflated root, and bind must receive the root; a non-null parent still resolves the
    // root's layout_ attributes.
    View root = inflater.inflate(R.layout.device_activity_notification_solution, parent, false);
    // Attachment is done by hand; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if a required ID is absent, bind throws
    // while the root stays attached.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a NestedScrollView holding all 34 IDs; findViewById checks the
   * root itself as well as its descendants.
   */
  @NonNull
  public static DeviceActivityNotificationSolutionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Any null lookup breaks to the error path below the block; only a run that passes every check
    // reaches the return.
    missingId: {
      // Each step sets id before its lookup, so the error names the exact view; e.g. if barrier is
      // found but barrier_check is not, the second check breaks with id equal to
      // R.id.barrier_check.
      id = R.id.barrier;
      // The cast is checked at runtime: a view under this ID that is not a Barrier raises
      // ClassCastException, not the missing-view error.
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_check;
      Barrier barrierCheck = (Barrier) rootView.findViewById(id);
      if (barrierCheck == null) {
        break missingId;
      }

      id = R.id.barrier_single_details;
      Barrier barrierSingleDetails = (Barrier) rootView.findViewById(id);
      if (barrierSingleDetails == null) {
        break missingId;
      }

      id = R.id.device_view;
      // Plain View fields need no cast, so a view of any class under this ID is accepted.
      View deviceView = rootView.findViewById(id);
      if (deviceView == null) {
        break missingId;
      }

      id = R.id.device_view2;
      View deviceView2 = rootView.findViewById(id);
      if (deviceView2 == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = (ImageView) rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = (ImageView) rootView.findViewById(id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = (ImageView) rootView.findViewById(id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_whats_app;
      ImageView ivWhatsApp = (ImageView) rootView.findViewById(id);
      if (ivWhatsApp == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      TextView tvAllow = (TextView) rootView.findViewById(id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_allow_style;
      TextView tvAllowStyle = (TextView) rootView.findViewById(id);
      if (tvAllowStyle == null) {
        break missingId;
      }

      id = R.id.tv_background_permission;
      TextView tvBackgroundPermission = (TextView) rootView.findViewById(id);
      if (tvBackgroundPermission == null) {
        break missingId;
      }

      id = R.id.tv_banner;
      TextView tvBanner = (TextView) rootView.findViewById(id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tv_ensure_start_bp;
      SpecialTextView tvEnsureStartBp = (SpecialTextView) rootView.findViewById(id);
      if (tvEnsureStartBp == null) {
        break missingId;
      }

      id = R.id.tv_not_get_all;
      TextView tvNotGetAll = (TextView) rootView.findViewById(id);
      if (tvNotGetAll == null) {
        break missingId;
      }

      id = R.id.tv_not_get_single;
      TextView tvNotGetSingle = (TextView) rootView.findViewById(id);
      if (tvNotGetSingle == null) {
        break missingId;
      }

      id = R.id.tv_notification_start_single;
      TextView tvNotificationStartSingle = (TextView) rootView.findViewById(id);
      if (tvNotificationStartSingle == null) {
        break missingId;
      }

      id = R.id.tv_notification_use_permission;
      TextView tvNotificationUsePermission = (TextView) rootView.findViewById(id);
      if (tvNotificationUsePermission == null) {
        break missingId;
      }

      id = R.id.tv_restart_notification;
      SpecialTextView tvRestartNotification = (SpecialTextView) rootView.findViewById(id);
      if (tvRestartNotification == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = (TextView) rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_start_app_notification_permission;
      SpecialTextView tvStartAppNotificationPermission = (SpecialTextView) rootView.findViewById(id);
      if (tvStartAppNotificationPermission == null) {
        break missingId;
      }

      id = R.id.tv_start_single_notification;
      SpecialTextView tvStartSingleNotification = (SpecialTextView) rootView.findViewById(id);
      if (tvStartSingleNotification == null) {
        break missingId;
      }

      id = R.id.v_bg_all;
      View vBgAll = rootView.findViewById(id);
      if (vBgAll == null) {
        break missingId;
      }

      id = R.id.v_bg_single;
      View vBgSingle = rootView.findViewById(id);
      if (vBgSingle == null) {
        break missingId;
      }

      id = R.id.v_bg_single_details;
      View vBgSingleDetails = rootView.findViewById(id);
      if (vBgSingleDetails == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_bottom_line_all;
      View vBottomLineAll = rootView.findViewById(id);
      if (vBottomLineAll == null) {
        break missingId;
      }

      id = R.id.v_bottom_line_single_details;
      View vBottomLineSingleDetails = rootView.findViewById(id);
      if (vBottomLineSingleDetails == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_all;
      View vLineAll = rootView.findViewById(id);
      if (vLineAll == null) {
        break missingId;
      }

      id = R.id.v_line_single;
      View vLineSingle = rootView.findViewById(id);
      if (vLineSingle == null) {
        break missingId;
      }

      id = R.id.v_notification_start_single_bg;
      View vNotificationStartSingleBg = rootView.findViewById(id);
      if (vNotificationStartSingleBg == null) {
        break missingId;
      }

      // Reached only after all 34 lookups succeed. Arguments must follow the constructor's
      // parameter order exactly, because many neighbours share a type and a swap would still
      // compile.
      return new DeviceActivityNotificationSolutionBinding((NestedScrollView) rootView, barrier,
          barrierCheck, barrierSingleDetails, deviceView, deviceView2, ivBanner, ivCheck, ivHand,
          ivScreen, ivSwitch, ivWhatsApp, tvAllow, tvAllowStyle, tvBackgroundPermission, tvBanner,
          tvEnsureStartBp, tvNotGetAll, tvNotGetSingle, tvNotificationStartSingle,
          tvNotificationUsePermission, tvRestartNotification, tvScreen,
          tvStartAppNotificationPermission, tvStartSingleNotification, vBgAll, vBgSingle,
          vBgSingleDetails, vBottomLine, vBottomLineAll, vBottomLineSingleDetails, vLine, vLineAll,
          vLineSingle, vNotificationStartSingleBg);
    }
    // The local missingId does not clash with the label, since Java keeps labels and variables in
    // separate namespaces. getResourceName turns the int into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
