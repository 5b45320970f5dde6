/*
 * Supplies ObservableTransformers that run request work on RxJava's IO scheduler and deliver
 * results on the Android main thread. The view-aware variant shows loading, delays emissions by
 * the given milliseconds and marks the view complete on each item. On error it shows offline for
 * connection or timeout failures and failure for anything else.
 */
package com.lw.commonsdk.rx;

import com.lw.commonsdk.contracts.RequestContract;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

/**
 * 功    能：线程转换器 请求调度管理
 */
public class Transformer {

    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> transformer(RequestContract.View view) {
        return transformer(view, 0);
    }

    public static <T> ObservableTransformer<T, T> transformer(RequestContract.View view, int delay) {
        // loading runs when transformer is called, not at subscription, so building the
        // transformer without subscribing still shows the loading state.
        if (view != null) {
            view.loading();
        }
        // The one-argument overload passes a delay of 0, which still goes through the delay
        // operator.
        return upstream -> upstream
                .delay(delay, TimeUnit.MILLISECONDS)
                .compose(schedulersTransformer())
                .doOnNext(object -> {
                    if (view != null) {
                        view.complete();
                    }
                })
                .doOnError(throwable -> {
                    if (view != null) {
                        if (throwable instanceof ConnectException || throwable instanceof SocketTimeoutException) {
                            view.offline();
                        } else {
                            view.failure(throwable);
                        }
                    }
                });
    }
}
