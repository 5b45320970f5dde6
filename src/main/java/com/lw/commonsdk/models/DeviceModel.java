/*
 * Plain holder with two ways to build it. The two-argument constructor fills only name and icon,
 * for a menu entry. A scan result starts from the empty constructor and gets its fields from the
 * setters. Name and icon have no setter, so a scanned device built with new keeps a null name and
 * an icon of 0.
 */
package com.lw.commonsdk.models;

/**
 * A watch found by a scan (Bluetooth name, MAC, adapter number, SDK type and RSSI), or an entry
 * of the add-device menu (name and icon).
 */
public class DeviceModel {
    private String name;
    private int icon;
    private String watchType;
    private String macAddress;
    private String adapterNum;
    private int sdkType;
    private int signal;

    /**
     * Used for scan results; every field stays null or 0 until its setter runs.
     */
    public DeviceModel() {
    }

    public DeviceModel(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getWatchType() {
        return watchType;
    }

    public void setWatchType(String watchType) {
        this.watchType = watchType;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getAdapterNum() {
        return adapterNum;
    }

    public void setAdapterNum(String adapterNum) {
        this.adapterNum = adapterNum;
    }

    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }
}
