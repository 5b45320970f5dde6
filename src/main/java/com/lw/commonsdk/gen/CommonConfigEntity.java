/*
 * Holds one row of the COMMON_CONFIG_ENTITY table as plain fields with getters and setters: an
 * adapter number, a BLE name, a URL, two type codes, an alarm count and fifteen isSupport* flags.
 * CommonConfigEntityDao builds it in one of two ways: through the full constructor, passing the
 * columns in table order, or through the no-argument constructor followed by the setters. It
 * writes the entity back by reading each getter into a bound statement. The id stays null until
 * the row has been inserted; after that the DAO stores the assigned row id through setId.
 */
package com.lw.commonsdk.gen;

/**
 * Feature configuration of one watch model, keyed by its adapter number. ADAPTER_NUM is
 * unique, so insertOrReplace of a downloaded config replaces the row of that model.
 */
public class CommonConfigEntity {

    /**
     * Boxed so it can be null. The DAO's hasKey treats a null id as not yet stored, and on insert
     * the unbound null lets SQLite pick the next AUTOINCREMENT row id.
     */
    private Long id;
    /**
     * Maps to the UNIQUE text column ADAPTER_NUM. The column also accepts null, and SQLite lets
     * several rows hold NULL in a UNIQUE column.
     */
    private String adapterNum;
    /**
     * May be null, like url below; the DAO then leaves its parameter unbound, so the column stores
     * NULL.
     */
    private String bleName;
    private String url;
    /**
     * The int fields from here on map to NOT NULL INTEGER columns, so an entity built with the
     * no-argument constructor stores 0 for any of them that was never set. Nothing in this class
     * limits their range.
     */
    private int sdkType;
    private int watchType;
    private int alarmCount;
    /**
     * Each isSupport* flag is an int rather than a boolean and is stored exactly as given; this
     * class attaches no meaning to particular values.
     */
    private int isSupportMenstrual;
    private int isSupportAlarmClock;
    private int isSupportTemperature;
    private int isSupportDnd;
    private int isSupportSportPush;
    private int isSupportMentalStress;
    private int isSupportSportHrWarning;
    private int isSupportPaymentCode;
    private int isSupportBusinessCard;
    private int isSupportWristLighting;
    private int isSupportBtConnect;
    private int isSupportDndTime;
    private int isSupportAlarmClockRemark;
    private int isSupportBp;
    private int isSupportSpo;

    /**
     * Parameters follow column order 0 to 21, the same order in which readEntity passes cursor
     * columns. Adding or moving a field means changing this signature together with the DAO's
     * Properties, createTable, both bindValues methods and both readEntity methods.
     */
    public CommonConfigEntity(Long id, String adapterNum, String bleName, String url, int sdkType, int watchType, int alarmCount, int isSupportMenstrual, int isSupportAlarmClock, int isSupportTemperature, int isSupportDnd, int isSupportSportPush, int isSupportMentalStress, int isSupportSportHrWarning, int isSupportPaymentCode, int isSupportBusinessCard, int isSupportWristLighting, int isSupportBtConnect, int isSupportDndTime, int isSupportAlarmClockRemark, int isSupportBp, int isSupportSpo) {
        this.id = id;
        this.adapterNum = adapterNum;
        this.bleName = bleName;
        this.url = url;
        this.sdkType = sdkType;
        this.watchType = watchType;
        this.alarmCount = alarmCount;
        this.isSupportMenstrual = isSupportMenstrual;
        this.isSupportAlarmClock = isSupportAlarmClock;
        this.isSupportTemperature = isSupportTemperature;
        this.isSupportDnd = isSupportDnd;
        this.isSupportSportPush = isSupportSportPush;
        this.isSupportMentalStress = isSupportMentalStress;
        this.isSupportSportHrWarning = isSupportSportHrWarning;
        this.isSupportPaymentCode = isSupportPaymentCode;
        this.isSupportBusinessCard = isSupportBusinessCard;
        this.isSupportWristLighting = isSupportWristLighting;
        this.isSupportBtConnect = isSupportBtConnect;
        this.isSupportDndTime = isSupportDndTime;
        this.isSupportAlarmClockRemark = isSupportAlarmClockRemark;
        this.isSupportBp = isSupportBp;
        this.isSupportSpo = isSupportSpo;
    }

    /**
     * Leaves the id and the strings null and every int at 0. The DAO's readEntity(Cursor, entity,
     * offset) overload can then fill the entity through the setters.
     */
    public CommonConfigEntity() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * The DAO calls this after an insert with the new row id. Changing it by hand changes which
     * row a later update or delete through the DAO targets.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getAdapterNum() {
        return this.adapterNum;
    }

    public void setAdapterNum(String adapterNum) {
        this.adapterNum = adapterNum;
    }

    public String getBleName() {
        return this.bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSdkType() {
        return this.sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public int getWatchType() {
        return this.watchType;
    }

    public void setWatchType(int watchType) {
        this.watchType = watchType;
    }

    public int getAlarmCount() {
        return this.alarmCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public int getIsSupportMenstrual() {
        return this.isSupportMenstrual;
    }

    public void setIsSupportMenstrual(int isSupportMenstrual) {
        this.isSupportMenstrual = isSupportMenstrual;
    }

    public int getIsSupportAlarmClock() {
        return this.isSupportAlarmClock;
    }

    public void setIsSupportAlarmClock(int isSupportAlarmClock) {
        this.isSupportAlarmClock = isSupportAlarmClock;
    }

    public int getIsSupportTemperature() {
        return this.isSupportTemperature;
    }

    public void setIsSupportTemperature(int isSupportTemperature) {
        this.isSupportTemperature = isSupportTemperature;
    }

    public int getIsSupportDnd() {
        return this.isSupportDnd;
    }

    public void setIsSupportDnd(int isSupportDnd) {
        this.isSupportDnd = isSupportDnd;
    }

    public int getIsSupportSportPush() {
        return this.isSupportSportPush;
    }

    public void setIsSupportSportPush(int isSupportSportPush) {
        this.isSupportSportPush = isSupportSportPush;
    }

    public int getIsSupportMentalStress() {
        return this.isSupportMentalStress;
    }

    public void setIsSupportMentalStress(int isSupportMentalStress) {
        this.isSupportMentalStress = isSupportMentalStress;
    }

    public int getIsSupportSportHrWarning() {
        return this.isSupportSportHrWarning;
    }

    public void setIsSupportSportHrWarning(int isSupportSportHrWarning) {
        this.isSupportSportHrWarning = isSupportSportHrWarning;
    }

    public int getIsSupportPaymentCode() {
        return this.isSupportPaymentCode;
    }

    public void setIsSupportPaymentCode(int isSupportPaymentCode) {
        this.isSupportPaymentCode = isSupportPaymentCode;
    }

    public int getIsSupportBusinessCard() {
        return this.isSupportBusinessCard;
    }

    public void setIsSupportBusinessCard(int isSupportBusinessCard) {
        this.isSupportBusinessCard = isSupportBusinessCard;
    }

    public int getIsSupportWristLighting() {
        return this.isSupportWristLighting;
    }

    public void setIsSupportWristLighting(int isSupportWristLighting) {
        this.isSupportWristLighting = isSupportWristLighting;
    }

    public int getIsSupportBtConnect() {
        return this.isSupportBtConnect;
    }

    public void setIsSupportBtConnect(int isSupportBtConnect) {
        this.isSupportBtConnect = isSupportBtConnect;
    }

    public int getIsSupportDndTime() {
        return this.isSupportDndTime;
    }

    public void setIsSupportDndTime(int isSupportDndTime) {
        this.isSupportDndTime = isSupportDndTime;
    }

    public int getIsSupportAlarmClockRemark() {
        return this.isSupportAlarmClockRemark;
    }

    public void setIsSupportAlarmClockRemark(int isSupportAlarmClockRemark) {
        this.isSupportAlarmClockRemark = isSupportAlarmClockRemark;
    }

    public int getIsSupportBp() {
        return this.isSupportBp;
    }

    public void setIsSupportBp(int isSupportBp) {
        this.isSupportBp = isSupportBp;
    }

    public int getIsSupportSpo() {
        return this.isSupportSpo;
    }

    public void setIsSupportSpo(int isSupportSpo) {
        this.isSupportSpo = isSupportSpo;
    }

}
