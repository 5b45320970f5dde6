/*
 * Drives email sign-up. The user types an email, requests a verification code through the
 * LoginContract presenter, then submits the code and the agreement checkbox state for checking.
 * The presenter answers through onGetCodeSuccess/onGetCodeFail for the code request and
 * onSuccess/onFailureMsg for the check. A successful check hands the account and code to
 * ResetPasswordActivity, where the password is set. The code button holds shared state: it is
 * styled by whether the email is valid, disabled by a 60-second countdown kept in
 * mCountdownDisposable, and enabled again when the countdown ends, when a send fails or on an
 * already-registered error.
 */
package com.lw.torrevik.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.LoginContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.data.WebApi;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.torrevik.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

public class RegisterActivity extends BaseRequestActivity<LoginContract.Presenter> implements
    LoginContract.View, CancelAdapt {
  @BindView(R.id.iv_back)
  ImageView mBack;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.et_register_account)
  EditText mEtRegisterAccount;
  @BindView(R.id.iv_clear_tel)
  ImageView mIvClearTel;
  @BindView(R.id.btn_code)
  Button mBtnCode;
  @BindView(R.id.btn_register)
  Button mBtnRegister;
  @BindView(R.id.tv_agreement)
  TextView mTvAgreement;
  @BindView(R.id.tv_privacy_policy)
  TextView mTvPrivacyPolicy;
  @BindView(R.id.check_agreement)
  CheckBox mCheckAgreement;
  @BindView(R.id.tv_tips)
  TextView mTvTips;
  @BindView(R.id.et_code)
  EditText mEtCode;
  /**
   * Subscription for the running resend countdown. It is null until the first successful code
   * send. It is disposed when the countdown reaches zero, on an already-registered error and in
   * onDestroy.
   */
  private Disposable mCountdownDisposable;
  /**
   * Account and code are captured when Register is tapped. onSuccess then forwards the exact
   * trimmed values that were checked, even if the fields change while the request is pending.
   */
  private String mAccount;
  private String mCode;

  @Override
  protected RequestContract.View createRequestView() {
    return new DialogRequestStatusView(this, "");
  }

  @Override
  protected int getLayoutID() {
    return R.layout.activity_register;
  }

  @Override
  protected void initialize(Bundle savedInstanceState) {
    mBack.setOnClickListener(v -> {
      onBackPressed();
    });
    mTvTitle.setText(R.string.public_register);
    // The email is checked again on click because the text watcher only restyles the button and
    // never disables it. The email is sent as typed, without the trim that register applies.
    mBtnCode.setOnClickListener(v -> {
      if (mEtRegisterAccount.getText().toString().isEmpty()) {
        mTvTips.setText(getString(R.string.public_email_is_empty));
        return;
      }
      if (!TorreVikUtil.isEmail(mEtRegisterAccount.getText().toString())) {
        mTvTips.setText(getString(R.string.public_pls_retry_account));
        return;
      }
      mRequestPresenter.sendCode(mEtRegisterAccount.getText().toString(), "", 4, 1);
    });
    // When DateUtil.isChinese() is false the agreement box starts checked, so checkCode receives
    // true unless the user unticks it.
    if (!DateUtil.isChinese()) {
      mCheckAgreement.setChecked(true);
    }
    // Sets the clear icon's starting state, because the watcher below only fires on later edits.
    mIvClearTel.setVisibility(mEtRegisterAccount.getText().toString().length() > 0 ? View.VISIBLE
        : View.GONE);
    mIvClearTel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mEtRegisterAccount.setText("");
        mIvClearTel.setVisibility(View.GONE);
      }
    });
    mBtnRegister.setOnClickListener(v -> {
      mAccount = mEtRegisterAccount.getText().toString().trim();
      mCode = mEtCode.getText().toString().trim();
      // The presenter receives the checkbox state along with the inputs. Success arrives in
      // onSuccess and errors in onFailureMsg.
      mRequestPresenter.checkCode(mCheckAgreement.isChecked(), mAccount, mCode, 1, 4);
    });

    mEtRegisterAccount.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Any non-empty input clears an earlier tip. A valid email styles the code button as
        // active (white text, dark rounded background), otherwise grey; this changes only its
        // look.
        mIvClearTel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        if (s.toString().length() > 0) {
          mTvTips.setText("");
        }
        if (TorreVikUtil.isEmail(s.toString())) {
          mBtnCode.setTextColor(getResources().getColor(R.color.public_white));
          mBtnCode.setBackgroundResource(R.drawable.public_shape_round_weak_black_25);

        } else {
          mBtnCode.setBackgroundResource(R.drawable.public_shape_gray_ee_25dp);
          mBtnCode.setTextColor(getResources().getColor(R.color.public_text_weak_black));
        }
      }
    });
    mTvAgreement.setOnClickListener(v -> {
      ARouter.getInstance().build("/app/WebActivity")
          .withString("web_url", WebApi.AGREEMENT)
          .withString("web_title", getString(R.string.public_agreement))
          .navigation();
    });
    mTvPrivacyPolicy.setOnClickListener(v -> {
      ARouter.getInstance().build("/app/WebActivity")
          .withString("web_url", WebApi.PRIVACY)
          .withString("web_title", getString(R.string.public_privacy))
          .navigation();
    });
  }

  @Override
  public void onGetCodeSuccess() {
    mTvTips.setText(R.string.public_please_enter_verification_code);
    countdown();
  }

  @Override
  public void onGetCodeFail() {
    mTvTips.setText("");
    mBtnCode.setEnabled(true);
  }

  /**
   * Counts down from 60 on the main thread. interval emits 0 at once, so the label shows 60s, 59s
   * and so on each second. At t = 60 the difference is 0: the button is enabled, relabelled as
   * resend, restyled as active, and the subscription disposes itself.
   */
  private void countdown() {
    final int code = 60;
    mBtnCode.setEnabled(false);
    mBtnCode.setBackgroundResource(R.drawable.public_shape_gray_ee_25dp);
    mBtnCode.setTextColor(getResources().getColor(R.color.public_text_weak_black));
    mCountdownDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(t -> {
          if (mBtnCode != null) {
            mBtnCode.setText(String.format("%ss", code - t));
            if (code - t == 0) {
              mBtnCode.setEnabled(true);
              mBtnCode.setText(getString(R.string.public_repeat_send));
              mBtnCode.setTextColor(getResources().getColor(R.color.public_white));
              mBtnCode.setBackgroundResource(R.drawable.public_shape_round_weak_black_25);
              mCountdownDisposable.dispose();
            }
          }
        }, throwable -> {

        });
  }

  @Override
  public void onSuccess() {
    // Message type 4 sends ResetPasswordActivity down its set-password branch, which calls
    // registerExt; only type 1 leads to changePassword.
    startActivity(ResetPasswordActivity
        .newIntent(RegisterActivity.this, mAccount, mCode, 4));
  }

  @Override
  public void onFailureMsg(String message, boolean isToast) {
    // The error always shows in the tips line. Only the already-registered message, matched by
    // string equality, stops the countdown and restores the code button. Every other message is
    // also toasted.
    mTvTips.setText(message);
    if (message.equals(getString(R.string.public_account_has_register))) {
      mBtnCode.setEnabled(true);
      mBtnCode.setText(getString(R.string.public_repeat_send));
      mBtnCode.setTextColor(getResources().getColor(R.color.public_white));
      mBtnCode.setBackground(getDrawable(R.drawable.public_shape_round_black_25));
      // 倒计时可能尚未开始
      if (mCountdownDisposable != null) {
        mCountdownDisposable.dispose();
      }
    } else {
      ToastUtils.showLong(message);
    }
  }

  @Override
  protected void onDestroy() {
    // Stops the countdown so its callback cannot touch views after the activity is destroyed.
    if (mCountdownDisposable != null) {
      mCountdownDisposable.dispose();
    }
    super.onDestroy();
  }
}
