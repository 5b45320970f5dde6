// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.type;

/** Which stored movement heart-rate record a measurement belongs to; the stand-in reports none. */
public enum CRPHistoryDynamicRateType {
}
