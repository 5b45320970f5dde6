// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean;

/** The watch's dial screen code (lcd) and the version of the dial tool it accepts. */
public class DialBinInfo {
    private final int mLcd;
    private final String mToolVersion;

    public DialBinInfo(int lcd, String toolVersion) {
        mLcd = lcd;
        mToolVersion = toolVersion;
    }

    public int getLcd() {
        return mLcd;
    }

    public String getToolVersion() {
        return mToolVersion;
    }
}
