// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

public class CoolUnitSettingData {
    private boolean metric;
    private boolean celsius;

    public CoolUnitSettingData(boolean metric, boolean celsius) {
        this.metric = metric;
        this.celsius = celsius;
    }

}
