/*
 * Holds one segment row whose sId matches the id of a SleepEntity, which loads these rows via
 * getState through the SleepStateEntityDao. It keeps no DaoSession and has no lazy relations of
 * its own.
 */
package com.lw.commonsdk.gen;

/**
 * One sleep segment of the night whose SleepEntity id is sId.
 */
public class SleepStateEntity {

    private Long id;
    /**
     * Parent SleepEntity id. It is nullable, so a segment can exist without a parent.
     */
    private Long sId;
    private int status;
    /**
     * startTime is a nullable Long while endTime is a primitive long. endTime is therefore 0
     * rather than null when never set, for example after the no-argument constructor.
     */
    private Long startTime;
    private long endTime;
    /**
     * Both flags default to false after the no-argument constructor.
     */
    private boolean isSyncGoogleFit;
    private boolean isSync;

    public SleepStateEntity(Long id, Long sId, int status, Long startTime, long endTime, boolean isSyncGoogleFit, boolean isSync) {
        this.id = id;
        this.sId = sId;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isSyncGoogleFit = isSyncGoogleFit;
        this.isSync = isSync;
    }

    public SleepStateEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSId() {
        return this.sId;
    }

    public void setSId(Long sId) {
        this.sId = sId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean getIsSyncGoogleFit() {
        return this.isSyncGoogleFit;
    }

    public void setIsSyncGoogleFit(boolean isSyncGoogleFit) {
        this.isSyncGoogleFit = isSyncGoogleFit;
    }

    public boolean getIsSync() {
        return this.isSync;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

}
