// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.linstener;

public interface DeviceSportStatusListener {
    void sportStatus(int status, int sportType);

    void syncTimeOut();
}
