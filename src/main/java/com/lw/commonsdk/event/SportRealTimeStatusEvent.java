package com.lw.commonsdk.event;

/**
 * Workout state changed (sportStatus as the watch reports it); sourceDevice is true when the
 * change came from the watch.
 */
public class SportRealTimeStatusEvent {
    private final boolean sourceDevice;
    private final int sportStatus;

    public SportRealTimeStatusEvent(boolean sourceDevice, int sportStatus) {
        this.sourceDevice = sourceDevice;
        this.sportStatus = sportStatus;
    }

    public boolean isSourceDevice() {
        return sourceDevice;
    }

    public int getSportStatus() {
        return sportStatus;
    }
}
