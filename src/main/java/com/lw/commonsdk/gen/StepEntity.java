/*
 * Holds one row of the step table as fourteen mutable fields with getters and setters, which
 * StepEntityDao fills and persists. Only id, time and the three device strings can be null. Every
 * other field is a primitive, so an unset value reads as 0 and is stored as 0 rather than NULL.
 * distance and calories are floats. The metric distance, imperial distance and imperial calorie
 * fields are separate integers that this class never derives from each other.
 */
package com.lw.commonsdk.gen;

/**
 * Entity mapped to table "STEP_ENTITY".
 */
public class StepEntity {

    /**
     * Null until insert; StepEntityDao copies the assigned row id back after the row is written.
     */
    private Long id;
    private Long time;
    private int step;
    /**
     * Stored in a REAL column. The DAO widens it to double on write and reads it back as a float,
     * so a value such as 0.1f round-trips unchanged.
     */
    private float distance;
    private float calories;
    private int deviceFirm;
    /**
     * These three strings map to nullable TEXT columns and may come back null from a query.
     */
    private String deviceName;
    private String deviceMac;
    private String deviceNum;
    private int metricDistance;
    private int imperialDistance;
    private int imperialCalorie;
    private int isSync;
    private int syncGoogleFit;

    /**
     * readEntity in StepEntityDao calls this positionally, so the parameter order must stay
     * aligned with the table's column order, id first and syncGoogleFit last.
     */
    public StepEntity(Long id, Long time, int step, float distance, float calories, int deviceFirm, String deviceName, String deviceMac, String deviceNum, int metricDistance, int imperialDistance, int imperialCalorie, int isSync, int syncGoogleFit) {
        this.id = id;
        this.time = time;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.deviceFirm = deviceFirm;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceNum = deviceNum;
        this.metricDistance = metricDistance;
        this.imperialDistance = imperialDistance;
        this.imperialCalorie = imperialCalorie;
        this.isSync = isSync;
        this.syncGoogleFit = syncGoogleFit;
    }

    public StepEntity() {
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

    public int getStep() {
        return this.step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getDistance() {
        return this.distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return this.calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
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

    public int getMetricDistance() {
        return this.metricDistance;
    }

    public void setMetricDistance(int metricDistance) {
        this.metricDistance = metricDistance;
    }

    public int getImperialDistance() {
        return this.imperialDistance;
    }

    public void setImperialDistance(int imperialDistance) {
        this.imperialDistance = imperialDistance;
    }

    public int getImperialCalorie() {
        return this.imperialCalorie;
    }

    public void setImperialCalorie(int imperialCalorie) {
        this.imperialCalorie = imperialCalorie;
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
