// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.bean;

public class CRPTodayWeatherInfo {
    private int weatherId;
    private int temp;

    public void setWeatherId(int weatherId) {
        this.weatherId = weatherId;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getTemp() {
        return temp;
    }

}
