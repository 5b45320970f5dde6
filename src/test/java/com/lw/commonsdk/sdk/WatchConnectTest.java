package com.lw.commonsdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.os.Looper;

import com.lw.commonsdk.event.ConnectedStateEvent;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Binding a watch of each sdk type the way ConnectDeviceActivity and BindDeviceActivity do: the
 * type is stored, SdkManager is initialised with it, connectDevice(address, true) runs, and the
 * connected state reaches the app as a ConnectedStateEvent and in the stored connection state.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchConnectTest {
    // One address for every test: ZhSdk reads the stored address once per process.
    public static final String ADDRESS = "C0:11:22:33:44:55";

    private final List<Integer> states = new CopyOnWriteArrayList<>();
    private Application app;

    @Subscribe
    public void onEvent(ConnectedStateEvent event) {
        states.add(event.getState());
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void htsmartWatchConnects() {
        bindAndConnect(1, "LW16", "1");
    }

    @Test
    public void fissionWatchConnects() {
        bindAndConnect(2, "LW18", "3301");
    }

    @Test
    public void zhBraceletConnects() {
        offerZhService(app);
        bindAndConnect(3, "LW10", "10157");
    }

    @Test
    public void coolBleWatchConnects() {
        // The phone knows the watch by name, as after the scan that found it.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS)).setName("LW25");
        bindAndConnect(4, "LW25", "2501");
    }

    @Test
    public void uteBandConnects() {
        bindAndConnect(5, "LA08", "5120");
    }

    @Test
    public void crpWatchConnects() {
        bindAndConnect(6, "LW55", "");
    }

    /** model: the one the watch reports, which the bridge stores as the device number (a CRP watch reports none). */
    private void bindAndConnect(int sdkType, String name, String model) {
        SharedPreferencesUtil.getInstance().setDeviceNum("");
        connect(app, sdkType, name, ADDRESS);
        waitFor(() -> states.contains(1));
        assertEquals(1, SharedPreferencesUtil.getInstance().getConnectState());
        waitFor(() -> model.equals(SharedPreferencesUtil.getInstance().getDeviceNum()));
    }

    /** What ConnectDeviceActivity stores and starts, then BindDeviceActivity's connect. */
    public static void connect(Application app, int sdkType, String name, String address) {
        SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();
        preferences.setSdkType(sdkType);
        SdkManager.getInstance().init(app, sdkType);
        preferences.setConnectName(name);
        preferences.setBluetoothAddress(address);
        preferences.setUnbind(false);
        SdkManager.getInstance().connectDevice(preferences.getBluetoothAddress(), true);
    }

    /** The system's part: the bound ZH service is handed to the app's ServiceConnection. */
    public static void offerZhService(Application app) {
        ZhBraceletService service = Robolectric.setupService(ZhBraceletService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ZhBraceletService.class), service.onBind(null));
    }

    /** Runs the main looper, in step with real time for the RxJava timers, until done or 15 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
