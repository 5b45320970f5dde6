/*
 * Tests that watch weather follows from the dashboard, using ServerStandIn and the simulated CRP
 * watch (sdk type 6). The class-level hooks run the server once for every test in the class. The
 * test stores a logged-in user and a last location, launches MainActivity, connects the watch, and
 * waits until the watch holds fresh weather. It then checks that the dashboard shows the place
 * name and that the watch's temperature is the server's value. After each test the watch is
 * disconnected, so the SdkManager singleton carries no live connection into another class.
 */
package com.lw.commonsdk.contracts;

import com.lw.commonsdk.Ui;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.crrepa.ble.conn.SimulatedWatch;
import com.crrepa.ble.conn.bean.CRPTodayWeatherInfo;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.sdk.WatchConnectTest;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_home.R;
import com.lw.module_sport.Screens;
import com.lw.torrevik.activity.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Weather: when the watch connects, the home dashboard asks the server for the weather where the
 * phone is (HomeContract.getWeather), shows it, and sends it to the watch (SdkManager.setWeather).
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherToWatchTest {

    /**
     * The server is started once for the class rather than per test, and stopServer shuts it down
     * after the last test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        ServerStandIn.stop();
    }

    /**
     * SdkManager is process-wide, so the connection is dropped and the main looper is idled to run
     * the queued disconnect work before anything else runs.
     */
    @After
    public void disconnect() {
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dashboardWeatherReachesTheWatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.routeFromThisApp();
        ServerStandIn.logIn("13800138700");
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        // The user flag and the location are stored before MainActivity is built, so they are
        // already in place when the activity first starts.
        sp.setUserInfo(true);
        // the phone's last fix, as LocationService keeps it: Shenzhen
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.55);
        here.setLongitude(114.05);
        sp.setLocation(here);
        // This captures the current value; the wait below compares by reference, so any newly
        // written object counts as fresh weather even if its content is equal.
        Object before = SimulatedWatch.get().getSetting("futureWeather");

        // setup() runs the activity through create, start and resume before the watch connects.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        WatchConnectTest.connect(app, 6, "LW55", WatchConnectTest.ADDRESS);

        // The wait covers both settings, so neither check below runs against a half-finished
        // update; waitFor fails the test after 15 s.
        WatchConnectTest.waitFor(() -> SimulatedWatch.get().getSetting("futureWeather") != before
                && SimulatedWatch.get().getSetting("todayWeather") != null);
        Screens.layOutLists(main.getWindow().getDecorView());
        TextView place = main.findViewById(R.id.tv_location);
        assertEquals("Shenzhen", Ui.read(place));
        // the server's current temperature there, not the time it was sent
        assertEquals(27, ((CRPTodayWeatherInfo) SimulatedWatch.get().getSetting("todayWeather")).getTemp());
    }
}
