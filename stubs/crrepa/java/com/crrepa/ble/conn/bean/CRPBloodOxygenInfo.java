// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.bean;

import java.util.List;

public class CRPBloodOxygenInfo {
    private List<Integer> list;

    public List<Integer> getList() {
        return list;
    }

}
