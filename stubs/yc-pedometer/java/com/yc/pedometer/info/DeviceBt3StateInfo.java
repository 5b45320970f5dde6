// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.info;

/** The band's classic Bluetooth (BT3.0): its address and whether it is on (1). */
public class DeviceBt3StateInfo {
    private String deviceAddressBt3;
    private int deviceBtSwitch;

    public DeviceBt3StateInfo(String deviceAddressBt3, int deviceBtSwitch) {
        this.deviceAddressBt3 = deviceAddressBt3;
        this.deviceBtSwitch = deviceBtSwitch;
    }

    public String getDeviceAddressBt3() {
        return deviceAddressBt3;
    }

    public int getDeviceBtSwitch() {
        return deviceBtSwitch;
    }

}
