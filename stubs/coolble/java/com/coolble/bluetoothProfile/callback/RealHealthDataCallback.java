// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.callback;

import com.coolble.bluetoothProfile.model.CoolRealBloodData;
import com.coolble.bluetoothProfile.model.CoolRealHeartData;
import com.coolble.bluetoothProfile.model.CoolRealOxygenData;
import com.coolble.bluetoothProfile.model.CoolRealStepData;

public interface RealHealthDataCallback {
    void onRealStepData(CoolRealStepData coolRealStepData);

    void onRealHeartData(CoolRealHeartData coolRealHeartData);

    void onRealBloodData(CoolRealBloodData coolRealBloodData);

    void onRealOxygenData(CoolRealOxygenData coolRealOxygenData);
}
