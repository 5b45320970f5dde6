// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.fission.wear.sdk.v2.callback;

import com.polidea.rxandroidble2.RxBleConnection;

/** Connection and binding events of FissionSdkBleManage.connectBleDevice(). */
public interface BleConnectListener {
    void onConnectionStateChange(RxBleConnection.RxBleConnectionState newState);

    void onConnectionFailure(Throwable throwable);

    void onBinding();

    void onBindSucceeded(String address, String name);

    void onBindFailed(int code);

    void isBindNewDevice();

    void onServiceDisconnected();
}
