package com.lw.module_device;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Binding the simulated CRP watch (sdk type 6) as BindDeviceActivity does, bounded waits, opening screens. */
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

    /** Navigates to the route as the app's screens do and starts the Activity it names. */
    static <T extends Activity> T open(String path) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return startNext();
    }

    /** Starts the Activity the app asked for last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T startNext() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the list out at a phone's size (a list in a pager or a scroll view may stay unmeasured). */
    static RecyclerView layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The laid-out item of the list that holds a text view reading {@code text}, or null. */
    static View row(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Text of the last toast (a plain one, or the text view inside a custom one), or null. */
    static String toastText() {
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = firstText(((ViewGroup) view).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
