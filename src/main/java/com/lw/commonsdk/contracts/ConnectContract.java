/*
 * Connection contract whose presenter starts a one-shot 90 second timer and calls the view's
 * outTime on the main thread when it fires; dispose cancels it.
 */
package com.lw.commonsdk.contracts;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 描述 连接 mvp
 */
public interface ConnectContract {

    interface View extends RequestContract.View {

    }

    class Presenter extends RequestContract.Presenter<View> {
        /**
         * Timeout in milliseconds, 90000 ms being 90 seconds.
         */
        private static final int OUT_TIME = 90000;

        private Disposable mDisposable;

        /**
         * -------------定时器监听连接超时---------------
         */
        public void connectOutTime() {
            // Replaces the stored handle, so a timer started earlier can no longer be cancelled
            // through dispose; errors go to an empty handler.
            mDisposable = Flowable.timer(OUT_TIME, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> mView.outTime(), throwable -> {

                    });
        }

        /**
         * Safe to call before connectOutTime; nothing happens until a timer has been started.
         */
        public void dispose() {
            if (mDisposable != null) {
                mDisposable.dispose();
            }
        }
    }
}
