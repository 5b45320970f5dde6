// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.callback;

public interface ResponseResultCallback {
    void onResponseSuccess();

    void onReceiveDataTimeout();

    void deviceNotConnected();
}
