// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.fission.wear.sdk.v2.bean;

/** Battery level (percent) and status (2 charging). */
public class DeviceBattery {
    private final int mBattery;
    private final int mStatus;

    public DeviceBattery(int battery, int status) {
        mBattery = battery;
        mStatus = status;
    }

    public int getBattery() {
        return mBattery;
    }

    public int getStatus() {
        return mStatus;
    }
}
