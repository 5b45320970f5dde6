/*
 * Binds the views of the user_activity_connect layout to typed fields, so callers reach them
 * without their own lookups. The two inflate methods build the view tree from that layout and hand
 * its root to bind. bind looks up each required child by ID in a fixed order, wraps five included
 * sub-layouts in PublicConnectFeedbackBinding objects, and passes everything to the private
 * constructor. The root must be a StateLayout, and it serves as both getRoot() and
 * networkStateLayout. A missing child stops binding with a NullPointerException naming the first
 * ID that was not found.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicConnectFeedbackBinding;
import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_user.R;

public final class UserActivityConnectBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to StateLayout, so a layout whose top view is any other
   * type fails with a ClassCastException before a binding exists.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final Button btnKeep;

  @NonNull
  public final CheckBox checkNotAutoConnect;

  @NonNull
  public final CheckBox checkNotBgConnect;

  @NonNull
  public final CheckBox checkNotConnect;

  @NonNull
  public final CheckBox checkNotNotify;

  @NonNull
  public final CheckBox checkOther;

  /**
   * Nested binding for an included sub-layout. disconnectTime, killApp, powerSaving and
   * selfStarting follow the same pattern, each found by its own ID in bind.
   */
  @NonNull
  public final PublicConnectFeedbackBinding disconnectReboot;

  @NonNull
  public final PublicConnectFeedbackBinding disconnectTime;

  @NonNull
  public final EditText etConnectDescription;

  @NonNull
  public final EditText etSupDescription;

  @NonNull
  public final PublicConnectFeedbackBinding killApp;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Same object as rootView, not a separate child: bind assigns the cast root to both fields.
   */
  @NonNull
  public final StateLayout networkStateLayout;

  @NonNull
  public final PublicConnectFeedbackBinding powerSaving;

  @NonNull
  public final PublicConnectFeedbackBinding selfStarting;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * binding is null.
   */
  private UserActivityConnectBinding(@NonNull StateLayout rootView, @NonNull Button btnKeep,
      @NonNull CheckBox checkNotAutoConnect, @NonNull CheckBox checkNotBgConnect,
      @NonNull CheckBox checkNotConnect, @NonNull CheckBox checkNotNotify,
      @NonNull CheckBox checkOther, @NonNull PublicConnectFeedbackBinding disconnectReboot,
      @NonNull PublicConnectFeedbackBinding disconnectTime, @NonNull EditText etConnectDescription,
      @NonNull EditText etSupDescription, @NonNull PublicConnectFeedbackBinding killApp,
      @NonNull LinearLayout llRoot, @NonNull StateLayout networkStateLayout,
      @NonNull PublicConnectFeedbackBinding powerSaving,
      @NonNull PublicConnectFeedbackBinding selfStarting) {
    this.rootView = rootView;
    this.btnKeep = btnKeep;
    this.checkNotAutoConnect = checkNotAutoConnect;
    this.checkNotBgConnect = checkNotBgConnect;
    this.checkNotConnect = checkNotConnect;
    this.checkNotNotify = checkNotNotify;
    this.checkOther = checkOther;
    this.disconnectReboot = disconnectReboot;
    this.disconnectTime = disconnectTime;
    this.etConnectDescription = etConnectDescription;
    this.etSupDescription = etSupDescription;
    this.killApp = killApp;
    this.llRoot = llRoot;
    this.networkStateLayout = networkStateLayout;
    this.powerSaving = powerSaving;
    this.selfStarting = selfStarting;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the parent only supplies layout
    // params. The explicit addView below then attaches the root, and bind always receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.user_activity_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityConnectBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, which the error message below reports.
    int id;
    missingId: {
      id = R.id.btn_keep;
      Button btnKeep = rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.check_not_auto_connect;
      CheckBox checkNotAutoConnect = rootView.findViewById(id);
      if (checkNotAutoConnect == null) {
        break missingId;
      }

      id = R.id.check_not_bg_connect;
      CheckBox checkNotBgConnect = rootView.findViewById(id);
      if (checkNotBgConnect == null) {
        break missingId;
      }

      id = R.id.check_not_connect;
      CheckBox checkNotConnect = rootView.findViewById(id);
      if (checkNotConnect == null) {
        break missingId;
      }

      id = R.id.check_not_notify;
      CheckBox checkNotNotify = rootView.findViewById(id);
      if (checkNotNotify == null) {
        break missingId;
      }

      id = R.id.check_other;
      CheckBox checkOther = rootView.findViewById(id);
      if (checkOther == null) {
        break missingId;
      }

      id = R.id.disconnect_reboot;
      View disconnectReboot = rootView.findViewById(id);
      if (disconnectReboot == null) {
        break missingId;
      }
      // Wraps the included view in its own binding, so callers reach its children through
      // disconnectReboot instead of through a plain View.
      PublicConnectFeedbackBinding binding_disconnectReboot = PublicConnectFeedbackBinding.bind(disconnectReboot);

      id = R.id.disconnect_time;
      View disconnectTime = rootView.findViewById(id);
      if (disconnectTime == null) {
        break missingId;
      }
      PublicConnectFeedbackBinding binding_disconnectTime = PublicConnectFeedbackBinding.bind(disconnectTime);

      id = R.id.et_connect_description;
      EditText etConnectDescription = rootView.findViewById(id);
      if (etConnectDescription == null) {
        break missingId;
      }

      id = R.id.et_sup_description;
      EditText etSupDescription = rootView.findViewById(id);
      if (etSupDescription == null) {
        break missingId;
      }

      id = R.id.kill_app;
      View killApp = rootView.findViewById(id);
      if (killApp == null) {
        break missingId;
      }
      PublicConnectFeedbackBinding binding_killApp = PublicConnectFeedbackBinding.bind(killApp);

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // The root view itself is the state layout
      StateLayout networkStateLayout = (StateLayout) rootView;

      id = R.id.power_saving;
      View powerSaving = rootView.findViewById(id);
      if (powerSaving == null) {
        break missingId;
      }
      PublicConnectFeedbackBinding binding_powerSaving = PublicConnectFeedbackBinding.bind(powerSaving);

      id = R.id.self_starting;
      View selfStarting = rootView.findViewById(id);
      if (selfStarting == null) {
        break missingId;
      }
      PublicConnectFeedbackBinding binding_selfStarting = PublicConnectFeedbackBinding.bind(selfStarting);

      return new UserActivityConnectBinding((StateLayout) rootView, btnKeep, checkNotAutoConnect,
          checkNotBgConnect, checkNotConnect, checkNotNotify, checkOther, binding_disconnectReboot,
          binding_disconnectTime, etConnectDescription, etSupDescription, binding_killApp, llRoot,
          networkStateLayout, binding_powerSaving, binding_selfStarting);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so for a missing
    // check_other view the message names that entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
