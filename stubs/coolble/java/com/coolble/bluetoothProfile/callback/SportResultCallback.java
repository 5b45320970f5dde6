// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.callback;

import com.coolble.bluetoothProfile.model.CoolSportData;

import java.util.List;

public interface SportResultCallback {
    void onSportDataReceive(List<CoolSportData> coolSportDataList);

    void onEmptySportDataReceive();

    void onReceiveDataTimeout();

    void deviceNotConnected();
}
