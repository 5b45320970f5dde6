package com.lw.module_sport;

import static com.lw.module_sport.Screens.await;
import static com.lw.module_sport.Screens.nextStarted;
import static com.lw.module_sport.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.google.android.material.tabs.TabLayout;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.LatLngEntityDao;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.event.LocationEvent;
import com.lw.commonsdk.service.LocationService;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.activities.SportDataSaveActivity;
import com.lw.module_sport.activities.SportGpsActivity;
import com.lw.module_sport.fragment.SportsFragment;
import com.lw.torrevik.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * A phone GPS run long enough to be kept: started from the sport tab, fed with location fixes
 * through the app's LocationService (AMap's client over the system's GPS provider), paused,
 * resumed and ended; the result screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measure as on a phone (the legacy mode gives 1 px a letter)
public class SportWorkoutTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The workout clock (the presenter's one-second interval) runs on this. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        Screens.routeFromThisApp();
        CacheDoubleUtils.getInstance().remove("gps_sport");
        SharedPreferencesUtil.getInstance().setAuthorize(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
    }

    /** The location service the test runs; stopped after the test, so that AMap's threads don't outlive it. */
    private ServiceController<LocationService> location;

    @After
    public void tearDown() throws InterruptedException {
        EventBus.getDefault().unregister(this);
        if (location != null) {
            location.destroy();
            pass(500);
        }
        RxJavaPlugins.reset();
    }

    /** Runs the main looper (and so the clock of AMap's client) in step with real time. */
    private static void pass(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }
    }

    private static void tap(View button) throws InterruptedException {
        Ui.tap(button);
        pass(1100); // the buttons ignore a second tap within 1 s
    }

    /** The user starts the workout of the sport tab's tab (0 run, 2 ride) and the GPS screen counts down. */
    private SportGpsActivity startFromSportTab(int tab) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        await("start button", () -> main.findViewById(R.id.iv_start_sport) != null);
        Screens.allowRequestedPermissions(main);
        Ui.tap(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).view);
        Screens.drawFrame(main.getWindow().getDecorView());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SportsFragment) {
                Ui.tap(((TabLayout) f.getView().findViewById(R.id.tab_layout)).getTabAt(tab).view);
            }
        }
        Ui.tap(main.findViewById(R.id.iv_start_sport));
        PopupWindow[] hint = new PopupWindow[1];
        await("weak-signal hint", () -> (hint[0] = shadowOf(app).getLatestPopupWindow()) != null && hint[0].isShowing());
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        Ui.tap(hint[0].getContentView(), R.id.tv_ok);

        SportGpsActivity gps = open(nextStarted("GPS workout screen"), SportGpsActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // 3, 2, 1, GO
        return gps;
    }

    /** The system runs the location service the screens started and its GPS gives fixes northwards, a step of latitude apart. */
    private void goNorth(int fixes, double step) throws InterruptedException {
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
            assertNotNull("no location service started", started);
        } while (!LocationService.class.getName().equals(started.getComponent().getClassName()));
        location = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        LocationManager system = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        EventBus.getDefault().register(this);
        for (int i = 0; i < fixes; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(39.9 + i * step);
            fix.setLongitude(116.4);
            fix.setAccuracy(5);
            long sent = System.currentTimeMillis();
            for (int t = 0; heard < sent; t++) { // AMap's client hears fixes only once it has asked for them: give it again
                assertTrue("fix " + i + " not taken", t < 200);
                if (t % 10 == 0) {
                    fix.setTime(System.currentTimeMillis());
                    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                    shadowOf(system).simulateLocation(fix);
                }
                pass(100);
            }
            pass(1000); // the run screen writes its track when more than 3 s passed since its last write
        }
    }

    /** Time of the last fix the location service passed on; the run screen took it in the same post. */
    private long heard;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent event) {
        heard = event.getLocation().getTime();
    }

    /** The user pauses the workout, then holds the end button until its ring fills. */
    private static void pauseAndHoldEnd(SportGpsActivity gps) throws InterruptedException {
        tap(gps.findViewById(R.id.progress_button_left)); // pause
        View end = Ui.shown(gps.findViewById(R.id.progress_button_right));
        long now = SystemClock.uptimeMillis();
        end.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the long press fills the ring
    }

    @Test
    public void runIsSavedAndShown() throws Exception {
        SportGpsActivity gps = startFromSportTab(0);
        long id = ((SportEntity) gps.getIntent().getParcelableExtra("sport_entity")).getId();
        goNorth(8, 0.0003); // about 33 m a fix
        clock.advanceTimeBy(200, TimeUnit.SECONDS);
        pass(200);

        View pauseResume = gps.findViewById(R.id.progress_button_left);
        tap(pauseResume); // pause
        tap(pauseResume); // resume
        clock.advanceTimeBy(120, TimeUnit.SECONDS);
        pass(200);
        // this phone counts no steps itself: the steps tile counts the run's distance in steps
        TextView stepsLabel = Screens.find(gps.getWindow().getDecorView(), gps.getString(R.string.public_steps));
        String steps = Ui.read(((View) stepsLabel.getParent()).findViewById(R.id.tv_content));
        pauseAndHoldEnd(gps);

        SportDataSaveActivity result = open(nextStarted("workout result"), SportDataSaveActivity.class);
        SportEntity saved = DbManager.getDaoSession().getSportEntityDao().load(id);
        assertNotNull("the run was not saved", saved);
        assertTrue("duration " + saved.getDuration(), saved.getDuration() >= 300);
        assertTrue("distance " + saved.getSmallDistance(), saved.getSmallDistance() >= 100);
        long points = DbManager.getDaoSession().getLatLngEntityDao().queryBuilder().where(LatLngEntityDao.Properties.LId.eq(id)).count();
        assertTrue("track points " + points, points >= 2);
        assertTrue("steps " + steps, saved.getSteps() > 0);
        assertEquals(String.valueOf(saved.getSteps()), steps);

        DecimalFormat km = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        km.setRoundingMode(RoundingMode.FLOOR);
        assertEquals(km.format(saved.getSmallDistance() / 1000f), Ui.read(result.findViewById(R.id.tv_distance)));
        assertEquals(result.getString(R.string.app_name) + "." + result.getString(R.string.public_outdoor_run),
                Ui.read(result.findViewById(R.id.tv_sport_type)));
        Ui.shown(result.findViewById(R.id.iv_right)); // details of the track
        Ui.shown(result.findViewById(R.id.btn_keep));
    }

    /**
     * A phone ride of about 530 m in 6 minutes: its calories (0.78 kcal a kg and km) pass the code's
     * 5 kcal for a ride, so it is kept, and the records count its calories.
     */
    @Test
    public void rideOf500mIsSavedWithItsCalories() throws Exception {
        DbManager.getDaoSession().getSportEntityDao().deleteAll(); // the app's statics outlive a test
        SportGpsActivity gps = startFromSportTab(2);
        assertEquals(gps.getString(R.string.public_outdoor_cycle), Ui.read(gps.findViewById(R.id.tv_title)));
        goNorth(7, 0.0008); // about 89 m a fix
        clock.advanceTimeBy(360, TimeUnit.SECONDS);
        pass(200);
        pauseAndHoldEnd(gps);
        PopupWindow ask = shadowOf(app).getLatestPopupWindow();
        assertFalse("the ride is dropped: asked to save it", ask != null && ask.isShowing());

        open(nextStarted("workout result"), SportDataSaveActivity.class);
        SportActivity records = open(new Intent(app, SportActivity.class), SportActivity.class);
        TextView distance = records.findViewById(R.id.tv_distance);
        await("the ride in the records", () -> !"0".equals(distance.getText().toString()));
        int kcal = Integer.parseInt(Ui.read(records.findViewById(R.id.tv_calories)));
        assertTrue("kcal " + kcal, kcal >= 5);
    }
}
