/*
 * Drives the invitation-code branch of login on Robolectric against ServerStandIn, which is
 * started once before the class and stopped after it. The test asks for an SMS code for a number,
 * reads that code back from the server log, and logs in, which leads to the invitation screen.
 * There it checks the tip for an empty field, a code the server refuses and then one it accepts.
 * The accepted code leaves the account stored as logged in.
 */
package com.lw.torrevik;

import static com.lw.torrevik.AppScreens.awaitText;
import static com.lw.torrevik.AppScreens.next;
import static com.lw.torrevik.AppScreens.start;
import static com.lw.torrevik.AppScreens.tap;
import static com.lw.torrevik.AppScreens.text;
import static com.lw.torrevik.AppScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.torrevik.activity.BackgroundProcessActivity;
import com.lw.torrevik.activity.InvitationCodeActivity;
import com.lw.torrevik.activity.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Pattern;

/**
 * A number the server stand-in keeps for a community (stubs/server/data.json "communities") logs
 * in with its SMS code; the server asks for the invitation code (40001), the app opens the
 * invitation screen, and the community's code finishes the login.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationCodeLoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        ServerStandIn.stop();
    }

    @Test
    public void invitedNumberLogsInWithItsInvitationCode() throws Exception {
        String phone = "13700137000";
        LoginActivity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        View screen = login.getWindow().getDecorView();
        type(screen, R.id.et_account, phone);
        // Taken before the code request and passed to awaitLog as its starting point, so the SMS
        // line this request causes comes after the mark.
        int from = ServerStandIn.mark();
        tap(screen, R.id.btn_code);
        awaitText(screen, R.id.tv_tips, login.getString(R.string.public_please_enter_verification_code));
        // The six digits captured by the pattern are the code typed in the next step. The number
        // is matched with the +86 prefix that the log line carries.
        String code = ServerStandIn.awaitLog(Pattern.compile("\\[sms\\] to \\+86" + phone + ": verification code (\\d{6})"), from);
        type(screen, R.id.et_password, code);
        ((CheckBox) login.findViewById(R.id.check_agreement)).setChecked(true);
        tap(screen, R.id.btn_login);

        InvitationCodeActivity invitation = start(next(InvitationCodeActivity.class));
        View form = invitation.getWindow().getDecorView();
        // With the field still empty the tip appears and the screen stays, as the next assertion
        // checks.
        tap(form, R.id.btn_login);
        assertEquals(invitation.getString(R.string.public_please_input_invitation_code), text(form, R.id.tv_tips));
        type(form, R.id.et_invitation_code, "TRC1999");
        tap(form, R.id.btn_login);
        // awaitText is needed because the refusal comes from the server, so the tip changes only
        // after a round trip.
        awaitText(form, R.id.tv_tips, "invitation code wrong");

        type(form, R.id.et_invitation_code, "TRC2026");
        tap(form, R.id.btn_login);
        // a new account goes on through the background-settings step to its profile
        Intent after = next(BackgroundProcessActivity.class);
        assertEquals(1, after.getIntExtra("process_type", 0));
        assertTrue(invitation.isFinishing());
        assertTrue(SharedPreferencesUtil.getInstance().isLogin());
        // A number login stores the phone number itself as the account, with no type prefix.
        assertEquals(phone, SharedPreferencesUtil.getInstance().getUserAccount());
    }
}
