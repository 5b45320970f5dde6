package com.lw.commonsdk.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.entities.BaseResponseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Result observer for deleting manual blood oxygen data. A non-200 response that carries an access
 * token is still logged as success.
 */
class SyncDataUtil$15 implements Observer<BaseResponseEntity> {
    final SyncDataUtil syncDataUtil;

    SyncDataUtil$15(final SyncDataUtil syncDataUtil) {
        this.syncDataUtil = syncDataUtil;
    }

    public void onSubscribe(Disposable d) {
    }

    public void onNext(BaseResponseEntity baseResponseEntity) {
        // The failure path needs both a non-200 code and an empty access token. Otherwise the
        // deletion is logged.
        if (baseResponseEntity.getCode() != 200 && StringUtils.isEmpty(baseResponseEntity.getAccess_token())) {
            onError(new Exception(baseResponseEntity.getMsg()));
        } else {
            LogUtils.d("手动血氧数据删除成功");
        }
    }

    public void onError(Throwable e) {
    }

    public void onComplete() {
    }
}
