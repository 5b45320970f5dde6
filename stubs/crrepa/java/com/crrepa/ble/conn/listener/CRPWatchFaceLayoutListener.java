// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo;

public interface CRPWatchFaceLayoutListener {
    void onWatchFaceLayoutChange(CRPWatchFaceLayoutInfo info);
}
