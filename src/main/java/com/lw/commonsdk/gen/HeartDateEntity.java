/*
 * Holds one row of the HEART_DATE_ENTITY table as a plain bean that HeartDateEntityDao fills from
 * a cursor and reads when binding statements. The boxed Long and String fields may be null and map
 * to nullable columns. Every int field maps to a NOT NULL column.
 */
package com.lw.commonsdk.gen;

/**
 * Entity mapped to table "HEART_DATE_ENTITY".
 */
public class HeartDateEntity {

    /**
     * Null until inserted; the DAO then sets it to the row id SQLite assigned.
     */
    private Long id;
    /**
     * Boxed so a missing value can be kept as NULL in the TIME column; callers unboxing it into a
     * primitive long must handle null first.
     */
    private Long time;
    private int heartDateNum;
    /**
     * isManually, isDelete, isSync and syncGoogleFit are ints stored as their exact numbers, not
     * reduced to booleans, so any value set here is read back unchanged.
     */
    private int isManually;
    private int isDelete;
    private int deviceFirm;
    /**
     * deviceName, deviceMac and deviceNum are each left unbound when null, so they are stored as
     * NULL and read back as null.
     */
    private String deviceName;
    private String deviceMac;
    private String deviceNum;
    private int isSync;
    private int syncGoogleFit;

    public HeartDateEntity(Long id, Long time, int heartDateNum, int isManually, int isDelete, int deviceFirm, String deviceName, String deviceMac, String deviceNum, int isSync, int syncGoogleFit) {
        this.id = id;
        this.time = time;
        this.heartDateNum = heartDateNum;
        this.isManually = isManually;
        this.isDelete = isDelete;
        this.deviceFirm = deviceFirm;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceNum = deviceNum;
        this.isSync = isSync;
        this.syncGoogleFit = syncGoogleFit;
    }

    /**
     * Used by callers that fill fields with setters; until then all int fields are 0 and all boxed
     * fields are null.
     */
    public HeartDateEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTime() {
        return this.time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public int getHeartDateNum() {
        return this.heartDateNum;
    }

    public void setHeartDateNum(int heartDateNum) {
        this.heartDateNum = heartDateNum;
    }

    public int getIsManually() {
        return this.isManually;
    }

    public void setIsManually(int isManually) {
        this.isManually = isManually;
    }

    public int getIsDelete() {
        return this.isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getDeviceFirm() {
        return this.deviceFirm;
    }

    public void setDeviceFirm(int deviceFirm) {
        this.deviceFirm = deviceFirm;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return this.deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceNum() {
        return this.deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public int getIsSync() {
        return this.isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public int getSyncGoogleFit() {
        return this.syncGoogleFit;
    }

    public void setSyncGoogleFit(int syncGoogleFit) {
        this.syncGoogleFit = syncGoogleFit;
    }

}
