// Stand-in for the Realtek (realsil) DFU SDK (com.realsil.sdk), not the real one.
package com.realsil.sdk.dfu.model;

/** Progress of an OTA procedure: of the current file and of all files, in percent. */
public class DfuProgressInfo {
    private final int mCurrentFileIndex;
    private final int mMaxFileCount;
    private final int mProgress;
    private final int mTotalProgress;

    public DfuProgressInfo(int currentFileIndex, int maxFileCount, int progress, int totalProgress) {
        mCurrentFileIndex = currentFileIndex;
        mMaxFileCount = maxFileCount;
        mProgress = progress;
        mTotalProgress = totalProgress;
    }

    public int getCurrentFileIndex() {
        return mCurrentFileIndex;
    }

    public int getMaxFileCount() {
        return mMaxFileCount;
    }

    public int getProgress() {
        return mProgress;
    }

    public int getTotalProgress() {
        return mTotalProgress;
    }

    @Override
    public String toString() {
        return "DfuProgressInfo{file " + (mCurrentFileIndex + 1) + "/" + mMaxFileCount
                + ", progress " + mProgress + "%, total " + mTotalProgress + "%}";
    }
}
