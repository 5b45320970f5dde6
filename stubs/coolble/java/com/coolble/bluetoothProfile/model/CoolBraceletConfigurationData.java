// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

public class CoolBraceletConfigurationData {
    private CoolDisturbData disturbData;

    public CoolBraceletConfigurationData(CoolDisturbData disturbData) {
        this.disturbData = disturbData;
    }

    public CoolDisturbData getDisturbData() {
        return disturbData;
    }

}
