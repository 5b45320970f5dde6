/*
 * Sets or changes an account password after a code has been verified, then logs the user in.
 * newIntent packs the account, code and message type into extras, and initialize reads them. Type
 * 1 chooses the change-password titles and the changePassword call; any other value chooses the
 * set-password titles and registerExt. After a change succeeds, a popup's login button calls login
 * with the new password. renderUserInfo then routes on the returned guide flag to MainActivity,
 * reconnecting a saved watch, or to BackgroundProcessActivity.
 */
package com.lw.torrevik.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.LoginContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.entities.UserInfoEntity;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.torrevik.R;

@Route(path = RouterHub.APP_RESET_PASSWORD_ACTIVITY)
public class ResetPasswordActivity extends BaseRequestActivity<LoginContract.Presenter> implements
    LoginContract.View {
  @BindView(R.id.iv_back)
  ImageView mBack;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_reset_password_label)
  TextView mTvResetPwdLabel;
  @BindView(R.id.btn_keep)
  Button mBtnKeep;
  @BindView(R.id.view_confirm_password)
  View mViewConfirmPassword;
  @BindView(R.id.view_input_password)
  View mViewInputPassword;
  // 再次输入密码
  private EditText mConfirmPassword;
  // 密码
  private EditText mInputPassword;
  private ImageView mIvClearTel;
  private ImageView mIvConfirmClearTel;
  // 修改密码弹窗
  private CustomPopupWindow mCustomPopupWindow;
  private String mAccount;

  /**
   * Builds the launch intent; its extra keys must match those read in initialize. For example,
   * RegisterActivity passes type 4, which leads to registerExt.
   */
  public static Intent newIntent(Context context, String account, String code, int msgType) {
    return new Intent(context, ResetPasswordActivity.class)
        .putExtra("login_account", account)
        .putExtra("login_code", code)
        .putExtra("login_msg_type", msgType);
  }

  @Override
  protected RequestContract.View createRequestView() {
    return new DialogRequestStatusView(this, "");
  }

  @Override
  protected int getLayoutID() {
    return R.layout.activity_reset_password;
  }

  @Override
  protected void initialize(Bundle savedInstanceState) {
    mBack.setOnClickListener(v -> {
      onBackPressed();
    });
    // msgType =1 的时候需要显示修改密码
    int msgType = getIntent().getIntExtra("login_msg_type", 0);
    String msgCode = getIntent().getStringExtra("login_code");
    getIntent().getStringExtra("login_account");
    if (msgType == 1) {
      mTvTitle.setText(R.string.public_reset_password);
      mTvResetPwdLabel.setText(R.string.public_enter_a_new_password);

    } else {
      mTvTitle.setText(R.string.public_set_password);
      mTvResetPwdLabel.setText(R.string.public_password);
    }
    mBtnKeep.setText(R.string.public_next_step);
    // Both included layouts use the same child ids, so each lookup is scoped to its container view
    // to get the right field and clear icon.
    mInputPassword = mViewInputPassword.findViewById(R.id.et_password);
    mIvClearTel = mViewInputPassword.findViewById(R.id.iv_clear_tel);
    mConfirmPassword = mViewConfirmPassword.findViewById(R.id.et_password);
    mIvConfirmClearTel = mViewConfirmPassword.findViewById(R.id.iv_clear_tel);
    mInputPassword.setHint(R.string.public_enter_a_new_password);
    mConfirmPassword.setHint(R.string.public_confirm_the_new_password_again);
    mInputPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The clear icon shows only while the field has text. Tapping it empties the field and
        // hides the icon. The confirmation field below is wired the same way.
        mIvClearTel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
      }
    });
    mIvClearTel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mInputPassword.setText("");
        mIvClearTel.setVisibility(View.GONE);
      }
    });
    mConfirmPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        mIvConfirmClearTel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
      }
    });
    mIvConfirmClearTel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mConfirmPassword.setText("");
        mIvConfirmClearTel.setVisibility(View.GONE);
      }
    });
    mAccount = getStringExtra("login_account");
    // Checks the password's format with TorreVikUtil.isPassword before comparing it with the
    // trimmed confirmation. A format failure toasts and stops, and a mismatch shows the centred
    // image toast. A match sends the account, the password and the intent's code to the presenter,
    // using the branch chosen by msgType.
    mBtnKeep.setOnClickListener(v -> {
      String password = mInputPassword.getText().toString().trim();
      if (!TorreVikUtil.isPassword(password)) {
        ToastUtils.showLong(R.string.public_the_password_must_begin_with_a_letter);
        return;
      }
      if (StringUtils.equals(password, mConfirmPassword.getText().toString().trim())) {
        if (msgType == 1) {
          mRequestPresenter.changePassword(mAccount, password, msgCode);
        } else {
          mRequestPresenter.registerExt(mAccount, password, msgCode);
        }
      } else {
        showImageToast(ResetPasswordActivity.this,
            getString(R.string.public_if_the_password_is_inconsistent));
      }
    });
  }

  @Override
  public void changePasswordSuccess() {
    // The popup is built full width and height with isDisableBack(true). Its login button reads
    // the password field at tap time rather than a stored copy, and passes it with the saved
    // account.
    mCustomPopupWindow = CustomPopupWindow.builder()
        .contentView(CustomPopupWindow
            .inflateView(this, R.layout.public_change_password_hint))
        .customListener(contentView -> {
          Button login = contentView.findViewById(R.id.btn_login);
          login.setOnClickListener(v -> {
            mRequestPresenter.login(mAccount, mInputPassword.getText().toString().trim(), 1, "");
          });
        }).isHeightWrap(false)
        .isWidthWrap(false)
        .isDisableBack(true)
        .build();
    mCustomPopupWindow.show();
  }


  @Override
  public void renderUserInfo(UserInfoEntity entity) {
    // Runs the interface's default handling first. A guide flag other than 1 opens MainActivity;
    // if a Bluetooth address is saved, it also re-initialises the SDK with the stored type and
    // reconnects. A flag of 1 opens BackgroundProcessActivity with process_type 1.
    LoginContract.View.super.renderUserInfo(entity);
    if (entity.getIsGuide() != 1) {
      startActivityAndFinish(new Intent(this, MainActivity.class));
      if (!StringUtils.isEmpty(SharedPreferencesUtil.getInstance().getBluetoothAddress())) {
        LogUtils.d("重新登录的重连");
        SdkManager.getInstance().init(getApplication(), SharedPreferencesUtil.getInstance().getSdkType());
        SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), false);
      }
    } else {
      startActivityAndFinish(
          new Intent(this, BackgroundProcessActivity.class)
              .putExtra("process_type", 1));
    }
  }

  private void showImageToast(Context context, String content) {
    // Inflates a custom toast layout with no parent, centred and offset 280 px downward, shown for
    // the short duration.
    View toastRoot = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
    TextView t = toastRoot.findViewById(R.id.tv_message);
    t.setText(content);
    Toast toast = new Toast(context);
    toast.setGravity(Gravity.CENTER, 0, 280);

    toast.setDuration(Toast.LENGTH_SHORT);
    toast.setView(toastRoot);
    toast.show();
  }

}
