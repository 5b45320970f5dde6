package com.lw.commonsdk.event;

/**
 * A weight record was saved at time (millis); null when the sender had no time of its own (the
 * profile form's weight picker).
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
