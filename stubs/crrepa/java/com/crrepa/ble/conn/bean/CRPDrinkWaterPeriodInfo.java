// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.bean;

/**
 * Start minute and enable have no getter in this stub.
 */
public class CRPDrinkWaterPeriodInfo {
    private int startHour;
    private int startMinute;
    private boolean enable;
    private int period;

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getPeriod() {
        return period;
    }
}
