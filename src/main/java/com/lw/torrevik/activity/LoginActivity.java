/*
 * Runs the sign-in screen in one of two modes, and the presenter picks which. One mode takes a
 * phone number and a six-digit SMS code; the other takes an email and a password. initialize asks
 * the presenter for the login type, and the presenter answers through
 * renderVerificationCodeOrMailLogin or renderMailLogin. Both of those reshape the same two input
 * fields and set isVerificationCodeLogin, which the login button reads to choose its path. Code
 * requests, logins and third-party sign-ins (Google through onActivityResult, WeChat through an
 * EventBus event) all go to the presenter, and results come back through onGetCodeSuccess,
 * onFailureMsg, renderUserInfo and renderLoginFail.
 */
package com.lw.torrevik.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.LoginContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.request.ThirdUserInfo;
import com.lw.commonsdk.data.WebApi;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.entities.UserInfoEntity;
import com.lw.commonsdk.event.WeChatOAuthCallbackEvent;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.SpannableStringHelper;
import com.lw.torrevik.R;
import com.lw.torrevik.databinding.ActivityLoginBinding;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

@Route(path = RouterHub.APP_LOGIN_ACTIVITY)
public class LoginActivity extends BaseRequestActivity<LoginContract.Presenter>
        implements LoginContract.View {

    private ActivityLoginBinding mBinding;
    /**
     * True only after renderVerificationCodeOrMailLogin has run; the login button then runs local
     * phone and code checks instead of handing everything to registerOrLogin.
     */
    private boolean isVerificationCodeLogin;
    /**
     * Created lazily on the first successful Google result and then reused, so each later attempt
     * overwrites its identifier and nickname.
     */
    private ThirdUserInfo mThirdUserInfo;
    /**
     * Set only by renderVerificationCodeOrMailLogin; renderMailLogin uses a non-empty value to
     * know that phone mode exists, and sendCode receives it with the number.
     */
    private String mAreaCode;
    private CustomPopupWindow mCustomPopupWindow;

    /**
     * Holds the resend-countdown subscription so the tick handler and onDestroy can stop it.
     */
    private Disposable mCountdownDisposable;

    /**
     * Returning true opts this activity into event delivery, which onEvent depends on to receive
     * the WeChat authorization code.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected RequestContract.View createRequestView() {
        // Request progress and status for this screen show in a dialog that has an empty message.
        return new DialogRequestStatusView(this, "");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Forces left-to-right text so a "+86" prefix keeps its plus sign first under
        // right-to-left locales.
        mBinding.tvAreaCode.setTextDirection(View.TEXT_DIRECTION_LTR);
        // The reply to this call decides which render method configures the fields, so the inputs
        // take their final hints, types and length limits only after it arrives.
        mRequestPresenter.getLoginType();
        mBinding.includeTitle.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.includeTitle.tvAction.setVisibility(View.GONE);

        GlideApp.with(this).load(R.mipmap.ic_launcher).miniThumb(10).into(mBinding.ivLogo);

        // Prefills the last stored account and shows the clear button only when that text is
        // non-empty.
        String account = SharedPreferencesUtil.getInstance().getUserAccount();
        mBinding.etAccount.setText(account);
        mBinding.ivClearTel.setVisibility(account.length() > 0 ? View.VISIBLE : View.GONE);

        // Checks the raw, untrimmed field text in order: empty, then phone format. Only a number
        // that passes both is sent with mAreaCode, and the countdown starts later in
        // onGetCodeSuccess, not here.
        mBinding.btnCode.setOnClickListener(v -> {
            if (mBinding.etAccount.getText().toString().isEmpty()) {
                mBinding.tvTips.setText(getString(R.string.public_please_enter_the_phone_number));
            } else if (!TorreVikUtil.isMobile(mBinding.etAccount.getText().toString())) {
                mBinding.tvTips.setText(getString(R.string.public_phone_number_format_error));
            } else {
                mBinding.tvForgetPassword.setVisibility(View.GONE);
                mRequestPresenter.sendCode(mBinding.etAccount.getText().toString(), mAreaCode, 3, 2);
            }
        });

        // Switching the transformation method moves the cursor, so the selection is set back to
        // the end of the trimmed text after each toggle.
        mBinding.checkPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            mBinding.etPassword.setSelection(mBinding.etPassword.getText().toString().trim().length());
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
                // Any text shows the clear button and hides the forget-password line; an empty
                // field reverses both.
                mBinding.ivClearTel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mBinding.tvForgetPassword.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        mBinding.ivClearTel.setOnClickListener(v -> {
            mBinding.etAccount.setText("");
            mBinding.ivClearTel.setVisibility(View.GONE);
            mBinding.tvTips.setText("");
        });

        mBinding.tvCreateAccount.setOnClickListener(v -> startActivity(RegisterActivity.class));

        // Both links open the shared web page route by path, passing the page URL and a localized
        // title as extras.
        mBinding.tvAgreement.setOnClickListener(v -> {
            ARouter.getInstance().build("/app/WebActivity")
                    .withString("web_url", WebApi.AGREEMENT)
                    .withString("web_title", getString(R.string.public_agreement))
                    .navigation();
        });
        mBinding.tvPrivacyPolicy.setOnClickListener(v -> {
            ARouter.getInstance().build("/app/WebActivity")
                    .withString("web_url", WebApi.PRIVACY)
                    .withString("web_title", getString(R.string.public_privacy))
                    .navigation();
        });
        // Hides the keyboard before validating so the tips line and toasts are not covered.
        mBinding.btnLogin.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(LoginActivity.this);
            // Phone-code mode checks the trimmed input in a fixed order: empty number, number
            // format, code length exactly 6, agreement checkbox, network. The first failing check
            // sets a tip or a toast, and no request is sent.
            if (isVerificationCodeLogin) {
                if (StringUtils.isEmpty(mBinding.etAccount.getText().toString().trim())) {
                    mBinding.tvForgetPassword.setVisibility(View.GONE);
                    mBinding.tvTips.setText(R.string.public_please_enter_the_phone_number);
                } else if (!TorreVikUtil.isMobile(mBinding.etAccount.getText().toString().trim())) {
                    mBinding.tvForgetPassword.setVisibility(View.GONE);
                    mBinding.tvTips.setText(R.string.public_phone_number_format_error);
                } else if (mBinding.etPassword.getText().toString().trim().length() != 6) {
                    mBinding.tvTips.setText(R.string.public_error_code);
                } else if (!mBinding.checkAgreement.isChecked()) {
                    ToastUtils.showLong(R.string.public_you_have_not_checked_the_privacy_policy_and_user_agreement);
                } else if (TorreVikUtil.isNetworkConnected(LoginActivity.this)) {
                    mBinding.tvTips.setText("");
                    mBinding.tvForgetPassword.setVisibility(View.GONE);
                    mRequestPresenter.login(mBinding.etAccount.getText().toString().trim(), mBinding.etPassword.getText().toString().trim(), 2, "");
                } else {
                    showToastLong(getString(R.string.public_not_network));
                }
            } else {
                // Password mode does no local checks and hands the presenter everything: the
                // negated agreement state (true means not accepted), the trimmed account and
                // password, and the button's current label.
                mRequestPresenter.registerOrLogin(LoginActivity.this, !mBinding.checkAgreement.isChecked(),
                        mBinding.etAccount.getText().toString().trim(), mBinding.etPassword.getText().toString().trim(),
                        "", mBinding.btnLogin.getText().toString());
            }

        });
        // The parenthesised part is a comparison of literals that evaluates to true, so the flag
        // follows only whether the app_name string equals the fixed name. The same flag picks both
        // the third-party icon and which sign-in the icon starts.
        boolean isChinaChannel = StringUtils.equals("OnWear Pro", StringUtils.getString(R.string.app_name)) && (StringUtils.equals("yingyongbao", "yingyongbao") || StringUtils.equals("huawei", "yingyongbao") && DateUtil.isChinese());
        GlideApp.with(this).load(isChinaChannel ? R.mipmap.ic_login_wechat : R.mipmap.ic_login_google).original().into(mBinding.ivThirdLogin);
        mBinding.ivThirdLogin.setOnClickListener(v -> {
            // The agreement checkbox must be ticked before either third-party sign-in starts.
            if (!mBinding.checkAgreement.isChecked()) {
                ToastUtils.showLong(R.string.public_you_have_not_checked_the_privacy_policy_and_user_agreement);
            } else if (isChinaChannel) {
                mRequestPresenter.requestWeChat(this);
            } else {
                mRequestPresenter.requestGoogle(this);
            }
        });

    }

    /**
     * Window focus can be gained many times, so the popup may be requested repeatedly until the
     * first-install flag is cleared; showPopupWindow ignores calls while one is already showing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && SharedPreferencesUtil.getInstance().isFirstInstall() && DateUtil.isChinese()) {
            showPopupWindow();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Google sign-in flow
        if (requestCode == 11) {
            // Reads the Google sign-in result only for request code 11. The email becomes the user
            // identifier and the display name the nickname, and both go to thirdLogin with type 5.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (mThirdUserInfo == null) {
                    mThirdUserInfo = new ThirdUserInfo();
                }
                mThirdUserInfo.setUserIdentify(account.getEmail());
                mThirdUserInfo.setNickname(account.getDisplayName());
                mRequestPresenter.thirdLogin(5, mThirdUserInfo);
            } catch (ApiException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Switches to email and password. It raises the account limit to 100 characters and the
     * password limit to 30, masks the password, hides the code button, area code and tips line,
     * shows account creation and pre-ticks the agreement.
     */
    @Override
    public void renderMailLogin() {
        isVerificationCodeLogin = false;
        mBinding.includeTitle.tvTitle.setText(R.string.public_email_login);
        // The action text offering phone login is set only if phone mode has supplied an area code
        // before.
        if (!StringUtils.isEmpty(mAreaCode)) {
            mBinding.includeTitle.tvAction.setText(R.string.public_number_login);
        }
        mBinding.etAccount.setHint(R.string.public_please_input_email_adr);
        mBinding.etAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        mBinding.etAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        mBinding.tvAreaCode.setVisibility(View.GONE);

        mBinding.etPassword.setHint(R.string.public_enter_password);
        mBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mBinding.etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        mBinding.btnCode.setVisibility(View.GONE);
        mBinding.tvTips.setVisibility(View.GONE);

        mBinding.tvForgetPassword.setText(R.string.public_forget_password);
        mBinding.tvForgetPassword.setGravity(Gravity.END);
        mBinding.tvForgetPassword.setTextSize(16);

        mBinding.tvCreateAccount.setVisibility(View.VISIBLE);
        mBinding.checkAgreement.setChecked(true);
    }

    /**
     * Switches to phone and code. The number is capped at 11 digits and the code at 6, matching
     * the length check in the login handler. The code field uses a phone keypad without masking,
     * the area code shows "+86" whatever areaCode holds, and the agreement starts unticked so the
     * user must tick it.
     */
    @Override
    public void renderVerificationCodeOrMailLogin(String areaCode) {
        isVerificationCodeLogin = true;
        mAreaCode = areaCode;
        mBinding.includeTitle.tvTitle.setText(R.string.public_number_login);
        mBinding.includeTitle.tvAction.setText(R.string.public_email_login);
        mBinding.etAccount.setHint(R.string.public_please_enter_the_phone_number);
        mBinding.etAccount.setInputType(InputType.TYPE_CLASS_PHONE);
        mBinding.etAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        mBinding.tvAreaCode.setVisibility(View.VISIBLE);
        mBinding.tvAreaCode.setText("+86");

        mBinding.etPassword.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        mBinding.etPassword.setHint(R.string.public_please_enter_verification_code);
        mBinding.etPassword.setInputType(InputType.TYPE_CLASS_PHONE);
        mBinding.etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        mBinding.btnCode.setVisibility(View.VISIBLE);
        mBinding.tvTips.setVisibility(View.VISIBLE);

        mBinding.tvForgetPassword.setText(R.string.public_unregistered_mobile_numbers_will_be_automatically_registered);
        mBinding.tvForgetPassword.setGravity(Gravity.START);
        mBinding.tvForgetPassword.setTextSize(14);

        mBinding.tvCreateAccount.setVisibility(View.GONE);
        mBinding.checkAgreement.setChecked(false);
    }

    @Override
    public void onGetCodeSuccess() {
        mBinding.tvTips.setText(R.string.public_please_enter_verification_code);
        mBinding.tvForgetPassword.setVisibility(View.GONE);
        mBinding.etPassword.setText("");
        countdown();
    }

    /**
     * Greys out and disables the code button, then counts down once per second on the main thread.
     * interval emits 0 at once, so the labels read 60s, 59s and so on down to 0s. At tick 60, 60 -
     * 60 is 0, and that tick re-enables the button, sets the resend label and colors, and disposes
     * the subscription. So the lock lasts about 60 seconds over 61 ticks. Because the button stays
     * disabled meanwhile, a second countdown cannot start while one is running.
     */
    private void countdown() {
        mBinding.btnCode.setEnabled(false);
        mBinding.btnCode.setBackgroundResource(R.drawable.public_shape_gray_ee_25dp);
        mBinding.btnCode.setTextColor(getResources().getColor(R.color.public_text_weak_black));
        final int code = 60;
        mCountdownDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Example: at tick 5 the label is "55s".
                    mBinding.btnCode.setText(String.format("%ss", code - aLong));
                    if (code - aLong == 0) {
                        mBinding.btnCode.setEnabled(true);
                        mBinding.btnCode.setText(getString(R.string.public_repeat_send));
                        mBinding.btnCode.setTextColor(getResources().getColor(R.color.public_white));
                        mBinding.btnCode.setBackgroundResource(R.drawable.public_shape_round_black_25);
                        mCountdownDisposable.dispose();
                    }
                }, throwable -> {
                });
    }

    /**
     * The message always goes into the tips line; the centered image toast appears only when
     * showMessage is true.
     */
    @Override
    public void onFailureMsg(String msg, boolean showMessage) {
        mBinding.tvTips.setText(msg);
        if (showMessage) {
            showImageToast(LoginActivity.this, msg);
        }
    }

    /**
     * Runs the interface's default handling first, then routes on getIsGuide. Any value other than
     * 1 opens the main screen. A value of 1 opens the user-info input screen with process_type 1.
     */
    @Override
    public void renderUserInfo(UserInfoEntity userInfoEntity) {
        LoginContract.View.super.renderUserInfo(userInfoEntity);
        if (userInfoEntity.getIsGuide() != 1) {
            startActivityAndFinish(new Intent(this, MainActivity.class));
            // When a Bluetooth address is stored, the SDK is started again with the saved SDK type
            // and told to reconnect to that address.
            if (!StringUtils.isEmpty(SharedPreferencesUtil.getInstance().getBluetoothAddress())) {
                LogUtils.d("重新登录的重连");
                SdkManager.getInstance().init(getApplication(), SharedPreferencesUtil.getInstance().getSdkType());
                SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), false);
            }
        } else {
            startActivityAndFinish(new Intent(this, UserInfoInputActivity.class).putExtra("process_type", 1));
        }
    }

    @Override
    public void renderLoginFail(int errorCode, String message) {
        // Every failure reported here opens the invitation-code screen, whatever errorCode and
        // message are, carrying the account and code text trimmed as the login sent them.
        ARouter.getInstance().build("/app/InvitationCodeActivity")
                .withString("login_account", mBinding.etAccount.getText().toString().trim())
                .withString("login_code", mBinding.etPassword.getText().toString().trim())
                .navigation();
    }

    @Subscribe
    public void onEvent(WeChatOAuthCallbackEvent event) {
        // Passes the authorization code from the WeChat callback event to the presenter so it can
        // finish the login.
        mRequestPresenter.requestLoginFormWeChat(event.getCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so no tick touches the views after destroy, then releases the
        // presenter's work.
        if (mCountdownDisposable != null && !mCountdownDisposable.isDisposed()) {
            mCountdownDisposable.dispose();
        }
        mRequestPresenter.dispose();
    }

    /**
     * Builds a toast from the custom view_toast layout, centered and pushed 280 pixels down, with
     * a short duration.
     */
    private void showImageToast(Context context, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
        TextView text = (TextView) view.findViewById(R.id.tv_message);
        text.setText(message);
        Toast mToast = new Toast(LoginActivity.this);
        mToast.setGravity(Gravity.CENTER, 0, 280);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(view);
        mToast.show();
    }

    /**
     * Returns early while a popup is already visible, so repeated focus changes do not stack
     * popups.
     */
    private void showPopupWindow() {
        if (mCustomPopupWindow != null && mCustomPopupWindow.isShowing()) {
            return;
        }

        mCustomPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(this, R.layout.protocol_popup))
                .customListener(contentView -> {

                    TextView tvProtocol = contentView.findViewById(R.id.tv_protocol);
                    // The bracketed title is the tail of the sentence, so the span from
                    // length(protocol1) - length(protocol) to the end covers exactly that title
                    // and makes it a link to the privacy page.
                    String protocol = "《用户协议和隐私政策》";
                    String protocol1 = "为了让您更好的了解我们对您的信息的使用和保护，请您在使用营动健康APP之前，认真阅读完整的" + protocol;
                    // LinkMovementMethod is needed for the click span on this TextView to receive
                    // taps.
                    tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
                    CharSequence spannableStringHelper = SpannableStringHelper.newBuilder(protocol1)
                            .range(protocol1.length() - protocol.length(), protocol1.length())
                            .click(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ARouter.getInstance().build("/app/WebActivity")
                                            .withString("web_url", WebApi.PRIVACY)
                                            .withString("web_title", getString(R.string.public_privacy))
                                            .navigation();
                                }
                            })
                            .foregroundColor(ColorUtils.getColor(R.color.public_colorPrimary)).build();
                    tvProtocol.setText(spannableStringHelper);

                    TextView tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
                    TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
                    tvContent.setText("感谢您下载使用 " + StringUtils.getString(R.string.app_name) + " App！" + "我们依据最新的监管要求更新了 " + StringUtils.getString(R.string.app_name) + "《隐私政策》，特向您说明如下\n" +
                            "1.为向您提供基本功能服务，我们会收集和使用必要的个人信息和设备信息\n" +
                            "2.在为您提供服务的过程中，基于您的授权，我们会使用读写存储空间、调用麦克风、调用摄像头权限，您有权拒绝或取消授权\n" +
                            "3.我们会采取措施保护您的信息安全\n" +
                            "4.未经您同意，我们不会向第三方提供您的信息\n" +
                            "5.您可以查询、更正、删除您的个人信息");
                    // Agreeing is the only path that clears the first-install flag, which stops
                    // the popup from showing again on later focus changes.
                    tvOk.setText(R.string.public_agree);
                    tvOk.setOnClickListener(v -> {
                        mCustomPopupWindow.dismiss();
                        SharedPreferencesUtil.getInstance().setFirstInstall(false);
                    });

                    TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
                    tvCancel.setText(R.string.public_disagree_privacy);
                    tvCancel.setVisibility(View.VISIBLE);
                    // Refusing dismisses the popup and exits the whole app without clearing the
                    // flag, so the popup appears again on the next launch.
                    tvCancel.setOnClickListener(v -> {
                        mCustomPopupWindow.dismiss();
                        AppUtils.exitApp();
                    });
                }).isHeightWrap(false).isWidthWrap(false).build();
        mCustomPopupWindow.show();
    }
}
