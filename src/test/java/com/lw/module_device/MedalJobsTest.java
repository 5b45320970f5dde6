package com.lw.module_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.crrepa.ble.conn.SimulatedWatch;
import com.crrepa.ble.conn.bean.CRPStepsCategoryInfo;
import com.google.android.material.tabs.TabLayout;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MedalEntityDao;
import com.lw.commonsdk.gen.MedalRecordEntityDao;
import com.lw.commonsdk.gen.WatchTotalEntity;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.Screens;
import com.lw.module_device.activity.UserMedalDetailActivity;
import com.lw.module_device.activity.UserMedalGalleryActivity;
import com.lw.module_device.activity.UserMedalShareActivity;
import com.lw.module_device.adapter.MedalDialog;
import com.lw.module_device.fragment.DeviceFragment;
import com.lw.module_home.fragment.HomeFragment;
import com.lw.torrevik.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Medals: earned from a watch sync, announced in the gallery, opened and shared. */
@RunWith(RobolectricTestRunner.class)
public class MedalJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.routeFromThisApp();
        ServerStandIn.start();
        ServerStandIn.logIn("13800138053");
        SharedPreferencesUtil.getInstance().setUserInfo(true);
        DbManager.getDaoSession().getWatchTotalEntityDao().deleteAll();
        DbManager.getDaoSession().getStepEntityDao().deleteAll();
        DbManager.getDaoSession().getSportEntityDao().deleteAll();
        DbManager.getDaoSession().getMedalRecordEntityDao().deleteAll();
        DbManager.getDaoSession().getMedalEntityDao().deleteAll();
        // yesterday's total from an earlier sync: 600 steps, with the debug build's factor (x200)
        // 120,000, which earns the first two step medals
        WatchTotalEntity yesterday = new WatchTotalEntity();
        yesterday.setTime(System.currentTimeMillis() - 86_400_000L);
        yesterday.setSteps(600);
        DbManager.getDaoSession().getWatchTotalEntityDao().save(yesterday);
        // today's half-hour step slots on the watch
        SimulatedWatch.get().putStepsCategory(new CRPStepsCategoryInfo(0, 30, Arrays.asList(120, 80)));
        WatchTestSupport.bindCrpWatch(app);
    }

    @After
    public void tearDown() {
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.stop();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Pulls Home to sync the watch, then opens the medals from the Me tab's medal card. */
    private static UserMedalGalleryActivity syncAndOpenMedals() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = page(main, HomeFragment.class);
        home.onRefresh((SmartRefreshLayout) home.getView().findViewById(R.id.smart_refresh_layout));
        // the medals the sync earned reach the server
        WatchTestSupport.waitFor(() -> DbManager.getDaoSession().getMedalRecordEntityDao().queryBuilder()
                .where(MedalRecordEntityDao.Properties.IsSync.eq(1)).count() == 2);

        // the Me tab's medal strip shows them
        DeviceFragment me = page(main, DeviceFragment.class);
        BaseQuickAdapter<?, ?> strip = (BaseQuickAdapter<?, ?>) field(me, "medalAdapter");
        WatchTestSupport.waitFor(() -> strip.getData().size() == 2);
        UserMedalGalleryActivity gallery = openMedalCard(main, me);
        RecyclerView shown = (RecyclerView) field(me, "rclMedal");
        WatchTestSupport.onOneRow(WatchTestSupport.row(shown, 0).findViewById(R.id.iv_medal),
                WatchTestSupport.row(shown, 1).findViewById(R.id.iv_medal));
        return gallery;
    }

    /** Opens the Me tab from the tab bar and taps the medal strip's card once its page has slid in. */
    static UserMedalGalleryActivity openMedalCard(MainActivity main, DeviceFragment me) throws Exception {
        // the strip's header, as DeviceFragment inflates it
        View header = (View) field(me, "rclMedal");
        while (header.findViewById(R.id.card_view) == null) {
            header = (View) header.getParent();
        }
        // the user opens the Me tab; its page slides in
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        Ui.tap(tabs.getTabAt(2).view);
        View card = header.findViewById(R.id.card_view);
        View pages = main.findViewById(R.id.view_pager);
        int[] at = new int[2];
        WatchTestSupport.waitFor(() -> {
            pages.computeScroll(); // each drawn frame moves the pager on; the test host draws none
            card.getLocationInWindow(at);
            return at[0] >= 0 && at[0] < card.getRootView().getWidth();
        });
        Ui.tap(card);
        return WatchTestSupport.startNext();
    }

    /** The colour at the middle of the picture the view shows. */
    private static int centre(ImageView view) {
        Bitmap picture = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    @Test
    public void medalsEarnedInASyncAreAnnouncedOnce() throws Exception {
        UserMedalGalleryActivity gallery = syncAndOpenMedals();
        WatchTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MedalDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("First 10,000", Ui.read(dialog.findViewById(R.id.tv_flag)));
        Ui.tap(dialog.findViewById(R.id.tv_ok));
        assertEquals(2, DbManager.getDaoSession().getMedalEntityDao().queryBuilder()
                .where(MedalEntityDao.Properties.Show.eq(1)).count());
        gallery.finish();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the share card as a device does
    public void earnedMedalOpensItsDetailAndShare() throws Exception {
        UserMedalGalleryActivity gallery = syncAndOpenMedals();
        WatchTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MedalDialog);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));

        // the "Steps" class lists both medals; the first opens its detail
        RecyclerView classes = gallery.findViewById(R.id.recycler_view);
        WatchTestSupport.waitFor(() -> WatchTestSupport.row(classes, "Steps") != null);
        RecyclerView medals = WatchTestSupport.row(classes, "Steps").findViewById(R.id.recyclerView);
        // each medal shows its 96 px picture (not the small placeholder): an earned one lit, one not yet earned unlit
        ImageView earned = Ui.shown(WatchTestSupport.row(medals, 0).findViewById(R.id.iv_medal));
        ImageView unearned = Ui.shown(WatchTestSupport.row(medals, 2).findViewById(R.id.iv_medal));
        WatchTestSupport.waitFor(() -> earned.getDrawable().getIntrinsicWidth() == 96 && unearned.getDrawable().getIntrinsicWidth() == 96);
        assertNotEquals(centre(earned), centre(unearned));
        // medals stand side by side in their class
        WatchTestSupport.onOneRow(WatchTestSupport.row(medals, 0).findViewById(R.id.iv_medal),
                WatchTestSupport.row(medals, 1).findViewById(R.id.iv_medal));
        Ui.tap(WatchTestSupport.row(medals, 0));
        UserMedalDetailActivity detail = WatchTestSupport.startNext();
        assertEquals("First 10,000", Ui.read(detail.findViewById(R.id.tv_flag)));
        Ui.shown(detail.findViewById(R.id.tv_time));
        Ui.shown(detail.findViewById(R.id.tv_intro));
        assertEquals(detail.getString(R.string.public_medal_share), Ui.read(detail.findViewById(R.id.tv_share)));

        Ui.tap(detail.findViewById(R.id.v_share));
        UserMedalShareActivity share = WatchTestSupport.startNext();
        // the card shows the medal's name, time, intro and the app it came from
        assertEquals("First 10,000", Ui.read(share.findViewById(R.id.tv_flag)));
        Ui.shown(share.findViewById(R.id.tv_time));
        Ui.shown(share.findViewById(R.id.tv_intro));
        Ui.shown(share.findViewById(R.id.tv_from_app));
        // sharing to WeChat turns the share card into the picture: an empty card measured 0x0 and threw
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        ShadowEnvironment.addExternalDir("sdcard"); // the phone's shared storage, where the picture goes
        Ui.tap(share.findViewById(R.id.iv_share1));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm", sent.getPackage());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
        Ui.tap(share.findViewById(R.id.iv_save_path)); // saved after the share, the card still stands in the phone's album
        assertEquals(share.findViewById(R.id.share_content).getWidth(), com.lw.module_share.PosterDesignTest.newestInAlbum().getWidth());
    }
}
