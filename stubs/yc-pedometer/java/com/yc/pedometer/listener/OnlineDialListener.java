// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.listener;

import com.yc.pedometer.dial.WatchFaceInfo;

public interface OnlineDialListener {
    void onlineDialStatus(int statue);

    void onlineDialInfo(WatchFaceInfo watchFaceInfo);
}
