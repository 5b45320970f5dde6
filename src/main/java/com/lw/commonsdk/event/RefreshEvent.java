package com.lw.commonsdk.event;

import java.util.List;

/**
 * Something changed that screens should reload; type says what. Extra values by type:
 * 7 battery (charging, percentage), 11 / 37 unread count (unMsgNum), 18 sport type,
 * 28 sports on the watch (sportList), 32 / 33 order (position, orderNo), 23 sport name.
 */
public class RefreshEvent {
    private final int type;
    private boolean refresh;
    private boolean charging;
    private int percentage;
    private int number;
    private int position;
    private String content;
    private List<Integer> sportList;

    public RefreshEvent(int type, boolean refresh) {
        this.type = type;
        this.refresh = refresh;
    }

    /**
     * number is the unread count or the sport type, depending on type.
     */
    public RefreshEvent(int type, boolean refresh, int number) {
        this(type, refresh);
        this.number = number;
    }

    public RefreshEvent(int type, boolean refresh, boolean charging, int percentage) {
        this(type, refresh);
        this.charging = charging;
        this.percentage = percentage;
    }

    public RefreshEvent(int type, boolean refresh, List<Integer> sportList) {
        this(type, refresh);
        this.sportList = sportList;
    }

    public RefreshEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public RefreshEvent(int type, int position, String content) {
        this.type = type;
        this.position = position;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isCharging() {
        return charging;
    }

    public int getPercentage() {
        return percentage;
    }

    public int getUnMsgNum() {
        return number;
    }

    public int getSportType() {
        return number;
    }

    public List<Integer> getSportList() {
        return sportList;
    }

    public int getPosition() {
        return position;
    }

    public String getOrderNo() {
        return content;
    }
}
