/*
 * Runs the forgotten-password flow in three steps. The code button checks the typed account and
 * asks the presenter for a code. On success a 60 second countdown locks the button. Reaching six
 * characters in the code field sends account and code for checking. The presenter answers through
 * the LoginContract.View callbacks: failures land in tvTips, and onSuccess hands the checked pair
 * to ResetPasswordActivity. mAccount and mCode are filled only when the check is sent, so the
 * reset screen receives exactly the pair that was checked.
 */
package com.lw.torrevik.activity;

import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.LoginContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.torrevik.R;
import com.lw.torrevik.databinding.ActivityForgetPasswordBinding;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Forgotten password: the email account gets a code (msgType 1); once the six digits are typed the
 * code is checked and ResetPasswordActivity takes account and code with msgType 1 to set the new
 * password.
 */
@Route(path = RouterHub.APP_FORGET_PASSWORD_ACTIVITY)
public class ForgetPasswordActivity extends BaseRequestActivity<LoginContract.Presenter> implements
    LoginContract.View {

  private ActivityForgetPasswordBinding mBinding;
  private Disposable mCountdownDisposable;
  private String mAccount;
  private String mCode;

  @Override
  protected RequestContract.View createRequestView() {
    return new DialogRequestStatusView(this, "");
  }

  @Override
  protected int getLayoutID() {
    return R.layout.activity_forget_password;
  }

  @Override
  protected void initialize(Bundle savedInstanceState) {
    mBinding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
    setContentView(mBinding.getRoot());
    // The field starts empty, so the clear button starts hidden; the watcher below shows it again
    // from the first character.
    mBinding.ivClearTel.setVisibility(View.GONE);
    mBinding.ivClearTel.setOnClickListener(v -> {
      mBinding.etAccount.setText("");
      mBinding.ivClearTel.setVisibility(View.GONE);
    });
    mBinding.etAccount.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        mBinding.ivClearTel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
      }
    });
    mBinding.btnCode.setOnClickListener(v -> {
      String account = mBinding.etAccount.getText().toString().trim();
      // Empty is tested before format, so an empty field gets its own message instead of the
      // invalid-account one.
      if (account.isEmpty()) {
        mBinding.tvTips.setText(R.string.public_email_is_empty);
        return;
      }
      if (!TorreVikUtil.isEmail(account)) {
        mBinding.tvTips.setText(R.string.public_pls_retry_account);
        return;
      }
      mRequestPresenter.sendCode(account, "", 1, 1);
    });
    mBinding.etCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every edit, so a check goes out each time the trimmed text becomes exactly 6
        // characters, for example on typing the sixth digit, or on deleting back from 7 characters
        // to 6.
        if (s.toString().trim().length() == 6) {
          // The account is read now, not when the code was sent, so an account edited after
          // sending is the one checked.
          mAccount = mBinding.etAccount.getText().toString().trim();
          mCode = s.toString().trim();
          mRequestPresenter.checkCode(true, mAccount, mCode, 1, 1);
        }
      }
    });
  }

  @Override
  public void onGetCodeSuccess() {
    mBinding.tvTips.setText(R.string.public_please_enter_verification_code);
    // interval(0, 1, SECONDS) emits t = 0 at once and then once a second, so the label reads 60s,
    // 59s … and at t = 60 (about a minute later) the button comes back.
    final int code = 60;
    mBinding.btnCode.setEnabled(false);
    mCountdownDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(t -> {
          mBinding.btnCode.setText(String.format("%ss", code - t));
          // At t = 60 "0s" is set and at once replaced by the resend text, so "0s" is never seen.
          if (code - t == 0) {
            mBinding.btnCode.setEnabled(true);
            mBinding.btnCode.setText(R.string.public_repeat_send);
            // Stops the ticker from its own callback; the field was assigned at subscribe, long
            // before this tick.
            mCountdownDisposable.dispose();
          }
        }, throwable -> {
        });
  }

  @Override
  public void onGetCodeFail() {
    // The button is freed without a countdown, because the countdown starts only on success.
    mBinding.tvTips.setText("");
    mBinding.btnCode.setEnabled(true);
  }

  @Override
  public void onSuccess() {
    // Uses the pair stored when checkCode was sent, not whatever the fields hold now.
    startActivityAndFinish(ResetPasswordActivity.newIntent(this, mAccount, mCode, 1));
  }

  @Override
  public void onFailureMsg(String message, boolean isToast) {
    mBinding.tvTips.setText(message);
  }

  @Override
  protected void onDestroy() {
    // Null until a code has been sent successfully, since only onGetCodeSuccess assigns it.
    if (mCountdownDisposable != null) {
      mCountdownDisposable.dispose();
    }
    super.onDestroy();
  }
}
