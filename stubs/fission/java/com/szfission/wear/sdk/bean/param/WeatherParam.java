// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean.param;

/** One day of the weather forecast: day index, condition code, temperatures in degrees Celsius. */
public class WeatherParam {
    private int mIndex;
    private int mWeather;
    private int mMaximumTemperature;
    private int mLowestTemperature;

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setWeather(int weather) {
        mWeather = weather;
    }

    public void setMaximumTemperature(int maximumTemperature) {
        mMaximumTemperature = maximumTemperature;
    }

    public void setLowestTemperature(int lowestTemperature) {
        mLowestTemperature = lowestTemperature;
    }
}
