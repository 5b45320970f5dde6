// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.event;

public class OtaPrepareEvent {
    public final int status;

    public OtaPrepareEvent(int status) {
        this.status = status;
    }
}
