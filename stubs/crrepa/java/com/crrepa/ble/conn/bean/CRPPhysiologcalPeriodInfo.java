// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.bean;

public class CRPPhysiologcalPeriodInfo {
}
