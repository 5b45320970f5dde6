// Stand-in for the Realtek (realsil) DFU SDK (com.realsil.sdk), not the real one.
// The simulated OTA target accepts any readable image file; nothing is sent anywhere.
package com.realsil.sdk.dfu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.OtaModeInfo;
import com.realsil.sdk.dfu.model.Throughput;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * OTA over GATT against one simulated target. Callbacks come on the main looper: initialize()
 * reports STATE_INIT_OK; startOtaProcedure() reports STATE_PREPARED, the target info, progress
 * 0 to 100 in steps of 20 and PROCESS_STATE_COMPLETED, or onError(ERROR_FILE_NOT_FOUND, 0) when
 * the image file cannot be read.
 */
public class GattDfuAdapter extends DfuAdapter {
    private static final String TAG = "GattDfuAdapter";
    private static GattDfuAdapter sInstance;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<DfuHelperCallback> mCallbacks = new ArrayList<>();
    private final OtaDeviceInfo mOtaDeviceInfo = new OtaDeviceInfo(0);

    private GattDfuAdapter() {
    }

    public static synchronized GattDfuAdapter getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GattDfuAdapter();
        }
        return sInstance;
    }

    public void initialize(DfuHelperCallback callback) {
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
        mMainHandler.post(() -> callback.onStateChanged(STATE_INIT_OK));
    }

    public void removeDfuHelperCallback(DfuHelperCallback callback) {
        mCallbacks.remove(callback);
    }

    public OtaDeviceInfo getOtaDeviceInfo() {
        return mOtaDeviceInfo;
    }

    /** The simulated target supports every work mode, so the wanted one is the priority mode. */
    public OtaModeInfo getPriorityWorkMode(int workMode) {
        return new OtaModeInfo(workMode);
    }

    public void startOtaProcedure(DfuConfig config) {
        ZLogger.log(2, TAG, "startOtaProcedure " + config.getAddress() + " " + config.getFilePath());
        List<DfuHelperCallback> callbacks = new ArrayList<>(mCallbacks);
        String filePath = config.getFilePath();
        if (filePath == null || !new File(filePath).isFile()) {
            post(callbacks, callback -> callback.onError(ERROR_FILE_NOT_FOUND, 0));
            return;
        }
        post(callbacks, callback -> callback.onStateChanged(STATE_PREPARED));
        post(callbacks, callback -> callback.onTargetInfoChanged(mOtaDeviceInfo));
        for (int progress = 0; progress <= 100; progress += 20) {
            DfuProgressInfo info = new DfuProgressInfo(0, 1, progress, progress);
            post(callbacks, callback -> callback.onProgressChanged(info));
        }
        Throughput throughput = new Throughput();
        post(callbacks, callback -> callback.onProcessStateChanged(PROCESS_STATE_COMPLETED, throughput));
    }

    private interface Call {
        void on(DfuHelperCallback callback);
    }

    private void post(List<DfuHelperCallback> callbacks, Call call) {
        mMainHandler.post(() -> {
            for (DfuHelperCallback callback : callbacks) {
                call.on(callback);
            }
        });
    }
}
