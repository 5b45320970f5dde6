package com.lw.commonsdk.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.entities.BaseResponseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Result observer for deleting manual heart rate data. A response with a non-200 code counts as
 * success when it still carries an access token.
 */
class SyncDataUtil$14 implements Observer<BaseResponseEntity> {
    final SyncDataUtil syncDataUtil;

    SyncDataUtil$14(final SyncDataUtil syncDataUtil) {
        this.syncDataUtil = syncDataUtil;
    }

    public void onSubscribe(Disposable d) {
    }

    public void onNext(BaseResponseEntity baseResponseEntity) {
        // Only a non-200 code together with an empty access token is routed to onError.
        if (baseResponseEntity.getCode() != 200 && StringUtils.isEmpty(baseResponseEntity.getAccess_token())) {
            onError(new Exception(baseResponseEntity.getMsg()));
        } else {
            LogUtils.d("手动心率数据删除成功");
        }
    }

    public void onError(Throwable e) {
    }

    public void onComplete() {
    }
}
