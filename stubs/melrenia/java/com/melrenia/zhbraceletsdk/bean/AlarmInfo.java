// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

public class AlarmInfo {
    private int alarmId;
    private int alarmtHour;
    private int alarmtMin;
    private Integer alarmtData;
    private boolean repeat;

    public AlarmInfo() {
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmtHour(int alarmtHour) {
        this.alarmtHour = alarmtHour;
    }

    public void setAlarmtMin(int alarmtMin) {
        this.alarmtMin = alarmtMin;
    }

    public void setAlarmtData(Integer alarmtData) {
        this.alarmtData = alarmtData;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    @Override
    public String toString() {
        return "AlarmInfo{" + "alarmId=" + alarmId + ", " + "alarmtHour=" + alarmtHour + ", " + "alarmtMin=" + alarmtMin + ", " + "alarmtData=" + alarmtData + ", " + "repeat=" + repeat + "}";
    }
}
