/*
 * Robolectric tests for the home header and the step ring. setUp stores one hourly step slot and
 * one day total of 6543 steps. Tests build MainActivity, wait for the header text to load, then
 * compare steps, calories and distance. Other tests feed the header through the app's own paths
 * instead: a band sync through SdkManager, a server upload followed by a restore on the sync
 * screen, and a CoolBLE sync. openMain waits for the home tab's step view, because the tests read
 * its views right after.
 */
package com.lw.module_home;

import static com.lw.module_home.HomeTestSupport.loggedInUser;
import static com.lw.module_home.HomeTestSupport.read;
import static com.lw.module_home.HomeTestSupport.tap;
import static com.lw.module_home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.view.ViewCompat;

import androidx.fragment.app.Fragment;

import com.coolble.bluetoothProfile.SimulatedWatch;
import com.coolble.bluetoothProfile.model.CoolStepData;
import com.htsmart.wristband2.WristbandManager;
import com.htsmart.wristband2.bean.data.TodayTotalData;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.utils.SyncDataUtil;
import com.lw.torrevik.activity.SyncAccountDataActivity;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.StepEntity;
import com.lw.commonsdk.gen.WatchTotalEntity;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.sdk.WatchConnectTest;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_home.activity.StepsActivity;
import com.lw.module_home.fragment.StepsFragment;
import com.lw.torrevik.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/**
 * The Home tab of a logged-in user reads today's activity from the rows a watch bridge writes (the
 * day's total row and the step slots), and its step ring opens the steps detail for that day.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn: short values like "75" are wider than a few px
public class HomeDashboardTest {
    /**
     * Shared by the stored rows and the checks: 6543 of the 8000 goal gives the 81% that the step
     * detail shows.
     */
    private static final int STEPS = 6543;

    /**
     * Clears both tables first, so the only rows are the ones stored below.
     */
    @Before
    public void setUp() {
        loggedInUser("Ada");
        DbManager.getDaoSession().getWatchTotalEntityDao().deleteAll();
        DbManager.getDaoSession().getStepEntityDao().deleteAll();
        // As TbSdk stores a sync: one step slot, then the day's total (distance in m, calories in cal).
        long now = System.currentTimeMillis();
        StepEntity slot = new StepEntity();
        // The slot time is cut to the start of its hour in epoch milliseconds: now = 7,250,000
        // gives 7,200,000.
        slot.setTime(now - now % 3_600_000L);
        slot.setStep(STEPS);
        slot.setDistance(4.2f);
        slot.setCalories(210.5f);
        DbManager.getDaoSession().getStepEntityDao().insert(slot);
        WatchTotalEntity total = new WatchTotalEntity();
        total.setTime(now);
        total.setSteps(STEPS);
        // 4200 m and 210,500 cal are expected on the header as "4.2" and "210".
        total.setDistance(4200);
        total.setCalorie(210_500);
        DbManager.getDaoSession().getWatchTotalEntityDao().save(total);
    }

    @Test
    public void homeShowsTodaysStepsCaloriesAndDistance() {
        Activity main = openMain();
        TextView steps = main.findViewById(R.id.tv_actual_step);
        // The header fills in after loading, so the wait on the step text comes before the other
        // two values are read.
        waitFor(() -> String.valueOf(STEPS).equals(steps.getText().toString()));
        assertEquals(String.valueOf(STEPS), read(steps));
        assertEquals("210", read(main.findViewById(R.id.tv_calorie)));
        assertEquals("4.2", read(main.findViewById(R.id.tv_distance)));
        // The greeting and the name stand apart.
        assertTrue(read(main.findViewById(R.id.user_name)).endsWith(" Ada"));
        // No AGPS request yet: its banner stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.view_gps).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_gps).getVisibility());
        // the watch asks for new AGPS data (as the Fission bridge posts it): the banner shows, its text over it
        EventBus.getDefault().post(new RefreshEvent(38, true));
        TextView agps = main.findViewById(R.id.tv_gps);
        assertEquals(main.getString(R.string.public_agps_update), read(agps));
        ViewGroup header = (ViewGroup) agps.getParent();
        // Ui.shown returns the banner view for the index check. A ViewGroup draws children in
        // index order, so a lower index puts the banner under the text.
        assertTrue(header.indexOfChild(Ui.shown(main.findViewById(R.id.view_gps))) < header.indexOfChild(agps));
    }

    /** A TB band's totals of the day, in its units (distance in m, calories in cal), synced by the home's refresh. */
    @Test
    public void tbBandTotalsShowOnTheHeader() {
        // The rows from setUp are removed, so the header can only show what the band sync writes.
        DbManager.getDaoSession().getWatchTotalEntityDao().deleteAll();
        DbManager.getDaoSession().getStepEntityDao().deleteAll();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // The band's day totals are handed out on the next sync: 3456 steps, 2400 m and 120,000
        // cal, expected as "2.4" and "120".
        WristbandManager.heldTodayTotalData = new TodayTotalData(System.currentTimeMillis(), 3456, 2400f, 120_000f, 0, 0, 0);
        WatchConnectTest.connect(app, 1, "LW16", WatchConnectTest.ADDRESS);
        // Syncing waits until the connect state reads 1.
        waitFor(() -> SharedPreferencesUtil.getInstance().getConnectState() == 1);
        SdkManager.getInstance().syncDeviceData();
        // The sync writes asynchronously, so MainActivity is opened only after a total row exists.
        waitFor(() -> DbManager.getDaoSession().getWatchTotalEntityDao().count() > 0);

        Activity main = openMain();
        TextView steps = main.findViewById(R.id.tv_actual_step);
        waitFor(() -> "3456".equals(steps.getText().toString()));
        assertEquals("3456", read(steps));
        assertEquals("120", read(main.findViewById(R.id.tv_calorie)));
        assertEquals("2.4", read(main.findViewById(R.id.tv_distance)));
        SdkManager.getInstance().disconnectDevice(false);
    }

    /** The account's day backed up, then brought onto an empty phone by the sync screen after login: the header shows its km. */
    @Test
    public void restoredDayShowsItsDistance() throws Exception {
        ServerStandIn.start();
        try {
            ServerStandIn.logIn("13800138361");
            // A one-element array lets the anonymous callback set a flag that the waiting lambda
            // can read, because both may capture only effectively final locals.
            boolean[] uploaded = {false};
            SyncDataUtil.getInstance().uploadData(new SyncDataUtil.SyncCallBack() {
                @Override
                public void uploadProgress(int progress) {
                    // Only a progress report of 100 sets the flag.
                    uploaded[0] = progress == 100;
                }
            });
            waitFor(() -> uploaded[0]);
            // The local rows are deleted after the upload, so the header values can only come from
            // the restore.
            DbManager.getDaoSession().getWatchTotalEntityDao().deleteAll();
            DbManager.getDaoSession().getStepEntityDao().deleteAll();

            Application app = RuntimeEnvironment.getApplication();
            SyncAccountDataActivity sync = Robolectric.buildActivity(SyncAccountDataActivity.class).setup().get();
            assertNull("Cancel shows its own grey", ViewCompat.getBackgroundTintList(sync.findViewById(R.id.btn_cancel)));
            // Keep starts the restore. The wait peeks without popping, so the started intent is
            // still there to build MainActivity from.
            tap(sync.findViewById(R.id.btn_keep));
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            waitFor(() -> main.findViewById(R.id.tv_actual_step) != null);
            TextView steps = main.findViewById(R.id.tv_actual_step);
            waitFor(() -> String.valueOf(STEPS).equals(steps.getText().toString()));
            // The restored day matches setUp's row: 6543 steps and 4200 m, shown as 4.2.
            assertEquals("4.2", read(main.findViewById(R.id.tv_distance)));
        } finally {
            // Stops any sync still running before the server stops.
            SyncDataUtil.getInstance().stopSync();
            ServerStandIn.stop();
        }
    }

    /**
     * Taps the step ring and checks that the steps detail opens on its day page with setUp's
     * totals.
     */
    @Test
    public void stepRingOpensTheDaysStepDetail() {
        Activity main = openMain();
        tap(main.findViewById(R.id.step_view));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the step ring opened nothing", next);
        assertEquals(StepsActivity.class.getName(), next.getComponent().getClassName());

        StepsActivity detail = Robolectric.buildActivity(StepsActivity.class, next).setup().get();
        Fragment day = null;
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            // The day page is the StepsFragment whose date_type argument is 0; if several match,
            // the last one found is kept.
            if (fragment instanceof StepsFragment && fragment.getArguments().getInt("date_type") == 0) {
                day = fragment;
            }
        }
        assertNotNull(day);
        // An effectively final copy for the lambda below, because day is reassigned in the loop.
        Fragment dayPage = day;
        waitFor(() -> dayPage.getView().findViewById(R.id.tv_progress) != null);
        assertEquals(String.valueOf(STEPS), read(dayPage.getView(), R.id.tv_step_distance));
        // 6543 of the default 8000 step goal.
        assertEquals("81%", read(dayPage.getView(), R.id.tv_progress));
        // Progress is 6543 / 8000 = 81.79%, shown as 81%, so the fraction is dropped rather than
        // rounded.
        assertEquals("8000", read(dayPage.getView(), R.id.tv_current_data));
    }

    /** A CoolBLE watch's sync (the home's refresh) stores the day's totals; the header shows them. */
    @Test
    public void coolBleSyncShowsOnTheHeader() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted, the adapter is enabled and the remote device at the test
        // address gets the name the connect call uses.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice(WatchConnectTest.ADDRESS)).setName("LW25");
        WatchConnectTest.connect(app, 4, "LW25", WatchConnectTest.ADDRESS);
        waitFor(() -> SharedPreferencesUtil.getInstance().getConnectState() == 1);
        // The header is opened before the watch holds any data, so the values checked come from
        // the sync refreshing it.
        Activity main = openMain();

        // The simulated watch keys its days by this yyyy-MM-dd date from the phone's clock.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // 5432 steps, 200 and 4.2 are expected on the header unchanged.
        SimulatedWatch.get().putStepDay(today, new CoolStepData(5432, 200, 4.2, Collections.emptyList()));
        SdkManager.getInstance().syncDeviceData();
        TextView steps = main.findViewById(R.id.tv_actual_step);
        waitFor(() -> "5432".equals(steps.getText().toString()));
        assertEquals("5432", read(steps));
        assertEquals("200", read(main.findViewById(R.id.tv_calorie)));
        assertEquals("4.2", read(main.findViewById(R.id.tv_distance)));
        SdkManager.getInstance().disconnectDevice(false);
    }

    /** MainActivity as the splash opens it for a logged-in user with a profile; tab 0 is Home. */
    private static Activity openMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The step view is on the home tab and is waited for here, so callers can read it at once.
        waitFor(() -> main.findViewById(R.id.tv_actual_step) != null);
        return main;
    }
}
