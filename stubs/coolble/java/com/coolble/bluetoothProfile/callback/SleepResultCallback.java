// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.callback;

import com.coolble.bluetoothProfile.model.CoolSleepData;

public interface SleepResultCallback {
    void onSleepDataReceive(CoolSleepData coolSleepData);

    void onEmptySleepDataReceive();

    void onReceiveDataTimeout();

    void deviceNotConnected();
}
