/*
 * Holds one alarm row as a plain mutable object whose seven fields follow the ALARM_ENTITY column
 * order; AlarmEntityDao builds it through the seven-argument constructor and refills an existing
 * one through the setters.
 */
package com.lw.commonsdk.gen;

/**
 * A watch alarm. weekIndex holds the repeat days as comma-separated indexes, week their
 * display text.
 */
public class AlarmEntity {

    /**
     * Null until the alarm is inserted; AlarmEntityDao then sets it from the row id SQLite
     * assigned.
     */
    private Long id;
    private long time;
    private int remindType;
    private String weekIndex;
    private String week;
    private boolean open;
    private String remark;

    public AlarmEntity(Long id, long time, int remindType, String weekIndex, String week, boolean open, String remark) {
        this.id = id;
        this.time = time;
        this.remindType = remindType;
        this.weekIndex = weekIndex;
        this.week = week;
        this.open = open;
        this.remark = remark;
    }

    /**
     * Leaves id and the strings null, time and remindType 0 and open false, so an alarm built this
     * way and inserted without setting an id gets a fresh row id.
     */
    public AlarmEntity() {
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

    public int getRemindType() {
        return this.remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public String getWeekIndex() {
        return this.weekIndex;
    }

    public void setWeekIndex(String weekIndex) {
        this.weekIndex = weekIndex;
    }

    public String getWeek() {
        return this.week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public boolean getOpen() {
        return this.open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
