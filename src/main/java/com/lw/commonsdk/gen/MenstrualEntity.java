/*
 * Holds one day of the menstrual calendar that MenstrualEntityDao stores in MENSTRUAL_ENTITY:
 * grades, remarks, day count, device fields and an isSync flag. The constructor takes its
 * parameters in the table's column order.
 */
package com.lw.commonsdk.gen;

/**
 * One day of the menstrual calendar, keyed by its day id.
 */
public class MenstrualEntity {

    /**
     * This is the table's primary key, so there is at most one row per id; a plain insert with an
     * existing id violates the key, while insertOrReplace overwrites that day.
     */
    private Long id;
    private long time;
    private int mode;
    private int type;
    /**
     * The three grades are plain ints stored in NOT NULL columns, so an ungraded day is stored as
     * 0, not NULL.
     */
    private int colorGrade;
    private int flowGrade;
    private int painGrade;
    private String remarks;
    private int days;
    private int deviceFirm;
    private String deviceName;
    private String deviceMac;
    private String deviceNum;
    private int isSync;

    /**
     * Fourteen parameters in column order. MenstrualEntityDao.readEntity calls this by position,
     * and many neighbours are ints, so a reordering would compile and silently swap values such as
     * flowGrade and painGrade.
     */
    public MenstrualEntity(Long id, long time, int mode, int type, int colorGrade, int flowGrade, int painGrade, String remarks, int days, int deviceFirm, String deviceName, String deviceMac, String deviceNum, int isSync) {
        this.id = id;
        this.time = time;
        this.mode = mode;
        this.type = type;
        this.colorGrade = colorGrade;
        this.flowGrade = flowGrade;
        this.painGrade = painGrade;
        this.remarks = remarks;
        this.days = days;
        this.deviceFirm = deviceFirm;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceNum = deviceNum;
        this.isSync = isSync;
    }

    /**
     * Leaves every int at 0, and every String and the id at null, until they are set.
     */
    public MenstrualEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getColorGrade() {
        return this.colorGrade;
    }

    public void setColorGrade(int colorGrade) {
        this.colorGrade = colorGrade;
    }

    public int getFlowGrade() {
        return this.flowGrade;
    }

    public void setFlowGrade(int flowGrade) {
        this.flowGrade = flowGrade;
    }

    public int getPainGrade() {
        return this.painGrade;
    }

    public void setPainGrade(int painGrade) {
        this.painGrade = painGrade;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getDays() {
        return this.days;
    }

    public void setDays(int days) {
        this.days = days;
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
