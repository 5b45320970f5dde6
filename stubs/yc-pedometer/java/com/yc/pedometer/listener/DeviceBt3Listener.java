// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.listener;

import com.yc.pedometer.info.DeviceBt3StateInfo;

public interface DeviceBt3Listener {
    void onDeviceBt3Switch(boolean isOn, int value);

    void onDeviceBt3State(DeviceBt3StateInfo deviceBt3StateInfo);
}
