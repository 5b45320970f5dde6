package com.lw.commonsdk.models;

import java.util.List;

/**
 * An advertisement from the server: adPlace is the screen slot, updateTime (seconds) tells a
 * changed ad from a stored one, details are its pictures and targets.
 */
public class AdvertisementModel {
    private long adId;
    private long updateTime;
    private int adPlace;
    private List<AdDetails> details;

    public long getAdId() {
        return adId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getAdPlace() {
        return adPlace;
    }

    public List<AdDetails> getDetails() {
        return details;
    }

    /**
     * One picture of an ad and where a tap leads (targetType picks web page, app link ...).
     */
    public static class AdDetails {
        private String adTarget;
        private String adImg;
        private int targetType;

        public String getAdTarget() {
            return adTarget;
        }

        public String getAdImg() {
            return adImg;
        }

        public int getTargetType() {
            return targetType;
        }
    }
}
