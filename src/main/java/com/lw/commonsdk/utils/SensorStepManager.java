/*
 * Counts steps from the device's step-detector sensor for one sport session, shared through a
 * lazily created singleton. init() must run first to look up the sensor; until then
 * supportStepSensor() is false and startSport, restartSport and pauseSport return without effect.
 * startSport registers the listener and seeds the count. Each detector event then adds one while
 * inMotion is true, pause and restart only flip that flag, and endSport unregisters the listener.
 */
package com.lw.commonsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.blankj.utilcode.util.LogUtils;
import com.lw.commonsdk.BuildConfig;
import com.lw.commonsdk.TorreVikApplication;

public class SensorStepManager {
    private static SensorStepManager sensorStepManager;
    private SensorManager mSensorManager;
    private Sensor mStepSensor;
    private boolean inMotion = false;
    private int mTotalSportSteps;
    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static SensorStepManager getInstance() {
        if (sensorStepManager == null) {
            synchronized (SensorStepManager.class) {
                if (sensorStepManager == null) {
                    sensorStepManager = new SensorStepManager();
                }
            }
        }
        return sensorStepManager;
    }

    public void init() {
        mSensorManager = (SensorManager) TorreVikApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
        mStepSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        LogUtils.d("sensor", "步数传感器  " + supportStepSensor());
    }

    public void startSport(int sportSteps) {
        if (!supportStepSensor()) {
            return;
        }
        // Dropping any earlier registration first means a repeated startSport leaves a single
        // registration and restarts counting from the given value.
        mSensorManager.unregisterListener(mSensorEventListener, mStepSensor);
        mSensorManager.registerListener(mSensorEventListener, mStepSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // Seeds the running total so a session can continue from a saved count, e.g.
        // startSport(120) followed by three detector events gives getTotalSportSteps() == 123.
        mTotalSportSteps = sportSteps;
        inMotion = true;
    }

    /**
     * Only resumes counting; the listener must already be registered by startSport, or no events
     * arrive.
     */
    public void restartSport() {
        if (!supportStepSensor()) {
            return;
        }
        inMotion = true;
    }

    /**
     * The listener stays registered while paused, so events keep arriving but are only logged, not
     * counted.
     */
    public void pauseSport() {
        if (!supportStepSensor()) {
            return;
        }
        inMotion = false;
    }

    /**
     * Runs even without sensor support and keeps mTotalSportSteps, so the final count can still be
     * read afterwards.
     */
    public void endSport() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener, mStepSensor);
        }
        inMotion = false;
    }

    public boolean isInMotion() {
        return inMotion;
    }

    public int getTotalSportSteps() {
        return mTotalSportSteps;
    }

    public boolean supportStepSensor() {
        // True only after init() found a step detector and the package manager also reports the
        // step-detector feature.
        return mSensorManager != null && mStepSensor != null && TorreVikApplication.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR);
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // convert the event timestamp from elapsed-realtime nanos to wall-clock millis
            sensorEvent.timestamp = System.currentTimeMillis() + (sensorEvent.timestamp - SystemClock.elapsedRealtimeNanos()) / 1000000L;
            // Each step-detector event stands for one step, so the count grows by one per event;
            // values[0] is only logged.
            if (inMotion) {
                mTotalSportSteps += 1;
                if (BuildConfig.DEBUG) {
                    LogUtils.d("sensor", "total  : " + (int) sensorEvent.values[0] + "   sportSteps: " + mTotalSportSteps + "     " + DateUtil.format(sensorEvent.timestamp, 11));
                }
            } else {
                if (BuildConfig.DEBUG) {
                    LogUtils.d("sensor", "total  : " + (int) sensorEvent.values[0] + "     " + DateUtil.format(sensorEvent.timestamp, 11));
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

}
