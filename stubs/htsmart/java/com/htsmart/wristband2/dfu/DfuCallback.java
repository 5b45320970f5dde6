// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.dfu;

/**
 * Progress of a DfuManager upgrade. Error types: 0 Bluetooth, 1 file, 2 watch, 3 scan, 4 service.
 */
public interface DfuCallback {
    void onStateChanged(int state, boolean isCompleted);

    void onProgressChanged(int progress);

    void onSuccess();

    void onError(int errorType, int errorCode);
}
