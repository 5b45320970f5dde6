// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.fission.wear.sdk.v2.callback;

import com.fission.wear.sdk.v2.bean.StreamData;

/** Results of the data stream commands. Every method does nothing unless overridden. */
public abstract class FissionFmDataResultListener {
    public void sendSuccess(String cmdId) {
    }

    public void sendFail(String cmdId) {
    }

    public void onResultTimeout(String cmdId) {
    }

    public void onResultError(String errorMsg) {
    }

    public void readStreamDataSuccess(StreamData streamData) {
    }

    public void readStreamDataFail(String error) {
    }
}
