package com.lw.module_device;

import com.lw.commonsdk.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fission.wear.sdk.v2.FissionSdkBleManage;
import com.lw.commonsdk.gen.DaoSession;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.Screens;
import com.lw.module_device.activity.BindDeviceActivity;
import com.lw.module_device.activity.ConnectDeviceActivity;
import com.lw.module_device.activity.DeviceRemindActivity;
import com.lw.module_device.activity.HelpConnectActivity;
import com.lw.module_device.activity.HelpConnectDeviceActivity;
import com.lw.module_device.activity.ScanActivity;
import com.lw.module_device.activity.WatchGalleryActivity;
import com.szfission.wear.sdk.bean.BloodPressureRecord;
import com.szfission.wear.sdk.bean.MentalStressRecord;
import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Adding a watch: Me tab without a device → connect screen → search nearby → bind → background-run tips. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    private static final String ADDRESS = "C0:11:22:33:44:77";
    private Application app;

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
        app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.getInstance().setConnectState(0); // the app's statics outlive a test
        SharedPreferencesUtil.getInstance().setBluetoothAddress(""); // no watch yet: nothing to reconnect to
        // the app starts some screens through ARouter without a context
        Screens.routeFromThisApp();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    @After
    public void tearDown() {
        SdkManager.getInstance().stopSearch();
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.stop();
    }

    @Test
    public void searchNearbyBindsTheWatchFound() throws Exception {
        BindDeviceActivity bind = pairNearby();
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        assertEquals(2, sp.getSdkType());
        assertEquals(ADDRESS, sp.getBluetoothAddress());
        Button button = bind.findViewById(R.id.button);
        assertEquals(bind.getString(R.string.public_binding_success), Ui.read(bind.findViewById(R.id.tv_state)));
        assertEquals(1, sp.getConnectState());

        Ui.tap(button);
        Intent tips = WatchTestSupport.nextStarted(app);
        assertNotNull(tips);
        assertEquals("com.lw.torrevik.activity.BackgroundProcessTipActivity", tips.getComponent().getClassName());
    }

    /** A Titan paired here runs with its model's config: the market lists its dials, the reminders hub all five rows. */
    @Test
    public void pairedTitanHasItsDialsAndReminders() throws Exception {
        pairNearby();
        // the watch's hardware info is in (its model, then its firmware)
        WatchTestSupport.waitFor(() -> "V1.0.0".equals(SharedPreferencesUtil.getInstance().getDeviceVersion()));
        DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        WatchTestSupport.clickRow(WatchTestSupport.featureGrid(host), 1);
        RecyclerView market = WatchTestSupport.<WatchGalleryActivity>follow(host).findViewById(R.id.recycler_view);
        WatchTestSupport.waitFor(() -> WatchTestSupport.row(market, "Premium") != null);
        assertNotNull(WatchTestSupport.row(market, "Classic"));

        WatchTestSupport.clickRow(WatchTestSupport.featureGrid(host), 5);
        RecyclerView hub = WatchTestSupport.<DeviceRemindActivity>follow(host).findViewById(R.id.recycler_view);
        assertEquals(5, hub.getAdapter().getItemCount());
    }

    /** A Titan's sync after pairing brings the blood pressure and stress it holds. */
    @Test
    public void pairedTitanSyncsBloodPressureAndStress() throws Exception {
        long utc = System.currentTimeMillis() / 1000 - 3600;
        FissionSdkBleManage.heldBloodPressureRecords.add(new BloodPressureRecord(List.of(new BloodPressureRecord.Detail(utc, 121, 79))));
        FissionSdkBleManage.heldMentalStressRecords.add(new MentalStressRecord(List.of(new MentalStressRecord.Detail(utc, 42, 2))));
        DaoSession db = DbManager.getDaoSession();
        db.getBloodPressureEntityDao().deleteAll();
        db.getStressEntityDao().deleteAll();
        pairNearby();
        WatchTestSupport.waitFor(() -> "V1.0.0".equals(SharedPreferencesUtil.getInstance().getDeviceVersion()));
        // the home's pull-to-refresh
        SdkManager.getInstance().syncDeviceData();
        WatchTestSupport.waitFor(() -> db.getBloodPressureEntityDao().count() > 0 && db.getStressEntityDao().count() > 0);
        assertEquals(121, db.getBloodPressureEntityDao().loadAll().get(0).getSb());
        FissionSdkBleManage.heldBloodPressureRecords.clear();
        FissionSdkBleManage.heldMentalStressRecords.clear();
    }

    /** Me tab without a device → connect screen → search nearby finds a Titan → bind; the bind screen once bound. */
    private BindDeviceActivity pairNearby() throws Exception {
        // SdkManager starts a connection no sooner than 3.5 s after its last one (an earlier test's)
        Thread.sleep(3500);
        DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Ui.tap(WatchTestSupport.deviceCard(host));
        ConnectDeviceActivity connect = WatchTestSupport.follow(host);
        RecyclerView choices = connect.findViewById(R.id.recycler_view);
        // the watch models come from the server's config first, then the two ways to add
        WatchTestSupport.waitFor(() -> choices.getAdapter().getItemCount() >= 2);
        WatchTestSupport.clickRow(choices, 1);

        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull("no search popup", popup);
        RecyclerView found = popup.getContentView().findViewById(R.id.recycler_view);
        // while the search runs, a Titan (model 3301 in the server's config) in range advertises
        WatchTestSupport.waitFor(WatchTestSupport::searching);
        WatchTestSupport.advertise("Titan", ADDRESS, "3301", -50);
        WatchTestSupport.waitFor(() -> found.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals(connect.getString(R.string.public_cancel), Ui.read(popup.getContentView(), R.id.tv_cancel));
        // the watch found reads by its name, beside its signal
        android.view.View watch = found.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Titan", Ui.read(watch, R.id.tv_watch_type));
        WatchTestSupport.onOneRow(watch.findViewById(R.id.iv_signal), watch.findViewById(R.id.tv_watch_type));
        Ui.tap(watch);

        BindDeviceActivity bind = WatchTestSupport.follow(connect);
        Button button = bind.findViewById(R.id.button);
        // the button shows (with its "start experience" from the layout) once the watch is bound
        WatchTestSupport.waitFor(() -> button.isShown() && bind.getString(R.string.public_start_experience).equals(button.getText().toString()));
        return bind;
    }

    /** The "scan QR" row opens the scanner (the camera is a device: the stand-in decodes nothing). */
    @Test
    public void scanRowOpensTheQrScanner() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ConnectDeviceActivity connect = Robolectric.buildActivity(ConnectDeviceActivity.class).setup().get();
        RecyclerView choices = connect.findViewById(R.id.recycler_view);
        WatchTestSupport.waitFor(() -> choices.getAdapter().getItemCount() >= 2);
        WatchTestSupport.clickRow(choices, 0);

        ScanActivity scan = WatchTestSupport.follow(connect);
        FrameLayout preview = scan.findViewById(R.id.fl_rl_scan);
        WatchTestSupport.waitFor(() -> preview.getChildCount() > 0 && preview.getChildAt(preview.getChildCount() - 1) instanceof RemoteView);
        Ui.tap(scan.findViewById(R.id.iv_flash));
        assertEquals(scan.getString(R.string.public_flash_close), Ui.read(scan.findViewById(R.id.iv_flash_txt)));
    }

    /** The list's footer opens the connection help, whose link opens the help page. */
    @Test
    public void footerOpensConnectionHelp() throws Exception {
        ConnectDeviceActivity connect = Robolectric.buildActivity(ConnectDeviceActivity.class).setup().get();
        RecyclerView choices = connect.findViewById(R.id.recycler_view);
        WatchTestSupport.waitFor(() -> choices.getAdapter().getItemCount() >= 2);
        Ui.tap(((BaseQuickAdapter<?, ?>) choices.getAdapter()).getFooterLayout().getChildAt(0));

        HelpConnectDeviceActivity help = WatchTestSupport.follow(connect);
        assertEquals(help.getString(R.string.public_connect_device), Ui.read(help.findViewById(R.id.tv_title)));
        Ui.tap(help.findViewById(R.id.relativeLayout));
        HelpConnectActivity page = WatchTestSupport.follow(help);
        assertEquals(page.getString(R.string.public_help), Ui.read(page.findViewById(R.id.tv_title)));
        // the page's steps, from Bluetooth on to the permissions
        com.lw.module_sport.Screens.seesText(page.getWindow().getDecorView(), page.getString(R.string.public_help_connect_bluetooth));
        com.lw.module_sport.Screens.seesText(page.getWindow().getDecorView(), page.getString(R.string.public_help_connect_permission));
        Ui.tap(help.findViewById(R.id.add_device));
        assertTrue(help.isFinishing());
    }
}
