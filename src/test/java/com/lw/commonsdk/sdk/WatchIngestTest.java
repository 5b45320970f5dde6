/*
 * Tests heart-rate ingest for sdk types 2 to 6. Each test places a sample in that type's simulated
 * watch, or in the Fission manager's static list. syncAndExpect then connects, waits for connect
 * state 1, calls syncDeviceData() and waits for two things: a stored HeartDateEntity with that
 * bpm, and a SyncDataEvent with state 1. Last, it checks the row's device address. EventBus
 * subscribers collect sync states and health events into copy-on-write lists. setUp empties the
 * heart table and resets the connect state.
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

import com.coolble.bluetoothProfile.model.CoolHeartData;
import com.crrepa.ble.conn.SimulatedWatch;
import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPStepInfo;
import com.fission.wear.sdk.v2.FissionSdkBleManage;
import com.lw.commonsdk.event.HealthDataEvent;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.melrenia.zhbraceletsdk.bean.WoHeartInfo;
import com.melrenia.zhbraceletsdk.service.SimulatedBracelet;
import com.szfission.wear.sdk.bean.HeartRateRecord;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.sdk.SimulatedBand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watch data ingest of the bridges other than HTSmart: heart rates held by each simulated watch
 * come in through SdkManager.syncDeviceData() (the home screen's refresh), are stored by the
 * bridge tagged with the watch's address, and the bridge tells the app by a SyncDataEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchIngestTest {
    /**
     * Copy-on-write lists let subscribers add events while waitFor reads the lists from the test
     * thread without a ConcurrentModificationException.
     */
    private final List<Integer> syncStates = new CopyOnWriteArrayList<>();
    private final List<HealthDataEvent> health = new CopyOnWriteArrayList<>();
    private Application app;
    private HeartDateEntityDao heart;

    @Subscribe
    public void onEvent(SyncDataEvent event) {
        syncStates.add(event.getState());
    }

    @Subscribe
    public void onEvent(HealthDataEvent event) {
        health.add(event);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SharedPreferencesUtil.getInstance().setConnectState(0); // the app's statics outlive a test
        heart = DbManager.getDaoSession().getHeartDateEntityDao();
        // The table is emptied so rows(bpm) finds only rows written during this test.
        heart.deleteAll();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fissionHeartRates() {
        // One hour ago, in epoch seconds, which is the unit the record's time list holds here.
        long seconds = System.currentTimeMillis() / 1000 - 3600;
        FissionSdkBleManage.heldHeartRateRecords.add(new HeartRateRecord(Arrays.asList(71), Arrays.asList(seconds)));
        syncAndExpect(2, "LW18", 71);
    }

    /** A resting rate stored after the last regular rate does not hide the regular rates between them. */
    @Test
    public void fissionHeartRatesAfterARestingRate() {
        long seconds = System.currentTimeMillis() / 1000 - 3 * 3600;
        // A regular rate of 70 at t and a resting rate of 58 at t + 2 h are already stored; the
        // watch then offers 76 at t + 1 h, which falls between them.
        heart.insert(new HeartDateEntity(null, seconds * 1000L, 70, 0, 0, 0, "LW18", ADDRESS, "", 0, 0));
        heart.insert(new HeartDateEntity(null, (seconds + 7200) * 1000L, 58, 2, 0, 0, "LW18", ADDRESS, "", 0, 0));
        FissionSdkBleManage.heldHeartRateRecords.clear(); // the watch's samples outlive a test
        FissionSdkBleManage.heldHeartRateRecords.add(new HeartRateRecord(Arrays.asList(76), Arrays.asList(seconds + 3600)));
        syncAndExpect(2, "LW18", 76);
    }

    @Test
    public void zhHeartRates() {
        offerZhService(app);
        // The sample is dated today at 01:00, written as date-time text.
        SimulatedBracelet.get().addHeart(new WoHeartInfo(today("yyyy-MM-dd") + " 01:00:00", Arrays.asList(72)));
        syncAndExpect(3, "LW10", 72);
    }

    @Test
    public void coolBleHeartRates() {
        // The device is named as it would be after a scan, which the CoolBLE connect test also
        // sets up.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS)).setName("LW25");
        com.coolble.bluetoothProfile.SimulatedWatch.get().addHeart(new CoolHeartData(today("yyyy-MM-dd") + " 01:00:00", 73));
        syncAndExpect(4, "LW25", 73);
    }

    @Test
    public void uteHeartRates() {
        // The record is keyed by today's date in yyyyMMdd form.
        SimulatedBand.get().addRate(new Rate24HourDayInfo(today("yyyyMMdd"), 60, 74));
        syncAndExpect(5, "LA08", 74);
    }

    /** The CRP watch also reports today's step total live, as a HealthDataEvent. */
    @Test
    public void crpHeartRatesAndStepTotal() {
        SimulatedWatch.get().putHeartRate(new CRPHeartRateInfo(System.currentTimeMillis(), 5,
                Arrays.asList(75, 0), CRPHeartRateInfo.HeartRateType.TODAY_HEART_RATE));
        // The step total of 4321 is the value the last HealthDataEvent must carry.
        SimulatedWatch.get().setTodaySteps(new CRPStepInfo(4321, 3200, 150, 40));
        syncAndExpect(6, "LW55", 75);
        // The most recent event is read, so earlier events with other totals do not affect the
        // check.
        assertEquals(4321, health.get(health.size() - 1).getTotalStep());
    }

    /** After the user switches to another CRP watch, its rows carry that watch's address. */
    @Test
    public void crpRowsCarryTheWatchSwitchedTo() {
        // This first connects the watch at the shared address, then disconnects it cleanly.
        connect(app, 6, "LW55", ADDRESS);
        waitFor(() -> SharedPreferencesUtil.getInstance().getConnectState() == 1);
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
        // The sample is placed while no watch is connected, so it can be ingested only after the
        // second connect.
        SimulatedWatch.get().putHeartRate(new CRPHeartRateInfo(System.currentTimeMillis(), 5,
                Arrays.asList(77, 0), CRPHeartRateInfo.HeartRateType.TODAY_HEART_RATE));
        // The second watch has a different name and address.
        connect(app, 6, "LW56", "C0:11:22:33:44:77");
        waitFor(() -> SharedPreferencesUtil.getInstance().getConnectState() == 1);
        SdkManager.getInstance().syncDeviceData();

        waitFor(() -> !rows(77).isEmpty());
        // The stored row must carry the second watch's address, not the first one's.
        assertEquals("C0:11:22:33:44:77", rows(77).get(0).getDeviceMac());
    }

    private void syncAndExpect(int sdkType, String name, int bpm) {
        connect(app, sdkType, name, ADDRESS);
        waitFor(() -> SharedPreferencesUtil.getInstance().getConnectState() == 1);
        SdkManager.getInstance().syncDeviceData();

        // The wait needs both a stored row and a sync event with state 1 before the address is
        // checked.
        waitFor(() -> !rows(bpm).isEmpty() && syncStates.contains(1));
        assertEquals(ADDRESS, rows(bpm).get(0).getDeviceMac());
    }

    private List<HeartDateEntity> rows(int bpm) {
        // detachAll clears the DAO's identity scope, so the query builds entities from the rows
        // now in the table instead of returning cached ones.
        heart.detachAll();
        List<HeartDateEntity> rows = heart.queryBuilder().where(HeartDateEntityDao.Properties.HeartDateNum.eq(bpm)).list();
        // A null result is mapped to an empty list so callers can call isEmpty() directly.
        return rows == null ? Collections.emptyList() : rows;
    }

    private static String today(String pattern) {
        // The date is formatted in the default time zone and locale, the same way the samples
        // above are dated.
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
