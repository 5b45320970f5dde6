/*
 * Exercises the watch-face market under Robolectric with ServerStandIn running, a logged-in user
 * and a bound simulated watch whose model number is stored as binding would store it. Tests reach
 * screens as a user does: the gallery route, a category's "more" link, a dial's detail, then
 * syncing, collecting or deleting. They check both the screens and the watch's settings. The
 * static helpers are package-visible, and other tests here call item and mineTab. Each lookup
 * scrolls and drains the main looper so the RecyclerViews lay out rows before they are read.
 */
package com.lw.module_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.crrepa.ble.conn.SimulatedWatch;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.DialContract;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.gen.WatchFaceEntity;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.Screens;
import com.lw.module_device.activity.DialClassifyActivity;
import com.lw.module_device.activity.DialSyncActivity;
import com.lw.module_device.activity.MyDialActivity;
import com.lw.module_device.activity.WatchGalleryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Collections;

/** The watch-face market: category page, dial detail with sync and collect, my dials. */
@RunWith(RobolectricTestRunner.class)
public class DialJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.routeFromThisApp();
        ServerStandIn.start();
        ServerStandIn.logIn("13800138051");
        WatchTestSupport.bindCrpWatch(app);
        // the bound watch's model number, as binding stores it
        SharedPreferencesUtil.getInstance().setDeviceNum("5120");
    }

    @After
    public void tearDown() {
        SdkManager.getInstance().disconnectDevice(false);
        // Drains main-thread work the disconnect posted before the server is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.stop();
    }

    /** The list's item at position, once the list is scrolled to it as a user swipes. */
    static View item(RecyclerView list, int position) {
        // Scrolling brings the position into the laid-out window, and the idle lets that layout
        // pass run, since findViewHolderForAdapterPosition returns null for a row that is not laid
        // out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " is not laid out", holder);
        return holder.itemView;
    }

    /** The item of the list that shows the text, or null. */
    static View item(RecyclerView list, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        // Tries each adapter position in order, scrolling to each so rows far down are bound
        // before they are searched. It returns the first match, and null when the adapter is
        // missing or no row matches.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shows(holder.itemView, text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // A match needs a TextView that is shown, meaning it and each ancestor are visible and
        // attached, and whose text equals the string exactly; a hidden TextView with the same text
        // does not count.
        boolean found = view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText());
        // Searches child views depth first and stops at the first match.
        for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = shows(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** The Me tab, its watch faces, the market's "Custom" row (photo face, dial editor), as a user taps them. */
    static RecyclerView customFaces() throws Exception {
        DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        // Position 1 of the feature grid is its second cell, the one that leads to the watch-face
        // gallery here.
        Ui.tap(item(WatchTestSupport.featureGrid(host), 1));
        WatchGalleryActivity gallery = WatchTestSupport.follow(host);
        RecyclerView rows = gallery.findViewById(R.id.recycler_view);
        WatchTestSupport.waitFor(() -> item(rows, "Custom") != null);
        // Returns the row's own nested recycler_view, which holds that row's faces, not the outer
        // list of rows.
        return item(rows, "Custom").findViewById(R.id.recycler_view);
    }

    /** Taps the gallery's "mine" tab; its page comes in. */
    static void mineTab(WatchGalleryActivity gallery) {
        // Child 0 of tab_layout holds the tab views, and its child 1 is the second tab, the "mine"
        // one.
        Ui.tap(((ViewGroup) ((ViewGroup) gallery.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1));
        // the tab chose its page, which slides in over the frames Robolectric does not draw
        ViewPager pager = gallery.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // Steps up to 60 frames of 16 ms (about 960 ms) until the pager has scrolled exactly one
        // page width, where page 1 rests; computeScroll advances the pager's running scroll on
        // each frame.
        for (int frame = 0; frame < 60 && pager.getScrollX() != pager.getWidth(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    /** The gallery's market tab, then "more" on the category row named {@code category}. */
    private DialClassifyActivity openCategory(String category) {
        WatchGalleryActivity gallery = WatchTestSupport.open(RouterHub.DEVICE_WATCH_GALLERY);
        RecyclerView rows = gallery.findViewById(R.id.recycler_view);
        WatchTestSupport.waitFor(() -> item(rows, category) != null);
        Ui.tap(item(rows, category).findViewById(R.id.view_click));
        // The category page is the activity the tap started.
        return WatchTestSupport.startNext();
    }

    /** Taps the dial named {@code name} on the category page and opens its detail. */
    private DialSyncActivity openDial(DialClassifyActivity page, String name) {
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        WatchTestSupport.waitFor(() -> item(grid, name) != null);
        Ui.tap(item(grid, name));
        return nextDetail();
    }

    /** The dial detail a tap started, once its dial is in. */
    private static DialSyncActivity nextDetail() {
        DialSyncActivity detail = WatchTestSupport.startNext();
        TextView button = detail.findViewById(R.id.sync_text);
        // Waits until the sync button has text, taken as the sign that the dial's data is in.
        WatchTestSupport.waitFor(() -> button.getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // its next frames
        return detail;
    }

    @Test
    public void categoryPageListsItsDialsAndADetailRecommendsOthers() {
        DialClassifyActivity page = openCategory("Premium");
        assertEquals("Premium", Ui.read(page.findViewById(R.id.tv_title)));
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        WatchTestSupport.waitFor(() -> item(grid, "Blue Chrono") != null);
        Ui.shown(item(grid, "Blue Chrono").findViewById(R.id.iv_watch_face));
        // Midnight belongs to Classic, as the sync tests open it there, so the Premium page must
        // not list it.
        assertNull(item(grid, "Midnight"));

        // a dial's detail recommends the category's other dial (listed by its ID), which opens its own detail
        RecyclerView liked = openDial(page, "Blue Chrono").findViewById(R.id.rcl_recommend);
        WatchTestSupport.waitFor(() -> item(liked, "1006") != null);
        Ui.shown(item(liked, "1006").findViewById(R.id.iv_watch_face));
        assertNull(item(liked, "1003"));
        Ui.tap(item(liked, "1006"));
        // nextDetail waits for the activity the tap started to load its dial; its title names the
        // recommended dial by ID.
        assertEquals("ID: 1006", Ui.read(nextDetail().findViewById(R.id.tv_title)));
    }

    @Test
    public void freeDialSyncsToTheWatchAndJoinsMyDials() {
        DialSyncActivity detail = openDial(openCategory("Classic"), "Midnight");
        TextView button = detail.findViewById(R.id.sync_text);
        assertEquals(detail.getString(R.string.public_sync_dial), Ui.read(button));
        // what the detail tells about the dial
        assertEquals(detail.getString(R.string.public_for_free), Ui.read(detail.findViewById(R.id.dial_price)));
        assertTrue(Ui.read(detail.findViewById(R.id.downloads)).startsWith(detail.getString(R.string.public_downloads, "")));
        assertEquals("0.17KB", Ui.read(detail.findViewById(R.id.dial_size)));
        Ui.shown(detail.findViewById(R.id.iv_collect));
        ProgressBar bar = detail.findViewById(R.id.progress_bar);
        // The watch's current value is kept by reference, so the wait can tell a newly written
        // face from the old one with != rather than by content.
        Object before = SimulatedWatch.get().getSetting("watchFace");
        Ui.tap(bar);
        // The progress bar is the sync control; it is disabled while the sync runs, so a changed
        // face together with an enabled bar marks a finished sync.
        WatchTestSupport.waitFor(() -> SimulatedWatch.get().getSetting("watchFace") != before && bar.isEnabled());
        assertEquals(100, bar.getProgress());
        assertEquals(detail.getString(R.string.public_sync_dial_success), WatchTestSupport.toastText());

        // the synced dial is now among the user's own dials
        MyDialActivity mine = WatchTestSupport.open(RouterHub.DEVICE_MY_DIAL);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        WatchTestSupport.waitFor(() -> item(list, "Midnight") != null);
        Ui.shown(item(list, "Midnight").findViewById(R.id.iv_watch_face));
    }

    @Test
    public void syncWithoutNetworkFailsAndFreesTheScreen() {
        DialSyncActivity detail = openDial(openCategory("Classic"), "Midnight");
        // Stopping the server after the detail has loaded keeps the screen filled but makes the
        // sync's network request fail.
        ServerStandIn.stop();
        ProgressBar bar = detail.findViewById(R.id.progress_bar);
        Object before = SimulatedWatch.get().getSetting("watchFace");
        Ui.tap(bar);
        // The bar is disabled at once on tap, before the failure arrives; the wait then shows the
        // failure path enables it again.
        assertFalse(bar.isEnabled());
        WatchTestSupport.waitFor(bar::isEnabled);
        assertEquals(detail.getString(R.string.public_sync_not_network_sync_fail), WatchTestSupport.toastText());
        assertEquals(detail.getString(R.string.public_sync_dial), Ui.read(detail.findViewById(R.id.sync_text)));
        // assertSame checks that the watch still holds the very same object, so no face was
        // written to it.
        assertSame(before, SimulatedWatch.get().getSetting("watchFace"));
    }

    @Test
    public void collectedDialShowsUnderMyCollection() {
        DialSyncActivity detail = openDial(openCategory("Premium"), "Blue Chrono");
        Ui.tap(detail.findViewById(R.id.iv_collect));

        // the gallery's "mine" tab lists collections under their header, which opens them all
        WatchGalleryActivity gallery = WatchTestSupport.open(RouterHub.DEVICE_WATCH_GALLERY);
        mineTab(gallery);
        RecyclerView collected = gallery.findViewById(R.id.recycler_dial_collect);
        String header = StringUtils.getString(R.string.public_my_collection);
        // Requires at least two items: the header row plus the collected dial, which the next line
        // reads at position 1.
        WatchTestSupport.waitFor(() -> item(collected, header) != null
                && collected.getAdapter().getItemCount() >= 2);
        Ui.shown(item(collected, 1).findViewById(R.id.iv_watch_face));
        // Tapping the header opens the full collection list.
        Ui.tap(item(collected, header));
        MyDialActivity all = WatchTestSupport.startNext();
        assertEquals(header, Ui.read(all.findViewById(R.id.tv_title)));
        RecyclerView list = all.findViewById(R.id.recyclerView);
        WatchTestSupport.waitFor(() -> item(list, "Blue Chrono") != null);
        Ui.shown(item(list, "Blue Chrono").findViewById(R.id.iv_watch_face));
    }

    @Test
    public void myDialsEditModeDeletesTheCheckedDial() {
        // a dial the user synced before
        WatchFaceEntity midnight = new WatchFaceEntity();
        // 1001 is the ID the server lists as Midnight, as the lookup by that name below relies on.
        midnight.setId(1001L);
        // A one-element array lets the anonymous View set the flag, since locals captured by an
        // inner class must be effectively final.
        boolean[] added = new boolean[1];
        DialContract.Presenter presenter = new DialContract.Presenter();
        presenter.mView = new DialContract.View() {
            @Override
            public void complete() {
                added[0] = true;
            }
        };
        presenter.createDial(Collections.singletonList(midnight), false);
        // Waits for the complete() callback, so the screen opens only after the dial has been
        // created.
        WatchTestSupport.waitFor(() -> added[0]);

        MyDialActivity mine = WatchTestSupport.open(RouterHub.DEVICE_MY_DIAL);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        WatchTestSupport.waitFor(() -> item(list, "Midnight") != null);
        // tv_action switches the list into edit mode; a tap on a row then checks it, and btn_keep
        // deletes the checked rows.
        Ui.tap(mine.findViewById(R.id.tv_action));
        Ui.tap(item(list, "Midnight"));
        Ui.shown(item(list, "Midnight").findViewById(R.id.check_box));
        Ui.tap(mine.findViewById(R.id.btn_keep));
        // The deletion empties the open list at once, before any reopening.
        assertEquals(0, countDials(list));

        // reopened, the server no longer lists it
        MyDialActivity again = WatchTestSupport.open(RouterHub.DEVICE_MY_DIAL);
        RecyclerView fresh = again.findViewById(R.id.recyclerView);
        // the empty view is set once the server's answer is in
        WatchTestSupport.waitFor(() -> ((BaseQuickAdapter<?, ?>) fresh.getAdapter()).hasEmptyView());
        assertEquals(0, countDials(fresh));
    }

    /**
     * Counts the adapter's data list rather than laid-out children, so header and empty views are
     * left out and rows off screen are counted.
     */
    private static int countDials(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
