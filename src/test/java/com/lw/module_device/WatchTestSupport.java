package com.lw.module_device;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Binding the simulated CRP watch (sdk type 6) as BindDeviceActivity does, and bounded waits. */
public final class WatchTestSupport {
    static final String ADDRESS = "C0:11:22:33:44:66";
    static final String NAME = "LW55";

    private WatchTestSupport() {
    }

    /** What ConnectDeviceActivity stores and BindDeviceActivity connects; waits for state 1. */
    public static void bindCrpWatch(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();
        preferences.setSdkType(6);
        SdkManager.getInstance().init(app, 6);
        preferences.setConnectName(NAME);
        preferences.setBluetoothAddress(ADDRESS);
        preferences.setUnbind(false);
        SdkManager.getInstance().connectDevice(preferences.getBluetoothAddress(), true);
        waitFor(() -> preferences.getConnectState() == 1);
    }

    /** Runs the main looper in step with real time (RxJava timers) until done, at most 15 s. */
    public static void waitFor(BooleanSupplier done) {
        assertTrue("timed out", waitUntil(done));
    }

    /** As waitFor, but answers whether it came in time. */
    public static boolean waitUntil(BooleanSupplier done) {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return done.getAsBoolean();
    }
}
