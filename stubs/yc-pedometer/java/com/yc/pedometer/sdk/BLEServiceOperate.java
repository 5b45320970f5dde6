// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yc.pedometer.listener.ServiceStatusCallback;

/**
 * Owns the SDK's BLE service and tells the app when it is ready (status 0, on the main thread).
 */
public final class BLEServiceOperate {
    private static BLEServiceOperate instance;
    private static final BluetoothLeService SERVICE = new BluetoothLeService();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private BLEServiceOperate() {
    }

    public static synchronized BLEServiceOperate getInstance(Context context) {
        if (instance == null) {
            instance = new BLEServiceOperate();
        }
        return instance;
    }

    static BluetoothLeService service() {
        return SERVICE;
    }

    public void setServiceStatusCallback(ServiceStatusCallback callback) {
        handler.post(() -> callback.onServiceStatus(0));
    }

    public BluetoothLeService getBleService() {
        return SERVICE;
    }

    public void connect(String address) {
        SERVICE.connect(address);
    }

    public void disConnect() {
        SERVICE.disconnect();
    }
}
