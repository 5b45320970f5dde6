/*
 * Keeps the app in the foreground: each start command posts one ongoing notification under a fixed
 * id, and the service stays running until it is stopped, when onDestroy removes the notification.
 * Nothing can bind to it.
 */
package com.lw.commonsdk.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.R;

/**
 * 描述 前台服务基类: runs as a foreground service with the app's notification, so background work
 * (e.g. location) keeps going.
 */
public class NotificationService extends Service {

    private static final int NOTIFICATION_ID = 100000019;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This runs again on every startService call; reusing the same id replaces the
        // notification instead of adding a second one.
        startForeground(NOTIFICATION_ID, buildNotification());
        // START_STICKY lets the system recreate the service after killing it; the intent may then
        // be null, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    private Notification buildNotification() {
        // Channel id and name are the app name, as for the step notification.
        String channelId = StringUtils.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // A channel is required from Android O on; IMPORTANCE_LOW shows the notification
            // without sound.
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(StringUtils.getString(R.string.app_name))
                .setOngoing(true)
                .build();
    }
}
