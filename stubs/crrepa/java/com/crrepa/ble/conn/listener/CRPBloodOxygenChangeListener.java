// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPBloodOxygenInfo;

public interface CRPBloodOxygenChangeListener {
    void onTimingMeasure(int state);

    void onBloodOxygenChange(int bloodOxygen);

    void onTimingMeasureResult(CRPBloodOxygenInfo crpBloodOxygenInfo);
}
