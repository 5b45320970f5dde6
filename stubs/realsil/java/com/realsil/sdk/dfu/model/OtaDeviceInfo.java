// Stand-in for the Realtek (realsil) DFU SDK (com.realsil.sdk), not the real one.
package com.realsil.sdk.dfu.model;

/** What the OTA target reports about itself: its OTA protocol type. */
public class OtaDeviceInfo {
    private final int mProtocolType;

    public OtaDeviceInfo(int protocolType) {
        mProtocolType = protocolType;
    }

    public int getProtocolType() {
        return mProtocolType;
    }

    @Override
    public String toString() {
        return "OtaDeviceInfo{protocolType " + mProtocolType + "}";
    }
}
