// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.event;

public class GpsSuccessEvent {
    public final int status;

    public GpsSuccessEvent(int status) {
        this.status = status;
    }
}
