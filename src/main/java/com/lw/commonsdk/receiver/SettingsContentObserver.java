/*
 * Watches settings changes and reports the music stream volume, along with the stream maximum, to
 * SdkManager only when the volume differs from the last value reported.
 */
package com.lw.commonsdk.receiver;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.blankj.utilcode.util.LogUtils;
import com.lw.commonsdk.sdk.SdkManager;

/**
 * 手机音量变化监听
 */
public class SettingsContentObserver extends ContentObserver {

    private Context mContext;

    /**
     * Starts at -1, below any real volume, so the first change is always reported.
     */
    private int mLastVolume = -1;

    private int mStreamVolume = 0;
    private int mStreamMaxVolume = 0;

    public SettingsContentObserver(Context mContext, Handler handler) {
        super(handler);
        this.mContext = mContext;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        AudioManager audio = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Both values are whole volume steps from AudioManager, so the float round trip and the
        // int casts keep them exact.
        float currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mStreamVolume = (int) currentVolume;
        mStreamMaxVolume = (int) maxVolume;
        // A change that leaves the music volume as it was, such as another stream moving, returns
        // without reporting.
        if (mStreamVolume == mLastVolume) {
            return;
        }
        LogUtils.d("系统音量：" + mStreamVolume + "\n" + "系统最大音量：" + mStreamMaxVolume);
        SdkManager.getInstance().currentVolume(mStreamVolume, mStreamMaxVolume);
        mLastVolume = mStreamVolume;
    }
}
