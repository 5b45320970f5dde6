package com.lw.commonsdk.event;

/**
 * Cycle settings saved: period length and interval in days, start of the latest period
 * (millis) and the mode as type (2 = pregnancy, otherwise cycle tracking).
 */
public class MenstrualEvent {
    private final int menstrualDays;
    private final int menstrualInterval;
    private final long menstrualLatest;
    private final int type;

    public MenstrualEvent(int menstrualDays, int menstrualInterval, long menstrualLatest, int type) {
        this.menstrualDays = menstrualDays;
        this.menstrualInterval = menstrualInterval;
        this.menstrualLatest = menstrualLatest;
        this.type = type;
    }

    public int getMenstrualInterval() {
        return menstrualInterval;
    }

    public long getMenstrualLatest() {
        return menstrualLatest;
    }

    public int getType() {
        return type;
    }
}
