/*
 * Holds one body temperature reading as strings plus device and flag fields, and converts the
 * stored Celsius text into a number in the unit chosen in the app settings. Only getTemperature
 * does any work; every other member just stores or returns a field. The wrist temperature string
 * is kept but is not used by that conversion.
 */
package com.lw.commonsdk.gen;

import com.lw.commonsdk.utils.SharedPreferencesUtil;

/**
 * A body temperature reading. temperatureStr is stored in degrees Celsius.
 */
public class TemperatureEntity {

    private Long id;
    private Long time;
    /**
     * Kept as text; getTemperature parses it on each call rather than caching the number.
     */
    private String temperatureStr;
    private String wristTemperatureStr;
    private int isManually;
    private int isDelete;
    private int deviceFirm;
    private String deviceName;
    private String deviceMac;
    private String deviceNum;
    private int isSync;

    public TemperatureEntity(Long id, Long time, String temperatureStr, String wristTemperatureStr, int isManually, int isDelete, int deviceFirm, String deviceName, String deviceMac, String deviceNum, int isSync) {
        this.id = id;
        this.time = time;
        this.temperatureStr = temperatureStr;
        this.wristTemperatureStr = wristTemperatureStr;
        this.isManually = isManually;
        this.isDelete = isDelete;
        this.deviceFirm = deviceFirm;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceNum = deviceNum;
        this.isSync = isSync;
    }

    public TemperatureEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTime() {
        return this.time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getTemperatureStr() {
        return this.temperatureStr;
    }

    public void setTemperatureStr(String temperatureStr) {
        this.temperatureStr = temperatureStr;
    }

    public String getWristTemperatureStr() {
        return this.wristTemperatureStr;
    }

    public void setWristTemperatureStr(String wristTemperatureStr) {
        this.wristTemperatureStr = wristTemperatureStr;
    }

    public int getIsManually() {
        return this.isManually;
    }

    public void setIsManually(int isManually) {
        this.isManually = isManually;
    }

    public int getIsDelete() {
        return this.isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getDeviceFirm() {
        return this.deviceFirm;
    }

    public void setDeviceFirm(int deviceFirm) {
        this.deviceFirm = deviceFirm;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return this.deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceNum() {
        return this.deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public int getIsSync() {
        return this.isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    /**
     * The body temperature in the unit the user chose: temperatureStr in Celsius, or converted to
     * Fahrenheit (one decimal). 0 when no value is stored.
     */
    public float getTemperature() {
        float celsius;
        try {
            // A null string and text that Float.parseFloat rejects both end as 0, so callers
            // cannot tell a missing value from a bad one.
            celsius = temperatureStr == null ? 0f : Float.parseFloat(temperatureStr);
        } catch (NumberFormatException e) {
            celsius = 0f;
        }
        // A zero value is returned unconverted, so a missing reading shows 0 rather than 32 in
        // Fahrenheit; a real 0.0 reading takes the same path.
        if (celsius == 0f || SharedPreferencesUtil.getInstance().isCentigradeUnit()) {
            return celsius;
        }
        // Fahrenheit is C × 1.8 + 32, rounded to one decimal by scaling by 10: 36.6 gives 97.88,
        // then 978.8, rounded to 979, divided back to 97.9. Celsius values are returned without
        // this rounding.
        return Math.round((celsius * 1.8f + 32f) * 10f) / 10f;
    }

}
