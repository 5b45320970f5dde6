// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.weather;

/** One forecast day sent to the watch: condition code and temperatures in degrees Celsius. */
public class WeatherForecast {
    private int mWeatherCode;
    private int mHighTemperature;
    private int mLowTemperature;

    public void setWeatherCode(int weatherCode) {
        mWeatherCode = weatherCode;
    }

    public void setHighTemperature(int highTemperature) {
        mHighTemperature = highTemperature;
    }

    public void setLowTemperature(int lowTemperature) {
        mLowTemperature = lowTemperature;
    }
}
