// Stand-in for the Realtek (realsil) DFU SDK (com.realsil.sdk), not the real one.
package com.realsil.sdk.dfu.model;

/** What an OTA procedure does: target address, image file and the checks to run. */
public class DfuConfig {
    private int mChannelType;
    private String mAddress;
    private String mFilePath;
    private String mFileSuffix;
    private int mOtaWorkMode;
    private int mProtocolType;
    private boolean mAutomaticActiveEnabled;
    private boolean mBreakpointResumeEnabled;
    private boolean mBatteryCheckEnabled;
    private int mLowBatteryThreshold;
    private boolean mVersionCheckEnabled;
    private byte[] mSecretKey;
    private boolean mIcCheckEnabled;
    private boolean mSectionSizeCheckEnabled;
    private boolean mWaitActiveCmdAckEnabled;

    public void setChannelType(int channelType) {
        mChannelType = channelType;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public void setFileSuffix(String fileSuffix) {
        mFileSuffix = fileSuffix;
    }

    public void setOtaWorkMode(int otaWorkMode) {
        mOtaWorkMode = otaWorkMode;
    }

    public void setProtocolType(int protocolType) {
        mProtocolType = protocolType;
    }

    public void setAutomaticActiveEnabled(boolean automaticActiveEnabled) {
        mAutomaticActiveEnabled = automaticActiveEnabled;
    }

    public void setBreakpointResumeEnabled(boolean breakpointResumeEnabled) {
        mBreakpointResumeEnabled = breakpointResumeEnabled;
    }

    public void setBatteryCheckEnabled(boolean batteryCheckEnabled) {
        mBatteryCheckEnabled = batteryCheckEnabled;
    }

    public void setLowBatteryThreshold(int lowBatteryThreshold) {
        mLowBatteryThreshold = lowBatteryThreshold;
    }

    public void setVersionCheckEnabled(boolean versionCheckEnabled) {
        mVersionCheckEnabled = versionCheckEnabled;
    }

    public void setSecretKey(byte[] secretKey) {
        mSecretKey = secretKey;
    }

    public boolean isIcCheckEnabled() {
        return mIcCheckEnabled;
    }

    public void setIcCheckEnabled(boolean icCheckEnabled) {
        mIcCheckEnabled = icCheckEnabled;
    }

    public void setSectionSizeCheckEnabled(boolean sectionSizeCheckEnabled) {
        mSectionSizeCheckEnabled = sectionSizeCheckEnabled;
    }

    public void setWaitActiveCmdAckEnabled(boolean waitActiveCmdAckEnabled) {
        mWaitActiveCmdAckEnabled = waitActiveCmdAckEnabled;
    }
}
