/*
 * getItemType returns type, so the multi-type list adapter picks one layout for type 1 readings
 * and another for the type 2 empty-state row. The constructor fixes time, type, dataType and the
 * blood pressure pair. Title and dataNum stay null and 0 until their setters run, which blood
 * oxygen rows need.
 */
package com.lw.commonsdk.models;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of a day's reading list. type 1 is a reading, 2 the empty-state row; dataType 1 heart
 * rate, 2 blood oxygen (title + dataNum), 3 blood pressure (sb/db).
 */
public class PublicListModel implements MultiItemEntity {
    /**
     * Boxed, so it can be null; unboxing a null from getTime throws.
     */
    private final Long time;
    /**
     * Diastolic and systolic values matter only when dataType is 3; other rows still pass them in.
     */
    private final int db;
    private final int sb;
    private final int type;
    private final int dataType;
    private String title;
    private int dataNum;

    public PublicListModel(Long time, int db, int sb, int type, int dataType) {
        this.time = time;
        this.db = db;
        this.sb = sb;
        this.type = type;
        this.dataType = dataType;
    }

    public Long getTime() {
        return time;
    }

    public int getDb() {
        return db;
    }

    public int getSb() {
        return sb;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getDataType() {
        return dataType;
    }

    public String getTitle() {
        return title;
    }

    public int getDataNum() {
        return dataNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDataNum(int dataNum) {
        this.dataNum = dataNum;
    }
}
