// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.config;

/** Warning when the heart rate during exercise passes a value. */
public class WarnHeartRateConfig {
    private boolean mDynamicEnable;
    private int mDynamicValue;

    public boolean isDynamicEnable() {
        return mDynamicEnable;
    }

    public void setDynamicEnable(boolean dynamicEnable) {
        mDynamicEnable = dynamicEnable;
    }

    public void setDynamicValue(int dynamicValue) {
        mDynamicValue = dynamicValue;
    }
}
