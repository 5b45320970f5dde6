package com.lw.commonsdk.event;

/**
 * A weight record was saved at time (millis); null when the saver gave no time (the profile's
 * weight row saves the current weight).
 */
public class RefreshWeight {
    private final Long time;

    public RefreshWeight(Long time) {
        this.time = time;
    }

    public Long getTime() {
        return time;
    }
}
