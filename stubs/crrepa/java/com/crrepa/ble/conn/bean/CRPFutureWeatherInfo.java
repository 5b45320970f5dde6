// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.bean;

import java.util.List;

/**
 * Neither the future list nor the bean fields have getters here.
 */
public class CRPFutureWeatherInfo {
    private List<FutureBean> future;

    public void setFuture(List<FutureBean> future) {
        this.future = future;
    }

    public static class FutureBean {
        private int weatherId;
        private int highTemperature;
        private int lowTemperature;

        public void setWeatherId(int weatherId) {
            this.weatherId = weatherId;
        }

        public void setHighTemperature(int highTemperature) {
            this.highTemperature = highTemperature;
        }

        public void setLowTemperature(int lowTemperature) {
            this.lowTemperature = lowTemperature;
        }
    }
}
