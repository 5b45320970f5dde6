package com.lw.commonsdk.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.entities.BaseResponseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Result observer for deleting manual stress data. A non-200 code alone is not treated as failure
 * while an access token is present.
 */
class SyncDataUtil$16 implements Observer<BaseResponseEntity> {
    final SyncDataUtil syncDataUtil;

    SyncDataUtil$16(final SyncDataUtil syncDataUtil) {
        this.syncDataUtil = syncDataUtil;
    }

    public void onSubscribe(Disposable d) {
    }

    public void onNext(BaseResponseEntity baseResponseEntity) {
        // onError is called with the response message only when the code is not 200 and the access
        // token is empty.
        if (baseResponseEntity.getCode() != 200 && StringUtils.isEmpty(baseResponseEntity.getAccess_token())) {
            onError(new Exception(baseResponseEntity.getMsg()));
        } else {
            LogUtils.d("手动压力数据删除成功");
        }
    }

    public void onError(Throwable e) {
    }

    public void onComplete() {
    }
}
