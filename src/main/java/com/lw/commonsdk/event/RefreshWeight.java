package com.lw.commonsdk.event;

/**
 * A weight record was saved at time (millis).
 */
public class RefreshWeight {
    private final long time;

    public RefreshWeight(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
