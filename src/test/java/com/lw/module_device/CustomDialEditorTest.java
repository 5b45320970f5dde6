package com.lw.module_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.fission.wear.sdk.v2.FissionSdkBleManage;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.gen.CommonConfigEntity;
import com.lw.commonsdk.gen.CommonConfigEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.models.CustomDialModel;
import com.lw.commonsdk.sdk.FissionSdk;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.weight.stickerview.StickerManager;
import com.lw.module_device.activity.kt.CustomDialActivity;
import com.lw.module_device.adapter.kt.CustomDialButtonAdapter;
import com.lw.module_sport.Screens;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

/** The custom dial editor (background, dial type, components, colour) from the market's custom category, on a Fission watch. */
@RunWith(RobolectricTestRunner.class)
public class CustomDialEditorTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.routeFromThisApp();
        ServerStandIn.start();
        ServerStandIn.logIn("13800138052");
        WatchTestSupport.bindWatch(app, 2, "LW18", WatchTestSupport.ADDRESS);
        // the watch model's features as the app has them from the server (stress among them)
        WatchTestSupport.storeModelConfig("3301", 2);
        // the watch reports its screen and what it supports after connecting
        WatchTestSupport.waitFor(() -> FissionSdk.getInstance().getHardWareInfo() != null);
    }

    @After
    public void tearDown() {
        // the editor's stickers live in a process-wide manager (its back button drops them)
        StickerManager.getInstance().removeAllSticker();
        FissionSdkBleManage.hung = false;
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.stop();
    }

    /** The editor opened from the dial editor tile, once its pack is downloaded and its four pages are up. */
    private CustomDialActivity openEditor(RecyclerView faces) {
        Ui.tap(DialJobsTest.item(faces, 1));
        CustomDialActivity editor = WatchTestSupport.startNext();
        // frames only as the clock goes on (the space-used hint slides for 500 ms a time)
        ShadowChoreographer.setPaused(true);
        TextView label = editor.findViewById(R.id.tv_sync_dial);
        WatchTestSupport.waitFor(() -> page(editor, 3) != null
                && editor.getString(R.string.public_sync_dial).equals(label.getText().toString()));
        return editor;
    }

    /** A list on the editor's page (0 background, 1 dial type, 2 components, 3 colour), once its tab is tapped. */
    private static RecyclerView list(CustomDialActivity editor, int page, int id) {
        Ui.tap(((TabLayout) editor.findViewById(R.id.tab_layout)).getTabAt(page).view);
        // the tab chose its page; Robolectric plays no slide, so the pager settles on it at once
        ViewPager2 pager = editor.findViewById(R.id.view_pager2);
        assertEquals(page, pager.getCurrentItem());
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        return page(editor, page).requireView().findViewById(id);
    }

    /** Taps the list's item at position; frames run for the clock's next 100 ms. */
    private static void tapItem(RecyclerView list, int position) {
        Ui.tap(DialJobsTest.item(list, position));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Fragment page(CustomDialActivity editor, int page) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = editor.getSupportFragmentManager().findFragmentByTag("f" + page);
        return fragment == null || fragment.getView() == null ? null : fragment;
    }

    /** Fails unless the tab's label shows whole: all its text on its one line, none of it cut at the tab's edge. */
    private static void seesWholeLabel(CustomDialActivity editor, int page) {
        TextView label = Ui.shown(((TabLayout) editor.findViewById(R.id.tab_layout)).getTabAt(page).getCustomView().findViewById(R.id.tv_title));
        assertEquals(label.getText().length(), label.getLayout().getLineEnd(0));
        android.graphics.Rect shown = new android.graphics.Rect();
        label.getGlobalVisibleRect(shown);
        assertEquals(label.getWidth(), shown.width());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // labels measured as drawn (the legacy mode gives 1 px a letter)
    public void editedDialReachesTheWatch() throws Exception {
        CustomDialActivity editor = openEditor(DialJobsTest.customFaces());
        // the second background, the pointer besides the digits, steps and battery, a colour
        tapItem(list(editor, 0, R.id.recycler_view), 2);
        seesWholeLabel(editor, 0); // the selected tab's larger bold label
        tapItem(list(editor, 1, R.id.recycler_view), 1);
        tapItem(list(editor, 1, R.id.recycler_view2), 0);
        tapItem(list(editor, 2, R.id.recycler_view_component_style_image), 0);
        seesWholeLabel(editor, 2);
        tapItem(list(editor, 2, R.id.recycler_view_watch_status_image), 0);
        tapItem(list(editor, 3, R.id.recycler_view), 3);
        assertEquals("Space occupied: 13/16", Ui.read(editor.findViewById(R.id.tv_space_occupied)));
        assertEquals(editor.getString(R.string.public_sync_dial), Ui.read(editor.findViewById(R.id.tv_sync_dial)));

        ProgressBar bar = editor.findViewById(R.id.progress_bar);
        long sentBefore = dialsSent();
        Ui.tap(bar);
        WatchTestSupport.waitFor(() -> dialsSent() > sentBefore && bar.isEnabled());
        assertEquals(100, bar.getProgress());
        assertEquals(editor.getString(R.string.public_sync_dial_success), WatchTestSupport.toastText());
    }

    @Test
    public void editorRefusesWhatItCannotSync() throws Exception {
        RecyclerView faces = DialJobsTest.customFaces();
        // while the watch's data is syncing (its answers held back) the editor does not open
        FissionSdkBleManage.hung = true;
        SdkManager.getInstance().syncDeviceData();
        Ui.tap(DialJobsTest.item(faces, 1));
        assertEquals(app.getString(R.string.public_sync_data_now), WatchTestSupport.toastText());
        assertNull(shadowOf(app).getNextStartedActivity());
        FissionSdkBleManage.hung = false;
        SdkManager.getInstance().syncDeviceData();
        WatchTestSupport.waitFor(() -> !FissionSdk.getInstance().isSynchronizing());

        // a watch model that measures no stress: the components page leaves stress out
        CommonConfigEntity model = DbManager.getDaoSession().getCommonConfigEntityDao().queryBuilder()
                .where(CommonConfigEntityDao.Properties.AdapterNum.eq("3301")).unique();
        model.setIsSupportMentalStress(0);
        DbManager.getDaoSession().getCommonConfigEntityDao().update(model);
        CustomDialActivity editor = openEditor(faces);
        for (CustomDialModel component : ((CustomDialButtonAdapter) list(editor, 2, R.id.recycler_view_component_style).getAdapter()).getData()) {
            assertNotEquals(12, component.getType());
        }
        // the digits are the only time shown: they stay
        tapItem(list(editor, 1, R.id.recycler_view2), 0);
        assertEquals(editor.getString(R.string.public_select_at_least_one_watch_face_type), WatchTestSupport.toastText());

        // the watch is gone when the dial is sent
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
        ProgressBar bar = editor.findViewById(R.id.progress_bar);
        Ui.tap(bar);
        WatchTestSupport.waitFor(() -> bar.isEnabled());
        assertEquals(editor.getString(R.string.public_sync_fail), WatchTestSupport.toastText());
        assertEquals(editor.getString(R.string.public_sync_dial), Ui.read(editor.findViewById(R.id.tv_sync_dial)));
    }

    /** Dials the simulated Fission watch has taken. */
    private static long dialsSent() {
        return ShadowLog.getLogsForTag("FissionSdkBleManage").stream()
                .filter(item -> item.msg.startsWith("startDial type") && !item.msg.endsWith("no data")).count();
    }
}
