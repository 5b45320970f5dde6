// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.bean;

public class CRPSedentaryReminderPeriodInfo {
    private byte startHour;
    private byte endHour;
    private byte period;

    public void setStartHour(byte startHour) {
        this.startHour = startHour;
    }

    public void setEndHour(byte endHour) {
        this.endHour = endHour;
    }

    public void setPeriod(byte period) {
        this.period = period;
    }

}
