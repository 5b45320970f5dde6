/*
 * Drives sign-in, registration, verification codes, password change and third-party login for a
 * screen that implements View. Each Presenter method checks its input, builds a JSON body and
 * sends it through RemoteDataStore with RetryWithDelay and Transformer applied. It then reports
 * the outcome back to mView through the View callbacks. Each server login or registration that
 * succeeds ends in View.renderUserInfo, whose default body persists the session, profile and
 * unit-converted body data in SharedPreferencesUtil. The login, register and third-party paths
 * record a login_type value in SPUtils before sending, and the local email checks keep their
 * subscription in mDisposable so dispose() can cancel it.
 */
package com.lw.commonsdk.contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.R;
import com.lw.commonsdk.contracts.request.ThirdUserInfo;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.entities.BaseResponseEntity;
import com.lw.commonsdk.entities.CountryEntity;
import com.lw.commonsdk.entities.UserInfoEntity;
import com.lw.commonsdk.rx.ResponseObserver;
import com.lw.commonsdk.rx.RetryWithDelay;
import com.lw.commonsdk.rx.Transformer;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public interface LoginContract {

    /**
     * Every callback has a default body, so a screen overrides only the ones it needs;
     * renderUserInfo is the exception in weight, because its default body does the real work of
     * storing the signed-in user.
     */
    interface View extends RequestContract.View {

        //user information
        default void renderUserInfo(UserInfoEntity userInfoEntity){
            // Setting the log file prefix to the user id makes log files written after sign-in
            // carry that id.
            LogUtils.getConfig().setFilePrefix(userInfoEntity.getUserId());
            // The token, account, id, nickname and avatar are stored first, so the session is
            // marked as logged in before the unit conversions below run.
            SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
            sharedPreferencesUtil.setLogin(true);
            sharedPreferencesUtil.setUserToken(userInfoEntity.getToken());
            sharedPreferencesUtil.setUserAccount(userInfoEntity.getUsername());
            sharedPreferencesUtil.setUserId(userInfoEntity.getUserId());
            sharedPreferencesUtil.setUserName(userInfoEntity.getNickname());
            sharedPreferencesUtil.setUserAvatars(userInfoEntity.getAvatar());

            // The server weight is treated as kilograms; any label other than "kg" converts it
            // with 2.2046226 per kilogram, and the entity itself is changed, not a copy.
            if (!SharedPreferencesUtil.getInstance().getLabelWeight().equals("kg")) {
                //處理體重單位
                userInfoEntity.setWeight(userInfoEntity.getWeight() * 2.2046226);
            }

            //processing unit of  body weight
            float userWeight = BigDecimal.valueOf(userInfoEntity.getWeight())
                    .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            // The weight is rounded half-up to one decimal and stored with the current label
            // appended, e.g. 70 becomes 154.323582 after conversion and is stored as 154.3
            // followed by the label.
            sharedPreferencesUtil.setUserWeight(userWeight + SharedPreferencesUtil.getInstance().getLabelWeight());

            // The birthday's digit count decides its unit: up to 10 digits is read as seconds and
            // scaled by 1000 to milliseconds, while longer values are stored as already in
            // milliseconds.
            if (String.valueOf(userInfoEntity.getBirthday()).length() <= 10) {
                sharedPreferencesUtil.setUserBirthday(userInfoEntity.getBirthday() * 1000L);
            } else {
                sharedPreferencesUtil.setUserBirthday(userInfoEntity.getBirthday());
            }
            //cm -> in
            if (!StringUtils.equals("km", sharedPreferencesUtil.getLabelDistance())) {
                // Any distance label other than "km" stores the height in inches; e.g. a stature
                // of 175 gives 175 × 0.3937008 ≈ 68.9, which rounds to 69 and is stored as "69in".
                int userHeight = (int) Math.round(userInfoEntity.getStature() * 1f * 0.3937008);
                sharedPreferencesUtil.setUserHeight(userHeight + "in");
            } else {
                // With "km" the stature is kept as is with a "cm" suffix, while the raw number is
                // stored separately just below for either unit.
                sharedPreferencesUtil.setUserHeight(userInfoEntity.getStature() + "cm");
            }
            //raw height value
            sharedPreferencesUtil.setUserHeightValue(userInfoEntity.getStature());

            // The server codes map onto local ones as 1 to 1 and 2 to 0; any other value leaves
            // the previously stored sex unchanged.
            if (userInfoEntity.getSex() == 1) {
                sharedPreferencesUtil.setUserSex(1);
            } else if (userInfoEntity.getSex() == 2) {
                sharedPreferencesUtil.setUserSex(0);
            }

            //Synchronous sports data
            SharedPreferencesUtil.getInstance().setNeedSyncData(true);

            // The guide flag inverts here: isGuide 1 stores false, any other value stores true.
            SharedPreferencesUtil.getInstance().setUserInfo(userInfoEntity.getIsGuide() == 1 ? false : true);
            // This runs after the unconditional setNeedSyncData(true) above, so only users with
            // isGuide 1 end up with syncing turned off; the order of the two calls matters.
            if (userInfoEntity.getIsGuide() == 1) {
                SharedPreferencesUtil.getInstance().setNeedSyncData(false);
            }
        }

        //verification code checked
        default void onSuccess() {
        }

        //error message
        default void onFailureMsg(String msg, boolean flags) {
        }

        //修改密码成功
        default void changePasswordSuccess() {
        }

        //success get code
        default void onGetCodeSuccess() {
        }

        //fail get code
        default void onGetCodeFail() {
        }

        //输入邮箱或输入验证码
        default void renderVerificationCodeOrMailLogin(String areaCode) {
        }

        //输入邮箱
        default void renderMailLogin() {
        }

        //login rejected by the server (codes 40001 / 40002)
        default void renderLoginFail(int code, String msg) {
        }
    }

    /**
     * Presenter
     */
    class Presenter extends RequestContract.Presenter<LoginContract.View> {

        /**
         * Holds only the latest local-check subscription from registerOrLogin or checkCode; each
         * call replaces the previous reference without disposing it.
         */
        private Disposable mDisposable;

        //Verify email address
        public void registerOrLogin(Context context, boolean isCheck, String email, String psw, String confirmPsw, String name) {
            // A true isCheck stops here with the privacy-policy toast; checkCode uses the opposite
            // test and stops on false.
            if (isCheck) {
                ToastUtils.showLong(R.string.public_you_have_not_checked_the_privacy_policy_and_user_agreement);
                return;
            }
            // The email is validated by TorreVikUtil.isEmail on the io scheduler and the verdict
            // is handled on the main thread, so the toasts and view calls below run on the UI
            // thread.
            mDisposable = Observable.create((ObservableOnSubscribe<String>) emitter -> {
                emitter.onNext(email);
                emitter.onComplete();
            }).map(TorreVikUtil::isEmail).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isEmail -> {
                        // A bad email goes to the view with flag true; the later checks use toasts
                        // instead of the view callback.
                        if (!isEmail) {
                            mView.onFailureMsg(StringUtils.getString(R.string.public_check_email_again), true);
                        } else {
                            // The password rule is checked before connectivity, so a malformed
                            // password is reported even when offline.
                            if (!TorreVikUtil.isPassword(psw)) {
                                ToastUtils.showLong(R.string.public_the_password_must_begin_with_a_letter);
                                return;
                            }
                            if (!TorreVikUtil.isNetworkConnected(context)) {
                                ToastUtils.showLong(StringUtils.getString(R.string.public_not_network));
                                return;
                            }
                            // The button label decides the action: if name equals the localized
                            // log-in string this is a login with type 1 and no community code,
                            // otherwise it is a registration.
                            if (StringUtils.equals(StringUtils.getString(R.string.public_log_in), name)) {
                                login(email, psw, 1, "");
                            } else {
                                // Registration goes ahead only when both password fields match
                                // exactly; otherwise only a toast is shown and nothing is sent.
                                if (StringUtils.equals(psw, confirmPsw)) {
                                    register(email, psw);
                                } else {
                                    ToastUtils.showLong(R.string.public_if_the_password_is_inconsistent);
                                }
                            }
                        }
                    }, throwable -> {

                    });
        }

        /**
         * Sends credentials to the login endpoint and routes the server's result code to the
         * matching View callback.
         */
        public void login(String userName, String password, int type, String communityCode) {

            // The type given here is stored as login_type unchanged, so email login from
            // registerOrLogin stores 1.
            SPUtils.getInstance().put("login_type", type);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("username", userName);
                jsonObject.put("password", password);
                jsonObject.put("userType", type);
                // The area code is always sent as "+86" whatever the caller chose; communityCode
                // is added only when it is non-empty, so an empty or null value leaves the key
                // out.
                jsonObject.put("areaCode", "+86");
                if (!StringUtils.isEmpty(communityCode)) {
                    jsonObject.put("communityCode", communityCode);
                }
            } catch (JSONException e) {
                // A JSONException is only printed, and the request still goes out with whatever
                // fields were put before the failure.
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().login(body)
                    .subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseResponseEntity<UserInfoEntity>>(this) {
                        // Overridden without calling super, so the base observer's error handling
                        // does not run for login; network-type failures are filtered out and
                        // produce no message here.
                        @Override
                        public void onError(Throwable e) {
                            if (!(e instanceof ConnectException) && !(e instanceof SocketTimeoutException) && !(e instanceof UnknownHostException)
                                    && !(e instanceof SocketException) && !(e instanceof SSLHandshakeException)) {
                                // Only failures that are not connection, timeout, unknown-host,
                                // socket or SSL-handshake exceptions reach the view, as a
                                // check-account message with flag true.
                                mView.onFailureMsg(StringUtils.getString(R.string.public_check_account_again), true);
                            }
                        }

                        @Override
                        public void successful(BaseResponseEntity<UserInfoEntity> userInfoEntityBaseResponseEntity) {

                        }

                        // onNext is overridden without super, so the base class's handling of the
                        // raw response is bypassed and the result code is dispatched here instead;
                        // this is why successful is left empty.
                        @Override
                        public void onNext(BaseResponseEntity<UserInfoEntity> userInfoEntityBaseResponseEntity) {
                            // The compatible flag is set for every response, failed codes
                            // included, before the switch runs.
                            SharedPreferencesUtil.getInstance().setUserCompatible(true);
                            switch (userInfoEntityBaseResponseEntity.getCode()) {
                                case 200:
                                    mView.renderUserInfo(userInfoEntityBaseResponseEntity.getData());
                                    break;
                                // Codes 40001 and 40002 fall through to one branch that passes the
                                // code and server message to renderLoginFail, so the screen can
                                // tell them apart.
                                case 40001:
                                case 40002:
                                    mView.renderLoginFail(userInfoEntityBaseResponseEntity.getCode(), userInfoEntityBaseResponseEntity.getMsg());
                                    break;
                                // Any other non-200 code shows the server message with flag false.
                                default:
                                    //error message
                                    mView.onFailureMsg(userInfoEntityBaseResponseEntity.getMsg(), false);
                                    break;
                            }
                        }
                    });
        }

        /**
         * Registers an email account with user type 1 and, when it succeeds, signs the user in
         * through renderUserInfo.
         */
        public void register(String userName, String password) {
            SPUtils.getInstance().put("login_type", 1);

            // The country comes from the "country_info" entry in CacheDoubleUtils; when no entry
            // is cached the cast yields null and countryId falls back to 999.
            CountryEntity countryEntity = (CountryEntity) CacheDoubleUtils.getInstance().getSerializable("country_info");

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("username", userName);
                jsonObject.put("password", password);
                jsonObject.put("userType", 1);
                //没有缓存国家时使用 999
                jsonObject.put("countryId", null != countryEntity ? countryEntity.getCountryId() : 999);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().register(body)
                    .subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseResponseEntity<UserInfoEntity>>(this) {
                        // Only the successful path is handled here; errors are left to
                        // ResponseObserver.
                        @Override
                        public void successful(BaseResponseEntity<UserInfoEntity> userInfoEntityBaseResponseEntity) {
                            SharedPreferencesUtil.getInstance().setUserCompatible(true);
                            mView.renderUserInfo(userInfoEntityBaseResponseEntity.getData());
                        }
                    });
        }

        /**
         * Registers with an emailed captcha, storing login_type 2 and sending an empty areaCode
         * along with the code.
         */
        public void registerExt(String userEmail, String userPassword, String code) {

            SPUtils.getInstance().put("login_type", 2);

            CountryEntity countryEntity = (CountryEntity) CacheDoubleUtils.getInstance().getSerializable("country_info");

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("areaCode", "");
                jsonObject.put("username", userEmail);
                jsonObject.put("password", userPassword);
                jsonObject.put("userType", 1);
                jsonObject.put("captcha", code);
                //没有缓存国家时使用 999
                jsonObject.put("countryId", null != countryEntity ? countryEntity.getCountryId() : 999);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().registerExt(body)
                    .subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseResponseEntity<UserInfoEntity>>(this) {
                        @Override
                        public void successful(BaseResponseEntity<UserInfoEntity> userInfoEntityBaseResponseEntity) {
                            // The response data goes straight to renderUserInfo, which stores it
                            // as the new session.
                            mView.renderUserInfo(userInfoEntityBaseResponseEntity.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }

        /**
         * Send verification code
         */
        public void sendCode(String userName, String areaCode, int codeType, int registerType) {
            // codeType becomes msgType and registerType becomes userType in the request body.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("areaCode", areaCode);
                jsonObject.put("username", userName);
                jsonObject.put("msgType", codeType);
                jsonObject.put("userType", registerType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().sendCode(body)
                    .subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                        @Override
                        public void successful(BaseResponseEntity baseResponseEntity) {
                            // Only result code 200 triggers onGetCodeSuccess; any other code that
                            // reaches successful produces no callback from here.
                            if (baseResponseEntity.getCode() == 200) {
                                mView.onGetCodeSuccess();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // super.onError runs first, then the view is told the code request
                            // failed, so the screen sees both effects.
                            super.onError(e);
                            mView.onGetCodeFail();
                        }
                    });
        }

        /**
         * Validates email and code length locally, and only then asks the server to verify the
         * captcha.
         */
        public void checkCode(boolean isCheck, String userName, String verification, int registerType, int codeType) {
            // A false isCheck stops here, the opposite test to registerOrLogin.
            if (!isCheck) {
                ToastUtils.showLong(R.string.public_you_have_not_checked_the_privacy_policy_and_user_agreement);
                return;
            }
            mDisposable = Observable.create((ObservableOnSubscribe<String>) emitter -> {
                emitter.onNext(userName);
                emitter.onComplete();
            }).map(TorreVikUtil::isEmail).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isEmail -> {
                        if (!isEmail) {
                            errorMsg(StringUtils.getString(R.string.public_email_format_error));
                        } else if (verification.length() < 6) {
                            if (codeType == 1)
                                errorMsg(StringUtils.getString(R.string.public_error_code));
                            else
                                errorMsg(StringUtils.getString(R.string.public_please_enter_verification_code));
                        } else {
                            // The server request is built inside the main-thread subscriber, so it
                            // starts only after the email check has passed.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("username", userName);
                                jsonObject.put("captcha", verification);
                                jsonObject.put("userType", registerType);
                                jsonObject.put("msgType", codeType);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                            // This inner request is not stored in mDisposable, so dispose() does
                            // not cancel it; the `this` passed to ResponseObserver is the
                            // Presenter, because a lambda does not rebind `this`.
                            RemoteDataStore.getInstance().checkCode(body)
                                    .subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1, true))
                                    .compose(Transformer.transformer(mView, 500))
                                    .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                                        @Override
                                        public void successful(BaseResponseEntity baseResponseEntity) {
                                            // Success tells the view the code was accepted; the
                                            // view decides what comes next.
                                            mView.onSuccess();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            // After the base handling, a wrong-code message with
                                            // flag true is shown only for failures that are not
                                            // network-type exceptions.
                                            if (!(e instanceof ConnectException) && !(e instanceof SocketTimeoutException) && !(e instanceof UnknownHostException)
                                                    && !(e instanceof SocketException) && !(e instanceof SSLHandshakeException)) {
                                                mView.onFailureMsg(StringUtils.getString(R.string.public_error_code), true);
                                            }
                                        }
                                    });
                        }
                    }, throwable -> {

                    });
        }

        /**
         * Local validation errors reach the view with flag false, unlike the server-side failures
         * that pass true.
         */
        private void errorMsg(String str) {
            mView.onFailureMsg(str, false);
        }

        /**
         * Resets the password for a user-type-1 account using the emailed captcha, and notifies
         * the view only on success.
         */
        public void changePassword(String userName, String password, String code) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("username", userName);
                jsonObject.put("password", password);
                jsonObject.put("captcha", code);
                jsonObject.put("userType", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().changePassword(body)
                    .subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                        @Override
                        public void successful(BaseResponseEntity baseResponseEntity) {
                            mView.changePasswordSuccess();
                        }
                    });
        }

        //微信登录
        public void requestWeChat(Context context) {
            // WeChat authorization is requested only when the WeChat package is installed;
            // otherwise a dialog offers to download it.
            if (TorreVikUtil.isApkInstalled(context, "com.tencent.mm")) {
                // The request asks for the snsapi_userinfo scope; the reply arrives outside this
                // class, and requestLoginFormWeChat takes an authorization code to continue the
                // login.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "diandi_wx_login";
                //向微信申请授权登陆
                TorreVikApplication.sWXApi.sendReq(req);
            } else {
                TorreVikUtil.showDownApkDialog(context, "com.tencent.mm");
            }
        }

        //google登录
        public void requestGoogle(Activity activity) {
            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            // The sign-in screen is started with request code 11, so the caller's activity-result
            // handling has to match 11 to receive the account.
            activity.startActivityForResult(signInIntent, 11);
            Task<GoogleSignInAccount> task = mGoogleSignInClient.silentSignIn();

            // Completion of the silent sign-in is only logged, whatever its outcome.
            task.addOnCompleteListener(task1 -> LogUtils.d("登录成功"));

            GoogleSignIn.getLastSignedInAccount(activity);
        }

        /**
         * Trades a WeChat authorization code for an access token, uses that token to fetch the
         * WeChat profile, then logs in to the app server as third-party type 3.
         */
        public void requestLoginFormWeChat(String data) {
            String appId = "YOUR_WECHAT_APP_ID";
            String appSecret = "YOUR_WECHAT_APP_SECRET";
            String grant_type = "authorization_code";
            String url1 = "https://api.weixin.qq.com/sns/oauth2/access_token";
            String url2 = "https://api.weixin.qq.com/sns/userinfo";
            // The profile request is chained with flatMap, so it starts only after the token
            // exchange succeeds; this chain has no RetryWithDelay, unlike the other requests.
            RemoteDataStore.getInstance().weChatOAuth2(url1, appId, appSecret, data, grant_type)
                    .subscribeOn(Schedulers.io())
                    .flatMap(entity -> RemoteDataStore.getInstance().weChatUserDetails(url2, entity.getAccess_token(), appId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> {
                        // The WeChat unionid becomes the userIdentify sent to the server, and the
                        // privilege list is flattened with toString before sending.
                        thirdLogin(3, new ThirdUserInfo(entity.getUnionid(), entity.getNickname(), entity.getSex(),
                                entity.getProvince(), entity.getCity(), entity.getCountry(), entity.getHeadimgurl(),
                                entity.getPrivilege().toString(), false));
                    }, throwable -> {
                        // A failure in either WeChat step, or while building ThirdUserInfo, shows
                        // the check-account message with flag true.
                        mView.onFailureMsg(StringUtils.getString(R.string.public_check_account_again), true);
                    });
        }


        /**
         * Logs in with a third-party identity, and turns the third-party type into the login_type
         * stored in SPUtils.
         */
        public void thirdLogin(int type, ThirdUserInfo thirdUserInfo) {

            CountryEntity countryEntity = (CountryEntity) CacheDoubleUtils.getInstance().getSerializable("country_info");

            // The mapping is 3 to 5, 5 to 7 and every other type to 3; e.g. the WeChat path passes
            // 3 and stores login_type 5.
            switch (type) {
                case 3:
                    SPUtils.getInstance().put("login_type", 5);
                    break;
                case 5:
                    SPUtils.getInstance().put("login_type", 7);
                    break;
                default:
                    SPUtils.getInstance().put("login_type", 3);
                    break;
            }

            JSONObject jsonObject = new JSONObject();
            try {
                // thirdType sends the caller's type unchanged, not the mapped login_type.
                jsonObject.put("thirdType", type);
                jsonObject.put("userIdentify", thirdUserInfo.getUserIdentify());
                jsonObject.put("nickname", thirdUserInfo.getNickname());
                jsonObject.put("sex", thirdUserInfo.getSex());
                jsonObject.put("province", thirdUserInfo.getProvince());
                jsonObject.put("city", thirdUserInfo.getCity());
                jsonObject.put("country", thirdUserInfo.getCountry());
                //没有缓存国家时使用 999
                jsonObject.put("countryId", null != countryEntity ? countryEntity.getCountryId() : 999);
                jsonObject.put("avatar", thirdUserInfo.getAvatar());
                jsonObject.put("privilege", thirdUserInfo.getPrivilege());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().thirdLogin(body)
                    .subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseResponseEntity<UserInfoEntity>>(this) {
                        @Override
                        public void successful(BaseResponseEntity<UserInfoEntity> userInfoEntityBaseResponseEntity) {
                            SharedPreferencesUtil.getInstance().setUserCompatible(true);
                            // A non-200 code shows the server message as a toast rather than
                            // through the view; the compatible flag above is still set either way.
                            if (userInfoEntityBaseResponseEntity.getCode() != 200) {
                                ToastUtils.showLong(userInfoEntityBaseResponseEntity.getMsg());
                            } else {
                                mView.renderUserInfo(userInfoEntityBaseResponseEntity.getData());
                            }
                        }
                    });
        }


        /**
         * Cancels only the latest local-check subscription; the network requests started by this
         * presenter are not tracked here.
         */
        public void dispose() {
            if (mDisposable != null) mDisposable.dispose();
        }

        /**
         * The screen is always told to show verification-code or mail login with area code "+86",
         * with no server call.
         */
        public void getLoginType() {
            mView.renderVerificationCodeOrMailLogin("+86");
        }
    }
}
