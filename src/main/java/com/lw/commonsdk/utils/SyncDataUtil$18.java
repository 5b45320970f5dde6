package com.lw.commonsdk.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.entities.BaseResponseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Result observer for deleting sport data. A response counts as failed only when its code is not
 * 200 and it has no access token.
 */
class SyncDataUtil$18 implements Observer<BaseResponseEntity> {
    final SyncDataUtil syncDataUtil;

    SyncDataUtil$18(final SyncDataUtil syncDataUtil) {
        this.syncDataUtil = syncDataUtil;
    }

    public void onSubscribe(Disposable d) {
    }

    public void onNext(BaseResponseEntity baseResponseEntity) {
        // A non-200 code with a non-empty access token falls through to the success log.
        if (baseResponseEntity.getCode() != 200 && StringUtils.isEmpty(baseResponseEntity.getAccess_token())) {
            onError(new Exception(baseResponseEntity.getMsg()));
        } else {
            LogUtils.d("运动数据删除成功");
        }
    }

    public void onError(Throwable e) {
    }

    public void onComplete() {
    }
}
