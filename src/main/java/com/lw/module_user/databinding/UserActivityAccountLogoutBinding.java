/*
 * Binds the account logout screen: buttons, two checkboxes, the password or code field, several
 * containers and text views, and a WebView with its progress bar. inflate loads
 * user_activity_account_logout and hands the root to bind. bind looks up sixteen child views in a
 * fixed order and returns an instance only when all of them exist. Otherwise it throws
 * NullPointerException with the readable name of the first id it could not find. Callers then use
 * the public final fields directly, and getRoot returns the LinearLayout that an activity would
 * set as its content.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_user.R;

public final class UserActivityAccountLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final CheckBox checkPassword;

  @NonNull
  public final EditText etPwdCode;

  @NonNull
  public final LinearLayout linAgreement;

  /**
   * The field type is FrameLayout, so the view with id lin_policy must be a FrameLayout or the
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout linPolicy;

  @NonNull
  public final LinearLayout linProcess;

  @NonNull
  public final TextView tvDeleteThirdAccount;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitleAccount;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ProgressBar webProgress;

  /**
   * Both web fields must exist in the layout, as bind checks web_progress and web_view last.
   */
  @NonNull
  public final WebView webView;

  /**
   * The constructor is private and only takes views that bind has already checked, which keeps
   * every field non-null as the annotations state.
   */
  private UserActivityAccountLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnCode, @NonNull Button btnConfirm,
      @NonNull CheckBox checkAgreement, @NonNull CheckBox checkPassword,
      @NonNull EditText etPwdCode, @NonNull LinearLayout linAgreement,
      @NonNull FrameLayout linPolicy, @NonNull LinearLayout linProcess,
      @NonNull TextView tvDeleteThirdAccount, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvSubTitle, @NonNull TextView tvSubTitleAccount, @NonNull TextView tvTip,
      @NonNull ProgressBar webProgress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCode = btnCode;
    this.btnConfirm = btnConfirm;
    this.checkAgreement = checkAgreement;
    this.checkPassword = checkPassword;
    this.etPwdCode = etPwdCode;
    this.linAgreement = linAgreement;
    this.linPolicy = linPolicy;
    this.linProcess = linProcess;
    this.tvDeleteThirdAccount = tvDeleteThirdAccount;
    this.tvForgetPwd = tvForgetPwd;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleAccount = tvSubTitleAccount;
    this.tvTip = tvTip;
    this.webProgress = webProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true, the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_account_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAccountLogoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is exited by break as soon as a lookup returns null. id then identifies
    // the failing view, because each id is assigned before its lookup.
    missingId: {
      // The check order decides which id is reported: if both btn_cancel and tv_tip are missing,
      // the message names btn_cancel.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_code;
      Button btnCode = rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.check_agreement;
      CheckBox checkAgreement = rootView.findViewById(id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.check_password;
      CheckBox checkPassword = rootView.findViewById(id);
      if (checkPassword == null) {
        break missingId;
      }

      id = R.id.et_pwd_code;
      EditText etPwdCode = rootView.findViewById(id);
      if (etPwdCode == null) {
        break missingId;
      }

      id = R.id.lin_agreement;
      LinearLayout linAgreement = rootView.findViewById(id);
      if (linAgreement == null) {
        break missingId;
      }

      // findViewById infers its return type from the FrameLayout variable, so a view of another
      // class under this id throws ClassCastException, not the missing-view error.
      id = R.id.lin_policy;
      FrameLayout linPolicy = rootView.findViewById(id);
      if (linPolicy == null) {
        break missingId;
      }

      id = R.id.lin_process;
      LinearLayout linProcess = rootView.findViewById(id);
      if (linProcess == null) {
        break missingId;
      }

      id = R.id.tv_delete_third_account;
      TextView tvDeleteThirdAccount = rootView.findViewById(id);
      if (tvDeleteThirdAccount == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_account;
      TextView tvSubTitleAccount = rootView.findViewById(id);
      if (tvSubTitleAccount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.web_progress;
      ProgressBar webProgress = rootView.findViewById(id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires user_activity_account_logout to have a LinearLayout as its top
      // element.
      return new UserActivityAccountLogoutBinding((LinearLayout) rootView, btnCancel, btnCode,
          btnConfirm, checkAgreement, checkPassword, etPwdCode, linAgreement, linPolicy, linProcess,
          tvDeleteThirdAccount, tvForgetPwd, tvSubTitle, tvSubTitleAccount, tvTip, webProgress,
          webView);
    }
    // This point is reached only after a break, which turns the failing id into text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
