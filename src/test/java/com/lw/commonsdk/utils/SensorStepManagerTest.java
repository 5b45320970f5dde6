/*
 * Feeds step-detector events to SensorStepManager through Robolectric's sensor manager shadow, and
 * checks how many steps it counts as a workout is started, paused, resumed and ended.
 */
package com.lw.commonsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The phone's step counter for a phone-source workout: MainActivity runs init(), SportGpsActivity
 * starts, pauses, resumes and ends the count; each step-detector event is one step, counted only
 * while the workout runs.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorStepManagerTest {

    @Test
    public void stepsCountOnlyWhileTheWorkoutRuns() {
        Application app = RuntimeEnvironment.getApplication();
        // The feature flag and the detector sensor are set before init(), so init finds a step
        // detector to register with.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR, true);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        ShadowSensorManager shadow = shadowOf(sensors);
        shadow.addSensor(detector);
        SensorStepManager steps = SensorStepManager.getInstance();
        // sendSensorEventToListeners reaches only listeners already registered, so init must run
        // before the first step.
        steps.init();

        // Trace: 10 to start, +2 while running, +0 while paused, +1 after restart and +0 after
        // endSport, which gives the 13 asserted.
        steps.startSport(10); // a workout resumed at 10 steps
        step(shadow, detector);
        step(shadow, detector);
        steps.pauseSport();
        step(shadow, detector);
        steps.restartSport();
        step(shadow, detector);
        steps.endSport();
        step(shadow, detector);

        assertEquals(13, steps.getTotalSportSteps());
    }

    private static void step(ShadowSensorManager shadow, Sensor detector) {
        // One event is one step; the value 1f and the current elapsed-realtime timestamp are what
        // a detector would report.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(detector).setValues(new float[]{1f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }
}
