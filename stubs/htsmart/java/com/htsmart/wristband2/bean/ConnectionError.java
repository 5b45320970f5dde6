// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean;

/** A failed connection attempt, reported by WristbandManager.observerConnectionError(). */
public class ConnectionError {
    private final Throwable mThrowable;

    public ConnectionError(Throwable throwable) {
        mThrowable = throwable;
    }

    public Throwable getThrowable() {
        return mThrowable;
    }
}
