package com.lw.commonsdk.gen;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * An ad stored per device number (adId can repeat across devices). hasShow marks an ad
 * already shown, latestData marks the ads of the latest server answer for the device.
 */
public class AdvertisementEntity {

    private Long id;
    private Long adId;
    private long updateTime;
    private int adPlace;
    private String deviceNum;
    private boolean hasShow;
    private boolean latestData;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private List<AdvertisementDetailsEntity> adDetails;

    public AdvertisementEntity(Long id, Long adId, long updateTime, int adPlace, String deviceNum, boolean hasShow, boolean latestData) {
        this.id = id;
        this.adId = adId;
        this.updateTime = updateTime;
        this.adPlace = adPlace;
        this.deviceNum = deviceNum;
        this.hasShow = hasShow;
        this.latestData = latestData;
    }

    public AdvertisementEntity() {
    }

    public AdvertisementEntity(Long adId, long updateTime, int adPlace, String deviceNum, boolean hasShow,
            boolean latestData) {
        this(null, adId, updateTime, adPlace, deviceNum, hasShow, latestData);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAdId() {
        return this.adId;
    }

    public void setAdId(Long adId) {
        this.adId = adId;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getAdPlace() {
        return this.adPlace;
    }

    public void setAdPlace(int adPlace) {
        this.adPlace = adPlace;
    }

    public String getDeviceNum() {
        return this.deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public boolean getHasShow() {
        return this.hasShow;
    }

    public void setHasShow(boolean hasShow) {
        this.hasShow = hasShow;
    }

    public boolean getLatestData() {
        return this.latestData;
    }

    public void setLatestData(boolean latestData) {
        this.latestData = latestData;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<AdvertisementDetailsEntity> getAdDetails() {
        if (adDetails == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AdvertisementDetailsEntityDao targetDao = daoSession.getAdvertisementDetailsEntityDao();
            List<AdvertisementDetailsEntity> adDetailsNew = targetDao._queryAdvertisementEntity_AdDetails(adId);
            synchronized (this) {
                if (adDetails == null) {
                    adDetails = adDetailsNew;
                }
            }
        }
        return adDetails;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}
