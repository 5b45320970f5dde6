package com.lw.commonsdk.entities;

/**
 * Latest app release: version string, release notes and whether the update is forced (1).
 */
public class AppVersionEntity {
    private String appVersion;
    private String updateInfo;
    private int isForce;

    public String getAppVersion() {
        return appVersion;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public int getIsForce() {
        return isForce;
    }
}
