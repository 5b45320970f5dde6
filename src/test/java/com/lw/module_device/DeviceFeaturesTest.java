/*
 * Drives the notification and alarm screens reached from the Me tab's feature grid, with
 * SimulatedWatch bound, inside Robolectric. setUp binds the watch, stores a model config, builds
 * DeviceActivity and drains the main looper. Each test then clicks a grid position, follows the
 * activity that the click started, and checks what reached the database, SharedPreferencesUtil or
 * the watch. Preferences and database rows are shared by all tests, so a test that changes them
 * resets them or clears them first. tearDown disconnects the device so the next test binds again
 * from scratch.
 */
package com.lw.module_device;

import com.lw.commonsdk.Ui;
import com.lw.module_sport.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.crrepa.ble.conn.SimulatedWatch;
import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.gen.AlarmEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.NotificationEntity;
import com.lw.commonsdk.gen.NotificationEntityDao;
import com.lw.commonsdk.notification.CustomNotificationListenerService;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_device.activity.AlarmActivity;
import com.lw.module_device.activity.AlarmSettingActivity;
import com.lw.module_device.activity.DeviceRemindActivity;
import com.lw.module_device.activity.MoreRemindActivity;
import com.lw.module_device.activity.NotificationRemindActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Me tab features with the simulated CRP watch bound: notifications to the watch, alarms. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFeaturesTest {
    /**
     * The watch's received settings are read by key through getSetting. Several checks poll it,
     * because the values arrive after the tapped action, not at once.
     */
    private final SimulatedWatch watch = SimulatedWatch.get();
    private Application app;
    private DeviceActivity host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WatchTestSupport.bindCrpWatch(app);
        WatchTestSupport.storeModelConfig("5501", 6);
        host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        // Draining the main looper runs the work that the activity posted while starting, so the
        // feature grid is filled before any test clicks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Disconnecting and then idling lets the disconnect's posted callbacks finish inside this
        // test rather than leaking into the next one.
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchingAnAppsNotificationsOnIsStored() throws Exception {
        // the user has given the app notification access
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, CustomNotificationListenerService.class).flattenToString());
        // Grid position 3, the fourth tile, opens NotificationRemindActivity.
        WatchTestSupport.clickRow(WatchTestSupport.featureGrid(host), 3);
        NotificationRemindActivity screen = WatchTestSupport.follow(host);
        // Notification access is granted just above, so the master switch is stored as on at once.
        // Without access, the next test shows that a popup appears instead.
        Ui.tap(screen.findViewById(R.id.sw_all_switch));
        assertTrue(SharedPreferencesUtil.getInstance().isNotificationRemind());
        // "Information screen display" and its switch stand on one row
        View display = screen.findViewById(R.id.view);
        assertEquals(screen.getString(R.string.public_information_screen_display), Ui.read(display, R.id.tv_type));
        WatchTestSupport.onOneRow(display.findViewById(R.id.tv_type), display.findViewById(R.id.sw_switch));
        // The expected text is the default-locale English string, so a change to that resource
        // fails this check.
        assertEquals("Can't receive message notifications? Click to view: Solution", Ui.read(screen.findViewById(R.id.restart_notification)));

        RecyclerView apps = screen.findViewById(R.id.recyclerView);
        // The row is found by its visible label. The switch is taken from inside that row so that
        // only this one app is toggled.
        SwitchButton whatsApp = WatchTestSupport.row(apps, "WhatsApp").findViewById(R.id.sw_switch);
        Ui.tap(whatsApp);
        // unique() gives null when no row matches, which the assertNotNull catches. A second row
        // for the same package would make the query throw.
        NotificationEntity stored = DbManager.getDaoSession().getNotificationEntityDao().queryBuilder()
                .where(NotificationEntityDao.Properties.PageName.eq("com.whatsapp")).unique();
        assertNotNull(stored);
        assertTrue(stored.getOpen());

        // an app outside the fixed list, under "more"
        PackageInfo chat = new PackageInfo();
        chat.packageName = "org.example.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        chat.applicationInfo.name = "Example Chat";
        chat.applicationInfo.nonLocalizedLabel = "Example Chat";
        shadowOf(app.getPackageManager()).installPackage(chat);
        // The first child of the adapter's footer is the entry that opens MoreRemindActivity.
        Ui.tap(((BaseQuickAdapter<?, ?>) apps.getAdapter()).getFooterLayout().getChildAt(0));
        MoreRemindActivity more = WatchTestSupport.follow(screen);
        RecyclerView others = more.findViewById(R.id.recycler_view);
        // The installed apps are not listed the moment the screen opens, so the test polls until
        // the labelled row exists before tapping it.
        WatchTestSupport.waitFor(() -> WatchTestSupport.row(others, "Example Chat") != null);
        Ui.tap(WatchTestSupport.row(others, "Example Chat").findViewById(R.id.sw_switch));
        stored = DbManager.getDaoSession().getNotificationEntityDao().queryBuilder()
                .where(NotificationEntityDao.Properties.PageName.eq("org.example.chat")).unique();
        assertNotNull(stored);
        assertTrue(stored.getOpen());
    }

    @Test
    public void firstSwitchOnWithoutAccessGuidesToTheAccessSettings() throws Exception {
        // Unlike the previous test, no notification access is granted here. The master switch
        // therefore opens a popup, whose OK button leads on to the access guide.
        WatchTestSupport.clickRow(WatchTestSupport.featureGrid(host), 3);
        NotificationRemindActivity screen = WatchTestSupport.follow(host);
        Ui.tap(screen.findViewById(R.id.sw_all_switch));
        // Idling lets the popup be shown, so getLatestPopupWindow returns it rather than nothing.
        shadowOf(Looper.getMainLooper()).idle();
        Ui.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok));
        shadowOf(Looper.getMainLooper()).idle();
        View guide = shadowOf(app).getLatestPopupWindow().getContentView();
        Button open = guide.findViewById(R.id.btn_keep);
        assertEquals(screen.getString(R.string.public_go_open), Ui.read(open));
        // the guide's texts and picture stand on its card, the app named once in each text
        View card = (View) guide.findViewById(R.id.tv_title).getParent();
        // The card is the parent of the title. It must be shown and carry a background so that the
        // texts read as one panel.
        assertNotNull(Ui.shown(card).getBackground());
        for (int id : new int[] {R.id.tv_title, R.id.tv_enable_way, R.id.iv_notice_rights, R.id.tv_enable_tip}) {
            assertEquals(card, Ui.shown(guide.findViewById(id)).getParent());
        }
        assertEquals("With notification access on, Torrevik can push your phone's notifications to the watch.", Ui.read(guide, R.id.tv_enable_tip));
        Ui.tap(open);
        // getNextStartedActivity takes the intent that the "go open" button fired and checks that
        // it targets the system notification-listener settings.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // the app's preferences outlive the test: the other tests start with the switch off
        SharedPreferencesUtil.getInstance().setNotificationRemind(false);
    }

    @Test
    public void alarmSwitchedThenDeleted() throws Exception {
        AlarmEntityDao alarms = DbManager.getDaoSession().getAlarmEntityDao();
        // Clearing the alarm table makes the new alarm the only row, so the later get(0) and
        // count() checks refer to it.
        alarms.deleteAll();
        WatchTestSupport.clickRow(WatchTestSupport.featureGrid(host), 5);
        DeviceRemindActivity hub = WatchTestSupport.follow(host);
        RecyclerView rows = hub.findViewById(R.id.recycler_view);
        PublicAdapter hubAdapter = (PublicAdapter) rows.getAdapter();
        // alarmRow stays -1 if no hub row has id 17. If several do, the loop keeps the last one.
        int alarmRow = -1;
        for (int i = 0; i < hubAdapter.getData().size(); i++) {
            if (hubAdapter.getItem(i).getId() == 17) {
                alarmRow = i;
            }
        }
        WatchTestSupport.clickRow(rows, alarmRow);
        AlarmActivity list = WatchTestSupport.follow(hub);
        // Routing is set up here, before the "Add alarm" tap starts AlarmSettingActivity.
        Screens.routeFromThisApp();
        Ui.tap(WatchTestSupport.shownView(list, R.id.btn_keep)); // "Add alarm" on the no-alarm page
        AlarmSettingActivity add = WatchTestSupport.follow(list);
        WatchTestSupport.clickRow(add.findViewById(R.id.recycler_view), 0); // Remind
        // In the Remind popup, row 3 is Custom, which opens the day picker read on the next line.
        WatchTestSupport.clickRow(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view), 3); // Custom
        View days = shadowOf(app).getLatestPopupWindow().getContentView();
        Ui.tap(Ui.withText(days, "Monday"));
        Ui.tap(Ui.withText(days, "Wednesday"));
        Ui.tap(days, R.id.btn_keep);
        Ui.tap(add.findViewById(R.id.btn_keep));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView shown = list.findViewById(R.id.recyclerview);
        assertEquals(1, shown.getAdapter().getItemCount());
        // Monday and Wednesday are stored as their indexes, each followed by a comma: Monday gives
        // "1," and Wednesday adds "3,", so the result is "1,3,".
        assertEquals("1,3,", alarms.loadAll().get(0).getWeekIndex());
        // The initial on/off state is read rather than assumed, so the toggle check below only
        // tests that it flipped.
        boolean wasOpen = alarms.loadAll().get(0).getOpen();

        SwitchButton toggle = WatchTestSupport.row(shown, 0).findViewById(R.id.sw_switch);
        WatchTestSupport.onOneRow(WatchTestSupport.row(shown, 0).findViewById(R.id.tv_time), toggle);
        Ui.tap(toggle);
        assertEquals(!wasOpen, alarms.loadAll().get(0).getOpen());
        // The watch receives the alarm after the tap, so the test polls until its enable field
        // matches the flipped state.
        WatchTestSupport.waitFor(() -> watch.getSetting("alarm") != null && enabled(watch.getSetting("alarm")) == !wasOpen);

        // Tapping the row opens the same AlarmSettingActivity in edit mode. There, btn_cancel
        // deletes the alarm, which empties both the table and the list and closes the screen.
        WatchTestSupport.clickRow(shown, 0);
        AlarmSettingActivity edit = WatchTestSupport.follow(list);
        Ui.tap(edit.findViewById(R.id.btn_cancel));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, alarms.count());
        assertEquals(0, shown.getAdapter().getItemCount());
        assertTrue(edit.isFinishing());
    }

    /**
     * Reads the private boolean field "enable" from the alarm object held by the watch. Any
     * reflection failure becomes an AssertionError, so a renamed field fails the test instead of
     * throwing a checked exception.
     */
    private static boolean enabled(Object alarmInfo) {
        try {
            Field enable = alarmInfo.getClass().getDeclaredField("enable");
            enable.setAccessible(true);
            return enable.getBoolean(alarmInfo);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
