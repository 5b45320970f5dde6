package com.lw.module_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fission.wear.sdk.v2.FissionSdkBleManage;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MedalRecordEntityDao;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.activity.BindDeviceActivity;
import com.lw.module_device.activity.CallRemindActivity;
import com.lw.module_device.activity.ConnectDeviceActivity;
import com.lw.module_device.activity.CustomWatchGalleryActivity;
import com.lw.module_device.activity.DeviceSettingActivity;
import com.lw.module_device.activity.DeviceUpgradeActivity;
import com.lw.module_device.activity.HealthMonitorActivity;
import com.lw.module_device.activity.UserMedalGalleryActivity;
import com.lw.module_device.adapter.MedalDialog;
import com.lw.module_device.fragment.DeviceFragment;
import com.lw.module_home.fragment.HomeFragment;
import com.lw.module_sport.Screens;
import com.lw.torrevik.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.szfission.wear.sdk.bean.ExerciseReport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** A new user's Titan, paired through the screens, with what the server's catalogue holds for it. */
@RunWith(RobolectricTestRunner.class)
public class TitanServerJobsTest {
    private static final String ADDRESS = "C0:11:22:33:44:78";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.routeFromThisApp();
        ServerStandIn.start();
        ServerStandIn.logIn("13800138061");
        SharedPreferencesUtil.getInstance().setUserInfo(true);
        SharedPreferencesUtil.getInstance().setConnectState(0);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    @After
    public void tearDown() {
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.stop();
    }

    /** The connect screen (the Me tab's device card opens it; it loads the server's watch config) → search nearby → bind the Titan found. */
    private DeviceActivity pairTitan() throws Exception {
        Thread.sleep(3500); // SdkManager connects no sooner than 3.5 s after its last connection
        ConnectDeviceActivity connect = Robolectric.buildActivity(ConnectDeviceActivity.class).setup().get();
        RecyclerView choices = connect.findViewById(R.id.recycler_view);
        WatchTestSupport.waitFor(() -> choices.getAdapter().getItemCount() >= 2);
        WatchTestSupport.advertise("Titan", ADDRESS, "3301", -50);
        Ui.tap(WatchTestSupport.row(choices, 1));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView found = popup.getContentView().findViewById(R.id.recycler_view);
        WatchTestSupport.waitFor(() -> found.getAdapter().getItemCount() == 1);
        Ui.tap(WatchTestSupport.row(found, 0));
        BindDeviceActivity bind = WatchTestSupport.follow(connect);
        Button button = bind.findViewById(R.id.button);
        WatchTestSupport.waitFor(() -> bind.getString(R.string.public_start_experience).equals(button.getText().toString()));
        // the watch's hardware info is in (the firmware it runs)
        WatchTestSupport.waitFor(() -> FissionSdkBleManage.firmwareVersion.equals(SharedPreferencesUtil.getInstance().getDeviceVersion()));
        return Robolectric.buildActivity(DeviceActivity.class).setup().get();
    }

    /** A Titan sync that brings a 1.5 km run earns run medals (debug build: x200 total, x20 single); the server takes them all. */
    @Test
    public void medalsOfATitanSyncAreRecordedAndShownAsEarned() throws Exception {
        DbManager.getDaoSession().getSportEntityDao().deleteAll();
        DbManager.getDaoSession().getWatchTotalEntityDao().deleteAll();
        DbManager.getDaoSession().getMedalRecordEntityDao().deleteAll();
        DbManager.getDaoSession().getMedalEntityDao().deleteAll();
        pairTitan();
        int begin = (int) (System.currentTimeMillis() / 1000) - 7200;
        FissionSdkBleManage.heldExerciseReports.add(new ExerciseReport(begin, begin, begin + 600, 1, 600, 900, 1500, 80, 120, 150, 170, 0, 0, 0, 0, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DeviceFragment me = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                ((SmartRefreshLayout) f.getView().findViewById(R.id.smart_refresh_layout)).autoRefresh(); // the pull
            } else if (f instanceof DeviceFragment) {
                me = (DeviceFragment) f;
            }
        }
        // run 11-14 (300 km), longest run 17-19 (30 km): medal/create answered 200
        WatchTestSupport.waitFor(() -> DbManager.getDaoSession().getMedalRecordEntityDao().queryBuilder()
                .where(MedalRecordEntityDao.Properties.IsSync.eq(1)).count() == 7);

        UserMedalGalleryActivity gallery = MedalJobsTest.openMedalCard(main, me);
        WatchTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MedalDialog);
        Dialog announced = ShadowDialog.getLatestDialog();
        assertEquals("Run 10 km", Ui.read(announced.findViewById(R.id.tv_flag)));
        Ui.tap(announced.findViewById(R.id.tv_ok));
        // the gallery's header holds the earned medals (above the classes, the first of them in view);
        // a header that comes after the classes is inserted above them, out of view: the user scrolls up to it
        RecyclerView classes = gallery.findViewById(R.id.recycler_view);
        WatchTestSupport.waitFor(() -> {
            classes.scrollToPosition(0);
            return WatchTestSupport.row(classes, "Steps") != null && gallery.findViewById(R.id.view_pager) != null;
        });
        assertEquals(7, ((androidx.viewpager.widget.ViewPager) gallery.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    /** The photo face on a fresh install: the server's config tells the Titan's screen, whose pack the face is built from. */
    @Test
    public void photoFaceSyncsToATitanOnAFreshInstall() throws Exception {
        DeviceActivity host = pairTitan();
        Ui.tap(WatchTestSupport.row(WatchTestSupport.featureGrid(host), 1));
        RecyclerView rows = WatchTestSupport.<com.lw.module_device.activity.WatchGalleryActivity>follow(host).findViewById(R.id.recycler_view);
        WatchTestSupport.waitFor(() -> WatchTestSupport.row(rows, "Custom") != null);
        RecyclerView custom = WatchTestSupport.row(rows, "Custom").findViewById(R.id.recycler_view);
        Ui.tap(WatchTestSupport.row(custom, 0));
        CustomWatchGalleryActivity face = WatchTestSupport.startNext();
        FissionSdkBleManage.takenDial = null;
        Ui.tap(face.findViewById(R.id.progress_bar));
        WatchTestSupport.waitFor(() -> FissionSdkBleManage.takenDial != null);
        WatchTestSupport.waitFor(() -> face.getString(R.string.public_sync_dial_success).equals(WatchTestSupport.toastText()));
    }

    /**
     * The server lists V1.1.0 for the Titan's V1.0.0: the Me tab shows the dot, and the upgrade runs to its end.
     * Bound again, the Titan reports V1.1.0 and is offered nothing.
     */
    @Test
    public void titanIsOfferedItsFirmwareAndUpgrades() throws Exception {
        DeviceActivity host = pairTitan();
        View card = WatchTestSupport.deviceCard(host);
        View dot = ((View) card.getParent()).findViewById(R.id.view_dot);
        WatchTestSupport.waitFor(() -> dot.getVisibility() == View.VISIBLE);
        Ui.shown(dot);
        Ui.tap(card);
        DeviceSettingActivity settings = WatchTestSupport.follow(host);
        Ui.tap(settings.findViewById(R.id.card_upgrade));
        DeviceUpgradeActivity upgrade = WatchTestSupport.follow(settings);
        Button start = upgrade.findViewById(R.id.btn_keep);
        Ui.tap(start);
        WatchTestSupport.waitFor(() -> upgrade.getString(R.string.public_update_complete).equals(start.getText().toString()));
        assertNotNull(ServerStandIn.awaitLog(java.util.regex.Pattern.compile("(ota/3301-V1\\.1\\.0\\.bin)"), 0));

        int mark = ServerStandIn.mark();
        DeviceActivity again = pairTitan();
        assertEquals("V1.1.0", SharedPreferencesUtil.getInstance().getDeviceVersion());
        ServerStandIn.awaitLog(java.util.regex.Pattern.compile("(/api/v2/device/ota/fission -> 200)"), mark);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, ((View) WatchTestSupport.deviceCard(again).getParent()).findViewById(R.id.view_dot).getVisibility());
    }

    /** The Titan's SpO2 and stress monitoring can be switched: its health monitoring lists them under Pulse. */
    @Test
    public void titanHealthMonitoringListsSpo2AndStress() throws Exception {
        DeviceActivity host = pairTitan();
        WatchTestSupport.clickRow(WatchTestSupport.featureGrid(host), 6);
        RecyclerView rows = WatchTestSupport.<HealthMonitorActivity>follow(host).findViewById(R.id.recyclerView);
        assertEquals(3, rows.getAdapter().getItemCount());
        Ui.shown(WatchTestSupport.row(rows, host.getString(R.string.public_spo)));
        Ui.shown(WatchTestSupport.row(rows, host.getString(R.string.public_pressure)));
    }

    /** The Titan takes quick replies: the call reminder lists them, and a reply edited there reaches the watch. */
    @Test
    public void editedQuickReplyReachesTheTitan() throws Exception {
        DeviceActivity host = pairTitan();
        WatchTestSupport.clickRow(WatchTestSupport.featureGrid(host), 4);
        CallRemindActivity call = WatchTestSupport.follow(host);
        Ui.shown(call.findViewById(R.id.ll_quick_reply));
        WatchTestSupport.clickRow(call.findViewById(R.id.rv), 0);
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        Ui.type(popup.findViewById(R.id.et_content), "On my way");
        Ui.tap(popup.findViewById(R.id.tv_ok));
        WatchTestSupport.waitFor(() -> FissionSdkBleManage.takenQuickReplies.contains("On my way"));
    }
}
