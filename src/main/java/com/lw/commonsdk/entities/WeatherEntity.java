/*
 * Splits the weather answer into current conditions (CurrentBean) and a list of forecast days
 * (ForecastBean). CurrentBean is read-only. ForecastBean also has setters, so code outside the
 * answer can fill or change a forecast day's code and temperatures. The getters hand out the
 * stored objects and list themselves, with no copies.
 */
package com.lw.commonsdk.entities;

import java.util.List;

/**
 * Weather at the phone's location: current conditions and the daily forecast. Temperatures
 * are whole degrees, code is the server's weather code.
 */
public class WeatherEntity {
    private CurrentBean current;
    /**
     * Null until set, so callers must check before iterating. getForecast returns this same list,
     * so changes made through it change this entity.
     */
    private List<ForecastBean> forecast;

    public CurrentBean getCurrent() {
        return current;
    }

    public List<ForecastBean> getForecast() {
        return forecast;
    }

    /**
     * Values only enter through the fields. There are no setters, so every unset value reads as
     * null or 0.
     */
    public static class CurrentBean {
        private String location_name;
        private int code;
        private int temperature;
        private int temp_high;
        private int temp_low;

        public String getLocation_name() {
            return location_name;
        }

        public int getCode() {
            return code;
        }

        public int getTemperature() {
            return temperature;
        }

        public int getTemp_high() {
            return temp_high;
        }

        public int getTemp_low() {
            return temp_low;
        }
    }

    /**
     * One forecast day.
     */
    public static class ForecastBean {
        /**
         * Unlike CurrentBean, each value here can be replaced after parsing through the setters
         * below.
         */
        private int code;
        private int temperature;
        private int temp_high;
        private int temp_low;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setTemperature(int temperature) {
            this.temperature = temperature;
        }

        public int getTemp_high() {
            return temp_high;
        }

        public void setTemp_high(int temp_high) {
            this.temp_high = temp_high;
        }

        public int getTemp_low() {
            return temp_low;
        }

        public void setTemp_low(int temp_low) {
            this.temp_low = temp_low;
        }
    }
}
