/*
 * Logs users in and updates profiles through the real LoginContract and UserContract presenters
 * against a server process started once for the class. Every exchange is asynchronous: a presenter
 * call is followed by ServerStandIn.awaitMain, which idles the main looper until a flag set by a
 * View callback appears, or fails after 20 s. Verification codes are read from the server's output
 * log by matching the line for the phone they were sent to. Each test uses its own phone number,
 * so accounts made by one test do not meet another's.
 */
package com.lw.commonsdk.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lw.commonsdk.entities.UserInfoEntity;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Pattern;

/**
 * The app's presenters against the stand-in server (stubs/server, started through ServerStandIn):
 * a new user logs in as LoginActivity does, and a profile written through
 * UserContract.updateUserInfo reads back. The reactor packages stubs/server before app.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        ServerStandIn.stop();
    }

    /** What LoginActivity receives as LoginContract.View. */
    static class LoginView implements LoginContract.View {
        /**
         * Set by the callbacks below; the await conditions poll them, and a non-null failureMsg or
         * error ends a wait early.
         */
        boolean codeSent;
        String failureMsg;
        UserInfoEntity user;
        Throwable error;

        @Override
        public void onGetCodeSuccess() {
            codeSent = true;
        }

        @Override
        public void onFailureMsg(String msg, boolean showMessage) {
            failureMsg = msg;
        }

        @Override
        public void renderUserInfo(UserInfoEntity userInfoEntity) {
            // The interface's default body still runs, as it would for LoginActivity; only then is
            // the user recorded.
            LoginContract.View.super.renderUserInfo(userInfoEntity);
            user = userInfoEntity;
        }

        @Override
        public void failure(Throwable e) {
            error = e;
        }
    }

    /** Sends the code as LoginActivity's code button does and returns it from the server's log. */
    private static String sendCode(LoginContract.Presenter presenter, LoginView view, String phone) throws Exception {
        // getLoginType() gives LoginActivity the area code it then passes to sendCode
        String[] areaCode = new String[1];
        // A separate presenter, because getLoginType answers through
        // renderVerificationCodeOrMailLogin, which LoginView does not override.
        LoginContract.Presenter typePresenter = new LoginContract.Presenter();
        typePresenter.setModelAndView(new LoginContract.View() {
            @Override
            public void renderVerificationCodeOrMailLogin(String code) {
                areaCode[0] = code;
            }
        });
        // areaCode[0] is read right after this returns with no looper idle in between, so
        // getLoginType must report the area code before it returns.
        typePresenter.getLoginType();
        presenter.sendCode(phone, areaCode[0], 3, 2);
        // Waits for either outcome so that a server error shows up in the assert below instead of
        // as a 20 s timeout.
        ServerStandIn.awaitMain("onGetCodeSuccess", () -> view.codeSent || view.error != null);
        assertNull(view.error);
        // Searches from index 0 and returns the first code sent to this number since the server
        // started. Unlike ServerStandIn.logIn it takes no mark, so each number may be sent only
        // one code. Pattern.quote makes the area code and phone match literally.
        return ServerStandIn.awaitLog(Pattern.compile("\\[sms\\] to " + Pattern.quote(areaCode[0] + phone) + ": verification code (\\d{6})"), 0);
    }

    /**
     * A full login for one phone: a code, then a login with it, failing the test on any message or
     * error.
     */
    private static LoginView logIn(String phone) throws Exception {
        LoginView view = new LoginView();
        LoginContract.Presenter presenter = new LoginContract.Presenter();
        presenter.setModelAndView(view);
        presenter.login(phone, sendCode(presenter, view, phone), 2, "");
        ServerStandIn.awaitMain("renderUserInfo", () -> view.user != null || view.failureMsg != null || view.error != null);
        assertNull(view.failureMsg);
        assertNull(view.error);
        return view;
    }

    @Test
    public void newUserLogsInWithTheCodeTheServerSent() throws Exception {
        String phone = "13800138001";
        LoginView view = new LoginView();
        LoginContract.Presenter presenter = new LoginContract.Presenter();
        presenter.setModelAndView(view);
        String code = sendCode(presenter, view, phone);

        // a wrong code: the answer's code and msg come through BaseResponseEntity
        presenter.login(phone, String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000), 2, "");
        // Also stops on view.user, so a wrong code that is accepted fails the assert below instead
        // of timing out.
        ServerStandIn.awaitMain("onFailureMsg", () -> view.failureMsg != null || view.user != null);
        assertEquals("verification code wrong or expired", view.failureMsg);
        assertNull(view.user);

        // The same presenter and view are reused, so failureMsg is still set from the wrong
        // attempt; that is why the wait below does not look at it.
        presenter.login(phone, code, 2, "");
        ServerStandIn.awaitMain("renderUserInfo", () -> view.user != null || view.error != null);
        assertNull(view.error);
        // the answer's data, mapped by Gson into UserInfoEntity
        assertEquals(phone, view.user.getUsername());
        assertFalse(view.user.getUserId().isEmpty());
        assertTrue(view.user.getToken().startsWith("eyJ"));
        assertEquals(1, view.user.getIsGuide());
        // and kept as the app's login state
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        assertTrue(sp.isLogin());
        assertEquals(view.user.getToken(), sp.getUserToken());
        assertEquals(view.user.getUserId(), sp.getUserId());
        assertEquals(phone, sp.getUserAccount());
        assertFalse(sp.isUserInfo());
    }

    @Test
    public void profileWrittenThroughUpdateUserInfoReadsBack() throws Exception {
        // Logs in first so the calls below run as this user; the returned id is checked against
        // the read-back.
        String userId = logIn("13800138002").user.getUserId();
        boolean[] updated = new boolean[1];
        UserInfoEntity[] read = new UserInfoEntity[1];
        Throwable[] error = new Throwable[1];
        UserContract.Presenter presenter = new UserContract.Presenter();
        presenter.setModelAndView(new UserContract.View() {
            @Override
            public void renderUpdateUserInfoSuccess() {
                updated[0] = true;
            }

            @Override
            public void renderGetUserInfoSuccess(UserInfoEntity entity) {
                UserContract.View.super.renderGetUserInfoSuccess(entity);
                read[0] = entity;
            }

            @Override
            public void failure(Throwable e) {
                error[0] = e;
            }
        });

        // as UserInfoInputActivity sends it: birthday in seconds, sex 2 (woman), cm, kg
        presenter.updateUserInfo("", 946684800L, "Ada", 2, 165, 55.5);
        ServerStandIn.awaitMain("renderUpdateUserInfoSuccess", () -> updated[0] || error[0] != null);
        assertNull(error[0]);

        // Only called once the update has succeeded, so the read sees the new values.
        presenter.getUserInfo();
        ServerStandIn.awaitMain("renderGetUserInfoSuccess", () -> read[0] != null || error[0] != null);
        assertNull(error[0]);
        assertEquals(userId, read[0].getUserId());
        assertEquals("Ada", read[0].getNickname());
        assertEquals(2, read[0].getSex());
        assertEquals(165, read[0].getStature());
        // The weight goes through as a double and is compared within 1e-9.
        assertEquals(55.5, read[0].getWeight(), 1e-9);
        assertEquals(946684800L, read[0].getBirthday());
        assertEquals(0, read[0].getIsGuide());
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        assertEquals("Ada", sp.getUserName());
        // The preferences hold sex as 0 where 2 was sent, height and weight as strings with their
        // units, and the birthday multiplied by 1000 into milliseconds.
        assertEquals(0, sp.getUserSex());
        assertEquals("165cm", sp.getUserHeight());
        assertEquals("55.5kg", sp.getUserWeight());
        assertEquals(946684800000L, sp.getUserBirthday());
    }

    /** The server keeps the birthday in seconds; a later login stores it in milliseconds. */
    @Test
    public void loginStoresTheBirthdayInMilliseconds() throws Exception {
        // The first login makes the account; the update below then saves a birthday in seconds on
        // the server.
        ServerStandIn.logIn("13800138003");
        boolean[] updated = new boolean[1];
        Throwable[] error = new Throwable[1];
        UserContract.Presenter presenter = new UserContract.Presenter();
        presenter.setModelAndView(new UserContract.View() {
            @Override
            public void renderUpdateUserInfoSuccess() {
                updated[0] = true;
            }

            @Override
            public void failure(Throwable e) {
                error[0] = e;
            }
        });
        presenter.updateUserInfo("", 946684800L, "Ada", 2, 165, 55.5);
        ServerStandIn.awaitMain("renderUpdateUserInfoSuccess", () -> updated[0] || error[0] != null);
        assertNull(error[0]);

        // A second login for the same number brings the saved profile back: 946684800 s lands in
        // preferences as 946684800000 ms.
        ServerStandIn.logIn("13800138003");
        assertEquals(946684800000L, SharedPreferencesUtil.getInstance().getUserBirthday());
    }
}
