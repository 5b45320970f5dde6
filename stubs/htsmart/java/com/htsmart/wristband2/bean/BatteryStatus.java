// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean;

/** Answer to WristbandManager.requestBattery(). */
public class BatteryStatus {
    private final int mPercentage;
    private final boolean mCharging;

    public BatteryStatus(int percentage, boolean charging) {
        mPercentage = percentage;
        mCharging = charging;
    }

    public int getPercentage() {
        return mPercentage;
    }

    public boolean isCharging() {
        return mCharging;
    }
}
