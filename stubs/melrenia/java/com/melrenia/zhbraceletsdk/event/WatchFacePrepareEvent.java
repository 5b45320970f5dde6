// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.event;

public class WatchFacePrepareEvent {
    public final int status;

    public WatchFacePrepareEvent(int status) {
        this.status = status;
    }
}
