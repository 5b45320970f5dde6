// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean.data;

/** One temperature sample: body and wrist temperature in degrees Celsius. */
public class TemperatureData {
    private final long mTimeStamp;
    private final float mBody;
    private final float mWrist;

    public TemperatureData(long timeStamp, float body, float wrist) {
        mTimeStamp = timeStamp;
        mBody = body;
        mWrist = wrist;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public float getBody() {
        return mBody;
    }

    public float getWrist() {
        return mWrist;
    }
}
