/*
 * Checks that DeviceListActivity's nearby search lists only watches whose model is in the server's
 * device list. setUp starts the server, grants the location and Bluetooth permissions, and turns
 * on the Bluetooth adapter and location services before any screen opens. tearDown stops the
 * search first, drains the main looper and then stops the server.
 */
package com.lw.module_device;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.module_device.activity.DeviceListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The legacy device list: the server names the watch models, the screen searches for them nearby. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    @After
    public void tearDown() {
        SdkManager.getInstance().stopSearch();
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.stop();
    }

    @Test
    public void aWatchOfAListedModelIsFound() throws Exception {
        // a Titan (a model in the server's device list) and a watch of no listed model are in range
        WatchTestSupport.advertise("Titan", "C0:11:22:33:44:78", "3301", -50);
        // This watch is closer, at -40 against -50, but its model "9999" is unlisted. The expected
        // count is therefore exactly 1, not 2.
        WatchTestSupport.advertise("Other", "C0:11:22:33:44:79", "9999", -40);
        DeviceListActivity list = WatchTestSupport.open(RouterHub.DEVICE_LIST);
        RecyclerView found = list.findViewById(R.id.recyclerView);

        // The wait needs both conditions: the row count reaching 1 and the list being made
        // visible.
        WatchTestSupport.waitFor(() -> found.getAdapter().getItemCount() == 1 && found.getVisibility() == View.VISIBLE);
        assertNotNull(WatchTestSupport.row(found, "Titan"));
        // The same row is also found by its address, so the listed row shows the watch's MAC as
        // well as its name.
        assertNotNull(WatchTestSupport.row(found, "C0:11:22:33:44:78"));
    }
}
