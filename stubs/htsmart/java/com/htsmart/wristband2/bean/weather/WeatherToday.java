// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.weather;

/** Today's weather sent to the watch: condition code and temperatures in degrees Celsius. */
public class WeatherToday {
    private int mWeatherCode;
    private int mCurrentTemperature;
    private int mHighTemperature;
    private int mLowTemperature;

    public void setWeatherCode(int weatherCode) {
        mWeatherCode = weatherCode;
    }

    public void setCurrentTemperature(int currentTemperature) {
        mCurrentTemperature = currentTemperature;
    }

    public void setHighTemperature(int highTemperature) {
        mHighTemperature = highTemperature;
    }

    public void setLowTemperature(int lowTemperature) {
        mLowTemperature = lowTemperature;
    }
}
