// Stand-in for Cactus keep-alive (com.gyf.cactus), not the real library.
// Holds the keep-alive settings the app chains on the singleton and, on register(Context),
// starts com.gyf.cactus.service.RemoteService, which shows the keep-alive notification built
// from these settings (channel id/name, service id as notification id, content text).
// The music and one-pixel keep-alive tricks are kept as settings only: this stand-in plays no
// sound and opens no one-pixel activity.
package com.gyf.cactus;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.gyf.cactus.service.RemoteService;

public final class Cactus {
    private static final String TAG = "Cactus";
    private static volatile Cactus sInstance;

    /** Settings as chained by the app; read by RemoteService when it (re)builds the notification. */
    private boolean mDebug;
    private String mChannelId = "Cactus";
    private String mChannelName = "Cactus";
    private int mServiceId = 1;
    private String mContent = "";
    private boolean mHideNotification;
    private boolean mHideNotificationAfterO;
    private boolean mBackgroundMusicEnabled;
    private boolean mMusicEnabled;
    private boolean mOnePixEnabled;

    private Cactus() {
    }

    public static Cactus getInstance() {
        if (sInstance == null) {
            synchronized (Cactus.class) {
                if (sInstance == null) {
                    sInstance = new Cactus();
                }
            }
        }
        return sInstance;
    }

    public Cactus isDebug(boolean debug) {
        mDebug = debug;
        return this;
    }

    public Cactus setChannelId(String channelId) {
        mChannelId = channelId;
        return this;
    }

    public Cactus setChannelName(String channelName) {
        mChannelName = channelName;
        return this;
    }

    public Cactus setServiceId(int serviceId) {
        mServiceId = serviceId;
        return this;
    }

    public Cactus setContent(String content) {
        mContent = content;
        return this;
    }

    public Cactus hideNotification(boolean hide) {
        mHideNotification = hide;
        return this;
    }

    public Cactus hideNotificationAfterO(boolean hide) {
        mHideNotificationAfterO = hide;
        return this;
    }

    public Cactus setBackgroundMusicEnabled(boolean enabled) {
        mBackgroundMusicEnabled = enabled;
        return this;
    }

    public Cactus setMusicEnabled(boolean enabled) {
        mMusicEnabled = enabled;
        return this;
    }

    public Cactus setOnePixEnabled(boolean enabled) {
        mOnePixEnabled = enabled;
        return this;
    }

    /**
     * Starts (or, when already running, refreshes) the keep-alive service with the current
     * settings. Called again with new content, it updates the shown notification.
     */
    public void register(Context context) {
        if (mDebug) {
            Log.d(TAG, "register: channel=" + mChannelId + " serviceId=" + mServiceId + " content=" + mContent
                    + " music=" + mMusicEnabled + " backgroundMusic=" + mBackgroundMusicEnabled
                    + " onePix=" + mOnePixEnabled);
        }
        Intent intent = new Intent(context, RemoteService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isNotificationShown()) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public boolean isDebug() {
        return mDebug;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public int getServiceId() {
        return mServiceId;
    }

    public String getContent() {
        return mContent;
    }

    /** Whether the service shows its notification, after the two hide settings. */
    public boolean isNotificationShown() {
        if (mHideNotification) {
            return false;
        }
        return !(mHideNotificationAfterO && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
    }
}
