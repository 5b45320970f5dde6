/*
 * Starts MainActivity against ServerStandIn under different stored login states and checks what
 * the shell does on its own. Tests cover where it sends a user whose token is empty or carries the
 * former issuer. For a logged-in user they also cover the update popup, the badge on the third tab
 * after feedback is sent, and the music-control prompt an EventBus event raises. State is written
 * through SharedPreferencesUtil before each start. The server is started once for the class.
 */
package com.lw.torrevik;

import static com.lw.torrevik.AppScreens.awaitPopup;
import static com.lw.torrevik.AppScreens.next;
import static com.lw.torrevik.AppScreens.start;
import static com.lw.torrevik.AppScreens.tap;
import static com.lw.torrevik.AppScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.auth0.android.jwt.JWT;
import com.google.android.material.tabs.TabLayout;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.module_sport.Screens;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.torrevik.activity.GuideActivity;
import com.lw.torrevik.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The main shell's rules on start: token check and re-login, update popup, feedback badge, music-control prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        ServerStandIn.stop();
    }

    private static Intent main() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /** Screens started by a route without a context start from this test's Application. */
    @Before
    public void routeFromThisApp() {
        Screens.routeFromThisApp();
    }

    @Test
    public void tokenRules() throws Exception {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        // logged in but no token: back to the guide, asked to log in again
        sp.setLogin(true);
        // With the login flag set and an empty token, the shell sends the user to the guide at
        // index 3, and the toast asks for a new login.
        sp.setUserToken("");
        start(main());
        assertEquals(3, next(GuideActivity.class).getIntExtra("ext_guide_index", 0));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.public_re_login), LoginScreenTest.toastText());

        // a token of the former issuer: logged in again for a current one
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The header and payload are base64url JSON without padding. The payload's issuer is
        // torrevik rather than torrevikV2, the issuer the check below expects.
        String old = b64.encodeToString("{\"alg\":\"HS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString("{\"iss\":\"torrevik\",\"sub\":\"1\"}".getBytes(StandardCharsets.UTF_8)) + ".c2ln";
        sp.setUserToken(old);
        start(main());
        // Waits until the stored token differs from the old one, then decodes the new token to
        // check its issuer and that a user id was stored.
        ServerStandIn.awaitMain("a new token", () -> !old.equals(sp.getUserToken()));
        assertEquals("torrevikV2", new JWT(sp.getUserToken()).getIssuer());
        assertNotEquals("", sp.getUserId());
    }

    @Test
    public void loggedInUserSeesUpdatePopupFeedbackBadgeAndMusicPrompt() throws Exception {
        ServerStandIn.logIn("13800138400");
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        // Sets a stored profile, SDK type 2 and a show count of 0 before the shell starts. The
        // zero count leaves the capped update popup still due.
        sp.setUserInfo(true);
        sp.setSdkType(2);
        sp.setAppUpdateShowCount(0);
        boolean[] sent = new boolean[1];
        // Feedback is sent through the presenter before the shell starts. The view only flags
        // completion, so awaitMain can wait for it and a feedback exists before the badge is
        // checked.
        UserContract.Presenter feedback = new UserContract.Presenter();
        feedback.setModelAndView(new UserContract.View() {
            @Override
            public void renderFeedback() {
                sent[0] = true;
            }
        });
        feedback.feedback("The strap came loose", "", "en", "", 1);
        ServerStandIn.awaitMain("feedback sent", () -> sent[0]);

        MainActivity main = start(main());
        // the server offers 1.2.2.60; each showing is counted (it shows at most twice)
        PopupWindow update = awaitPopup("update popup", R.id.firmware_version);
        assertEquals(main.getString(R.string.public_discover_new_releases_, "1.2.2.60"), text(update.getContentView(), R.id.firmware_version));
        assertTrue(sp.getAppUpdateShowCount() >= 1);
        // not forced: the button reads Update, the close icon dismisses the popup
        assertEquals(main.getString(R.string.public_update), text(update.getContentView(), R.id.btn_keep));
        tap(update.getContentView(), R.id.iv_close);
        assertFalse(update.isShowing());

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // getTabAt(2) is the third tab. The GONE check on tab 0 shows that the badge belongs to
        // that one tab only.
        View badge = tabs.getTabAt(2).getCustomView().findViewById(R.id.view_msg_number);
        ServerStandIn.awaitMain("feedback badge", () -> badge.getVisibility() == View.VISIBLE);
        assertNotNull("the feedback badge draws nothing", badge.getBackground());
        assertEquals(View.GONE, tabs.getTabAt(0).getCustomView().findViewById(R.id.view_msg_number).getVisibility());

        // the watch asks for music control while notification access is off
        EventBus.getDefault().post(new RefreshEvent(16, true));
        // Idling runs main-thread work posted in response to the event before the popup is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow ask = awaitPopup("music-control prompt", R.id.tv_ok);
        assertEquals(main.getString(R.string.public_open_notification_permission_music), text(ask.getContentView(), R.id.tv_message));
        assertTrue(ask.isShowing());
    }
}
