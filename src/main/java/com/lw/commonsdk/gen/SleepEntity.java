/*
 * Holds one row of the SLEEP_ENTITY table, plus a lazily loaded list of SleepStateEntity rows.
 * SleepEntityDao fills the scalar fields and, through attachEntity, hands over the DaoSession that
 * getState needs. An entity created with new that the DAO has not attached has no session. The
 * list is fetched once and cached in state, so child rows changed afterwards do not show up in a
 * list already loaded.
 */
package com.lw.commonsdk.gen;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * One night of sleep; its segments are the SleepStateEntity rows whose sId is this id.
 */
public class SleepEntity {

    /**
     * Primary key, and the value getState passes to the SleepStateEntityDao to look up segments.
     */
    private Long id;
    private Long time;
    private int deviceFirm;
    private String deviceName;
    private String deviceMac;
    private String deviceNum;
    private int isSync;
    private int syncGoogleFit;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Cached segment list. Null means not yet loaded, and getState fills it on first call.
     */
    private List<SleepStateEntity> state;

    public SleepEntity(Long id, Long time, int deviceFirm, String deviceName, String deviceMac, String deviceNum, int isSync, int syncGoogleFit) {
        this.id = id;
        this.time = time;
        this.deviceFirm = deviceFirm;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceNum = deviceNum;
        this.isSync = isSync;
        this.syncGoogleFit = syncGoogleFit;
    }

    public SleepEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTime() {
        return this.time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public int getDeviceFirm() {
        return this.deviceFirm;
    }

    public void setDeviceFirm(int deviceFirm) {
        this.deviceFirm = deviceFirm;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return this.deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceNum() {
        return this.deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public int getIsSync() {
        return this.isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public int getSyncGoogleFit() {
        return this.syncGoogleFit;
    }

    public void setSyncGoogleFit(int syncGoogleFit) {
        this.syncGoogleFit = syncGoogleFit;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<SleepStateEntity> getState() {
        // When nothing is cached, getState queries through the session. Without a session, for
        // example on an entity built with new, it throws DaoException.
        if (state == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SleepStateEntityDao targetDao = daoSession.getSleepStateEntityDao();
            // The query runs outside the lock, so two threads may both query. The synchronized
            // recheck keeps only the first result, so every caller receives the same list.
            List<SleepStateEntity> stateNew = targetDao._querySleepEntity_State(id);
            synchronized (this) {
                if (state == null) {
                    state = stateNew;
                }
            }
        }
        return state;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}
