/*
 * Walks the user through deleting their account as a screen whose state is set by changeMode. The
 * steps are verifying identity by password or SMS/email code, reading the deletion notice shown in
 * a WebView, confirming, and seeing a success page. initialize picks the first mode from the
 * stored account, and the confirm button reads `type` and `accountAuthentication` to choose the
 * next presenter call. The presenter answers through the render callbacks, which advance the mode
 * or show the error in mTvTip. After a successful deletion, outLogin wipes local login, device and
 * reminder settings before mode 3 is shown.
 */
package com.lw.module_user.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.LogoutContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.data.WebApi;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.entities.CountryEntity;
import com.lw.commonsdk.event.ConnectedStateEvent;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.SyncDataUtil;
import com.lw.commonsdk.weight.ViewSizeChangeAnimation;
import com.lw.module_user.R;
import com.lw.module_user.R2;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class UserAccountDeleteActivity extends BaseRequestActivity<LogoutContract.Presenter> implements LogoutContract.View {

    @BindView(R2.id.iv_back)
    ImageView mBack;
    @BindView(R2.id.lin_policy)
    FrameLayout mLinPolicy;
    @BindView(R2.id.btn_code)
    Button mBtnCode;
    @BindView(R2.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R2.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R2.id.et_pwd_code)
    EditText mEtPwdCode;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    @BindView(R2.id.tv_sub_title)
    TextView mTvSubTitle;

    @BindView(R2.id.check_password)
    CheckBox mCheckPassword;

    @BindView(R2.id.check_agreement)
    CheckBox mCheckAgreement;

    @BindView(R2.id.lin_agreement)
    LinearLayout mLinAgreement;

    @BindView(R2.id.tv_sub_title_account)
    TextView mTvSubTitleAccount;

    @BindView(R2.id.tv_delete_third_account)
    TextView mTvDeleteThirdAccount;

    @BindView(R2.id.lin_process)
    LinearLayout mLinProcess;
    @BindView(R2.id.web_view)
    WebView mWebView;
    @BindView(R2.id.web_progress)
    ProgressBar mWebProgress;

    @BindView(R2.id.tv_tip)
    TextView mTvTip;
    @BindView(R2.id.tv_forget_pwd)
    TextView mTvForgetPwd;

    /**
     * Drives the 60-second resend countdown on mBtnCode and is disposed both when the count
     * reaches zero and in onDestroy.
     */
    private Disposable mCountdownDisposable;
    private Disposable mDisposable;
    private String account;
    /**
     * Masked account shown in the subtitle text of modes 0 and 1; it stays null when the account
     * is neither an email nor a mobile number.
     */
    private String accountFormat;
    private CountryEntity mCountryEntity;
    /**
     * Becomes true once identity is verified (mode 2) or when there is no stored account
     * (third-party login in mode 0); from then on, confirm and back no longer run the verification
     * branches.
     */
    private boolean accountAuthentication;
    private Disposable mVerificationDisposable;
    /**
     * Button width recorded when a code is sent successfully.
     */
    private int mWidth;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_account_logout;
    }

    @Override
    protected RequestContract.View createRequestView() {
        return new DialogRequestStatusView(this, "");
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mCountryEntity = (CountryEntity) CacheDoubleUtils.getInstance().getSerializable("country_info");
        account = SharedPreferencesUtil.getInstance().getUserAccount();
        if (TorreVikUtil.isEmail(account) && account.length() > 3) {
            accountFormat = account.substring(0, 3) + "******@**.com";
            mTvDeleteThirdAccount.setText(R.string.public_enter_your_pwd);
            changeMode(0);
        } else if (TorreVikUtil.isMobile(account)) {
            //隐藏手机号第4到第7位
            char[] accountNumber = account.toCharArray();
            // Replaces indices 3 to 6 with '*', so "13812345678" becomes "138****5678"; a shorter
            // string only has the indices it actually contains masked.
            for (int i = 0; i < accountNumber.length; i++) {
                if (i > 2 && i < 7) {
                    accountNumber[i] = '*';
                }
            }
            accountFormat = String.valueOf(accountNumber);
            mTvDeleteThirdAccount.setText(R.string.public_please_enter_verification_code);
            changeMode(1);
        } else {
            // Any other account, including an empty one, goes to mode 0, which treats an empty
            // stored account as a third-party login.
            changeMode(0);
        }
        initWeb();
        mBack.setOnClickListener(view -> {
            // In the success page (mode 3), back leaves for the guide screen instead of returning
            // to the deleted account's screens.
            if (type==3){
                finish();
                ARouter.getInstance().build("/app/GuideActivity").withInt("ext_guide_index", 3).navigation();
            }else {
                if (accountAuthentication) {
                    finish();
                } else if (TorreVikUtil.isMobile(account) || mTvForgetPwd.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    changeMode(0);
                }
            }
        });
        mCheckPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mEtPwdCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mEtPwdCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            /*修改密码后，切换了密码显示或隐藏，将光标置于最后*/
            mEtPwdCode.setSelection(mEtPwdCode.getText().toString().trim().length());
        });
        // In mode 2 the final confirm stays disabled until the agreement is ticked.
        mCheckAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> mBtnConfirm.setEnabled(isChecked));
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once verified, the confirm action depends on the mode: mode 0 (third-party) goes
                // to the notice, mode 2 sends the deletion, and anything else (mode 3) leaves for
                // the guide screen.
                if (accountAuthentication) {
                    if (type == 0){
                        changeMode(2);
                    }else if (type == 2){
                        String account = SharedPreferencesUtil.getInstance().getUserAccount();
                        // The first argument is 2 when there is no stored account (third-party
                        // login) and 1 otherwise.
                        mRequestPresenter.deleteAccount(StringUtils.isEmpty(account) ? 2 : 1, SharedPreferencesUtil.getInstance().getUserId(), account);
                    }else {
                        finish();
                        ARouter.getInstance().build("/app/GuideActivity").withInt("ext_guide_index", 3).navigation();
                    }

                } else {
                    String pwd = mEtPwdCode.getText().toString().trim();
                    if (TorreVikUtil.isMobile(account)) {
                        if (StringUtils.isEmpty(pwd)) {
                            ToastUtils.showLong(getString(R.string.public_please_enter_verification_code));
                        } else {
                            // Mobile accounts are checked by code with the arguments 6 and 2,
                            // matching those used by sendCode for mobile numbers.
                            mRequestPresenter.checkCode(account, pwd, 6, 2);
                        }
                    } else {
                        // The visible "forget password" link marks the password step; otherwise an
                        // email user is in the code step.
                        if (mTvForgetPwd.getVisibility() == View.VISIBLE) {
                            if (StringUtils.isEmpty(pwd)) {
                                ToastUtils.showLong(getString(R.string.public_enter_password));
                            } else if (pwd.length() < 6) {
                                ToastUtils.showLong(getString(R.string.public_please_enter_digits_password));
                            } else {
                                mRequestPresenter.checkAccountPwd(account, pwd);
                            }
                        } else {
                            if (StringUtils.isEmpty(pwd)) {
                                ToastUtils.showLong(getString(R.string.public_please_enter_verification_code));
                            } else {
                                // Email codes are checked with the arguments 1 and 1, matching
                                // those used by sendCode for emails.
                                mRequestPresenter.checkCode(account, pwd, 1, 1);
                            }
                        }
                    }
                }

            }
        });
        mTvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMode(1);
            }
        });
        // Debounced so rapid taps cannot send several code requests; the account is passed through
        // an io-to-main Observable, so the presenter call runs on the main thread.
        ClickUtils.applySingleDebouncing(mBtnCode, view -> mVerificationDisposable = Observable.create((ObservableOnSubscribe<String>) emitter -> {
            emitter.onNext(account);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (TorreVikUtil.isMobile(account)) {
                        // Mobile numbers are sent the code with the "+86" prefix; emails get an
                        // empty prefix.
                        mRequestPresenter.sendCode(account, 6, 2, "+86");
                    } else if (!TorreVikUtil.isEmail(account)) {
                        ToastUtils.showLong(R.string.public_email_format_error);
                    } else {
                        mRequestPresenter.sendCode(account, 1, 1, "");
                    }
                }));

    }

    @Override
    public void renderSendCodeSuccess() {
        // The button stays disabled until countdown re-enables it at zero.
        mBtnCode.setEnabled(false);
        mEtPwdCode.setHint(R.string.public_please_enter_verification_code);
        mWidth = mBtnCode.getWidth();
        countdown();
    }

    @Override
    public void renderSendCodeFail(String msg) {
        mTvTip.setText(msg);
    }

    @Override
    public void renderCheckAccountPwdSuccess() {
        // Password verified, so the flow moves on to the deletion notice.
        changeMode(2);
    }

    @Override
    public void renderCheckAccountPwdFail(String msg) {
        mTvTip.setText(msg);
    }

    @Override
    public void renderCheckCodeSuccess() {
        changeMode(2);
    }

    @Override
    public void renderCheckCodeFail(String msg) {
        mTvTip.setText(msg);
    }

    @Override
    public void renderDeleteAccountSuccess() {
        // Local session and device state are cleared before the success page is shown.
        outLogin();
        changeMode(3);
    }

    @Override
    public void renderDeleteAccountFail(String msg) {
        mTvTip.setText(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Routes the hardware back key through the same mode-dependent logic as the on-screen
            // back arrow; returning false skips the default back handling.
            mBack.performClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountdownDisposable != null) {
            mCountdownDisposable.dispose();
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mVerificationDisposable != null) {
            mVerificationDisposable.dispose();
        }
    }

    /**
     * 执行属性动画
     */
    private void startPropertyAnimation(int width) {
        // The 300 ms timer below matches the animation duration, so the text is reset and both
        // subscriptions are disposed once the resize has finished.
        ViewSizeChangeAnimation ViewSizeChangeAnimation = new ViewSizeChangeAnimation(mBtnCode, mBtnCode.getHeight(), width);
        ViewSizeChangeAnimation.setDuration(300);
        mBtnCode.startAnimation(ViewSizeChangeAnimation);
        if (mBtnCode.getHeight() != width) {
            LogUtils.d("clx", "-----重新设置宽高");
            mDisposable = Flowable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                mBtnCode.setText(R.string.public_repeat_send);
                if (mDisposable != null) {
                    mDisposable.dispose();
                }
                if (mCountdownDisposable != null) {
                    mCountdownDisposable.dispose();
                }
            }, throwable -> {
            });
        }
    }

    private void countdown() {
        mBtnCode.setEnabled(false);
        mBtnCode.setBackgroundResource(R.drawable.public_shape_gray_ee_25dp);
        mBtnCode.setTextColor(getResources().getColor(R.color.public_text_weak_black));
        // Ticks start at 0 immediately and repeat every second, so the label reads 60, 59, … 0; at
        // tick 60 the value count - aLong is 0, which restores the button and ends the
        // subscription.
        int count = 60;
        mCountdownDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            // Guards ticks that arrive after the view binding is gone.
            if (mBtnCode == null) {
                return;
            }
            mBtnCode.setText(String.valueOf(count - aLong));
            if (count - aLong == 0) {
                LogUtils.d("clx", "倒计时结束");
                mBtnCode.setEnabled(true);
                mBtnCode.setText(getString(R.string.public_repeat_send));
                mBtnCode.setTextColor(getResources().getColor(R.color.public_white));
                mBtnCode.setBackgroundResource(R.drawable.public_shape_round_weak_black_25);
                mCountdownDisposable.dispose();
            }
        }, throwable -> {
        });
    }

    /**
     * Current screen mode (0 to 3) as last set by changeMode; the back and confirm handlers branch
     * on it.
     */
    private int type;

    private void changeMode(int type) {
        //0 输入密码(第三方账号为确认注销)
        //1 输入验证码
        //2 注销须知
        //3 注销成功
        this.type = type;
        // Clears the shared input field so a password is never carried into the code field, or the
        // reverse.
        mEtPwdCode.setText("");
        if (type == 0) {
            // An empty stored account is treated as a third-party login, which has no password to
            // check; it is asked only to confirm and is marked authenticated at once.
            if (StringUtils.isEmpty(SharedPreferencesUtil.getInstance().getUserAccount())) {
                accountAuthentication = true;
                mTvTitle.setText(getString(R.string.public_delete_account));
                mBtnConfirm.setText(getString(R.string.public_confirm));
                mTvDeleteThirdAccount.setText(String.format(getString(R.string.public_confirm_delete_account), SharedPreferencesUtil.getInstance().getUserName()));
                mTvDeleteThirdAccount.setVisibility(View.VISIBLE);
                mLinProcess.setVisibility(View.GONE);
                mLinAgreement.setVisibility(View.GONE);
            } else {
                if (mCheckPassword.isChecked()) {
                    mEtPwdCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEtPwdCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Passwords may be up to 16 characters; mode 1 switches the same field to a
                // 6-character code limit.
                InputFilter[] filters = {new InputFilter.LengthFilter(16)};
                mEtPwdCode.setFilters(filters);
                mTvTitle.setText(getString(R.string.public_close_your_account));
                /*将光标置于最后*/
                mEtPwdCode.setSelection(mEtPwdCode.getText().toString().trim().length());
                mTvForgetPwd.setVisibility(View.VISIBLE);
                mTvSubTitle.setText(getString(R.string.public_enter_your_pwd));
                mTvSubTitleAccount.setText(String.format(getString(R.string.public_enter_your_account_pwd), accountFormat));
                mEtPwdCode.setHint(getString(R.string.public_enter_your_pwd));
                mCheckPassword.setVisibility(View.VISIBLE);
                mBtnCode.setVisibility(View.GONE);
                mLinAgreement.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            // Codes are shown in plain text regardless of the show-password checkbox, which is
            // hidden in this mode.
            mEtPwdCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            InputFilter[] filters = {new InputFilter.LengthFilter(6)};
            mEtPwdCode.setFilters(filters);
            /*将光标置于最后*/
            mEtPwdCode.setSelection(mEtPwdCode.getText().toString().trim().length());
            mTvForgetPwd.setVisibility(View.GONE);
            mTvSubTitle.setText(getString(R.string.public_please_enter_verification_code));
            mTvSubTitleAccount.setText(String.format(getString(R.string.public_enter_your_account_code), accountFormat));
            mEtPwdCode.setHint(getString(R.string.public_please_enter_verification_code));
            mCheckPassword.setVisibility(View.GONE);
            mLinAgreement.setVisibility(View.GONE);
            mBtnCode.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            accountAuthentication = true;
            mTvTitle.setText(getString(R.string.public_notice_for_delete_account));
            mTvDeleteThirdAccount.setVisibility(View.GONE);
            mLinProcess.setVisibility(View.GONE);
            mLinPolicy.setVisibility(View.VISIBLE);
            mLinAgreement.setVisibility(View.VISIBLE);
            mBtnCancel.setVisibility(View.VISIBLE);
            mBtnConfirm.setText(getString(R.string.public_confirm));
            mWebProgress.setVisibility(View.VISIBLE);
            // Loads the deletion policy; mWebProgress is shown here and hidden by
            // MyWebChromeClient once loading reaches 100.
            mWebView.loadUrl(RemoteDataStore.url(WebApi.DELETE_POLICY));
            // Reset to disabled; the agreement checkbox listener re-enables it when ticked.
            mBtnConfirm.setEnabled(false);
        } else {
            // Hides the back arrow because the account no longer exists.
            mBack.setVisibility(View.GONE);
            mLinProcess.setVisibility(View.GONE);
            mLinPolicy.setVisibility(View.GONE);
            mTvTitle.setText(getString(R.string.public_delete_account));
            mBtnCancel.setVisibility(View.GONE);
            mLinAgreement.setVisibility(View.GONE);
            mTvDeleteThirdAccount.setVisibility(View.VISIBLE);
            // Shows the user name for a third-party login and the raw account otherwise; outLogin
            // has already run when this executes.
            mTvDeleteThirdAccount.setText(String.format(getString(R.string.public_delete_account_success), StringUtils.isEmpty(SharedPreferencesUtil.getInstance().getUserAccount()) ? SharedPreferencesUtil.getInstance().getUserName() : account));
            mBtnConfirm.setText(getString(R.string.public_confirm));
        }
    }

    /**
     * Reports page-load progress to mWebProgress and swaps the WebView for a full-screen custom
     * view (for example a video) and back, remembering the parent and child index so the WebView
     * returns to the same slot.
     */
    class MyWebChromeClient extends WebChromeClient {
        private View myView = null;
        private ViewGroup myParent = null;
        /**
         * Position of the WebView inside its parent, saved so onHideCustomView can reinsert it at
         * the same index.
         */
        private int myIndex = 0;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                mWebProgress.setProgress(newProgress);
                // At 100 the page has finished loading, so the bar is removed.
                if (newProgress == 100) {
                    mWebProgress.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            //获取当前WebView的父容器
            ViewGroup mParentView = (ViewGroup) mWebView.getParent();
            // The WebView is detached from its parent while the custom view is shown in its place.
            myIndex = mParentView.indexOfChild(mWebView);
            mParentView.removeView(mWebView);
            mParentView.addView(view, myIndex, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            myParent = mParentView;
            myView = view;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Restores the layout only if a custom view is currently shown, so a hide with no
            // prior show does nothing.
            if (myView!=null){
                myParent.removeView(myView);
                myParent.addView(mWebView, myIndex);
                myParent = null;
                myView = null;
            }
        }



    }

    private void initWeb() {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and DOM storage are enabled for the policy page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        // Returning false keeps every link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //其参数url即为跳转之后的url地址
                //返回false由WebView自行加载
                return false;
            }
        });
    }


    /**
     * 退出登陆
     */
    private void outLogin() {
        // Resets local state after deletion: synced data, login flags, device binding and
        // addresses, SDK type, and every reminder setting are cleared, and the device is
        // disconnected.
        SyncDataUtil.getInstance().clearData();
        SharedPreferencesUtil.getInstance().setUserInfo(false);
        SharedPreferencesUtil.getInstance().setLogin(false);
        SharedPreferencesUtil.getInstance().setUnbind(true);
        SharedPreferencesUtil.getInstance().setBindDevice(false);
        SharedPreferencesUtil.getInstance().setBluetoothAddress("");
        SharedPreferencesUtil.getInstance().setCoolHotAddress("");
        SdkManager.getInstance().disconnectDevice(true);
        SharedPreferencesUtil.getInstance().setSdkType(0);
        SharedPreferencesUtil.getInstance().setNotificationRemind(false);
        SharedPreferencesUtil.getInstance().setFissionKey("");
        SharedPreferencesUtil.getInstance().setConnectName("");
        SharedPreferencesUtil.getInstance().setCallRemind(false);
        SharedPreferencesUtil.getInstance().setUpdateVersionUrl("");
        SharedPreferencesUtil.getInstance().setNotificationRemind(false);
        SharedPreferencesUtil.getInstance().setSitting(false);
        SharedPreferencesUtil.getInstance().setDrinkWaterRemind(false, "", 0, 0);
        SharedPreferencesUtil.getInstance().setHandWashingRemind(false, 0, 0);
        SharedPreferencesUtil.getInstance().setDndRemind(false);
        SharedPreferencesUtil.getInstance().setHealthRemind(false);
        SharedPreferencesUtil.getInstance().setWristLight(false);
        SharedPreferencesUtil.getInstance().setConnectState(0);
        // Tells other screens the device is disconnected and asks them to refresh.
        EventBus.getDefault().post(new ConnectedStateEvent(0));
        EventBus.getDefault().post(new RefreshEvent(13, true));
    }
}
