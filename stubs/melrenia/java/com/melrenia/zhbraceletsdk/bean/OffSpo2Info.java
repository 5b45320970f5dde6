// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

public class OffSpo2Info {
    private String measuringTime;
    private int value;

    public OffSpo2Info(String measuringTime, int value) {
        this.measuringTime = measuringTime;
        this.value = value;
    }

    public String getMeasuringTime() {
        return measuringTime;
    }

    public int getValue() {
        return value;
    }

}
