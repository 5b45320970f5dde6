package com.lw.commonsdk.notification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification access of this app: CustomNotificationListenerService only gets the phone's
 * notifications (to forward them to the watch) while the user has granted access.
 */
public class NotificationUtils {

    /**
     * True when this app is among the enabled notification listeners.
     */
    public static boolean isNotificationListenersEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * Opens the system screen where notification access is granted; falls back to the app's
     * settings page when the device has no such screen.
     */
    public static void gotoNotificationAccessSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent detail = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(detail);
        }
    }
}
