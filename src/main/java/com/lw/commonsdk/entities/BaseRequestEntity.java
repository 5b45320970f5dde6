package com.lw.commonsdk.entities;

/**
 * Device and app fields sent with every uploaded record; subclasses fill them and Gson writes
 * them out together with the subclass fields.
 */
public class BaseRequestEntity {
    protected int appType;
    protected String appVersion;
    protected int channelType;
    protected String phoneModel;
    protected String phoneVersion;
    protected int platformType;
    protected int sdkType;
    protected String btAdapterNum;
    protected String btName;
    protected String btMac;
    protected int type;

    public int getSdkType() {
        return sdkType;
    }

    public String getBtAdapterNum() {
        return btAdapterNum;
    }

    public String getBtName() {
        return btName;
    }

    public String getBtMac() {
        return btMac;
    }

    public int getType() {
        return type;
    }
}
