// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

/** Battery level in percent; batteryType 1 means charging. */
public class CoolBatteryData {
    private int battery;
    private int batteryType;

    public CoolBatteryData(int battery, int batteryType) {
        this.battery = battery;
        this.batteryType = batteryType;
    }

    public int getBattery() {
        return battery;
    }

    public int getBatteryType() {
        return batteryType;
    }

}
