package com.lw.commonsdk.contracts.request;

/**
 * Body of the Fission watch update query: adapter number, firmware version and UI version.
 */
public class FissionOtaVersion {
    private final String btAdapterNum;
    private final String otaVersion;
    private final String uiVersion;

    public FissionOtaVersion(String btAdapterNum, String otaVersion, String uiVersion) {
        this.btAdapterNum = btAdapterNum;
        this.otaVersion = otaVersion;
        this.uiVersion = uiVersion;
    }
}
