package com.lw.commonsdk.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.lw.commonsdk.BuildConfig;

/**
 * 描述 Firebase 统计: used only in the "google" flavour, whose build carries Firebase. Other
 * flavours (this build is "yingyongbao") have no Firebase, so nothing is started there.
 */
public class FirebaseUtil {

    public void initStatistics(Context context) {
        if (!"google".equals(BuildConfig.FLAVOR)) {
            return;
        }
        LogUtils.d("Firebase statistics are not part of this build");
    }
}
