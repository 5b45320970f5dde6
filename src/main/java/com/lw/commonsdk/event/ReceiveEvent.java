package com.lw.commonsdk.event;

/**
 * A command received from the watch (for example 8 = take a picture).
 */
public class ReceiveEvent {
    private final int type;

    public ReceiveEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
