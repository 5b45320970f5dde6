package com.lw.torrevik;

import static com.lw.torrevik.AppScreens.next;
import static com.lw.torrevik.AppScreens.open;
import static com.lw.torrevik.AppScreens.start;
import static com.lw.torrevik.AppScreens.tap;
import static com.lw.torrevik.AppScreens.text;
import static com.lw.torrevik.AppScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.data.WebApi;
import com.lw.module_sport.Screens;
import com.lw.commonsdk.entities.CountryEntity;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_user.UserScreens;
import com.lw.torrevik.activity.CountrySettingActivity;
import com.lw.torrevik.activity.IntelligentReminderActivity;
import com.lw.torrevik.activity.IntroduceActivity;
import com.lw.torrevik.activity.LoginActivity;
import com.lw.torrevik.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

/** The app's single-purpose pages: web page, measurement introductions, region picker, reminder onboarding. */
@RunWith(RobolectricTestRunner.class)
public class AppPagesTest {

    /** Screens started by a route without a context start from this test's Application. */
    @Before
    public void routeFromThisApp() {
        // Without this, routes navigated with no context would have no Application to start from
        // in the test.
        Screens.routeFromThisApp();
    }

    @Test
    public void agreementAndPrivacyOpenFromTheServer() throws Exception {
        ServerStandIn.start();
        try {
            LoginActivity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            // The three arrays are parallel: index 0 is the agreement link, its title and its
            // path, and index 1 the privacy ones.
            int[] links = {R.id.tv_agreement, R.id.tv_privacy_policy};
            int[] titles = {R.string.public_agreement, R.string.public_privacy};
            String[] paths = {WebApi.AGREEMENT, WebApi.PRIVACY};
            for (int i = 0; i < links.length; i++) {
                // The tap only queues the WebActivity intent; serverPage picks it up and starts
                // it.
                tap(login.getWindow().getDecorView(), links[i]);
                WebActivity web = serverPage(paths[i]);
                assertEquals(web.getString(titles[i]), text(web.getWindow().getDecorView(), R.id.tv_title));
                assertTitleBar(web);
                WebView page = web.findViewById(R.id.web_view);
                // the page fills the window under the title (the host's WebView takes no frame from its layout: its size is read)
                UserScreens.frame();
                // More than half of the window height shows that the page is sized by measuring
                // the WebView, not only drawn as a thin strip under the title.
                assertTrue(page.getMeasuredHeight() > web.getWindow().getDecorView().getHeight() / 2);
                assertTrue(page.getSettings().getJavaScriptEnabled());
                tap(web.getWindow().getDecorView(), R.id.iv_back);
                // The back arrow must finish the page, so the next loop pass starts again from the
                // login screen.
                assertTrue(web.isFinishing());
            }
        } finally {
            ServerStandIn.stop();
        }
    }

    /** The web page a tap has just started: its page comes from the server the app's setting names, which answers it. */
    public static WebActivity serverPage(String path) throws Exception {
        // The tap has queued WebActivity but not started it; next waits for that intent and start
        // runs the activity through its lifecycle.
        WebActivity web = start(next(WebActivity.class));
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The loaded URL has to be the base URL from the torrevik.api.url system property with the
        // path appended, for example that base followed by WebApi.AGREEMENT.
        assertEquals(System.getProperty("torrevik.api.url") + path, url);
        // A real HTTP request to the same URL checks that the server answers the page with status
        // 200 and HTML.
        HttpURLConnection answer = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, answer.getResponseCode());
        assertTrue(answer.getContentType().startsWith("text/html"));
        return web;
    }

    @Test
    public void introductionsShowTheirTopic() throws Exception {
        // The three arrays are parallel. Types 4 and 13 both expect the sleep introduction title,
        // and the entry counts do not include the footer row.
        int[] types = {2, 4, 13, 18};
        int[] titles = {R.string.public_spo_introduce, R.string.public_sleep_introduce, R.string.public_sleep_introduce, R.string.public_temp_understand};
        int[] entries = {2, 11, 2, 2};
        for (int i = 0; i < types.length; i++) {
            // The title extra is "?", so a matching title shows that the page takes its title from
            // the type, not from ac_title.
            IntroduceActivity page = open(ARouter.getInstance().build("/app/IntroduceActivity")
                    .withString("ac_title", "?").withInt("ext_introduce_type", types[i]), IntroduceActivity.class);
            assertEquals(page.getString(titles[i]), text(page.getWindow().getDecorView(), R.id.tv_title));
            RecyclerView list = page.findViewById(R.id.recycler_view);
            assertTitleBar(page);
            // The adapter adds one footer row, so type 4, for example, must show 11 + 1 = 12
            // items.
            assertEquals("entries of type " + types[i] + " and the footer", entries[i] + 1, list.getAdapter().getItemCount());
            tap(page.getWindow().getDecorView(), R.id.iv_back);
            assertTrue(page.isFinishing());
        }
        // the temperature range picture shows as a band over the text, which stays in the window
        IntroduceActivity temp = open(ARouter.getInstance().build("/app/IntroduceActivity").withInt("ext_introduce_type", 18), IntroduceActivity.class);
        View first = UserScreens.row(temp.findViewById(R.id.recycler_view), 0);
        ImageView range = first.findViewById(R.id.iv_content);
        // The range picture loads asynchronously, so the main looper runs until the image has a
        // drawable before its size is checked.
        ServerStandIn.awaitMain("the range picture", () -> range.getDrawable() != null);
        // Less than a quarter of the window height is what keeps the picture a band above the text
        // and leaves the text in view.
        assertTrue(Ui.shown(range).getHeight() < temp.getWindow().getDecorView().getHeight() / 4);
        assertEquals(temp.getString(R.string.public_temp_info), Ui.read(first, R.id.tv_content));
        // an unknown type closes the page
        Activity unknown = open(ARouter.getInstance().build("/app/IntroduceActivity").withInt("ext_introduce_type", 7), IntroduceActivity.class);
        assertTrue(unknown.isFinishing());
    }

    /** The page's title reads as the shared title bar's: centred across the window, in 18sp. */
    public static void assertTitleBar(Activity page) {
        TextView title = Ui.shown(page.findViewById(R.id.tv_title));
        int[] at = new int[2];
        title.getLocationInWindow(at);
        // The title's centre, its left edge plus half its width, must be within 2 px of half the
        // window width.
        assertEquals(page.getWindow().getDecorView().getWidth() / 2f, at[0] + title.getWidth() / 2f, 2f);
        // 18 sp becomes pixels by multiplying by scaledDensity; a 0.5 px tolerance covers rounding
        // in the text size.
        assertEquals(18 * page.getResources().getDisplayMetrics().scaledDensity, title.getTextSize(), 0.5f);
    }

    @Test
    public void regionPickerReturnsTheSearchedCountry() throws Exception {
        // nothing in the app opens the picker: it starts from its manifest entry, as a caller would for result
        CountrySettingActivity picker = start(new Intent(RuntimeEnvironment.getApplication(), CountrySettingActivity.class)
                .putExtra("ext_country_id", 10));
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // a letter header cannot be picked
        int header = 0;
        // Stops at the first item of type 0, which the next steps treat as a letter header. The
        // row after it is then a country.
        while (((CountryEntity) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(header)).getItemType() != 0) {
            header++;
        }
        Ui.tap(UserScreens.row(list, header));
        // Tapping the header must not pick it, so the picker stays open.
        assertFalse(picker.isFinishing());
        // a finger on the letter side bar, level with a country's row, jumps to a letter: it picks no country
        View bar = Ui.shown(picker.findViewById(R.id.custom_side_bar));
        View row = Ui.shown(UserScreens.row(list, header + 1));
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The touch is level with the country row's centre, but its x is the side bar's centre, so
        // it lands on the bar and not on the row.
        float y = at[1] + row.getHeight() / 2f;
        bar.getLocationInWindow(at);
        float x = at[0] + bar.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, make a tap on the bar.
        picker.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs anything the touch posted before the check that no country was picked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isFinishing());

        // Cancel empties the search and brings the whole list back
        int all = list.getAdapter().getItemCount();
        type(picker.getWindow().getDecorView(), R.id.et_search, "germ");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(picker.getString(R.string.public_cancel), text(picker.getWindow().getDecorView(), R.id.tv_cancel));
        tap(picker.getWindow().getDecorView(), R.id.tv_cancel);
        assertEquals(all, list.getAdapter().getItemCount());

        type(picker.getWindow().getDecorView(), R.id.et_search, "germ");
        // Laying out the list creates the view holder for position 0; without this,
        // findViewHolderForAdapterPosition could return null.
        UserScreens.layOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        Ui.tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(picker.isFinishing());
        // The caller receives result code 15, with the chosen country as a serializable extra.
        assertEquals(15, shadowOf(picker).getResultCode());
        CountryEntity country = (CountryEntity) shadowOf(picker).getResultIntent().getSerializableExtra("ext_country");
        assertEquals("Germany", country.getNameEn());
    }

    @Test
    public void regionSearchWidenedAgainFindsAllItsCountries() throws Exception {
        // Started without a country id extra.
        CountrySettingActivity picker = start(new Intent(RuntimeEnvironment.getApplication(), CountrySettingActivity.class));
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        type(picker.getWindow().getDecorView(), R.id.et_search, "an");
        int an = list.getAdapter().getItemCount();
        assertTrue(an > 1);
        type(picker.getWindow().getDecorView(), R.id.et_search, "ana");
        // "ana" narrows the list to a single match.
        assertEquals(1, list.getAdapter().getItemCount());
        type(picker.getWindow().getDecorView(), R.id.et_search, "an");
        // Widening back to "an" must give the same count as before, which means each search
        // filters the full list and not the previous result.
        assertEquals(an, list.getAdapter().getItemCount());
    }

    @Test
    public void callReminderSwitchesOnOnlyWithAConnectedWatch() throws Exception {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        // With connect state 2 the tap is refused with the not-connected toast; with state 1,
        // below, the same switch turns on.
        sp.setConnectState(2);
        IntelligentReminderActivity reminder = open(ARouter.getInstance().build("/app/IntelligentReminderActivity"), IntelligentReminderActivity.class);
        SwitchButton call = reminder.findViewById(R.id.sw_switch_call);
        Ui.tap(call);
        assertEquals(reminder.getString(R.string.public_not_connect_device), LoginScreenTest.toastText());
        // 600 ms of main-looper time lets delayed work from the tap run before the switch and the
        // stored flag are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(call.isChecked());
        assertFalse(sp.isCallRemind());

        sp.setConnectState(1);
        // These grants stop a permission request from getting in the way of the switch once a
        // watch counts as connected.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.ANSWER_PHONE_CALLS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NOTIFICATION_POLICY);
        Ui.tap(call);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(call.isChecked());
        assertTrue(sp.isCallRemind());

        View keep = reminder.findViewById(R.id.btn_keep);
        Ui.tap(keep);
        // The keep button closes the onboarding page.
        assertTrue(reminder.isFinishing());
    }
}
