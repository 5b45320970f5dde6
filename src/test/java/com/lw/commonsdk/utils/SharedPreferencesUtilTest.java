package com.lw.commonsdk.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lw.commonsdk.contracts.LoginContract;
import com.lw.commonsdk.entities.UserInfoEntity;
import com.lw.torrevik.activity.UserInfoInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The login state SplashActivity routes on (isLogin, then isUserInfo), after the writes the login
 * screens make: LoginContract.View.renderUserInfo with the server's user, then
 * UserInfoInputActivity once the profile is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {

    private static final String USER = "{\"userId\":\"42\",\"token\":\"tk\",\"username\":\"a@b.c\","
            + "\"nickname\":\"Ann\",\"weight\":60.0,\"birthday\":946684800,\"stature\":170,\"sex\":2,\"isGuide\":%d}";

    @Test
    public void loginThenProfileLeadsSplashToMain() {
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance();
        // Never through the guide yet: logged out, Splash opens the guide at its first page.
        assertFalse(prefs.isUserGuide());
        prefs.setLogin(false); // as a logout leaves it
        prefs.setUserInfo(false);
        LoginContract.View loginView = new LoginContract.View() {
        };

        // A new account: the server still asks for the profile (isGuide 1), so Splash opens
        // UserInfoInputActivity.
        loginView.renderUserInfo(new Gson().fromJson(String.format(USER, 1), UserInfoEntity.class));
        assertTrue(prefs.isLogin());
        assertFalse(prefs.isUserInfo());

        // The profile screen saved it: Splash now opens MainActivity.
        UserInfoInputActivity activity = Robolectric.buildActivity(UserInfoInputActivity.class).setup().get();
        activity.renderUpdateUserInfoSuccess();
        assertTrue(prefs.isLogin());
        assertTrue(prefs.isUserInfo());

        // A returning user whose profile is complete goes straight to MainActivity.
        prefs.setLogin(false);
        prefs.setUserInfo(false);
        loginView.renderUserInfo(new Gson().fromJson(String.format(USER, 0), UserInfoEntity.class));
        assertTrue(prefs.isLogin());
        assertTrue(prefs.isUserInfo());
        prefs.setLogin(false); // the preferences outlive this test: leave them logged out
    }
}
