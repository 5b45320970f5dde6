package com.lw.torrevik;

import static com.lw.torrevik.AppScreens.awaitText;
import static com.lw.torrevik.AppScreens.next;
import static com.lw.torrevik.AppScreens.open;
import static com.lw.torrevik.AppScreens.start;
import static com.lw.torrevik.AppScreens.tap;
import static com.lw.torrevik.AppScreens.text;
import static com.lw.torrevik.AppScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.module_sport.Screens;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.torrevik.activity.BackgroundProcessActivity;
import com.lw.torrevik.activity.ForgetPasswordActivity;
import com.lw.torrevik.activity.RegisterActivity;
import com.lw.torrevik.activity.ResetPasswordActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.regex.Pattern;

/** Email accounts: register and set the password; reset a forgotten password. Server: stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class EmailPasswordTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        ServerStandIn.stop();
    }

    /** Types the password twice into the two included password rows of ResetPasswordActivity. */
    private static void passwordTwice(ResetPasswordActivity screen, String first, String second) {
        // Both rows include the same input layout, so et_password is looked up inside each row's
        // view, not in the whole screen.
        type(screen.findViewById(R.id.view_input_password), R.id.et_password, first);
        type(screen.findViewById(R.id.view_confirm_password), R.id.et_password, second);
    }

    private static String mailedCode(String email, int from) throws InterruptedException {
        // The pattern matches the mail line for this exact address and captures its six-digit
        // code; only log lines after from are searched.
        return ServerStandIn.awaitLog(Pattern.compile("\\[mail\\] to " + Pattern.quote(email) + ": verification code (\\d{6})"), from);
    }

    /** Screens started by a route without a context start from this test's Application. */
    @Before
    public void routeFromThisApp() {
        Screens.routeFromThisApp();
    }

    @Test
    public void newUserRegistersWithEmailAndSetsThePassword() throws Exception {
        String email = "ann@example.com";
        // the login's "create account" link opens it in email mode; LoginContract answers only the
        // phone login, which hides that link, so the screen starts as the link starts it
        RegisterActivity register = start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        View form = register.getWindow().getDecorView();

        type(form, R.id.et_register_account, "ann@example");
        tap(form, R.id.btn_code);
        // A malformed address is refused with the retry tip before any code is requested.
        assertEquals(register.getString(R.string.public_pls_retry_account), text(form, R.id.tv_tips));
        // A null tint means the button is showing its own background, not a tint set over it.
        assertNull("Get code shows its own grey", ViewCompat.getBackgroundTintList(form.findViewById(R.id.btn_code)));

        type(form, R.id.et_register_account, email);
        // The mark is taken before the request so that the code awaited comes from this request
        // only.
        int from = ServerStandIn.mark();
        tap(form, R.id.btn_code);
        // The tip changes only once the server has answered, so the main looper runs until it
        // does.
        awaitText(form, R.id.tv_tips, register.getString(R.string.public_please_enter_verification_code));
        type(form, R.id.et_code, mailedCode(email, from));
        assertTrue("ticked outside Chinese locales", ((CheckBox) register.findViewById(R.id.check_agreement)).isChecked());
        tap(form, R.id.btn_register);

        Intent setPassword = next(ResetPasswordActivity.class);
        // Mode 4 makes the password screen a set-password screen; the reset flow below passes mode
        // 1.
        assertEquals(4, setPassword.getIntExtra("login_msg_type", 0));
        ResetPasswordActivity password = start(setPassword);
        assertEquals(password.getString(R.string.public_set_password), text(password.getWindow().getDecorView(), R.id.tv_title));
        passwordTwice(password, "Sunny2026", "Sunny2026");
        tap(password.getWindow().getDecorView(), R.id.btn_keep);

        // Saving the password logs the user in and queues the background-process screen with
        // process type 1.
        assertEquals(1, next(BackgroundProcessActivity.class).getIntExtra("process_type", 0));
        assertTrue(SharedPreferencesUtil.getInstance().isLogin());
        assertEquals(email, SharedPreferencesUtil.getInstance().getUserAccount());
    }

    @Test
    public void userResetsAForgottenPasswordAndLogsInWithIt() throws Exception {
        String email = "bob@example.com";
        // The account has to exist on the server with an old password for the reset to have
        // something to change.
        ServerStandIn.registerEmail(email, "Old2026pw");
        // nothing in the app links to this screen: it opens from its route
        ForgetPasswordActivity forget = open(ARouter.getInstance().build("/app/ForgetPasswordActivity"), ForgetPasswordActivity.class);
        View form = forget.getWindow().getDecorView();
        type(form, R.id.et_account, email);
        int from = ServerStandIn.mark();
        tap(form, R.id.btn_code);
        awaitText(form, R.id.tv_tips, forget.getString(R.string.public_please_enter_verification_code));
        // Typing the code is all it takes to queue the reset screen; no further tap comes before
        // next.
        type(form, R.id.et_code, mailedCode(email, from));

        Intent reset = next(ResetPasswordActivity.class);
        assertEquals(1, reset.getIntExtra("login_msg_type", 0));
        ResetPasswordActivity password = start(reset);
        View screen = password.getWindow().getDecorView();
        assertEquals(password.getString(R.string.public_reset_password), text(screen, R.id.tv_title));

        passwordTwice(password, "123456", "123456");
        tap(screen, R.id.btn_keep);
        // "123456" is rejected with a toast saying the password must begin with a letter.
        assertEquals(password.getString(R.string.public_the_password_must_begin_with_a_letter), LoginScreenTest.toastText());

        passwordTwice(password, "New2026pw", "New2026pw");
        tap(screen, R.id.btn_keep);
        PopupWindow done = AppScreens.awaitPopup("password changed popup", R.id.btn_login);
        ArrayList<View> said = new ArrayList<>();
        // The popup's text is found by searching its views for the password-changed string.
        done.getContentView().findViewsWithText(said, password.getString(R.string.public_password_changed), View.FIND_VIEWS_WITH_TEXT);
        assertFalse("the popup says the password was changed", said.isEmpty());
        // The change alone does not log the user in; only the popup's login button does.
        assertFalse(SharedPreferencesUtil.getInstance().isLogin());
        tap(done.getContentView(), R.id.btn_login);

        // Login from the popup queues the background-process screen and stores the session for
        // this email.
        next(BackgroundProcessActivity.class);
        assertTrue(SharedPreferencesUtil.getInstance().isLogin());
        assertEquals(email, SharedPreferencesUtil.getInstance().getUserAccount());
    }
}
