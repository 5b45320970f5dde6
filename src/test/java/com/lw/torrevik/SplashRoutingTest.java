package com.lw.torrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.torrevik.activity.MainActivity;
import com.lw.torrevik.activity.SplashActivity;
import com.lw.torrevik.activity.UserInfoInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** A logged-in user starts the app: the splash routes by the stored login state. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    /** A well-formed token of the current issuer, as the server hands out at login. */
    private static String token() {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString("{\"iss\":\"torrevikV2\",\"sub\":\"1\"}".getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }

    private static void logIn(boolean withProfile) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.setLogin(true);
        sp.setUserToken(token());
        sp.setUserAccount("13800138000");
        sp.setUserInfo(withProfile);
    }

    /** Launches the splash as the launcher does and returns the screen it opens (10 s). */
    private static Intent splashNext() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no screen followed the splash", next);
        assertTrue(splash.isFinishing());
        return next;
    }

    /** MainActivity itself is not opened here: its Me tab (DeviceFragment) still binds numeric ids (issue 2). */
    @Test
    public void userWithProfileGoesToMain() throws Exception {
        logIn(true);
        Intent next = splashNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void userWithoutProfileGoesToTheProfileForm() throws Exception {
        logIn(false);
        Intent next = splashNext();
        assertEquals(UserInfoInputActivity.class.getName(), next.getComponent().getClassName());
    }
}
