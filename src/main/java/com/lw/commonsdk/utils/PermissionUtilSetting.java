package com.lw.commonsdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 描述 跳转应用权限设置
 */
public class PermissionUtilSetting {

    private PermissionUtilSetting() {
    }

    /** Opens the system page of this app, where its permissions are granted. */
    public static void openAppDetailSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
