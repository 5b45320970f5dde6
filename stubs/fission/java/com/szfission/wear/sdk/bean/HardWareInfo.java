// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

/**
 * What the watch reports about itself: adapter number, firmware and UI versions, screen and
 * thumbnail sizes (px), dial shape (1 round, 2 other, as the app reads it) and how many sports can be
 * pushed to it.
 */
public class HardWareInfo {
    private final String mAdapterNum;
    private final String mFirmwareVersion;
    private final String mUiVersion;
    private final int mDialShape;
    private final int mPushSportNum;
    private int mDeviceWidth;
    private int mDeviceHigh;
    private int mThumbnailWidth;
    private int mThumbnailHigh;

    public HardWareInfo(String adapterNum, String firmwareVersion, String uiVersion, int dialShape, int pushSportNum,
                        int deviceWidth, int deviceHigh, int thumbnailWidth, int thumbnailHigh) {
        mAdapterNum = adapterNum;
        mFirmwareVersion = firmwareVersion;
        mUiVersion = uiVersion;
        mDialShape = dialShape;
        mPushSportNum = pushSportNum;
        mDeviceWidth = deviceWidth;
        mDeviceHigh = deviceHigh;
        mThumbnailWidth = thumbnailWidth;
        mThumbnailHigh = thumbnailHigh;
    }

    public String getAdapterNum() {
        return mAdapterNum;
    }

    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    public String getUiVersion() {
        return mUiVersion;
    }

    public int getDialShape() {
        return mDialShape;
    }

    public int getPushSportNum() {
        return mPushSportNum;
    }

    public int getDeviceWidth() {
        return mDeviceWidth;
    }

    public void setDeviceWidth(int deviceWidth) {
        mDeviceWidth = deviceWidth;
    }

    public int getDeviceHigh() {
        return mDeviceHigh;
    }

    public void setDeviceHigh(int deviceHigh) {
        mDeviceHigh = deviceHigh;
    }

    public int getThumbnailWidth() {
        return mThumbnailWidth;
    }

    public void setThumbnailWidth(int thumbnailWidth) {
        mThumbnailWidth = thumbnailWidth;
    }

    public int getThumbnailHigh() {
        return mThumbnailHigh;
    }

    public void setThumbnailHigh(int thumbnailHigh) {
        mThumbnailHigh = thumbnailHigh;
    }
}
