// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** One-shot timer whose callback runs on the main thread. */
public class RxTimerUtil {
    public interface IRxNext {
        void doNext(long number);
    }

    /** Calls next after the given number of milliseconds. */
    public void timer(long milliseconds, IRxNext next) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }
}
