/*
 * Plain holder for one heart-rate zone, with getters and setters and no checks between its fields.
 */
package com.lw.module_sport.entity;

/**
 * 心率区间：区间名称、区间时长（秒）、占比（千分比）
 */
public class HeartZoneEntity {

    private String zoneLabel;
    private int zoneTime;
    /**
     * Per mille, so 250 stands for 25.0%.
     */
    private int zonePg;

    public String getZoneLabel() {
        return zoneLabel;
    }

    public void setZoneLabel(String zoneLabel) {
        this.zoneLabel = zoneLabel;
    }

    public int getZoneTime() {
        return zoneTime;
    }

    public void setZoneTime(int zoneTime) {
        this.zoneTime = zoneTime;
    }

    public int getZonePg() {
        return zonePg;
    }

    public void setZonePg(int zonePg) {
        this.zonePg = zonePg;
    }
}
