// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.event;

public class SportStatusEvent {
    public final int status;
    public final int sportType;

    public SportStatusEvent(int status, int sportType) {
        this.status = status;
        this.sportType = sportType;
    }
}
