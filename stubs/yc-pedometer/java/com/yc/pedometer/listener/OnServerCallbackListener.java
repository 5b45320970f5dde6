// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.listener;

public interface OnServerCallbackListener {
    void onServerCallback(int status, String message);
}
