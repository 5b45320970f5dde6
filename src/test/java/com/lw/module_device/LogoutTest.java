/*
 * Checks logout from the Me tab. The test binds a CRP watch and stores one heart-rate row. It
 * opens DeviceActivity and waits for the host to log in, then drops the screens it started so far.
 * It scrolls the Me list to its end, taps the keep button and confirms the popup. Once login is
 * cleared, it checks the row's sync flag, the stored connect state and the guide intent with its
 * index extra. ServerStandIn is started before each test and stopped after it.
 */
package com.lw.module_device;

import com.lw.commonsdk.Ui;
import androidx.recyclerview.widget.RecyclerView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logout on the Me tab: the unsynced data goes up first, then the login is cleared and the guide opens. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
    }

    @After
    public void tearDown() {
        // Disconnecting posts work to the main looper. Idling runs it inside this test, before the
        // server is stopped.
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.stop();
    }

    @Test
    public void logoutUploadsThenOpensTheGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WatchTestSupport.bindCrpWatch(app);
        HeartDateEntityDao heart = DbManager.getDaoSession().getHeartDateEntityDao();
        // The null id leaves the key to the DAO on insert. The test clears nothing first, so the
        // check of loadAll().get(0) further down assumes this row is the table's first.
        heart.insert(new HeartDateEntity(null, System.currentTimeMillis() - 60_000, 72, 0, 0, 6,
                WatchTestSupport.NAME, WatchTestSupport.ADDRESS, "", 0, 0));
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        // the stand-alone host logs in by itself
        DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        // Blocks until the host's own login sets the flag; the logout below needs a logged-in
        // user.
        WatchTestSupport.waitFor(sp::isLogin);
        // Drains Robolectric's queue of started intents, so nextStarted below sees only what the
        // logout starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier screens are not what this test follows
        }

        RecyclerView me = host.findViewById(R.id.recycler_view);
        me.scrollToPosition(me.getAdapter().getItemCount() - 1); // the user swipes down to the logout button
        // Lets the scroll lay out the last row, so findViewById can reach the keep button.
        shadowOf(Looper.getMainLooper()).idle();
        Ui.tap(host.findViewById(R.id.btn_keep));
        // The tap opens a confirmation popup, which is accepted here.
        WatchTestSupport.confirmPopup(app);
        // The assertions below read state that the logout writes, so they run only after the login
        // flag clears.
        WatchTestSupport.waitFor(() -> !sp.isLogin());

        assertEquals(1, heart.loadAll().get(0).getIsSync());
        assertEquals(2, sp.getConnectState());
        // Returns the next started intent, or null, which the assertion below reports with its own
        // message.
        Intent guide = WatchTestSupport.nextStarted(app);
        assertNotNull("the guide did not open", guide);
        assertEquals("com.lw.torrevik.activity.GuideActivity", guide.getComponent().getClassName());
        // The -1 default makes a missing extra fail this check.
        assertEquals(3, guide.getIntExtra("ext_guide_index", -1));
    }
}
