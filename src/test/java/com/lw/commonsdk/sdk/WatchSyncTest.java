/*
 * Checks that records queued on a simulated watch reach the local database after a sync. Each test
 * connects with an SDK type number and a device name through connectAndWait, then queues records
 * in the simulated SDK's static holders. It then calls syncDeviceData and polls a DAO until the
 * row appears, because the write happens off the test thread. setUp resets the stored connect
 * state and tearDown disconnects and drains the main looper, so one test's connection does not
 * carry into the next.
 */
package com.lw.commonsdk.sdk;

import static com.lw.commonsdk.sdk.WatchConnectTest.ADDRESS;
import static com.lw.commonsdk.sdk.WatchConnectTest.connect;
import static com.lw.commonsdk.sdk.WatchConnectTest.offerZhService;
import static com.lw.commonsdk.sdk.WatchConnectTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.crrepa.ble.conn.SimulatedWatch;
import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.fission.wear.sdk.v2.FissionSdkBleManage;
import com.htsmart.wristband2.WristbandManager;
import com.htsmart.wristband2.bean.data.StepData;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.SleepEntityDao;
import com.lw.commonsdk.gen.SleepStateEntityDao;
import com.lw.commonsdk.gen.SportDetailsEntityDao;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.gen.StepEntity;
import com.lw.commonsdk.gen.StepEntityDao;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.melrenia.zhbraceletsdk.bean.MotionInfo;
import com.melrenia.zhbraceletsdk.service.SimulatedBracelet;
import com.szfission.wear.sdk.bean.ExerciseDetail;
import com.szfission.wear.sdk.bean.ExerciseDetailRecord;
import com.szfission.wear.sdk.bean.ExerciseReport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;

/**
 * Records put on a connected watch are pulled by SdkManager.syncDeviceData() (the home screen's
 * refresh) and stored by the bridge in the step table, tagged with the watch's address.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchSyncTest {
    private Application app;
    /**
     * Step table DAO; load takes the step slot's time in milliseconds as the key, as the asserts
     * below use it.
     */
    private StepEntityDao steps;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any connect call, so the connection code each test runs has the Bluetooth
        // permission under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // connectAndWait waits for this value to become 1, so a 1 left by an earlier test would
        // let it return before the new connection exists.
        SharedPreferencesUtil.getInstance().setConnectState(0); // the app's statics outlive a test
        steps = DbManager.getDaoSession().getStepEntityDao();
    }

    @After
    public void tearDown() {
        SdkManager.getInstance().disconnectDevice(false);
        // Runs whatever the disconnect posted to the main thread now, instead of letting it run
        // during the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** TbSdk takes the watch's sync stream and writes each step slot as it comes. */
    @Test
    public void htsmartStepsLandInTheDatabase() {
        // Type 1 is the type whose sync reads WristbandManager.heldStepData, the holder filled on
        // the next lines.
        connectAndWait(1, "LW16");
        long slot = 1_700_000_000_000L;
        WristbandManager.heldStepData.add(new StepData(slot, 1234, 0.9f, 45f));
        SdkManager.getInstance().syncDeviceData();

        // The sync returns before the row is written, so the test polls instead of asserting at
        // once.
        waitFor(() -> steps.load(slot) != null);
        assertEquals(1234, steps.load(slot).getStep());
        // The row carries the address passed to connect, not one taken from the step data.
        assertEquals(ADDRESS, steps.load(slot).getDeviceMac());
    }

    /** The ZH sync goes through the command queue; ZhSdk splits the day's motion into hours. */
    @Test
    public void zhHourlyStepsLandInTheDatabase() throws Exception {
        // Makes the ZH service available before the type 3 connection needs it.
        offerZhService(app);
        connectAndWait(3, "LW10");
        // The list is indexed by hour of the day: index 8 holds 1200 and index 9 holds 1800, which
        // add up to the 3000 total, so rows are expected at midnight + 8 h and midnight + 9 h.
        SimulatedBracelet.get().addMotion(new MotionInfo("2026-12-16", 3000, 0.12f, 2.1f,
                Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 1200, 1800)));
        SdkManager.getInstance().syncDeviceData();

        long midnight = new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-16").getTime();
        // Hour keys are midnight plus hour × 3,600,000 ms; index 9 gives midnight + 32,400,000.
        long nine = midnight + 9 * 3_600_000L;
        waitFor(() -> steps.load(nine) != null);
        StepEntity eight = steps.load(midnight + 8 * 3_600_000L);
        assertEquals(1200, eight.getStep());
        assertEquals(1800, steps.load(nine).getStep());
        assertEquals(ADDRESS, eight.getDeviceMac());
    }

    /**
     * A Titan's workout without detail samples is stored; the next sync still takes the next
     * workout and its samples.
     */
    @Test
    public void fissionWorkoutWithoutDetailsDoesNotStopTheNextSync() {
        // The Titan (type 2) and CRP (type 6) connections are made with the Bluetooth adapter
        // switched on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        connectAndWait(2, "Titan");
        // Report times are in seconds and SportEntity keys in milliseconds, hence the `* 1000L` on
        // each lookup; the start is two hours back.
        int begin = (int) (System.currentTimeMillis() / 1000) - 7200;
        // The first workout is queued with no ExerciseDetail, which is the case this test covers.
        FissionSdkBleManage.heldExerciseReports.add(run(begin));
        SdkManager.getInstance().syncDeviceData();
        waitFor(() -> DbManager.getDaoSession().getSportEntityDao().load(begin * 1000L) != null);

        // Second workout one hour after the first; its only detail sample at begin + 3660 falls 60
        // s into it.
        FissionSdkBleManage.heldExerciseReports.add(run(begin + 3600));
        FissionSdkBleManage.heldExerciseDetails.add(new ExerciseDetail(Arrays.asList(
                new ExerciseDetailRecord(begin + 3660, 20, 150, 120, 400, 180))));
        SdkManager.getInstance().syncDeviceData();
        SportDetailsEntityDao details = DbManager.getDaoSession().getSportDetailsEntityDao();
        waitFor(() -> details.load((begin + 3660) * 1000L) != null);
        // The sample's sId is the start of the workout it belongs to in milliseconds, (begin +
        // 3600) × 1000, so it was linked to the second workout.
        assertEquals((begin + 3600) * 1000L, (long) details.load((begin + 3660) * 1000L).getSId());
    }

    /** A Titan's workout keeps the watch's anaerobic and high-aerobic zone minutes apart. */
    @Test
    public void fissionWorkoutKeepsItsHeartRateZones() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SportEntityDao sports = DbManager.getDaoSession().getSportEntityDao();
        sports.deleteAll(); // the next sync starts after the newest stored workout
        connectAndWait(2, "Titan");
        int begin = (int) (System.currentTimeMillis() / 1000) - 4 * 3600;
        // The last five values are 1 to 5, all different, so a swap or a merge of zone fields
        // changes what is stored; the asserts expect the fourth (4) as anaerobic time and the
        // fifth (5) as high-aerobic time.
        FissionSdkBleManage.heldExerciseReports.add(new ExerciseReport(begin, begin, begin + 600, 1, 600, 900, 1500, 80,
                120, 150, 170, 1, 2, 3, 4, 5));
        SdkManager.getInstance().syncDeviceData();

        waitFor(() -> sports.load(begin * 1000L) != null);
        SportEntity saved = sports.load(begin * 1000L);
        assertEquals(4, saved.getAnaerobicTime());
        assertEquals(5, saved.getHighAerobicEnduranceTime());
    }

    /** The CRP watch's past nights, yesterday's (type 3) and the one before (type 4), each land on their own day. */
    @Test
    public void crpPastNightsLandOnTheirDays() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SleepEntityDao nights = DbManager.getDaoSession().getSleepEntityDao();
        // Emptied so that a count of 2 means exactly the two nights this sync wrote.
        nights.deleteAll();
        // Night type 4 carries raw status 0 and type 3 carries raw status 1; the asserts expect
        // them stored as 3 and 2 on the days two and one back.
        SimulatedWatch.get().putSleep(4, new CRPSleepInfo(Arrays.asList(new CRPSleepInfo.DetailBean(60, 120, 0))));
        SimulatedWatch.get().putSleep(3, new CRPSleepInfo(Arrays.asList(new CRPSleepInfo.DetailBean(60, 120, 1))));
        connectAndWait(6, "LW55");
        SdkManager.getInstance().syncDeviceData();

        waitFor(() -> nights.count() == 2);
        // Base time from DateUtil.getHourTime at hour 0 plus 1 ms; each segment key is this base
        // minus whole days plus 3,600,000 ms, the one-hour start (60) of the detail.
        long midnight = DateUtil.getHourTime(System.currentTimeMillis(), 0) + 1L;
        SleepStateEntityDao segments = DbManager.getDaoSession().getSleepStateEntityDao();
        assertEquals(3, segments.load(midnight - 2 * 86_400_000L + 3_600_000L).getStatus());
        assertEquals(2, segments.load(midnight - 86_400_000L + 3_600_000L).getStatus());
    }

    /** A 10-minute run (model 1) as the watch reports it. */
    private static ExerciseReport run(int begin) {
        // Ends at begin + 600 s; the five zone values at the end are all zero, unlike the report
        // in fissionWorkoutKeepsItsHeartRateZones.
        return new ExerciseReport(begin, begin, begin + 600, 1, 600, 900, 1500, 80, 120, 150, 170, 0, 0, 0, 0, 0);
    }

    /**
     * Connects to ADDRESS and blocks until the stored connect state reads 1, which setUp reset to
     * 0.
     */
    private void connectAndWait(int sdkType, String name) {
        connect(app, sdkType, name, ADDRESS);
        waitFor(() -> SharedPreferencesUtil.getInstance().getConnectState() == 1);
    }
}
