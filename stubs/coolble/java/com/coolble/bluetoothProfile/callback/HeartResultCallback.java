// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.callback;

import com.coolble.bluetoothProfile.model.CoolHeartData;

import java.util.List;

public interface HeartResultCallback {
    void onHeartDataReceive(List<CoolHeartData> coolHeartDataList);

    void onEmptyHeartDataReceive();

    void onReceiveDataTimeout();

    void deviceNotConnected();
}
