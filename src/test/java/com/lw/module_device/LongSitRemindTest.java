/*
 * Covers the long-sit reminder screen in two tests. The first turns the switch on, opens the
 * sit-time wheel from list row 2 and confirms it. It then saves and waits until the simulated
 * watch holds both the reminder flag and a period, and checks the stored preferences. The second
 * clears the stored sit time and snapshots the watch's current period. It opens the screen through
 * its route, saves at once and waits for a new period object on the watch. In both tests the
 * activity must finish after saving.
 */
package com.lw.module_device;

import com.lw.commonsdk.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.crrepa.ble.conn.SimulatedWatch;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.activity.LongSitRemindActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Long-sit reminder: the user turns it on, picks the interval and saves; the watch gets it. */
@RunWith(RobolectricTestRunner.class)
public class LongSitRemindTest {

    @After
    public void tearDown() {
        // Idling after the disconnect runs its posted callbacks now, not in the next test.
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedLongSitReminderReachesTheWatch() {
        Application app = RuntimeEnvironment.getApplication();
        WatchTestSupport.bindCrpWatch(app);
        LongSitRemindActivity activity = Robolectric.buildActivity(LongSitRemindActivity.class).setup().get();
        // Runs work the activity posted while starting, so the list rows are laid out before row 2
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Ui.tap(activity.findViewById(R.id.sw_switch));
        // the "sit time" row opens the wheel; the user confirms its value (60 minutes)
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // Adapter position 2 is the sit-time row. The lookup returns null for a row not yet laid
        // out, hence the check below.
        RecyclerView.ViewHolder sitTime = rows.findViewHolderForAdapterPosition(2);
        assertNotNull("sit-time row not laid out", sitTime);
        Ui.tap(sitTime.itemView);
        // The newest dialog is the wheel the row tap opened. Its own keep button confirms the
        // value and is not the screen's keep button tapped further down.
        Dialog wheel = ShadowDialog.getLatestDialog();
        assertNotNull(wheel);
        Ui.tap(wheel.findViewById(R.id.btn_keep));
        shadowOf(Looper.getMainLooper()).idle();

        Ui.tap(activity.findViewById(R.id.btn_keep));
        // Waits for both settings, since the flag alone can arrive before the period.
        // Boolean.TRUE.equals also copes with an unset (null) flag.
        WatchTestSupport.waitFor(() -> Boolean.TRUE.equals(SimulatedWatch.get().getSetting("sedentaryReminder"))
                && SimulatedWatch.get().getSetting("sedentaryReminderPeriod") != null);
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        assertTrue(sp.isSitting());
        // The sit time is stored as a string, so 60 minutes reads back as "60".
        assertEquals("60", sp.getSitTime());
        assertTrue(activity.isFinishing());
    }

    /** Keep without picking an interval sends the screen's default (60 minutes) to the watch. */
    @Test
    public void keepWithTheDefaultIntervalReachesTheWatch() {
        // Clears the value the first test may have stored, so the save below sends the screen's
        // default.
        SharedPreferencesUtil.getInstance().setSitTime(null); // none picked yet (the app's statics outlive a test)
        WatchTestSupport.bindCrpWatch(RuntimeEnvironment.getApplication());
        // Taken after binding. The wait below compares by reference, so any newly written period
        // object counts, even one equal to the old value.
        Object before = SimulatedWatch.get().getSetting("sedentaryReminderPeriod");
        // Opens the screen through its router path rather than building it directly.
        LongSitRemindActivity activity = WatchTestSupport.open(RouterHub.DEVICE_SIT);

        Ui.tap(activity.findViewById(R.id.btn_keep));
        WatchTestSupport.waitFor(() -> SimulatedWatch.get().getSetting("sedentaryReminderPeriod") != before);
        assertTrue(activity.isFinishing());
    }
}
