// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.callback;

import com.coolble.bluetoothProfile.model.CoolFirmwareSettingData;

public interface FirmwareResultCallback {
    void onFirmwareDataReceive(CoolFirmwareSettingData coolFirmwareSettingData);

    void onReceiveDataTimeout();

    void deviceNotConnected();
}
