package com.lw.commonsdk.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.entities.BaseResponseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Result observer for deleting manual blood pressure data. A non-200 response with an access token
 * still takes the success log branch.
 */
class SyncDataUtil$17 implements Observer<BaseResponseEntity> {
    final SyncDataUtil syncDataUtil;

    SyncDataUtil$17(final SyncDataUtil syncDataUtil) {
        this.syncDataUtil = syncDataUtil;
    }

    public void onSubscribe(Disposable d) {
    }

    public void onNext(BaseResponseEntity baseResponseEntity) {
        // Both conditions must hold to report an error: a code other than 200 and an empty access
        // token.
        if (baseResponseEntity.getCode() != 200 && StringUtils.isEmpty(baseResponseEntity.getAccess_token())) {
            onError(new Exception(baseResponseEntity.getMsg()));
        } else {
            LogUtils.d("手动血压数据删除成功");
        }
    }

    public void onError(Throwable e) {
    }

    public void onComplete() {
    }
}
