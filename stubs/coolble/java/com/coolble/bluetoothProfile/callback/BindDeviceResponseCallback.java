// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.callback;

public interface BindDeviceResponseCallback {
    void onResponseBindSuccess();

    void onResponseBindFail(int failedReason, String message);

    void onReceiveDataTimeout();

    void deviceNotConnected();
}
