package com.lw.commonsdk.event;

/**
 * Alarm list change. state: 0 added, 1 updated, 2 deleted (id = the alarm row), 3 the watch
 * switched the alarm at position on (open 1) or off, 4 reload the whole list.
 */
public class AlarmEvent {
    private long id;
    private int position;
    private int state;
    private int open;

    public AlarmEvent(long id, int position, int state, int open) {
        this.id = id;
        this.position = position;
        this.state = state;
        this.open = open;
    }

    public AlarmEvent(long id, int state) {
        this.id = id;
        this.state = state;
    }

    public AlarmEvent(int state) {
        this.state = state;
    }

    public long getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public int getState() {
        return state;
    }

    public int getOpen() {
        return open;
    }
}
