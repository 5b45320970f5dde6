/*
 * Checks, without any server, the guide's Login button and the checks LoginActivity makes before a
 * login goes out. Each test opens a fresh login screen, fills in phone and code, taps a button,
 * and then reads the tip line or the latest toast. assertNoLoginSent confirms that no login_type
 * was stored and that no next screen started. toastText is package-visible and MainShellTest
 * reuses it.
 */
package com.lw.torrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.torrevik.activity.GuideActivity;
import com.lw.torrevik.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The guide's Login button, and the login screen's own checks before it sends anything. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @Test
    public void guideLoginButtonOpensLogin() {
        // as the splash opens it for a new user (ARouter "/app/GuideActivity")
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra("ext_guide_index", 0);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tap.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        Ui.tap(guide.findViewById(R.id.btn_login));

        // Robolectric records each startActivity call on the Application's shadow. This reads the
        // first one not yet taken.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the Login button opened nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Tapping Login also records that the guide has been seen.
        assertTrue(SharedPreferencesUtil.getInstance().isUserGuide());
    }

    /** The login screen as the guide opens it. */
    private static LoginActivity openLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Idling runs whatever the screen posted during setup, so the taps that follow see a
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private static String tip(LoginActivity login) {
        return Ui.read(login.findViewById(R.id.tv_tips));
    }

    private static void type(LoginActivity login, String phone, String code) {
        Ui.type(login.findViewById(R.id.et_account), phone);
        Ui.type(login.findViewById(R.id.et_password), code);
    }

    private static void tapLogin(LoginActivity login) {
        Ui.tap(login.findViewById(R.id.btn_login));
    }

    /** No login went out: LoginContract.login records the login kind first of all. */
    private static void assertNoLoginSent() {
        // -1 is returned only when the key is absent, so any stored login kind, 0 included, fails
        // this check.
        assertEquals(-1, SPUtils.getInstance().getInt("login_type", -1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void getCodeWithoutPhoneAsksForIt() {
        LoginActivity login = openLogin();
        type(login, "", "");
        Ui.tap(login.findViewById(R.id.btn_code));
        assertEquals(login.getString(R.string.public_please_enter_the_phone_number), tip(login));
        // The button stays enabled, which shows that no countdown began for an empty number.
        assertTrue(login.findViewById(R.id.btn_code).isEnabled());
    }

    @Test
    public void loginWithMalformedPhoneShowsFormatError() {
        LoginActivity login = openLogin();
        // Five digits fail the phone format check. The well-formed six-digit code shows that the
        // phone alone causes this tip.
        type(login, "12345", "123456");
        tapLogin(login);
        assertEquals(login.getString(R.string.public_phone_number_format_error), tip(login));
        assertNoLoginSent();
    }

    @Test
    public void loginWithShortCodeShowsErrorCode() {
        LoginActivity login = openLogin();
        // A valid 11-digit number paired with a five-digit code isolates the code-length check.
        type(login, "13800138000", "12345");
        tapLogin(login);
        assertEquals(login.getString(R.string.public_error_code), tip(login));
        assertNoLoginSent();
    }

    @Test
    public void loginWithoutAgreementTickedSendsNothing() {
        LoginActivity login = openLogin();
        type(login, "13800138000", "123456");
        // The box starts unticked, so the agreement is the only missing condition.
        assertTrue(!((CheckBox) login.findViewById(R.id.check_agreement)).isChecked());
        tapLogin(login);
        assertEquals(login.getString(R.string.public_you_have_not_checked_the_privacy_policy_and_user_agreement), toastText());
        // This refusal goes to a toast, so the tip line stays empty.
        assertEquals("", tip(login));
        assertNoLoginSent();
    }

    /** Text of the last toast (a plain one, or the text view inside a custom one). */
    static String toastText() {
        // A toast given plain text returns it here. A toast built from a custom view yields null
        // or empty, so its view tree is searched instead.
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast shown", toast);
        return firstText(toast.getView());
    }

    private static String firstText(View view) {
        // The search is depth-first, and a TextView counts only if it holds text, so empty labels
        // ahead of the message are skipped. It returns null when no view in the tree has text.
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
