// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.callback;

public interface OtaFindDeviceCallback {
    void onFindOtaDevice(String address, String deviceName);

    void onFindTimeout();

    void deviceNotConnected();
}
