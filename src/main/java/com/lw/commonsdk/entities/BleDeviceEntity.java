package com.lw.commonsdk.entities;

/**
 * A watch model the app supports, listed by its Bluetooth name.
 */
public class BleDeviceEntity {
    private String btAdapterNum;
    private String btName;
    private int sdkType;

    public BleDeviceEntity(String btAdapterNum, String btName, int sdkType) {
        this.btAdapterNum = btAdapterNum;
        this.btName = btName;
        this.sdkType = sdkType;
    }

    public String getBtName() {
        return btName;
    }
}
