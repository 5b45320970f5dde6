package com.lw.commonsdk.entities;

/**
 * Firmware update offered for the connected watch. otaName is null when there is none.
 * isForce: 0 optional, 1 forced (no close button), other values prompt but can be closed.
 */
public class OtaEntity {
    private String otaName;
    private String otaVersion;
    private String outerOtaVersion;
    private String otaUrl;
    private int isForce;
    private String updateInfo;

    public String getOtaName() {
        return otaName;
    }

    public String getOtaVersion() {
        return otaVersion;
    }

    public String getOuterOtaVersion() {
        return outerOtaVersion;
    }

    public String getOtaUrl() {
        return otaUrl;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }
}
