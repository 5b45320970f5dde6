package com.lw.commonsdk.event;

/**
 * A day (millis) was picked in a health detail screen.
 */
public class SelectTimeEvent {
    private final long time;

    public SelectTimeEvent(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
