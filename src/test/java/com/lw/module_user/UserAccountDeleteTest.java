/*
 * Walks account deletion through three states of one screen: the code step, the notice with its
 * server page and agreement box, and the deleted page. The server is started before each test and
 * stopped after it. The test logs in, stores one HeartDateEntity row locally, requests an SMS code
 * and reads it from the server's log. It then expects the server to log the deletion, the login
 * flag to be cleared and the local table to be empty.
 */
package com.lw.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.data.WebApi;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_user.activity.UserAccountDeleteActivity;
import com.lw.module_user.activity.UserAccountSecurityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Pattern;

/** Delete the account: code, notice, delete; the server forgets the user, the phone its data. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountDeleteTest {

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
    }

    @After
    public void tearDown() {
        ServerStandIn.stop();
    }

    @Test
    public void deletingTheAccountLogsOutAndClearsLocalData() throws Exception {
        String phone = "13800138016";
        ServerStandIn.logIn(phone);
        HeartDateEntityDao heart = DbManager.getDaoSession().getHeartDateEntityDao();
        // The row is written first, so the final count of zero shows the local data was cleared
        // rather than never stored.
        heart.insert(new HeartDateEntity(null, 1_700_000_000_000L, 72, 0, 0, 1, "LW16", "AA:BB:CC:DD:EE:FF", "123", 0, 0));

        // Settings > account security > last row "close account"
        UserAccountSecurityActivity security = Robolectric.buildActivity(UserAccountSecurityActivity.class).setup().get();
        // Idling the main looper runs posted work, so the security list's rows are laid out before
        // one is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = security.findViewById(R.id.recycle_view);
        // The close-account row is found as the last one through the adapter's count, so the tap
        // does not depend on how many rows come before it.
        Ui.tap(UserScreens.row(rows, rows.getAdapter().getItemCount() - 1));
        Intent next = shadowOf(security).getNextStartedActivity();
        assertNotNull(next);
        UserAccountDeleteActivity screen = Robolectric.buildActivity(UserAccountDeleteActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The log mark taken before the code request limits both log searches below to lines
        // written from here on.
        int from = ServerStandIn.mark();
        Ui.tap(screen.findViewById(R.id.btn_code));
        // Waiting until the code button turns disabled shows the request was handled before the
        // log is searched for the six-digit code.
        ServerStandIn.awaitMain("code sent", () -> !screen.findViewById(R.id.btn_code).isEnabled());
        String code = ServerStandIn.awaitLog(Pattern.compile("\\[sms\\] to \\+86" + phone + ": verification code (\\d{6})"), from);
        Ui.type(screen.findViewById(R.id.et_pwd_code), code);
        Ui.tap(screen.findViewById(R.id.btn_confirm));
        // The confirm tap shows a loading popup whose message is empty; its text view must still
        // be visible and carry a top compound drawable.
        TextView loading = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_content);
        assertNotNull("the loading popup (message \"\") shows a mark", Ui.shown(loading).getCompoundDrawables()[1]);
        TextView title = screen.findViewById(R.id.tv_title);
        String notice = screen.getString(com.lw.commonres.R.string.public_notice_for_delete_account);
        ServerStandIn.awaitMain("the notice", () -> notice.contentEquals(title.getText()));

        // the notice: the code step is gone, its page comes from the server the app's setting names, the agreement ticked enables confirm
        assertFalse(screen.findViewById(R.id.et_pwd_code).isShown());
        // The web view must have loaded the deletion policy path on the base URL from the
        // torrevik.api.url system property, and fetching that URL over HTTP must return 200 with
        // an HTML content type.
        String url = shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(System.getProperty("torrevik.api.url") + WebApi.DELETE_POLICY, url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        Ui.tap(screen.findViewById(R.id.check_agreement));
        Ui.tap(screen.findViewById(R.id.btn_confirm));
        String done = screen.getString(com.lw.commonres.R.string.public_delete_account);
        ServerStandIn.awaitMain("the deleted page", () -> done.contentEquals(title.getText()));

        // The server must log the deletion after the mark; the success text is then the string
        // resource formatted with the phone number.
        ServerStandIn.awaitLog(Pattern.compile("\\[accounts\\] (deleted " + phone + ")"), from);
        assertEquals(String.format(screen.getString(com.lw.commonres.R.string.public_delete_account_success), phone),
                Ui.read(screen.findViewById(R.id.tv_delete_third_account)));
        assertFalse(screen.findViewById(R.id.check_agreement).isShown());
        // Both the login flag and the stored row count must be reset by the deletion.
        assertFalse(SharedPreferencesUtil.getInstance().isLogin());
        assertEquals(0, heart.count());
    }
}
