/*
 * Drives the device tab in DeviceActivity under Robolectric while a simulated watch is bound. It
 * checks the connection and battery line, the empty medal strip, and that tapping a feature cell
 * reaches the watch. Each test binds the watch in setUp and opens the activity through open(),
 * which keeps the controller so tearDown can pause, stop and destroy it. tearDown then disconnects
 * the SDK and drains the main looper, so no queued work leaks into the next test. The fragment's
 * private RecyclerViews are reached by reflection on their field names.
 */
package com.lw.module_device;

import com.lw.commonsdk.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crrepa.ble.conn.SimulatedWatch;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.module_device.fragment.DeviceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The Me tab (DeviceFragment in its stand-alone host DeviceActivity) with a bound simulated watch. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTabTest {
    private Application app;
    /**
     * Set only by open(); it stays null in a test that never opens the activity, which is why
     * tearDown checks it before using it.
     */
    private ActivityController<DeviceActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WatchTestSupport.bindCrpWatch(app);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Takes the activity through its remaining lifecycle steps before the watch is
            // disconnected.
            controller.pause().stop().destroy();
        }
        SdkManager.getInstance().disconnectDevice(false);
        // Runs whatever the disconnect posted to the main thread, so that work lands in this test
        // rather than the next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DeviceActivity open() {
        // setup() takes the activity through create, start, resume and visible; the idle then runs
        // work posted to the main thread during those steps.
        controller = Robolectric.buildActivity(DeviceActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void meTabShowsTheBoundWatchAndItsBattery() {
        // Set before the activity opens, so the value is already in place when the tab asks for it
        // and the state line can be matched on "57%".
        SimulatedWatch.get().setBattery(57);
        DeviceActivity activity = open();
        TextView state = activity.findViewById(R.id.tv_state);
        WatchTestSupport.waitFor(() -> state.getText().toString().contains("57%"));
        assertTrue(Ui.read(state).startsWith(activity.getString(R.string.public_already_connect_device)));
        assertEquals(WatchTestSupport.NAME, Ui.read(activity.findViewById(R.id.tv_type)));
        // no server has offered an update, so the card shows no update dot
        assertEquals(View.GONE, activity.findViewById(R.id.view_dot).getVisibility());
    }

    @Test
    public void meTabSaysNoMedalIsEarnedYet() throws Exception {
        DeviceActivity activity = open();
        // The fragment is taken as the first one the host's fragment manager holds.
        DeviceFragment fragment = (DeviceFragment) activity.getSupportFragmentManager().getFragments().get(0);
        Field field = DeviceFragment.class.getDeclaredField("rclMedal");
        field.setAccessible(true);
        // with no medal the strip shows its empty view: the medal picture over "Not earned yet"
        View empty = WatchTestSupport.row((RecyclerView) field.get(fragment), 0);
        Ui.shown(empty.findViewById(R.id.iv_medal));
        assertEquals(activity.getString(R.string.public_medal_no_get), Ui.read(empty, R.id.tv_title));
    }

    @Test
    public void findDeviceReachesTheWatch() throws Exception {
        DeviceActivity activity = open();
        DeviceFragment fragment = (DeviceFragment) activity.getSupportFragmentManager().getFragments().get(0);
        Field field = DeviceFragment.class.getDeclaredField("mSettingRecyclerView");
        field.setAccessible(true);
        RecyclerView features = (RecyclerView) field.get(fragment);
        // The time is taken before the tap, so the wait below accepts only a "find" value written
        // at or after it, not one left from earlier.
        long before = System.currentTimeMillis();
        // feature 8 "find device", the eighth cell of the grid
        RecyclerView.ViewHolder holder = features.findViewHolderForAdapterPosition(7);
        assertNotNull("find-device cell not laid out", holder);
        Ui.tap(holder.itemView);
        WatchTestSupport.waitFor(() -> SimulatedWatch.get().getSetting("find") instanceof Long
                && (Long) SimulatedWatch.get().getSetting("find") >= before);
    }
}
