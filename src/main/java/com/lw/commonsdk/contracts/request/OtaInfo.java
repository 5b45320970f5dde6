package com.lw.commonsdk.contracts.request;

/**
 * Body of the firmware update query: the watch's adapter number, its type and its current
 * firmware version.
 */
public class OtaInfo {
    private final String btAdapterNum;
    private final String otaType;
    private final String otaVersion;

    public OtaInfo(String btAdapterNum, String otaType, String otaVersion) {
        this.btAdapterNum = btAdapterNum;
        this.otaType = otaType;
        this.otaVersion = otaVersion;
    }
}
