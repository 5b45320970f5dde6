// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.callback;

public interface UnBindDeviceResponseCallback {
    void onUnBindDeviceSuccess();

    void onReceiveDataTimeout();

    void deviceNotConnected();
}
