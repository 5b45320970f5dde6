// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

public class MeetingInfo {
    private boolean meetingEnable;
    private int meetingYear;
    private int meetingMonth;
    private int meetingDay;
    private int meetingHour;
    private int meetingMin;

    public MeetingInfo() {
    }

    public void setMeetingEnable(boolean meetingEnable) {
        this.meetingEnable = meetingEnable;
    }

    public void setMeetingYear(int meetingYear) {
        this.meetingYear = meetingYear;
    }

    public void setMeetingMonth(int meetingMonth) {
        this.meetingMonth = meetingMonth;
    }

    public void setMeetingDay(int meetingDay) {
        this.meetingDay = meetingDay;
    }

    public void setMeetingHour(int meetingHour) {
        this.meetingHour = meetingHour;
    }

    public void setMeetingMin(int meetingMin) {
        this.meetingMin = meetingMin;
    }

    public boolean isMeetingEnable() {
        return meetingEnable;
    }

    public int getMeetingHour() {
        return meetingHour;
    }
}
