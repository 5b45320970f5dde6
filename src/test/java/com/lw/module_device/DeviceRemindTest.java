/*
 * Tests reminder screens opened from the Me tab's reminders hub, and the health monitor opened
 * from its grid, with SimulatedWatch bound. setUp binds the watch, stores a model config and
 * builds DeviceActivity. openFromHub walks grid tile 5 to the hub and clicks the row with a given
 * id. Each test changes a switch or a time, saves through keep, then polls the watch until the
 * matching setting arrives and checks the stored preference. The range test checks that a refused
 * start or end pick leaves the row's shown time as it was.
 */
package com.lw.module_device;

import com.lw.commonsdk.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crrepa.ble.conn.SimulatedWatch;
import com.crrepa.ble.conn.bean.CRPDrinkWaterPeriodInfo;
import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo;
import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_device.activity.DeviceRemindActivity;
import com.lw.module_device.activity.HealthMonitorActivity;
import com.lw.module_device.activity.TakeMedicineRemindActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Me tab → reminders hub → a reminder screen, with the simulated CRP watch bound. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRemindTest {
    /**
     * The watch's received settings are read by key, such as "drinkWaterReminder" or
     * "doNotDisturb", and they arrive after the save.
     */
    private final SimulatedWatch watch = SimulatedWatch.get();
    private DeviceActivity host;

    @Before
    public void setUp() {
        WatchTestSupport.bindCrpWatch(RuntimeEnvironment.getApplication());
        WatchTestSupport.storeModelConfig("5501", 6);
        host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Feature 6 of the Me tab, then the hub's row with the given id. */
    private <T extends Activity> T openFromHub(int rowId) throws Exception {
        WatchTestSupport.clickRow(WatchTestSupport.featureGrid(host), 5);
        DeviceRemindActivity hub = WatchTestSupport.follow(host);
        RecyclerView rows = hub.findViewById(R.id.recycler_view);
        PublicAdapter adapter = (PublicAdapter) rows.getAdapter();
        // The hub rows are scanned by item id rather than by position, and the first match is
        // clicked. With no match the method fails with the requested id.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).getId() == rowId) {
                WatchTestSupport.clickRow(rows, i);
                return WatchTestSupport.follow(hub);
            }
        }
        throw new AssertionError("hub has no row " + rowId);
    }

    /**
     * Saving posts work to the main looper. Idling right after the tap lets that work run before a
     * test polls the watch or checks isFinishing.
     */
    private static void keep(Activity screen) {
        Ui.tap(screen.findViewById(R.id.btn_keep));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drinkWaterReminderFromNineReachesTheWatch() throws Exception {
        // Hub row 5 is the drink-water screen. Row 0 of its list is the start time, which is set
        // to 9 here.
        Activity screen = openFromHub(5);
        Ui.tap(screen.findViewById(R.id.sw_switch));
        WatchTestSupport.clickRow(screen.findViewById(R.id.recycler_view), 0);
        WatchTestSupport.pickHour(9);
        keep(screen);
        WatchTestSupport.waitFor(() -> watch.getSetting("drinkWaterReminder") instanceof CRPDrinkWaterPeriodInfo
                && ((CRPDrinkWaterPeriodInfo) watch.getSetting("drinkWaterReminder")).getStartHour() == 9);
        // The test never picks a period, so 60 is whatever the screen sends by default.
        assertEquals(60, ((CRPDrinkWaterPeriodInfo) watch.getSetting("drinkWaterReminder")).getPeriod());
        assertTrue(SharedPreferencesUtil.getInstance().isDrinkWaterRemind());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void doNotDisturbReachesTheWatch() throws Exception {
        // Hub row 6 is do-not-disturb. One tap on its switch, followed by a save, is expected to
        // turn it on.
        Activity screen = openFromHub(6);
        Ui.tap(screen.findViewById(R.id.sw_switch));
        keep(screen);
        // switched off, the watch gets an empty window (end = start); on, 23:00 to 07:00
        WatchTestSupport.waitFor(() -> watch.getSetting("doNotDisturb") instanceof CRPPeriodTimeInfo
                && ((CRPPeriodTimeInfo) watch.getSetting("doNotDisturb")).getEndHour() == 7);
        assertEquals(23, ((CRPPeriodTimeInfo) watch.getSetting("doNotDisturb")).getStartHour());
        assertTrue(SharedPreferencesUtil.getInstance().isDndRemind());
    }

    @Test
    public void wristRaiseScreenOnReachesTheWatch() throws Exception {
        Activity screen = openFromHub(8);
        SwitchButton on = screen.findViewById(R.id.sw_switch);
        // The switch state is read first, so the tap can only turn it on. A screen that opened
        // already on would otherwise be switched off.
        if (!on.isChecked()) {
            Ui.tap(on);
        }
        WatchTestSupport.clickRow(screen.findViewById(R.id.recycler_view), 0);
        WatchTestSupport.pickHour(7);
        keep(screen);
        // Both the on flag "quickView" and the window "quickViewTime" must have arrived, the
        // window with start hour 7.
        WatchTestSupport.waitFor(() -> Boolean.TRUE.equals(watch.getSetting("quickView"))
                && watch.getSetting("quickViewTime") instanceof CRPPeriodTimeInfo
                && ((CRPPeriodTimeInfo) watch.getSetting("quickViewTime")).getStartHour() == 7);
        assertTrue(SharedPreferencesUtil.getInstance().isWristLight());
    }

    @Test
    public void healthMonitoringReachesTheWatch() throws Exception {
        // Grid position 6 opens HealthMonitorActivity directly, not through the hub.
        WatchTestSupport.clickRow(WatchTestSupport.featureGrid(host), 6);
        HealthMonitorActivity screen = WatchTestSupport.follow(host);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        SwitchButton heartRate = WatchTestSupport.row(rows, 0).findViewById(R.id.sw_switch);
        boolean wasOn = SharedPreferencesUtil.getInstance().isHealthRemind();
        Ui.tap(heartRate);
        keep(screen);
        // on: measured every 10 minutes; off: 0
        Integer expected = wasOn ? 0 : 10;
        WatchTestSupport.waitFor(() -> expected.equals(watch.getSetting("timingHeartRate")));
        assertEquals(!wasOn, SharedPreferencesUtil.getInstance().isHealthRemind());
        // Back, like save, closes the screen.
        Ui.tap(screen.findViewById(R.id.iv_back));
        assertTrue(screen.isFinishing());
    }

    /** Start must lie before end: a refused pick shows the tip and keeps the row. */
    @Test
    public void startMustBeBeforeEnd() throws Exception {
        Activity drink = openFromHub(5);
        RecyclerView rows = drink.findViewById(R.id.recycler_view);
        WatchTestSupport.clickRow(rows, 0);
        // Picking 23 as the start is refused against the screen's end time. The toast appears and
        // row 0 still shows 08:00.
        WatchTestSupport.pickHour(23);
        assertEquals(drink.getString(R.string.public_start_time_should_be_less_end_time), WatchTestSupport.toastText());
        assertEquals("08:00", rowContent(rows, 0));

        // Toasts are reset between screens, so toastText returns the new screen's tip and not an
        // earlier one.
        ShadowToast.reset();
        Activity wrist = openFromHub(8);
        rows = wrist.findViewById(R.id.recycler_view);
        WatchTestSupport.clickRow(rows, 0);
        // The start is moved to 10:00 first, so that the end pick of 9 falls before it and is
        // refused. The end row keeps 23:59.
        WatchTestSupport.pickHour(10);
        WatchTestSupport.clickRow(rows, 1);
        WatchTestSupport.pickHour(9);
        assertEquals(wrist.getString(R.string.public_end_time_should_be_greater_than_start_time), WatchTestSupport.toastText());
        assertEquals("23:59", rowContent(rows, 1));

        // the medicine screen has no link in the app: it opens from its manifest entry
        ShadowToast.reset();
        TakeMedicineRemindActivity medicine = Robolectric.buildActivity(TakeMedicineRemindActivity.class).setup().get();
        rows = medicine.findViewById(R.id.recycler_view);
        WatchTestSupport.clickRow(rows, 1);
        // An end of 6 is refused against this screen's start time, and the end row keeps 22:00.
        WatchTestSupport.pickHour(6);
        assertEquals(medicine.getString(R.string.public_end_time_should_be_greater_than_start_time), WatchTestSupport.toastText());
        assertEquals("22:00", rowContent(rows, 1));
        // A refused pick leaves the screen open.
        assertFalse(medicine.isFinishing());
    }

    private static String rowContent(RecyclerView rows, int position) {
        return Ui.read(WatchTestSupport.row(rows, position).findViewById(R.id.tv_content));
    }
}
