// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.listener;

public interface CRPCameraOperationListener {
    void onTakePhoto();
}
