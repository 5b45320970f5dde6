package com.lw.module_home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lw.commonsdk.utils.SharedPreferencesUtil;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

/** What a finished login leaves behind, and a bounded wait on the main looper. */
final class HomeTestSupport {
    private HomeTestSupport() {
    }

    /** The state LoginActivity and UserInfoInputActivity store for a logged-in user with a profile. */
    static void loggedInUser(String name) {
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
    static void loggedOut() {
        SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();
        preferences.setLogin(false);
        preferences.setUserInfo(false);
        preferences.setUserToken("");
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
}
