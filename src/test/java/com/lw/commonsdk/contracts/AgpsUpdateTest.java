/*
 * Drives the AGPS update screen end to end under Robolectric, with a server process started once
 * for the class. The test first forces the stored connect state to 0 and taps update, expecting a
 * not-connected toast and an unchanged button label. It then connects a simulated watch, waits for
 * connect state 1, taps again and waits until both the update and sync texts read complete. After
 * each test the watch is disconnected and the main looper drained, so no connection outlives the
 * test.
 */
package com.lw.commonsdk.contracts;

import com.lw.commonsdk.Ui;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.sdk.WatchConnectTest;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_home.R;
import com.lw.module_home.activity.GpsUpdateActivity;
import com.lw.module_sport.Screens;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * AGPS update: GpsUpdateActivity (route /home/GpsUpdate) fetches the AGPS file from the server
 * (CommonContract.getAGPSFilePath, download type 10) and SdkManager.updateAGps writes it to the
 * Fission watch, whose progress completes the screen. Without a watch it only says so.
 */
@RunWith(RobolectricTestRunner.class)
public class AgpsUpdateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before the test because the second tap needs the server to answer the AGPS file
        // request.
        ServerStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        ServerStandIn.stop();
    }

    @After
    public void disconnect() {
        // Runs after each test even if it failed, so a watch left connected cannot carry into the
        // next test class; the idle then runs any main-looper work queued by the disconnect.
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agpsFileReachesTheWatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.routeFromThisApp();
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        // Forces the not-connected branch for the first tap, whatever an earlier test left in
        // preferences.
        sp.setConnectState(0);
        ARouter.getInstance().build("/home/GpsUpdate").navigation();
        GpsUpdateActivity screen = Screens.open(Screens.nextStarted("GpsUpdateActivity"), GpsUpdateActivity.class);
        TextView update = screen.findViewById(R.id.tv_update_gps);

        // no watch connected: nothing is fetched, the screen says so
        Ui.tap(update);
        // No download starts, so the button keeps its start label while the toast carries the
        // not-connected text.
        assertEquals(app.getString(R.string.public_not_connect_device), toastText());
        assertEquals(app.getString(R.string.public_start_upgrade), Ui.read(update));

        // a Fission watch connected: the server's AGPS file is written to it
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        WatchConnectTest.connect(app, 2, "LW18", WatchConnectTest.ADDRESS);
        // The first tap showed that the screen treats state 0 as no watch, so waiting for 1 makes
        // the next tap take the connected branch.
        WatchConnectTest.waitFor(() -> sp.getConnectState() == 1);
        Ui.tap(update);
        TextView sync = screen.findViewById(R.id.tv_sync_gps);
        // Waits on the update button's text; once it reads complete, the sync label is expected to
        // read the same.
        WatchConnectTest.waitFor(() -> app.getString(R.string.public_update_complete).contentEquals(update.getText()));
        assertEquals(app.getString(R.string.public_update_complete), Ui.read(sync));
    }

    /** ToastUtils shows its text in a view of its own. */
    private static String toastText() {
        // Reads the text from the toast's view tree, where ToastUtils puts it; if no toast was
        // shown, getLatestToast gives null and getView throws.
        return firstText(ShadowToast.getLatestToast().getView());
    }

    /**
     * Depth-first search in child index order for the first TextView with non-empty text; gives
     * null when none qualifies, including for a null view, which fails every instanceof check.
     */
    private static String firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        // The instanceof test in the loop condition ends the loop at once for a leaf that is not a
        // non-empty TextView.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
