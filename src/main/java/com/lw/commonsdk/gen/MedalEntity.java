/*
 * Holds one medal row that MedalEntityDao writes to and reads from the MEDAL_ENTITY table, one
 * field per column. The all-arguments constructor takes values in column order, and the DAO uses
 * it to build an entity from a cursor row. The empty constructor and the setters serve callers
 * that fill a medal field by field.
 */
package com.lw.commonsdk.gen;

import java.io.Serializable;

/**
 * A medal of the user as the server lists it (createdAt in seconds); show marks a medal
 * whose award was already shown.
 */
public class MedalEntity implements Serializable {

    /**
     * Null until the row is stored; the DAO then sets it to the SQLite row id, so a null id means
     * the medal has not been inserted yet.
     */
    private Long id;
    private int medalType;
    private String name;
    private String intro;
    private String picUrl;
    private int isOwn;
    private long createdAt;
    private int show;
    private String userId;

    /**
     * Parameter order must match the DAO's column order, because MedalEntityDao.readEntity passes
     * cursor columns 0 to 8 here by position; swapping two int parameters would still compile but
     * fill the wrong fields.
     */
    public MedalEntity(Long id, int medalType, String name, String intro, String picUrl, int isOwn, long createdAt, int show, String userId) {
        this.id = id;
        this.medalType = medalType;
        this.name = name;
        this.intro = intro;
        this.picUrl = picUrl;
        this.isOwn = isOwn;
        this.createdAt = createdAt;
        this.show = show;
        this.userId = userId;
    }

    public MedalEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMedalType() {
        return this.medalType;
    }

    public void setMedalType(int medalType) {
        this.medalType = medalType;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return this.intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getIsOwn() {
        return this.isOwn;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getShow() {
        return this.show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
