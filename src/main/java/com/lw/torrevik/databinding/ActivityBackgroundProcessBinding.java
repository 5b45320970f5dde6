/*
 * Holds typed references to the views of the activity_background_process layout, whose root is a
 * RelativeLayout. Callers get an instance from inflate, which inflates the layout and hands its
 * root to bind, or call bind directly on a view already inflated. bind looks up each required id
 * in a fixed order and builds the instance only when all are found, so every public field is
 * non-null once construction succeeds. The included title layout is wrapped in its own
 * PublicLayoutTitleBinding rather than exposed as a plain view.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.torrevik.R;

public final class ActivityBackgroundProcessBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnKeep;

  /**
   * Nested binding built from the view with id include_title, so the title's own child views are
   * reached through this object, not through fields here.
   */
  @NonNull
  public final PublicLayoutTitleBinding includeTitle;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivIphone;

  /**
   * bind casts the iv_lock_app view to ImageFilterView, so a different widget class for that id in
   * the layout makes the cast throw ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivLockApp;

  @NonNull
  public final TextView tvAutoStart;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvLockApp;

  @NonNull
  public final TextView tvPhoneType;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvWhiteList;

  @NonNull
  public final TextView tvWhiteListTip;

  @NonNull
  public final TextView txtAutoStart;

  @NonNull
  public final TextView txtLockApp;

  @NonNull
  public final TextView txtPower;

  @NonNull
  public final TextView txtSetting;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWhiteList;

  @NonNull
  public final View vTopLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityBackgroundProcessBinding(@NonNull RelativeLayout rootView, @NonNull Button btnKeep,
      @NonNull PublicLayoutTitleBinding includeTitle, @NonNull ImageView ivHelp,
      @NonNull ImageView ivIphone, @NonNull ImageFilterView ivLockApp,
      @NonNull TextView tvAutoStart, @NonNull TextView tvBattery, @NonNull TextView tvLockApp,
      @NonNull TextView tvPhoneType, @NonNull TextView tvPower, @NonNull TextView tvWhiteList,
      @NonNull TextView tvWhiteListTip, @NonNull TextView txtAutoStart,
      @NonNull TextView txtLockApp, @NonNull TextView txtPower, @NonNull TextView txtSetting,
      @NonNull TextView txtTitle, @NonNull TextView txtWhiteList, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.btnKeep = btnKeep;
    this.includeTitle = includeTitle;
    this.ivHelp = ivHelp;
    this.ivIphone = ivIphone;
    this.ivLockApp = ivLockApp;
    this.tvAutoStart = tvAutoStart;
    this.tvBattery = tvBattery;
    this.tvLockApp = tvLockApp;
    this.tvPhoneType = tvPhoneType;
    this.tvPower = tvPower;
    this.tvWhiteList = tvWhiteList;
    this.tvWhiteListTip = tvWhiteListTip;
    this.txtAutoStart = txtAutoStart;
    this.txtLockApp = txtLockApp;
    this.txtPower = txtPower;
    this.txtSetting = txtSetting;
    this.txtTitle = txtTitle;
    this.txtWhiteList = txtWhiteList;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself; a
    // given parent still supplies layout params, and attaching is done by addView. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_background_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundProcessBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the first view missing in
    // lookup order.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; a full pass always
    // ends in the return instead.
    missingId: {
      id = R.id.btn_keep;
      Button btnKeep = (Button) rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Kept as a plain View because it is passed to PublicLayoutTitleBinding.bind rather than
      // cast.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      PublicLayoutTitleBinding binding_includeTitle = PublicLayoutTitleBinding.bind(includeTitle);

      id = R.id.iv_help;
      ImageView ivHelp = (ImageView) rootView.findViewById(id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_iphone;
      ImageView ivIphone = (ImageView) rootView.findViewById(id);
      if (ivIphone == null) {
        break missingId;
      }

      id = R.id.iv_lock_app;
      ImageFilterView ivLockApp = (ImageFilterView) rootView.findViewById(id);
      if (ivLockApp == null) {
        break missingId;
      }

      id = R.id.tv_auto_start;
      TextView tvAutoStart = (TextView) rootView.findViewById(id);
      if (tvAutoStart == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = (TextView) rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_lock_app;
      TextView tvLockApp = (TextView) rootView.findViewById(id);
      if (tvLockApp == null) {
        break missingId;
      }

      id = R.id.tv_phone_type;
      TextView tvPhoneType = (TextView) rootView.findViewById(id);
      if (tvPhoneType == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = (TextView) rootView.findViewById(id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_white_list;
      TextView tvWhiteList = (TextView) rootView.findViewById(id);
      if (tvWhiteList == null) {
        break missingId;
      }

      id = R.id.tv_white_list_tip;
      TextView tvWhiteListTip = (TextView) rootView.findViewById(id);
      if (tvWhiteListTip == null) {
        break missingId;
      }

      id = R.id.txt_auto_start;
      TextView txtAutoStart = (TextView) rootView.findViewById(id);
      if (txtAutoStart == null) {
        break missingId;
      }

      id = R.id.txt_lock_app;
      TextView txtLockApp = (TextView) rootView.findViewById(id);
      if (txtLockApp == null) {
        break missingId;
      }

      id = R.id.txt_power;
      TextView txtPower = (TextView) rootView.findViewById(id);
      if (txtPower == null) {
        break missingId;
      }

      id = R.id.txt_setting;
      TextView txtSetting = (TextView) rootView.findViewById(id);
      if (txtSetting == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_white_list;
      TextView txtWhiteList = (TextView) rootView.findViewById(id);
      if (txtWhiteList == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another class throws
      // ClassCastException here after all lookups succeed.
      return new ActivityBackgroundProcessBinding((RelativeLayout) rootView, btnKeep,
          binding_includeTitle, ivHelp, ivIphone, ivLockApp, tvAutoStart, tvBattery, tvLockApp,
          tvPhoneType, tvPower, tvWhiteList, tvWhiteListTip, txtAutoStart, txtLockApp, txtPower,
          txtSetting, txtTitle, txtWhiteList, vTopLine);
    }
    // getResourceName gives the package:type/entry form, so a layout lacking btn_keep yields a
    // message ending in id/btn_keep.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing id, so a layout missing several views reports only the
    // earliest in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
