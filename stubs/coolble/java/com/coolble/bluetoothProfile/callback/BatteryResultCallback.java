// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.callback;

import com.coolble.bluetoothProfile.model.CoolBatteryData;

public interface BatteryResultCallback {
    void onResponseDeviceBattery(CoolBatteryData coolBatteryData);

    void onReceiveDataTimeout();

    void deviceNotConnected();
}
