// Stand-in for Cactus keep-alive (com.gyf.cactus), not the real library.
// The keep-alive service: every start (from Cactus.register or from the app's
// KeepAliveAccessibilityService) shows or refreshes the foreground notification built from the
// Cactus settings, and asks the system to restart the service when it is killed.
package com.gyf.cactus.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.gyf.cactus.Cactus;

public class RemoteService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Cactus cactus = Cactus.getInstance();
        if (cactus.isNotificationShown()) {
            startForeground(cactus.getServiceId(), buildNotification(cactus));
        } else {
            stopForeground(true);
        }
        return START_STICKY;
    }

    private Notification buildNotification(Cactus cactus) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(cactus.getChannelId(),
                    cactus.getChannelName(), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, cactus.getChannelId());
        } else {
            builder = new Notification.Builder(this);
        }
        int icon = getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.stat_notify_sync;
        builder.setSmallIcon(icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText(cactus.getContent())
                .setOngoing(true);
        // Tapping the notification opens the app's launcher activity.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }
}
