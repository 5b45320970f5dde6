// Stand-in for the Realtek (realsil) DFU SDK (com.realsil.sdk), not the real one.
package com.realsil.sdk.dfu.model;

/** An OTA work mode the target supports. */
public class OtaModeInfo {
    private final int mWorkmode;

    public OtaModeInfo(int workmode) {
        mWorkmode = workmode;
    }

    public int getWorkmode() {
        return mWorkmode;
    }
}
