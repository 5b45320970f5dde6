/*
 * Seeds a logged-in state in SharedPreferencesUtil, launches SplashActivity as the launcher would,
 * and follows the screen the splash opens. With a stored profile the splash goes to MainActivity.
 * The test then checks its three fragments, its three tab labels in order and the selected first
 * tab, and follows the home page's add menu to the device-connect screen. Without a profile the
 * splash goes to the profile form. No server is started; token() assembles the token locally.
 */
package com.lw.torrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.activity.ConnectDeviceActivity;
import com.lw.module_device.fragment.DeviceFragment;
import com.lw.module_home.fragment.HomeFragment;
import com.lw.module_sport.Screens;
import com.lw.module_sport.fragment.SportsFragment;
import com.lw.torrevik.activity.MainActivity;
import com.lw.torrevik.activity.SplashActivity;
import com.lw.torrevik.activity.UserInfoInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** A logged-in user starts the app: the splash routes by the stored login state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn: a short label like "Me" is wider than a few px
public class MainTabsTest {

    /** A well-formed token of the current issuer, as the server hands out at login. */
    private static String token() {
        // Header and payload are base64url without padding. The payload's issuer is torrevikV2,
        // the one MainShellTest expects after a renewed login.
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString("{\"iss\":\"torrevikV2\",\"sub\":\"1\"}".getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }

    private static void logIn(boolean withProfile) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        // The login flag, token and account form the logged-in state. The flag set by setUserInfo
        // picks between the main screen and the profile form, as the two tests show.
        sp.setLogin(true);
        sp.setUserToken(token());
        sp.setUserAccount("13800138000");
        sp.setUserInfo(withProfile);
    }

    /** Launches the splash as the launcher does and returns the screen it opens (10 s). */
    private static Intent splashNext() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Carries ACTION_MAIN and CATEGORY_LAUNCHER rather than an explicit component, the way the
        // launcher starts the app.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent next = null;
        // Polls every 100 ms. The sleep lets time pass for background work, idling runs what that
        // work posted, and the loop stops at the first screen started or after 10 s.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no screen followed the splash", next);
        // The splash finishes itself once it has routed.
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void userWithProfileGoesToMainAndItsThreeTabs() throws Exception {
        logIn(true);
        Intent next = splashNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The splash's own intent starts MainActivity, so the main screen sees whatever extras the
        // splash passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<Class<?>> pages = new ArrayList<>();
        // The fragment classes are collected in order, so the index of each one can locate its
        // fragment later. pages.toString() in the messages shows what was present.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            pages.add(f.getClass());
        }
        assertTrue(pages.toString(), pages.contains(HomeFragment.class));
        assertTrue(pages.toString(), pages.contains(SportsFragment.class));
        assertTrue(pages.toString(), pages.contains(DeviceFragment.class));

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        String[] labels = {main.getString(R.string.public_healthy), main.getString(R.string.public_sport),
                main.getString(R.string.public_user_me)};
        // Compares each tab's tv_text with public_healthy, public_sport and public_user_me, by tab
        // position.
        for (int i = 0; i < 3; i++) {
            TextView label = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_text);
            assertEquals(labels[i], Ui.read(label));
        }
        assertEquals(0, tabs.getSelectedTabPosition());

        // no watch stored: the home's action icon opens the add menu; "Add device" opens the connect screen
        Screens.routeFromThisApp();
        // The index from pages matches getFragments because both come from the same list in the
        // same order.
        Fragment home = main.getSupportFragmentManager().getFragments().get(pages.indexOf(HomeFragment.class));
        Ui.tap(home.getView().findViewById(R.id.action));
        // The add menu is a PopupWindow, read as the latest one recorded on the Application's
        // shadow.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(main.getString(R.string.public_scan_add), Ui.read(menu, R.id.tv_scan));
        assertEquals(main.getString(R.string.public_add_device), Ui.read(menu, R.id.tv_add_device));
        Ui.tap(menu, R.id.tv_add_device);
        // The screen routed from the menu is the next activity started on the Application's
        // shadow.
        assertEquals(ConnectDeviceActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userWithoutProfileGoesToTheProfileForm() throws Exception {
        logIn(false);
        Intent next = splashNext();
        assertEquals(UserInfoInputActivity.class.getName(), next.getComponent().getClassName());
    }
}
