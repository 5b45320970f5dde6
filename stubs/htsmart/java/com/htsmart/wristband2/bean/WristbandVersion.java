// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean;

/**
 * Firmware identity of the watch: project number, app (firmware) version, and which extended
 * features the firmware has. The simulated watch has all of them.
 */
public class WristbandVersion {
    private final String mProject;
    private final String mApp;

    public WristbandVersion(String project, String app) {
        mProject = project;
        mApp = app;
    }

    public String getProject() {
        return mProject;
    }

    public String getApp() {
        return mApp;
    }

    public boolean isExtAncsAppleMusicZoomTikTokTelephoneMissed() {
        return true;
    }

    public boolean isExtContacts() {
        return true;
    }

    public boolean isExtHandWashingReminder() {
        return true;
    }

    public boolean isExtNotDisturb() {
        return true;
    }

    public boolean isExtStepExtra() {
        return true;
    }

    public boolean isMeasureDataSyncable() {
        return true;
    }

    public boolean isSportConnectivity() {
        return true;
    }

    public boolean isWeatherEnabled() {
        return true;
    }

    public boolean isWomenHealthyEnabled() {
        return true;
    }
}
