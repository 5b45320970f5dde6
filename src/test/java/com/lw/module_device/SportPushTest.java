/*
 * Checks sport push from the Me tab with a watch bound as type 2, "LW18". The test opens the first
 * cell of the feature grid and follows the started SportPushActivity. After checking the title bar
 * and the width of a category row, it taps push with nothing chosen and expects a please-select
 * toast. It then picks Hiking, pushes again and waits for the success toast. One "startDial type
 * 2" log line with data must have been logged, and back must finish the screen.
 */
package com.lw.module_device;

import com.lw.commonsdk.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.module_device.activity.SportPushActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Me tab → sport push with the simulated Fission watch bound: the chosen sport goes to the watch. */
@RunWith(RobolectricTestRunner.class)
public class SportPushTest {
    /**
     * Bluetooth address of the watch bound in setUp.
     */
    private static final String ADDRESS = "C0:11:22:33:44:88";

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
        // Binds before each test, so the screen finds a watch on opening.
        WatchTestSupport.bindWatch(RuntimeEnvironment.getApplication(), 2, "LW18", ADDRESS);
    }

    @After
    public void tearDown() {
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.stop();
    }

    @Test
    public void chosenSportIsPushedToTheWatch() throws Exception {
        // The host is built fresh, then idled so the feature grid is laid out before its first
        // cell is clicked.
        DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WatchTestSupport.clickRow(WatchTestSupport.featureGrid(host), 0);
        // Builds the activity the grid click started and returns it.
        SportPushActivity screen = WatchTestSupport.follow(host);
        RecyclerView sports = screen.findViewById(R.id.mRecyclerViewAll);
        // The sport list fills after the screen opens, so rows are looked up only once the adapter
        // has items.
        WatchTestSupport.waitFor(() -> sports.getAdapter().getItemCount() > 0);
        // The view with id mProgressBar is the push button tapped below.
        View push = screen.findViewById(R.id.mProgressBar);
        // one title bar, the screen's own; a category's name takes the list's whole row
        assertNull(screen.findViewById(R.id.tv_title));
        assertEquals(screen.getString(R.string.public_sport_push), Ui.read(screen.findViewById(R.id.mTvTitle)));
        // A category name such as "Outdoor" must span the full list width.
        assertEquals(sports.getWidth(), Ui.shown(WatchTestSupport.row(sports, "Outdoor")).getWidth());

        // nothing chosen yet
        Ui.tap(push);
        // Pushing with no sport selected only shows a prompt toast.
        assertEquals(screen.getString(R.string.public_please_select_sport), WatchTestSupport.toastText());

        // Clears that prompt, so the wait below can match only a toast from the second push.
        ShadowToast.reset();
        View hiking = WatchTestSupport.row(sports, "Hiking");
        assertNotNull("Hiking not listed", hiking);
        Ui.tap(hiking);
        // Lets the selection settle before push reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Ui.tap(push);
        WatchTestSupport.waitFor(() -> screen.getString(R.string.public_sport_push_success).equals(WatchTestSupport.toastText()));
        // Exactly one startDial type 2 line not ending in "no data" must be logged for the tag, so
        // the sport went once and carried data.
        assertEquals(1, ShadowLog.getLogsForTag("FissionSdkBleManage").stream()
                .filter(item -> item.msg.startsWith("startDial type 2 ") && !item.msg.endsWith("no data")).count());
        Ui.tap(screen.findViewById(R.id.mIvBack));
        // The back arrow must finish the screen.
        assertTrue(screen.isFinishing());
    }
}
