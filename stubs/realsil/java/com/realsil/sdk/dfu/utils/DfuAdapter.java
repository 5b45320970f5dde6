// Stand-in for the Realtek (realsil) DFU SDK (com.realsil.sdk), not the real one.
package com.realsil.sdk.dfu.utils;

import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.Throughput;

/** Base of the DFU adapters; DfuHelperCallback receives what an adapter reports. */
public abstract class DfuAdapter {
    /** State reported by onStateChanged once the adapter is ready. */
    public static final int STATE_INIT_OK = 258;
    /** State reported by onStateChanged when an OTA procedure is about to run. */
    public static final int STATE_PREPARED = 527;
    /** Process state reported by onProcessStateChanged when the image has been installed. */
    public static final int PROCESS_STATE_COMPLETED = 258;
    /** Error code of onError when the image file cannot be read. */
    public static final int ERROR_FILE_NOT_FOUND = 1;

    public abstract static class DfuHelperCallback {
        public void onStateChanged(int state) {
        }

        public void onTargetInfoChanged(OtaDeviceInfo otaDeviceInfo) {
        }

        public void onError(int errorCode, int detail) {
        }

        public void onProcessStateChanged(int state, Throughput throughput) {
        }

        public void onProgressChanged(DfuProgressInfo progressInfo) {
        }
    }
}
