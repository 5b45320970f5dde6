/*
 * Tests device settings reached by tapping the Me tab's device card, with SimulatedWatch bound.
 * setUp sets up routing, binds the watch, builds DeviceActivity and follows the card tap to
 * DeviceSettingActivity, so each test starts on that screen. Each test taps one card and checks
 * what reached the watch, the preferences, the database or the Me tab. tearDown disconnects the
 * device and drains the main looper.
 */
package com.lw.module_device;

import com.lw.commonsdk.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.crrepa.ble.conn.SimulatedWatch;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.data.WebApi;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.Screens;
import com.lw.module_device.activity.DeviceSettingActivity;
import com.lw.torrevik.AppPagesTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Me tab → device card → device settings, with the simulated CRP watch bound. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingTest {
    private final SimulatedWatch watch = SimulatedWatch.get();
    private Application app;
    private DeviceActivity host;
    private DeviceSettingActivity settings;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the app starts some screens through ARouter without a context
        Screens.routeFromThisApp();
        WatchTestSupport.bindCrpWatch(app);
        host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Ui.tap(WatchTestSupport.deviceCard(host));
        settings = WatchTestSupport.follow(host);
    }

    @After
    public void tearDown() {
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void britishUnitsReachTheWatch() throws Exception {
        // the unit page opens only while the watch is connected
        WatchTestSupport.waitFor(() -> SharedPreferencesUtil.getInstance().getConnectState() == 1);
        Ui.tap(settings.findViewById(R.id.card_unit));
        Activity unit = WatchTestSupport.follow(settings);
        Ui.tap(unit.findViewById(com.lw.module_user.R.id.linear_layout));
        // The last row of the picker is the British system. It is stored as a label string and
        // reaches the watch as metricSystem byte 1.
        WatchTestSupport.pickLastRow();
        assertEquals(app.getString(R.string.public_british), SharedPreferencesUtil.getInstance().getLabel());
        WatchTestSupport.waitFor(() -> Byte.valueOf((byte) 1).equals(watch.getSetting("metricSystem")));
    }

    @Test
    public void twelveHourTimeFormatIsKept() throws Exception {
        Ui.tap(settings.findViewById(R.id.card_timeFormat));
        Activity timeStyle = WatchTestSupport.follow(settings);
        WatchTestSupport.clickRow(timeStyle.findViewById(R.id.recycler_view), 0);
        // The first row of the picker is the 12-hour system. The test checks both the stored flag
        // and the row's shown text.
        WatchTestSupport.pickFirstRow();
        assertFalse(SharedPreferencesUtil.getInstance().is24TimeStyle());
        TextView shown = WatchTestSupport.row(timeStyle.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_content);
        assertEquals(app.getString(R.string.public_12_hour_system), Ui.read(shown));
    }

    @Test
    public void userGuideOpensFromTheServer() throws Exception {
        // The server runs only for this test. The finally block stops it even when the page check
        // fails.
        ServerStandIn.start();
        try {
            Ui.tap(settings.findViewById(R.id.card_userGuide));
            // The guide is expected at the USER_GUIDE path followed by "1".
            AppPagesTest.serverPage(WebApi.USER_GUIDE + "1");
        } finally {
            ServerStandIn.stop();
        }
    }

    @Test
    public void restoreFactoryClearsTheWatchAndTheBinding() {
        // The watch must hold user info beforehand, so its later absence shows that the factory
        // reset cleared it.
        assertTrue(watch.getSetting("userInfo") != null);
        Ui.tap(settings.findViewById(R.id.card_factory));
        WatchTestSupport.confirmPopup(app);
        WatchTestSupport.waitFor(() -> watch.getSetting("userInfo") == null);
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        // After the reset the SDK type is back to 0, the unbind flag is set and no device entity
        // is left.
        assertEquals(0, sp.getSdkType());
        assertTrue(sp.isUnbind());
        assertEquals(0, DbManager.getDaoSession().getDeviceEntityDao().count());
        // without a watch name left, the Me tab shows no device
        assertEquals(0, sp.getConnectState());
        assertEquals(host.getString(R.string.public_not_device),
                Ui.read(host.findViewById(R.id.tv_type)));
    }

    @Test
    public void unbindLeavesNoDeviceOnTheMeTab() {
        Ui.tap(settings.findViewById(R.id.tv_unbindDevice));
        WatchTestSupport.confirmPopup(app);
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        // After unbinding, the state is 0, the stored Bluetooth address is empty and the settings
        // screen has closed.
        assertEquals(0, sp.getConnectState());
        assertEquals("", sp.getBluetoothAddress());
        assertTrue(settings.isFinishing());
        assertEquals(host.getString(R.string.public_not_device),
                Ui.read(host.findViewById(R.id.tv_type)));
    }
}
