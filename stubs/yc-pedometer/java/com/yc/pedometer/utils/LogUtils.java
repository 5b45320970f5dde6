// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.utils;

import android.util.Log;

public final class LogUtils {
    private static boolean logEnable;

    private LogUtils() {
    }

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public static void d(String tag, String message) {
        if (logEnable) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (logEnable) {
            Log.e(tag, message);
        }
    }
}
