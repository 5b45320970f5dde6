package com.lw.commonsdk.event;

/**
 * Watch connection state changed (1 = connected; other values as the SDK manager and screens
 * post them: 0, 2, 3).
 */
public class ConnectedStateEvent {
    private final int state;

    public ConnectedStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
