// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.bean;

import java.util.Date;

/**
 * Setters only store their values; this stub has no getters to read them back.
 */
public class CRPAlarmClockInfo {
    private int id;
    private int repeatMode;
    private int hour;
    private int minute;
    private Date date;
    private boolean enable;

    public void setId(int id) {
        this.id = id;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

}
