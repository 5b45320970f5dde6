// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one: the
// simulated watch takes any readable file; nothing is sent anywhere.
package com.htsmart.wristband2.dfu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.htsmart.wristband2.utils.WristbandLog;

import java.io.File;

/**
 * Upgrades the watch's firmware or installs a dial file. The callback is called on the main
 * looper: state 1 (started), progress 0 to 100 in steps of 20, state 2 (done) and onSuccess; a
 * missing file gives onError(1, 1), a start before init() gives onError(4, Integer.MAX_VALUE - 1).
 */
public class DfuManager {
    private static final String TAG = "DfuManager";
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private DfuCallback mDfuCallback;
    private boolean mInitialized;

    public DfuManager(Context context) {
    }

    public void setDfuCallback(DfuCallback dfuCallback) {
        mDfuCallback = dfuCallback;
    }

    public void init() {
        mInitialized = true;
    }

    /** Installs a dial (or other resource) file. */
    public void start(String filePath, boolean forceUpgrade) {
        run("start", filePath);
    }

    /** Upgrades the firmware with the given file. */
    public void upgradeFirmware(String filePath, boolean forceUpgrade) {
        run("upgradeFirmware", filePath);
    }

    private void run(String what, String filePath) {
        WristbandLog.log(3, TAG, what + " " + filePath);
        DfuCallback callback = mDfuCallback;
        if (callback == null) {
            return;
        }
        if (!mInitialized) {
            mMainHandler.post(() -> callback.onError(4, Integer.MAX_VALUE - 1));
            return;
        }
        if (filePath == null || !new File(filePath).isFile()) {
            mMainHandler.post(() -> callback.onError(1, 1));
            return;
        }
        mMainHandler.post(() -> callback.onStateChanged(1, false));
        for (int progress = 0; progress <= 100; progress += 20) {
            int p = progress;
            mMainHandler.post(() -> callback.onProgressChanged(p));
        }
        mMainHandler.post(() -> {
            callback.onStateChanged(2, true);
            callback.onSuccess();
        });
    }
}
