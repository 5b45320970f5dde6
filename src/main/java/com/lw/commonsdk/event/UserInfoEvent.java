/*
 * One flag, fixed at construction, that receivers read when the profile changes.
 */
package com.lw.commonsdk.event;

/**
 * The user's profile changed.
 */
public class UserInfoEvent {
    private final boolean refresh;

    public UserInfoEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
