// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.callback;

public interface ConnectStateResponseListener {
    void onDeviceConnecting(String address);

    void onDeviceConnected(String address);

    void onDeviceReady(String address);

    void onDeviceDisConnect(String address);

    void onDeviceConnectFail(String address, int code, String message);
}
