package com.lw.commonsdk.models;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the manual-measurement list. type 1 is a record (title marks the day heading row),
 * type 2 the empty-state row. id is the database id of the record.
 */
public class ManuallyRecordModel implements MultiItemEntity {
    private final long id;
    private final int type;
    private final boolean title;
    private final long time;
    private final String content;

    public ManuallyRecordModel(long id, int type, boolean title, long time, String content) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.time = time;
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public boolean isTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
