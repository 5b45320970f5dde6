// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn;

/** The watch at one address. connect() opens a link to it and returns that link at once. */
public class CRPBleDevice {
    private final String address;
    private CRPBleConnection connection;

    public CRPBleDevice(String address) {
        this.address = address;
    }

    public CRPBleConnection connect() {
        if (connection != null) {
            connection.close();
        }
        connection = new CRPBleConnection(address);
        connection.open();
        return connection;
    }

    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
