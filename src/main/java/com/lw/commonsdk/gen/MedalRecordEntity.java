/*
 * Holds one medal win that MedalRecordEntityDao stores in MEDAL_RECORD_ENTITY; the constructor
 * takes its parameters in the table's column order.
 */
package com.lw.commonsdk.gen;

/**
 * A medal won on the phone (createdAt in milliseconds), kept until it is uploaded.
 */
public class MedalRecordEntity {

    private Long id;
    private long createdAt;
    private int medalType;
    private String userId;
    /**
     * An int flag rather than a boolean, stored in an INTEGER NOT NULL column; a record built with
     * the empty constructor carries 0 here.
     */
    private int isSync;

    /**
     * MedalRecordEntityDao.readEntity relies on this order: id, createdAt, medalType, userId,
     * isSync.
     */
    public MedalRecordEntity(Long id, long createdAt, int medalType, String userId, int isSync) {
        this.id = id;
        this.createdAt = createdAt;
        this.medalType = medalType;
        this.userId = userId;
        this.isSync = isSync;
    }

    public MedalRecordEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getMedalType() {
        return this.medalType;
    }

    public void setMedalType(int medalType) {
        this.medalType = medalType;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsSync() {
        return this.isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

}
