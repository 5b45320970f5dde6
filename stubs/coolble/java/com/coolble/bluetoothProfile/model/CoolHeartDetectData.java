// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

public class CoolHeartDetectData {
    private boolean open;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int interval;

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

}
