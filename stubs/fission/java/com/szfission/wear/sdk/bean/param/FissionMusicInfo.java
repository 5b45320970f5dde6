// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean.param;

/** The phone's current track: name, play state (1 paused, 2 playing), volume, length and position. */
public class FissionMusicInfo {
    private String mMusicName;
    private int mState;
    private int mCurrentVolume;
    private int mMaxVolume;
    private int mMusicTotalTime;
    private int mProgress;

    public void setMusicName(String musicName) {
        mMusicName = musicName;
    }

    public void setState(int state) {
        mState = state;
    }

    public void setCurrentVolume(int currentVolume) {
        mCurrentVolume = currentVolume;
    }

    public void setMaxVolume(int maxVolume) {
        mMaxVolume = maxVolume;
    }

    public void setMusicTotalTime(int musicTotalTime) {
        mMusicTotalTime = musicTotalTime;
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }
}
