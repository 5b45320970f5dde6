/*
 * Holds one blood oxygen reading as a plain mutable object whose ten fields follow the
 * BLOOD_OXYGEN_ENTITY column order; BloodOxygenEntityDao builds it through the full constructor
 * and refills an existing one through the setters.
 */
package com.lw.commonsdk.gen;

/**
 * Entity mapped to table "BLOOD_OXYGEN_ENTITY".
 */
public class BloodOxygenEntity {

    /**
     * Null until the reading is inserted; the DAO then sets it from the row id SQLite assigned.
     */
    private Long id;
    /**
     * A Long rather than a long, so a reading may have no time; the TIME column allows NULL and
     * the DAO binds NULL for it.
     */
    private Long time;
    private int oxygen;
    /**
     * isManually, isDelete and isSync are ints, not booleans, so whatever int is set is stored and
     * read back unchanged rather than being reduced to 0 or 1.
     */
    private int isManually;
    private int isDelete;
    private int deviceFirm;
    private String deviceName;
    private String deviceMac;
    private String deviceNum;
    private int isSync;

    public BloodOxygenEntity(Long id, Long time, int oxygen, int isManually, int isDelete, int deviceFirm, String deviceName, String deviceMac, String deviceNum, int isSync) {
        this.id = id;
        this.time = time;
        this.oxygen = oxygen;
        this.isManually = isManually;
        this.isDelete = isDelete;
        this.deviceFirm = deviceFirm;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceNum = deviceNum;
        this.isSync = isSync;
    }

    /**
     * Leaves id, time and the three strings null and every int field 0; an object built this way
     * and inserted without an id gets a fresh row id.
     */
    public BloodOxygenEntity() {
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

    public int getOxygen() {
        return this.oxygen;
    }

    public void setOxygen(int oxygen) {
        this.oxygen = oxygen;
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

}
