package com.lw.commonsdk.event;

/**
 * A watch setting changed. id names the setting (4 long-sit, 5 drink water, 8 wrist light,
 * 10 firmware version, 12 screen time, ...), notes carries its value (1 = on for switches).
 * content holds text that goes with it, such as the version.
 */
public class DeviceEvent {
    private final int id;
    private final int notes;
    private String content;

    public DeviceEvent(int id, int notes) {
        this.id = id;
        this.notes = notes;
    }

    public DeviceEvent(int id, int notes, String content) {
        this(id, notes);
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public int getNotes() {
        return notes;
    }

    public String getContent() {
        return content;
    }
}
