package com.lw.module_home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.haibin.calendarview.CalendarView;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What a finished login leaves behind, and a bounded wait on the main looper. */
public final class HomeTestSupport {
    private HomeTestSupport() {
    }

    /** The state LoginActivity and UserInfoInputActivity store for a logged-in user with a profile. */
    public static void loggedInUser(String name) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String token = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString("{\"iss\":\"torrevikV2\",\"sub\":\"1\"}".getBytes(StandardCharsets.UTF_8))
                + ".c2ln";
        SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();
        preferences.setUserToken(token);
        preferences.setLogin(true);
        preferences.setUserInfo(true);
        preferences.setUserName(name);
        preferences.setConnectState(0);
    }

    /** Logs the user out again: the preferences object outlives the test in this process. */
    public static void loggedOut() {
        SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();
        preferences.setLogin(false);
        preferences.setUserInfo(false);
        preferences.setUserToken("");
    }

    /** Lets half a second of frames pass, as a user's eye does, so that what changed is laid out and drawn. */
    static void frame() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Reads a text view through Ui once the screen has drawn its last change. */
    static String read(View view) {
        frame();
        return Ui.read(view);
    }

    static String read(View root, int id) {
        frame();
        return Ui.read(root, id);
    }

    /** Taps through Ui once the screen has drawn its last change. */
    static void tap(View view) {
        frame();
        Ui.tap(view);
    }

    static void tap(View root, int id) {
        frame();
        Ui.tap(root, id);
    }

    /** Runs the main looper in step with real time (RxJava timers) until done, at most 15 s. */
    static void waitFor(BooleanSupplier done) {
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

    /** The 12th of last month, 10:00: a day a screen that opens on today has to be told to show. */
    static Calendar dayOfLastMonth() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, -1);
        day.set(Calendar.DAY_OF_MONTH, 12);
        day.set(Calendar.HOUR_OF_DAY, 10);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /**
     * Opens a detail screen's calendar through its date bar, pages from this month back to the
     * month of day and taps the day, as a user does on the day tab.
     */
    static void pickDay(View dateBar, Calendar day) {
        tap(dateBar);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapDay(popup.getContentView().findViewById(com.lw.commonsdk.R.id.calendarView), day);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pages a month calendar from this month back to the month of day and taps the day. */
    static void tapDay(CalendarView calendar, Calendar day) {
        Calendar now = Calendar.getInstance();
        int back = (now.get(Calendar.YEAR) - day.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - day.get(Calendar.MONTH);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < back; i++) {
            calendar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
            calendar.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, calendar.getWidth() - 10, 100, 0));
        }
        View page = ((ViewGroup) calendar).getChildAt(1);
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int index = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day.get(Calendar.DAY_OF_MONTH) - 1;
        float w = page.getWidth() / 7f;
        float h = page.getHeight() / 6f;
        float x = (index % 7) * w + w / 2;
        float y = (index / 7) * h + h / 2;
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the open wheel picker up to its last row and confirms. */
    static void pickLastRowAndConfirm() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View wheel = dialog.findViewById(com.lw.commonsdk.R.id.wheel_view);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, -20_000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, -20_000, 0));
        tap(dialog.findViewById(com.lw.commonsdk.R.id.btn_keep));
    }
}
