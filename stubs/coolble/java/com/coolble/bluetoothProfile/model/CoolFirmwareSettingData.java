// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

public class CoolFirmwareSettingData {
    private int platformCode;
    private String version;

    public CoolFirmwareSettingData(int platformCode, String version) {
        this.platformCode = platformCode;
        this.version = version;
    }

    public int getPlatformCode() {
        return platformCode;
    }

    public String getVersion() {
        return version;
    }

}
