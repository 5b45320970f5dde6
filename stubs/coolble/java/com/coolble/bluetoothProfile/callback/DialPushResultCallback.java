// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.callback;

public interface DialPushResultCallback {
    void onDialPushProgress(double progress);

    void onDialPushSuccess();

    void onDialPushFail(int code, String message);
}
