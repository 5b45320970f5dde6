package com.lw.commonsdk.rx;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * For retryWhen: resubscribes up to maxRetries times, retryDelaySecond seconds apart, then
 * passes the last error on. With onlyNetworkError set, only I/O errors (no connection,
 * timeout ...) are retried; other errors, such as an HTTP error answer, pass at once.
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int retryDelaySecond;
    private final boolean onlyNetworkError;
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelaySecond) {
        this(maxRetries, retryDelaySecond, false);
    }

    public RetryWithDelay(int maxRetries, int retryDelaySecond, boolean onlyNetworkError) {
        this.maxRetries = maxRetries;
        this.retryDelaySecond = retryDelaySecond;
        this.onlyNetworkError = onlyNetworkError;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> errors) {
        return errors.flatMap((Function<Throwable, Observable<?>>) throwable -> {
            if (++retryCount <= maxRetries && (!onlyNetworkError || throwable instanceof IOException)) {
                return Observable.timer(retryDelaySecond, TimeUnit.SECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
