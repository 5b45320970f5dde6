/*
 * Accepts any item type but acts only on BaseResponseEntity instances. Code 200 or a non-empty
 * access token calls successful; otherwise fail is called and the message is logged in debug
 * builds. Items of other types reach neither callback. Stream errors also call neither callback
 * and only print the stack trace in debug builds, so callers never learn of transport failures.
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
public abstract class SyncDataResponseObserver<T> implements Observer<T> {

    protected SyncDataResponseObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T object) {
        if (object instanceof BaseResponseEntity) {
            if (((BaseResponseEntity) object).getCode() == 200 || !StringUtils.isEmpty(((BaseResponseEntity) object).getAccess_token())) {
                successful(object);
            } else {
                fail();
                if (BuildConfig.DEBUG) {
                    LogUtils.d(((BaseResponseEntity) object).getMsg());
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (BuildConfig.DEBUG) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void successful(T object);

    public abstract void fail();
}
