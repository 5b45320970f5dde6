// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble;

import android.app.Application;

import com.crrepa.ble.conn.CRPBleDevice;

/** Entry point of the SDK: hands out the device at an address. */
public class CRPBleClient {
    private final Application application;

    private CRPBleClient(Application application) {
        this.application = application;
    }

    public static CRPBleClient create(Application application) {
        return new CRPBleClient(application);
    }

    public CRPBleDevice getBleDevice(String address) {
        return new CRPBleDevice(address);
    }
}
