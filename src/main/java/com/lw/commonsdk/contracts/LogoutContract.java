/*
 * Drives an account-removal flow against RemoteDataStore: checking an account and password,
 * sending a verification code, checking that code, and deleting the account. Each of the four
 * request methods builds a JSON body, posts it on the io scheduler with a RetryWithDelay wrapper
 * and the shared Transformer, and reports through a matching render…Success or render…Fail
 * callback on the View. Network-level exceptions get only the handling in super.onError. Every
 * other error also reaches the matching render…Fail call with its message. The request methods
 * share no state, so the order of the steps is up to the caller.
 */
package com.lw.commonsdk.contracts;

import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.entities.BaseResponseEntity;
import com.lw.commonsdk.rx.ResponseObserver;
import com.lw.commonsdk.rx.RetryWithDelay;
import com.lw.commonsdk.rx.Transformer;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public interface LogoutContract {
    /**
     * Every callback has an empty default body, so a screen overrides only the outcomes it reacts
     * to; the Fail variants receive Throwable.getMessage(), which may be null.
     */
    interface View extends RequestContract.View {
        default void renderCheckAccountPwdSuccess() {
        }

        default void renderCheckAccountPwdFail(String msg) {
        }

        default void renderSendCodeSuccess() {
        }

        default void renderSendCodeFail(String msg) {
        }

        default void renderCheckCodeSuccess() {
        }

        default void renderCheckCodeFail(String msg) {
        }

        default void renderDeleteAccountSuccess() {
        }

        default void renderDeleteAccountFail(String msg) {
        }

    }

    /**
     * setModelAndView must run before any request, because both the Transformer call and the
     * callbacks read mView directly.
     */
    class Presenter extends RequestContract.Presenter<View> {
        private Disposable mDisposable;

        /**
         * Posts the username and password with userType fixed at 1; a null account or pwd leaves
         * that key out, since org.json's put removes a name when given a null value.
         */
        public void checkAccountPwd(String account, String pwd) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("password", pwd);
                jsonObject.put("userType", 1);
                jsonObject.put("username", account);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // With no charset in the media type, OkHttp encodes the JSON string as UTF-8 and adds
            // charset=utf-8 to the content type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            // Unlike the other three requests here, this one builds RetryWithDelay with 0 instead
            // of 2 as its first argument.
            RemoteDataStore.getInstance().checkAccountPwd(requestBody)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(0, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                        @Override
                        public void successful(BaseResponseEntity data) {
                            mView.renderCheckAccountPwdSuccess();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // super.onError runs first for every error, so the base observer's
                            // handling happens even when a render…Fail call follows.
                            super.onError(throwable);
                            // Connection, timeout, unknown-host, socket and SSL handshake failures
                            // skip renderCheckAccountPwdFail; ConnectException is itself a
                            // SocketException, so the SocketException test alone would already
                            // catch it.
                            if (!(throwable instanceof ConnectException)
                                    && !(throwable instanceof SocketTimeoutException)
                                    && !(throwable instanceof UnknownHostException)
                                    && !(throwable instanceof SocketException)
                                    && !(throwable instanceof SSLHandshakeException)) {
                                mView.renderCheckAccountPwdFail(throwable.getMessage());
                            }
                        }
                    });
        }

        /**
         * areaCode is added only when userType is 2 and is dropped otherwise. Example: userType 1
         * with areaCode "+1" sends just username, msgType and userType.
         */
        public void sendCode(String userName, int msgType, int userType, String areaCode) {
            JSONObject jsonObject = new JSONObject();
            try {
                if (userType == 2) {
                    jsonObject.put("areaCode", areaCode);
                }
                jsonObject.put("username", userName);
                jsonObject.put("msgType", msgType);
                jsonObject.put("userType", userType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().sendCode(requestBody)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                        @Override
                        public void successful(BaseResponseEntity data) {
                            mView.renderSendCodeSuccess();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            // Same network-error filter as in checkAccountPwd: those failures
                            // never reach renderSendCodeFail.
                            if (!(throwable instanceof ConnectException)
                                    && !(throwable instanceof SocketTimeoutException)
                                    && !(throwable instanceof UnknownHostException)
                                    && !(throwable instanceof SocketException)
                                    && !(throwable instanceof SSLHandshakeException)) {
                                mView.renderSendCodeFail(throwable.getMessage());
                            }
                        }
                    });
        }

        /**
         * Sends verificationCode under the key captcha along with username, msgType and userType;
         * unlike sendCode it never adds areaCode.
         */
        public void checkCode(String userName, String verificationCode, int msgType, int userType) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("username", userName);
                jsonObject.put("captcha", verificationCode);
                jsonObject.put("msgType", msgType);
                jsonObject.put("userType", userType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().checkCode(requestBody)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                        @Override
                        public void successful(BaseResponseEntity data) {
                            mView.renderCheckCodeSuccess();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            // Network-level failures are filtered out here too and never reach
                            // renderCheckCodeFail.
                            if (!(throwable instanceof ConnectException)
                                    && !(throwable instanceof SocketTimeoutException)
                                    && !(throwable instanceof UnknownHostException)
                                    && !(throwable instanceof SocketException)
                                    && !(throwable instanceof SSLHandshakeException)) {
                                mView.renderCheckCodeFail(throwable.getMessage());
                            }
                        }
                    });
        }

        /**
         * The name key here is userName with a capital N, not username as in the other three
         * requests, and areaCode is always "+86" whatever accountType is.
         */
        public void deleteAccount(int accountType, String userId, String userName) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("accountType", accountType);
                jsonObject.put("userId", userId);
                jsonObject.put("userName", userName);
                jsonObject.put("areaCode", "+86");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().deleteAccount(requestBody)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                        @Override
                        public void successful(BaseResponseEntity data) {
                            mView.renderDeleteAccountSuccess();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            // Only non-network errors reach renderDeleteAccountFail; the rest get
                            // just the super.onError handling.
                            if (!(throwable instanceof ConnectException)
                                    && !(throwable instanceof SocketTimeoutException)
                                    && !(throwable instanceof UnknownHostException)
                                    && !(throwable instanceof SocketException)
                                    && !(throwable instanceof SSLHandshakeException)) {
                                mView.renderDeleteAccountFail(throwable.getMessage());
                            }
                        }
                    });
        }

        public void dispose() {
            if (mDisposable != null) {
                mDisposable.dispose();
            }
        }

    }
}
