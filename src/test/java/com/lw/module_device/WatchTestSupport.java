package com.lw.module_device;

import com.lw.commonsdk.Ui;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.view.WheelView;
import com.lw.module_device.activity.ConnectDeviceActivity;
import com.lw.module_device.activity.WatchGalleryActivity;
import com.lw.module_device.fragment.DeviceFragment;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import com.lw.commonsdk.gen.CommonConfigEntity;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Binding the simulated watches as BindDeviceActivity does, bounded waits, opening and working screens. */
public final class WatchTestSupport {
    static final String ADDRESS = "C0:11:22:33:44:66";
    static final String NAME = "LW55";

    private WatchTestSupport() {
    }

    /** What ConnectDeviceActivity stores and BindDeviceActivity connects; waits for state 1. */
    public static void bindCrpWatch(Application app) {
        bindWatch(app, 6, NAME, ADDRESS);
    }

    /** As bindCrpWatch, for a watch of another sdk type (3: the ZH service is offered first). */
    static void bindWatch(Application app, int sdkType, String name, String address) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        if (sdkType == 3) {
            ZhBraceletService service = Robolectric.setupService(ZhBraceletService.class);
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, ZhBraceletService.class), service.onBind(null));
        }
        SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();
        preferences.setSdkType(sdkType);
        SdkManager.getInstance().init(app, sdkType);
        preferences.setConnectName(name);
        preferences.setBluetoothAddress(address);
        preferences.setUnbind(false);
        SdkManager.getInstance().connectDevice(preferences.getBluetoothAddress(), true);
        waitFor(() -> preferences.getConnectState() == 1);
    }

    /**
     * The connect screen (it loads the server's watch config) → search nearby → bind the watch
     * found advertising its name and model; waits for it to be connected.
     */
    public static void pairNearby(String name, String address, String adapterNum) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).setLocationEnabled(true);
        ConnectDeviceActivity connect = Robolectric.buildActivity(ConnectDeviceActivity.class).setup().get();
        RecyclerView choices = connect.findViewById(R.id.recycler_view);
        waitFor(() -> choices.getAdapter().getItemCount() >= 2);
        advertise(name, address, adapterNum, -50);
        Ui.tap(row(choices, 1));
        RecyclerView found = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        waitFor(() -> position(found, name) >= 0); // a watch paired before may still be in range
        Ui.tap(row(found, position(found, name)));
        follow(connect);
        waitFor(() -> SharedPreferencesUtil.getInstance().getConnectState() == 1);
    }

    /** The row of the search's found list that lists the watch of this name, or -1. */
    private static int position(RecyclerView found, String name) {
        java.util.List<?> watches = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) found.getAdapter()).getData();
        for (int i = 0; i < watches.size(); i++) {
            if (name.equals(((com.lw.commonsdk.models.DeviceModel) watches.get(i)).getWatchType())) {
                return i;
            }
        }
        return -1;
    }

    /** The Me tab's feature grid (features 1..8 in cells 0..7) in its host. */
    static RecyclerView featureGrid(DeviceActivity host) throws Exception {
        DeviceFragment fragment = (DeviceFragment) host.getSupportFragmentManager().getFragments().get(0);
        Field field = DeviceFragment.class.getDeclaredField("mSettingRecyclerView");
        field.setAccessible(true);
        return (RecyclerView) field.get(fragment);
    }

    /**
     * The bound model's row of the watch config (as CommonContract.getConfig stores it from the
     * server), with every feature on; the app reads it for the stored device number.
     */
    static void storeModelConfig(String adapterNum, int sdkType) {
        DbManager.getDaoSession().getCommonConfigEntityDao().insertOrReplace(new CommonConfigEntity(null, adapterNum, NAME, "",
                sdkType, 1, 5, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1));
        SharedPreferencesUtil.getInstance().setDeviceNum(adapterNum);
    }

    /** The Me tab (it reads the watch's battery), its watch faces, the market's "Custom" row (photo face, dial editor). */
    static RecyclerView customDialRow() throws Exception {
        DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        clickRow(featureGrid(host), 1);
        WatchGalleryActivity gallery = follow(host);
        RecyclerView rows = gallery.findViewById(R.id.recycler_view);
        waitFor(() -> row(rows, "Custom") != null);
        return row(rows, "Custom").findViewById(R.id.recycler_view);
    }

    /** The Me tab's device card (opens device settings, or the connect screen without a device). */
    static View deviceCard(DeviceActivity host) {
        shadowOf(Looper.getMainLooper()).idle();
        View card = host.findViewById(R.id.tv_type);
        while (card != null && card.getId() != R.id.card_view) {
            card = card.getParent() instanceof View ? (View) card.getParent() : null;
        }
        return card;
    }

    /** The shown view with this id on the screen (a state page can hide the content's own and offer its own). */
    static View shownView(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View found = shownIn(screen.getWindow().getDecorView(), id);
        return found != null ? found : screen.findViewById(id);
    }

    private static View shownIn(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownIn(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Fails unless both views show on one row, the first left of the second with room between them. */
    public static void onOneRow(View left, View right) {
        int[] a = new int[2];
        int[] b = new int[2];
        Ui.shown(left).getLocationInWindow(a);
        Ui.shown(right).getLocationInWindow(b);
        assertTrue("not apart on one row", a[0] + left.getWidth() < b[0]
                && b[1] < a[1] + left.getHeight() && a[1] < b[1] + right.getHeight());
    }

    /** The list row at position, once laid out. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // its screen's parent here leaves it unmeasured
            holder = layOut(list).findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** Clicks the list row at position as the user taps it. */
    static void clickRow(RecyclerView list, int position) {
        Ui.tap(row(list, position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started, waited for (some are started on a reply from the watch or the server). */
    static Intent nextStarted(Application app) {
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the screen the given one has just started, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) throws Exception {
        Intent intent = nextStarted(from.getApplication());
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** In the open time picker, turns the hour wheel to hour and keeps the time. */
    static void pickHour(int hour) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no time picker shown", dialog);
        WheelView wheel = Ui.shown(dialog.findViewById(com.lw.commonsdk.R.id.hour));
        Method itemHeight = WheelView.class.getDeclaredMethod("itemHeight");
        itemHeight.setAccessible(true);
        float rows = wheel.getCurrentItem() - hour;
        float dy = rows * (Float) itemHeight.invoke(wheel);
        long t = SystemClock.uptimeMillis();
        if (rows != 0) { // already on that hour (the wheel starts at the current one): a still touch would be a tap on another row
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, dy, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, dy, 0));
        }
        View keep = dialog.findViewById(com.lw.commonsdk.R.id.btn_keep);
        Ui.tap(keep);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the open wheel picker, drags to the last row and keeps it. */
    static void pickLastRow() {
        pickEdgeRow(-20_000);
    }

    /** In the open wheel picker, drags to the first row and keeps it. */
    static void pickFirstRow() {
        pickEdgeRow(20_000);
    }

    private static void pickEdgeRow(float dy) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no picker shown", dialog);
        WheelView wheel = Ui.shown(dialog.findViewById(com.lw.commonsdk.R.id.wheel_view));
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, dy, 0));
        Ui.tap(dialog.findViewById(com.lw.commonsdk.R.id.btn_keep));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the popup the app has just shown (its OK). */
    static void confirmPopup(Application app) {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        Ui.tap(popup.getContentView().findViewById(com.lw.commonsdk.R.id.tv_ok));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A watch nearby advertises its name and, in its manufacturer data, its adapter number (the
     * model); BLE scans the app starts see it, and scans running see it now, on the main thread
     * as the phone's Bluetooth stack delivers it.
     */
    static void advertise(String name, String address, String adapterNum, int rssi) throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        record.write(nameBytes.length + 1);
        record.write(0x09);
        record.write(nameBytes);
        byte[] maker = adapterNum.getBytes(StandardCharsets.US_ASCII);
        record.write(maker.length + 3);
        record.write(0xFF);
        record.write(new byte[2]);
        record.write(maker);
        Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
        ScanRecord scanRecord = (ScanRecord) parse.invoke(null, (Object) record.toByteArray());
        ScanResult result = new ScanResult(device, scanRecord, rssi, SystemClock.elapsedRealtimeNanos());
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(result);
        for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** Whether the app's BLE search is running. */
    static boolean searching() {
        return !shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty();
    }

    /** The list, laid out (at the window's size if its screen left it unmeasured). */
    static RecyclerView layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        if (list.getWidth() == 0 || list.getHeight() == 0) { // a list its screen never measured: the window's size
            View window = list.getRootView();
            list.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(0, 0, window.getWidth(), window.getHeight());
        }
        return list;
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

    /** Text of the last toast (a plain one, or the text inside a custom one), or null. */
    static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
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
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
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
