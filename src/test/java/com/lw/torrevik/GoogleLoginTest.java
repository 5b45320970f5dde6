package com.lw.torrevik;

import static com.lw.torrevik.AppScreens.next;
import static com.lw.torrevik.AppScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.SignInPickerActivity;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.torrevik.activity.LoginActivity;
import com.lw.torrevik.activity.UserInfoInputActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.regex.Pattern;

/**
 * Outside the China channel the login screen's third-party button is Google sign-in: the user
 * signs in on the sign-in stand-in's picker, the app logs in at the server stand-in as a Google
 * user (thirdLogin type 5) and a new account goes on to the profile form.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleLoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        ServerStandIn.stop();
    }

    @Test
    public void googleAccountLogsInAndGoesToProfileForm() throws Exception {
        LoginActivity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Ui.tap(login.findViewById(R.id.check_agreement));
        Ui.tap(login.findViewById(R.id.iv_third_login));
        SignInPickerActivity picker = start(next(SignInPickerActivity.class));
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        Ui.type(picker.findViewById(R.id.gms_sign_in_email), "ada@example.com");
        Ui.type(picker.findViewById(R.id.gms_sign_in_name), "Ada");
        Ui.tap(picker.findViewById(R.id.gms_sign_in_ok));
        int from = ServerStandIn.mark();
        shadowOf(login).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // the server keys a third-party account by its type and the Google address
        ServerStandIn.awaitLog(Pattern.compile("\\[accounts\\] new account (5:ada@example\\.com) "), from);
        Intent profile = next(UserInfoInputActivity.class);
        assertEquals(1, profile.getIntExtra("process_type", 0));
        assertTrue(login.isFinishing());
        assertTrue(SharedPreferencesUtil.getInstance().isLogin());
        assertEquals("5:ada@example.com", SharedPreferencesUtil.getInstance().getUserAccount());
        assertEquals("Ada", SharedPreferencesUtil.getInstance().getUserName());
    }
}
