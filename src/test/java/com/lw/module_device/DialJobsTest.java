package com.lw.module_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.crrepa.ble.conn.SimulatedWatch;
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
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The watch-face market: category page, dial detail with sync and collect, my dials. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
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
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.stop();
    }

    /** The gallery's market tab, then "more" on the category row named {@code category}. */
    private DialClassifyActivity openCategory(String category) {
        WatchGalleryActivity gallery = WatchTestSupport.open(RouterHub.DEVICE_WATCH_GALLERY);
        RecyclerView rows = gallery.findViewById(R.id.recycler_view);
        WatchTestSupport.waitFor(() -> WatchTestSupport.row(rows, category) != null);
        WatchTestSupport.row(rows, category).findViewById(R.id.view_click).performClick();
        return WatchTestSupport.startNext();
    }

    /** Taps the dial named {@code name} on the category page and opens its detail. */
    private DialSyncActivity openDial(DialClassifyActivity page, String name) {
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        WatchTestSupport.waitFor(() -> WatchTestSupport.row(grid, name) != null);
        WatchTestSupport.row(grid, name).performClick();
        DialSyncActivity detail = WatchTestSupport.startNext();
        TextView button = detail.findViewById(R.id.sync_text);
        WatchTestSupport.waitFor(() -> button.getText().length() > 0);
        return detail;
    }

    @Test
    public void categoryPageListsTheDialsOfItsCategory() {
        DialClassifyActivity page = openCategory("Premium");
        assertEquals("Premium", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        WatchTestSupport.waitFor(() -> WatchTestSupport.row(grid, "Blue Chrono") != null);
        assertNull(WatchTestSupport.row(grid, "Midnight"));
    }

    @Test
    public void freeDialSyncsToTheWatchAndJoinsMyDials() {
        DialSyncActivity detail = openDial(openCategory("Classic"), "Midnight");
        TextView button = detail.findViewById(R.id.sync_text);
        assertEquals(detail.getString(R.string.public_sync_dial), button.getText().toString());
        ProgressBar bar = detail.findViewById(R.id.progress_bar);
        Object before = SimulatedWatch.get().getSetting("watchFace");
        bar.performClick();
        WatchTestSupport.waitFor(() -> SimulatedWatch.get().getSetting("watchFace") != before && bar.isEnabled());
        assertEquals(100, bar.getProgress());
        assertEquals(detail.getString(R.string.public_sync_dial_success), WatchTestSupport.toastText());

        // the synced dial is now among the user's own dials
        MyDialActivity mine = WatchTestSupport.open(RouterHub.DEVICE_MY_DIAL);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        WatchTestSupport.waitFor(() -> WatchTestSupport.row(list, "Midnight") != null);
    }

    @Test
    public void syncWithoutNetworkFailsAndFreesTheScreen() {
        DialSyncActivity detail = openDial(openCategory("Classic"), "Midnight");
        ServerStandIn.stop();
        ProgressBar bar = detail.findViewById(R.id.progress_bar);
        Object before = SimulatedWatch.get().getSetting("watchFace");
        bar.performClick();
        assertFalse(bar.isEnabled());
        WatchTestSupport.waitFor(bar::isEnabled);
        assertEquals(detail.getString(R.string.public_sync_not_network_sync_fail), WatchTestSupport.toastText());
        assertEquals(detail.getString(R.string.public_sync_dial), ((TextView) detail.findViewById(R.id.sync_text)).getText().toString());
        assertSame(before, SimulatedWatch.get().getSetting("watchFace"));
    }

    @Test
    public void collectedDialShowsUnderMyCollection() {
        DialSyncActivity detail = openDial(openCategory("Premium"), "Blue Chrono");
        detail.findViewById(R.id.iv_collect).performClick();

        // the gallery's "mine" tab lists collections under their header, which opens them all
        WatchGalleryActivity gallery = WatchTestSupport.open(RouterHub.DEVICE_WATCH_GALLERY);
        RecyclerView collected = gallery.findViewById(R.id.recycler_dial_collect);
        String header = StringUtils.getString(R.string.public_my_collection);
        WatchTestSupport.waitFor(() -> WatchTestSupport.row(collected, header) != null
                && WatchTestSupport.layOut(collected).getAdapter().getItemCount() >= 2);
        WatchTestSupport.row(collected, header).performClick();
        MyDialActivity all = WatchTestSupport.startNext();
        assertEquals(header, ((TextView) all.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = all.findViewById(R.id.recyclerView);
        WatchTestSupport.waitFor(() -> WatchTestSupport.row(list, "Blue Chrono") != null);
    }

    @Test
    public void myDialsEditModeDeletesTheCheckedDial() {
        // a dial the user synced before
        WatchFaceEntity midnight = new WatchFaceEntity();
        midnight.setId(1001L);
        boolean[] added = new boolean[1];
        DialContract.Presenter presenter = new DialContract.Presenter();
        presenter.mView = new DialContract.View() {
            @Override
            public void complete() {
                added[0] = true;
            }
        };
        presenter.createDial(Collections.singletonList(midnight), false);
        WatchTestSupport.waitFor(() -> added[0]);

        MyDialActivity mine = WatchTestSupport.open(RouterHub.DEVICE_MY_DIAL);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        WatchTestSupport.waitFor(() -> WatchTestSupport.row(list, "Midnight") != null);
        mine.findViewById(R.id.tv_action).performClick();
        WatchTestSupport.row(list, "Midnight").performClick();
        mine.findViewById(R.id.btn_keep).performClick();
        assertEquals(0, countDials(list));

        // reopened, the server no longer lists it
        MyDialActivity again = WatchTestSupport.open(RouterHub.DEVICE_MY_DIAL);
        RecyclerView fresh = again.findViewById(R.id.recyclerView);
        // the empty view is set once the server's answer is in
        WatchTestSupport.waitFor(() -> ((BaseQuickAdapter<?, ?>) fresh.getAdapter()).hasEmptyView());
        assertEquals(0, countDials(fresh));
    }

    private static int countDials(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
