/*
 * Robolectric tests that drive the home tab of a fully set-up MainActivity by dragging its
 * SmartRefreshLayout with synthetic touch events. Each test logs a user in first, and tearDown
 * undoes the shared state: it disconnects the device, clears the config rows and the last device
 * number, then logs out. The first test holds the pull without letting go and reads the header's
 * prompt. The second connects a band holding one temperature reading, pulls and releases to start
 * a sync, waits for the reading to land in the database, then follows the temperature card into
 * TempActivity's day page.
 */
package com.lw.module_home;

import static com.lw.module_home.HomeTestSupport.loggedInUser;
import static com.lw.module_home.HomeTestSupport.loggedOut;
import static com.lw.module_home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.htsmart.wristband2.WristbandManager;
import com.htsmart.wristband2.bean.data.TemperatureData;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.gen.CommonConfigEntity;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.sdk.WatchConnectTest;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_home.activity.TempActivity;
import com.lw.module_home.fragment.HomeFragment;
import com.lw.torrevik.activity.MainActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pull on the home tab: the classic header, and a TB band's sync. */
@RunWith(RobolectricTestRunner.class)
public class HomePullTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        loggedInUser("Ada");
    }

    @After
    public void tearDown() {
        SdkManager.getInstance().disconnectDevice(false);
        // Idling runs the callbacks the disconnect posted before the config rows and the device
        // number are cleared.
        shadowOf(Looper.getMainLooper()).idle();
        DbManager.getDaoSession().getCommonConfigEntityDao().deleteAll();
        SharedPreferencesUtil.getInstance().setLastDeviceNum("");
        loggedOut();
    }

    private static HomeFragment home(MainActivity main) {
        // Fragment transactions commit only when the main looper runs, so idle first or the home
        // tab may not be listed yet.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** A finger pulls the page down from near its top; it lets go when release is true. */
    private static void pull(View page, boolean release) {
        long t = SystemClock.uptimeMillis();
        float x = page.getWidth() / 2f;
        // The finger goes down at y 100 and moves 40 px every 16 ms, twelve times, ending at y
        // 580, a drag of 480 px.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        for (int i = 1; i <= 12; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * i, MotionEvent.ACTION_MOVE, x, 100 + 40 * i, 0));
        }
        if (release) {
            // The finger lifts at the last move's spot after 250 ms; without this event the finger
            // stays down.
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, 580, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullOnTheHomeTabShowsTheClassicHeader() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        SmartRefreshLayout page = home(main).getView().findViewById(R.id.smart_refresh_layout);
        // The finger stays down, so the header stays in its release-to-refresh state and never
        // starts a refresh.
        pull(page, false);
        View header = page.getRefreshHeader().getView();
        assertTrue(header instanceof ClassicsHeader);
        assertEquals(main.getString(com.scwang.smart.refresh.header.classics.R.string.srl_header_release),
                Ui.read(header, com.scwang.smart.refresh.header.classics.R.id.srl_classics_title));
    }

    /** A TB band holds a 36.6 °C reading; the pull syncs it, and the temperature card opens it. */
    @Test
    public void tbSyncShowsItsTemperature() {
        DbManager.getDaoSession().getTemperatureEntityDao().deleteAll();
        CommonConfigEntity band = new CommonConfigEntity(); // the model's row of the server's config
        // Adapter number "1" ties this row to the last device number set below, and the flag marks
        // the model as measuring temperature.
        band.setAdapterNum("1");
        band.setIsSupportTemperature(1);
        DbManager.getDaoSession().getCommonConfigEntityDao().insert(band);
        SharedPreferencesUtil.getInstance().setLastDeviceNum("1");
        // The reading is queued before connecting, ten minutes (600,000 ms) in the past.
        WristbandManager.heldTemperatureData.add(new TemperatureData(System.currentTimeMillis() - 600_000L, 36.6f, 33.9f));
        // The permission is granted before connecting, since the connect call comes right after.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        WatchConnectTest.connect(app, 1, "LW16", WatchConnectTest.ADDRESS);
        // Waits until the connect state reads 1 before the activity is built.
        waitFor(() -> SharedPreferencesUtil.getInstance().getConnectState() == 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        HomeFragment home = home(main);
        pull(home.getView().findViewById(R.id.smart_refresh_layout), true);
        // The table was emptied at the start, so one row means the synced reading has been stored.
        waitFor(() -> DbManager.getDaoSession().getTemperatureEntityDao().count() == 1);
        RecyclerView grid = home.getView().findViewById(R.id.recycler_view);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<MainCardEntity, ?> cards = (BaseQuickAdapter<MainCardEntity, ?>) grid.getAdapter();
        // The loop keeps the last card whose id is 8 and adds the header count, since adapter
        // positions include headers; a match at data index 3 with one header gives position 4, and
        // no match leaves -1.
        int position = -1;
        for (int i = 0; i < cards.getData().size(); i++) {
            position = cards.getData().get(i).getId() == 8 ? i + cards.getHeaderLayoutCount() : position;
        }
        // Scrolling and idling make the grid bind that row, so its view holder exists before the
        // tap.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        Ui.tap(grid.findViewHolderForAdapterPosition(position).itemView);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TempActivity.class.getName(), next.getComponent().getClassName());
        TempActivity screen = Robolectric.buildActivity(TempActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // The page whose arguments say date_type 0 is the day page, which heads its chart with
            // the latest reading.
            if (fragment.getArguments() != null && fragment.getArguments().getInt("date_type", -1) == 0) {
                assertEquals("36.6", Ui.read(fragment.getView(), R.id.tv_temp));
                return;
            }
        }
        throw new AssertionError("no day page");
    }
}
