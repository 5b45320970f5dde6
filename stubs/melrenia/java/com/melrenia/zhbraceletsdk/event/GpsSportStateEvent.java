// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.event;

public class GpsSportStateEvent {
    public final int state;

    public GpsSportStateEvent(int state) {
        this.state = state;
    }
}
