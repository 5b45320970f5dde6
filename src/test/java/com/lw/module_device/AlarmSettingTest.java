package com.lw.module_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.crrepa.ble.conn.SimulatedWatch;
import com.lw.commonsdk.gen.AlarmEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.module_device.activity.AlarmSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Adding an alarm as AlarmActivity's "add" opens it: saved, it is in the database and on the watch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class AlarmSettingTest {

    @After
    public void tearDown() {
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newAlarmIsStoredAndReachesTheWatch() {
        Application app = RuntimeEnvironment.getApplication();
        WatchTestSupport.bindCrpWatch(app);
        AlarmEntityDao alarms = DbManager.getDaoSession().getAlarmEntityDao();
        long before = alarms.count();
        // an hour ago: not within the next two minutes, which a CRP watch refuses
        long time = System.currentTimeMillis() - 3_600_000L;
        Intent intent = AlarmSettingActivity.newIntent(app, true, time, null, (int) before, "");
        AlarmSettingActivity activity = Robolectric.buildActivity(AlarmSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_keep).performClick();
        WatchTestSupport.waitFor(() -> SimulatedWatch.get().getSetting("alarm") != null);
        assertEquals(before + 1, alarms.count());
        assertTrue(alarms.loadAll().get((int) before).getOpen());
        assertTrue(activity.isFinishing());
    }
}
