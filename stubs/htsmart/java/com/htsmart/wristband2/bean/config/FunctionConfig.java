// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.config;

/** Switches of watch functions (wear hand, enhanced measurement, 12/24 h, units, target reminder ...), one bit per flag. */
public class FunctionConfig {
    private int mFlags;

    public boolean isFlagEnable(int flag) {
        return (mFlags & (1 << flag)) != 0;
    }

    public void setFlagEnable(int flag, boolean enable) {
        if (enable) {
            mFlags |= 1 << flag;
        } else {
            mFlags &= ~(1 << flag);
        }
    }
}
