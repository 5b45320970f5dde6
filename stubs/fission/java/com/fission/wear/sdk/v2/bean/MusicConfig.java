// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.fission.wear.sdk.v2.bean;

/** Music player state exchanged with the watch: play state, length, position and volume. */
public class MusicConfig {
    private int mState;
    private int mDuration;
    private int mProgress;
    private int mMaxVolume;
    private int mCurrentVolume;

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }

    public int getMaxVolume() {
        return mMaxVolume;
    }

    public void setMaxVolume(int maxVolume) {
        mMaxVolume = maxVolume;
    }

    public int getCurrentVolume() {
        return mCurrentVolume;
    }

    public void setCurrentVolume(int currentVolume) {
        mCurrentVolume = currentVolume;
    }
}
