package com.lw.commonsdk.models;

/**
 * One Google Fit data point: a time span (millis) and its value (Integer for steps, sleep
 * state and heart rate, Float for the others).
 */
public class GoogleFitModel {
    private final long startTime;
    private final long endTime;
    private final Object data;

    public GoogleFitModel(long startTime, long endTime, Object data) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.data = data;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public Object getData() {
        return data;
    }
}
