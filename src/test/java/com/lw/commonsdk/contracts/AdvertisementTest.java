/*
 * Runs MainActivity under Robolectric against ServerStandIn, which is started once for the class.
 * The test logs in, stores a bound watch and a region, and empties both advert tables. It then
 * waits for the adverts to be stored and for the update popup, and switches tabs to bring the home
 * advert up. Next it taps the current banner page and checks three things: the WebActivity intent,
 * the dialog closing, and the shown flag in the database. Each wait goes through awaitMain,
 * because the requests and their results arrive asynchronously.
 */
package com.lw.commonsdk.contracts;

import com.lw.commonsdk.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.google.android.material.tabs.TabLayout;
import com.lw.commonsdk.dialog.AdvertisementDialog;
import com.lw.commonsdk.entities.CountryEntity;
import com.lw.commonsdk.gen.AdvertisementEntity;
import com.lw.commonsdk.gen.AdvertisementEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.Screens;
import com.lw.torrevik.R;
import com.lw.torrevik.activity.MainActivity;
import com.lw.torrevik.activity.WebActivity;
import com.youth.banner.Banner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adverts: MainActivity asks the server for the bound watch's adverts (CommonContract
 * getAdvertisement), stores them, shows the home advert in AdvertisementDialog; a tap on a
 * type-2 page opens it in WebActivity and marks the advert shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test, since MainActivity's requests during setup must already
        // find it.
        ServerStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        ServerStandIn.stop();
    }

    @Test
    public void homeAdvertShowsAndOpensItsPage() throws Exception {
        Screens.routeFromThisApp();
        ServerStandIn.logIn("13800138600");
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.setUserInfo(true);
        // a bound Titan watch (adapter 3301), and the region picked at login
        sp.setDeviceNum("3301");
        sp.setUnbind(false);
        CacheDoubleUtils.getInstance().put("country_info", new CountryEntity(1, 10, "德国", "deguo", "Germany", "49", "DE", "", 0, false));
        AdvertisementEntityDao dao = DbManager.getDaoSession().getAdvertisementEntityDao();
        // Both tables are emptied, so the count below can turn positive only from this run's
        // fetch, and the id and detail counts are not mixed with earlier runs.
        dao.deleteAll();
        DbManager.getDaoSession().getAdvertisementDetailsEntityDao().deleteAll();

        // setup() drives create, start and resume, which is what sends the advert request.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // the adverts are stored; the update offer (which closes any advert) is on screen
        ServerStandIn.awaitMain("adverts stored", () -> dao.count() > 0);
        // Waited for first because this popup closes any advert; a dialog caught earlier could be
        // closed under the test.
        ServerStandIn.awaitMain("update popup", () -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(R.id.firmware_version) != null;
        });
        // back on the home tab the home advert shows
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Two taps, because tab 0 is already selected and tapping a selected tab only reselects
        // it.
        Ui.tap(tabs.getTabAt(1).view);
        Ui.tap(tabs.getTabAt(0).view);
        // A one-element array lets the lambda hand the dialog out, since it can capture only
        // effectively final locals.
        AdvertisementDialog[] shown = new AdvertisementDialog[1];
        ServerStandIn.awaitMain("advert dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The assignment inside the condition stores the dialog; the != null part is always
            // true once instanceof has passed.
            return d instanceof AdvertisementDialog && d.isShowing() && (shown[0] = (AdvertisementDialog) d) != null;
        });
        AdvertisementEntity ad = shown[0].getAdvertisement();
        assertEquals(Long.valueOf(1), ad.getAdId());
        assertEquals(2, ad.getAdDetails().size());

        // tap the first page (type 2): its page opens in WebActivity
        Banner<?, ?> banner = shown[0].findViewById(R.id.banner_advertisement);
        ViewPager2 pager = banner.getViewPager2();
        // ViewPager2's first child is its inner RecyclerView; the current page's holder exists
        // only after layout, hence the wait.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        ServerStandIn.awaitMain("banner page", () -> pages.findViewHolderForAdapterPosition(pager.getCurrentItem()) != null);
        Ui.tap(pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView);
        Intent[] web = new Intent[1];
        ServerStandIn.awaitMain("WebActivity", () -> {
            Intent next;
            // Drains every started intent and keeps the last one for WebActivity, because
            // MainActivity may have started other screens before it.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && WebActivity.class.getName().equals(next.getComponent().getClassName())) {
                    web[0] = next;
                }
            }
            return web[0] != null;
        });
        // Only the path is compared, so the check does not depend on the host in the URL.
        assertTrue(web[0].getStringExtra("web_url").endsWith("/files/ad/new-dials.html"));
        assertTrue(!shown[0].isShowing());
        // detachAll clears GreenDAO's identity scope, so the query reads the row from the database
        // instead of returning the cached entity.
        dao.detachAll();
        assertTrue(dao.queryBuilder().where(AdvertisementEntityDao.Properties.AdId.eq(1L)).unique().getHasShow());
    }
}
