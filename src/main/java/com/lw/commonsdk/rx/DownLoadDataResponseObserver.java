/*
 * Turns each emitted response into callbacks. A response with code 200 or a non-empty access token
 * goes to successful; any other goes to onFail with the server message. Stream errors also end in
 * onFail, with the throwable's message. It keeps no state and neither tracks nor disposes its
 * subscription.
 */
package com.lw.commonsdk.rx;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.BuildConfig;
import com.lw.commonsdk.entities.BaseResponseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 功    能：响应结果管理
 */
public abstract class DownLoadDataResponseObserver<T extends BaseResponseEntity> implements Observer<T> {

    protected DownLoadDataResponseObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T response) {
        // A non-empty access token counts as success even when the code differs, so code 401 with
        // a token still reaches successful.
        if (response.getCode() == 200 || !StringUtils.isEmpty(response.getAccess_token())) {
            successful(response);
        } else {
            if (BuildConfig.DEBUG) {
                LogUtils.d(response.getMsg());
            }
            // Business failures go to onFail; transport errors reach onError, which also passes
            // them on to onFail.
            onFail(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (BuildConfig.DEBUG) {
            throwable.printStackTrace();
        }
        onFail(throwable.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public abstract void successful(T response);

    public void onFail(String msg) {

    }

}
