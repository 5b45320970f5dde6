// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one: it simulates
// one watch so that the app's TbSdk bridge runs; no device protocol is implemented.
package com.htsmart.wristband2;

import android.app.Application;

import com.htsmart.wristband2.utils.WristbandLog;

/**
 * Entry point of the SDK: holds the one WristbandManager of the process.
 */
public class WristbandApplication {
    private static WristbandManager sWristbandManager;

    public static void init(Application application) {
        if (sWristbandManager == null) {
            sWristbandManager = new WristbandManager();
        }
        WristbandLog.log(4, "WristbandApplication", "init " + application.getPackageName());
    }

    public static void setDebugEnable(boolean enable) {
        WristbandLog.setDebugEnable(enable);
    }

    public static WristbandManager getWristbandManager() {
        return sWristbandManager;
    }
}
