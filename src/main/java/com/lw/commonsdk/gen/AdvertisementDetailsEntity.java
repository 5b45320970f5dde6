/*
 * Plain row object for the ad details table, read and written by its DAO through the full
 * constructor and the setters. id is the row key and is null before insert. adId links the row to
 * an ad, so every row that shares an adId belongs to that ad.
 */
package com.lw.commonsdk.gen;

/**
 * One banner image of an ad, linked to its ads by adId.
 */
public class AdvertisementDetailsEntity {

    private Long id;
    private Long adId;
    private String adTarget;
    private String adImg;
    /**
     * Primitive, so it reads as 0 when unset and always has a value for its NOT NULL column.
     */
    private int targetType;

    public AdvertisementDetailsEntity(Long id, Long adId, String adTarget, String adImg, int targetType) {
        this.id = id;
        this.adId = adId;
        this.adTarget = adTarget;
        this.adImg = adImg;
        this.targetType = targetType;
    }

    /**
     * Lets a caller build a row field by field before inserting it.
     */
    public AdvertisementDetailsEntity() {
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

    public String getAdTarget() {
        return this.adTarget;
    }

    public void setAdTarget(String adTarget) {
        this.adTarget = adTarget;
    }

    public String getAdImg() {
        return this.adImg;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public int getTargetType() {
        return this.targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

}
