// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

public class DeviceInfo {
    private int deviceBattery;
    private int deviceType;
    private String deviceVersionNumber;
    private String deviceVersionName;
    private int devicePlatformType;
    private boolean supportDonotDisturb;

    public DeviceInfo(int deviceBattery, int deviceType, String deviceVersionNumber, String deviceVersionName, int devicePlatformType, boolean supportDonotDisturb) {
        this.deviceBattery = deviceBattery;
        this.deviceType = deviceType;
        this.deviceVersionNumber = deviceVersionNumber;
        this.deviceVersionName = deviceVersionName;
        this.devicePlatformType = devicePlatformType;
        this.supportDonotDisturb = supportDonotDisturb;
    }

    public int getDeviceBattery() {
        return deviceBattery;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceVersionNumber() {
        return deviceVersionNumber;
    }

    public String getDeviceVersionName() {
        return deviceVersionName;
    }

    public int getDevicePlatformType() {
        return devicePlatformType;
    }

    public boolean isSupportDonotDisturb() {
        return supportDonotDisturb;
    }

}
