// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.update;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.yc.pedometer.listener.OnServerCallbackListener;
import com.yc.pedometer.sdk.SimulatedBand;

import java.io.File;

/**
 * Firmware update of the band. Progress goes to the handler as message 103 (arg1 = percent), the
 * result as message 102 (obj = Boolean).
 */
public final class Updates {
    private static final int MSG_RESULT = 102;
    private static final int MSG_PROGRESS = 103;
    private static Updates instance;

    private Handler handler;
    private OnServerCallbackListener serverCallbackListener;

    private Updates() {
    }

    public static synchronized Updates getInstance(Context context) {
        if (instance == null) {
            instance = new Updates();
        }
        return instance;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnServerCallbackListener(OnServerCallbackListener listener) {
        serverCallbackListener = listener;
    }

    /** The band takes the file when it is connected and the file exists. */
    public void startOTA(String path) {
        if (handler == null) {
            return;
        }
        boolean ok = SimulatedBand.get().isConnected() && new File(path).isFile();
        if (ok) {
            for (int percent = 25; percent <= 100; percent += 25) {
                handler.sendMessage(Message.obtain(handler, MSG_PROGRESS, percent, 0));
            }
            SimulatedBand.get().putSetting("firmware", path);
        }
        handler.sendMessage(Message.obtain(handler, MSG_RESULT, ok));
    }
}
