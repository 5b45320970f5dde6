// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.tools;

import android.util.Log;

public final class CoolLogger {
    private static boolean debug;

    private CoolLogger() {
    }

    public static void setDebug(boolean debug) {
        CoolLogger.debug = debug;
    }

    public static void d(String message) {
        if (debug) {
            Log.d("CoolBLE", message);
        }
    }
}
