package com.lw.module_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.sdk.FissionSdk;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.module_device.activity.CustomWatchGalleryActivity;
import com.lw.module_device.activity.WatchGalleryActivity;
import com.lw.module_sport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The custom watch face (colour, time position, sync) from the market's custom category, on a Fission watch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class CustomWatchFaceTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.routeFromThisApp();
        ServerStandIn.start();
        ServerStandIn.logIn("13800138052");
        WatchTestSupport.bindWatch(app, 2, "LW18", WatchTestSupport.ADDRESS);
        // the watch reports its screen (and model) after connecting
        WatchTestSupport.waitFor(() -> FissionSdk.getInstance().getHardWareInfo() != null);
    }

    @After
    public void tearDown() {
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.stop();
    }

    /** The Me tab (it reads the watch's battery), its watch faces, the market's "Custom" row. */
    private RecyclerView customRow() throws Exception {
        DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        WatchTestSupport.clickRow(WatchTestSupport.featureGrid(host), 1);
        WatchGalleryActivity gallery = WatchTestSupport.follow(host);
        RecyclerView rows = gallery.findViewById(R.id.recycler_view);
        WatchTestSupport.waitFor(() -> WatchTestSupport.row(rows, "Custom") != null);
        return WatchTestSupport.row(rows, "Custom").findViewById(R.id.recycler_view);
    }

    @Test
    public void customFaceWithColourAndTimePositionReachesTheWatch() throws Exception {
        WatchTestSupport.clickRow(customRow(), 0);
        CustomWatchGalleryActivity screen = WatchTestSupport.startNext();

        // a colour, then the time at the bottom
        WatchTestSupport.clickRow(screen.findViewById(R.id.horizontal_recycler_view), 3);
        RecyclerView settings = screen.findViewById(R.id.recycler_view);
        WatchTestSupport.row(settings, screen.getString(R.string.public_time_location)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView positions = popup.getContentView().findViewById(R.id.recycler_view);
        WatchTestSupport.row(positions, screen.getString(R.string.public_bottom)).performClick();
        popup.getContentView().findViewById(R.id.btn_keep).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(WatchTestSupport.row(settings, screen.getString(R.string.public_bottom)));

        ProgressBar bar = screen.findViewById(R.id.progress_bar);
        long sentBefore = dialsSent();
        bar.performClick();
        WatchTestSupport.waitFor(() -> dialsSent() > sentBefore && bar.isEnabled());
        assertEquals(100, bar.getProgress());
        assertEquals(screen.getString(R.string.public_sync_dial_success), WatchTestSupport.toastText());
    }

    @Test
    public void customFaceNeedsTheWatchConnected() throws Exception {
        RecyclerView faces = customRow();
        SdkManager.getInstance().disconnectDevice(false);
        WatchTestSupport.waitFor(() -> FissionSdk.getInstance().getHardWareInfo() == null);
        WatchTestSupport.clickRow(faces, 0);
        assertEquals(app.getString(R.string.public_device_disconnected), WatchTestSupport.toastText());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Dials the simulated Fission watch has taken. */
    private static long dialsSent() {
        return ShadowLog.getLogsForTag("FissionSdkBleManage").stream()
                .filter(item -> item.msg.startsWith("startDial type") && !item.msg.endsWith("no data")).count();
    }
}
