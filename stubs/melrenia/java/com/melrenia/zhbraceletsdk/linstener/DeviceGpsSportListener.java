// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.linstener;

public interface DeviceGpsSportListener {
    void sportStart();

    void sportPause();

    void sportResume();

    void sportStop();
}
