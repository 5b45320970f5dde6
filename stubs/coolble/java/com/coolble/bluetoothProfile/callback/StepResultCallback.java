// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.callback;

import com.coolble.bluetoothProfile.model.CoolStepData;

public interface StepResultCallback {
    void onStepDataReceive(CoolStepData coolStepData);

    void onEmptyStepDataReceive();

    void onReceiveDataTimeout();

    void deviceNotConnected();
}
