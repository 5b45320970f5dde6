// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.utils;

import android.content.Context;

/**
 * What the SDK knows about the band: whether it is connected, and the battery level and firmware
 * version it last reported. It lives as long as the process, like the link.
 */
public final class SPUtil {
    private static SPUtil instance;

    private boolean bleConnectStatus;
    private int bleBatteryValue;
    private String imgLocalVersion = "";

    private SPUtil() {
    }

    public static synchronized SPUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtil();
        }
        return instance;
    }

    public synchronized boolean getBleConnectStatus() {
        return bleConnectStatus;
    }

    public synchronized void setBleConnectStatus(boolean status) {
        bleConnectStatus = status;
    }

    public synchronized int getBleBatteryValue() {
        return bleBatteryValue;
    }

    public synchronized void setBleBatteryValue(int value) {
        bleBatteryValue = value;
    }

    /** The firmware version as "<device number>V<version>". */
    public synchronized String getImgLocalVersion() {
        return imgLocalVersion;
    }

    public synchronized void setImgLocalVersion(String version) {
        imgLocalVersion = version;
    }
}
