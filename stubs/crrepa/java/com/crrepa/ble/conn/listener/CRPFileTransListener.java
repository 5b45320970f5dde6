// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.listener;

public interface CRPFileTransListener {
    void onTransProgressStarting();

    void onTransProgressChanged(int progress);

    void onTransCompleted();

    void onError(int error);
}
