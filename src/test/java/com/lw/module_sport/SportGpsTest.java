package com.lw.module_sport;

import static com.lw.module_sport.Screens.await;
import static com.lw.module_sport.Screens.nextStarted;
import static com.lw.module_sport.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.module_sport.activities.SportDataSaveActivity;
import com.lw.module_sport.activities.SportGpsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The live GPS workout (SportGpsActivity, route /sport/SportsGps) and its too-short rule. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measure as on a phone (the legacy mode gives 1 px a letter)
public class SportGpsTest {

    /**
     * A phone run continued from the unfinished-run prompt (state 3: no countdown), paused and
     * ended by a long press after a few seconds and no distance: under the code's 300 s / 100 m
     * limits it is not saved; "finish" leaves the screen without the result screen.
     */
    @Test
    public void tooShortRunIsNotSaved() throws Exception {
        Screens.routeFromThisApp();
        long id = System.currentTimeMillis();
        SportEntity run = new SportEntity();
        run.setId(id);
        run.setType(1);
        run.setSportState(3);
        run.setSportSource(10);
        ARouter.getInstance().build("/sport/SportsGps").withParcelable("sport_entity", run).navigation();
        SportGpsActivity gps = open(nextStarted("GPS workout screen"), SportGpsActivity.class);
        assertEquals(gps.getString(R.string.public_outdoor_run), Ui.read(gps.findViewById(R.id.tv_title)));
        // the window shows the pause button's icon in the middle of its circle
        View pause = Ui.shown(gps.findViewById(R.id.progress_button_left));
        View window = gps.getWindow().getDecorView();
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(drawn));
        int[] at = new int[2];
        pause.getLocationInWindow(at);
        assertNotEquals(gps.getColor(R.color.public_colorPrimary), drawn.getPixel(at[0] + pause.getWidth() / 2, at[1] + pause.getHeight() / 2));

        pauseAndHoldEnd(gps);

        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View dialog = ask.getContentView();
        assertEquals(gps.getString(R.string.public_is_save_sport), Ui.read(dialog, R.id.tv_message));
        Ui.tap(dialog, R.id.tv_cancel); // finish

        await("GPS screen closing", gps::isFinishing);
        assertNull(DbManager.getDaoSession().getSportEntityDao().load(id));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A resumed phone run of 500 m and 400 s, ended: kept, the records list its 0.5 km. */
    @Test
    public void keptRunShowsItsDistanceInTheRecords() throws Exception {
        Screens.routeFromThisApp();
        DbManager.getDaoSession().getSportEntityDao().deleteAll(); // the app's statics outlive a test
        SportEntity run = new SportEntity();
        run.setId(System.currentTimeMillis());
        run.setType(1);
        run.setSportState(3);
        run.setSportSource(10);
        run.setDuration(400);
        run.setSmallDistance(500);
        run.setSteps(600);
        ARouter.getInstance().build("/sport/SportsGps").withParcelable("sport_entity", run).navigation();
        SportGpsActivity gps = open(nextStarted("GPS workout screen"), SportGpsActivity.class);

        pauseAndHoldEnd(gps);
        nextStarted("workout result");

        SportActivity records = open(new Intent(RuntimeEnvironment.getApplication(), SportActivity.class), SportActivity.class);
        TextView distance = records.findViewById(R.id.tv_distance);
        await("0.5 km in the records", () -> "0.5".equals(distance.getText().toString()));
        assertEquals("0.5", Ui.read(distance));
    }

    /** A resumed phone run of 5680 m and 400 s: the live screen and, once ended, the result screen show 5.68 km. */
    @Test
    public void runDistanceKeepsItsHundredths() throws Exception {
        Screens.routeFromThisApp();
        DbManager.getDaoSession().getSportEntityDao().deleteAll(); // the app's statics outlive a test
        SportEntity run = new SportEntity();
        run.setId(System.currentTimeMillis());
        run.setType(1);
        run.setSportState(3);
        run.setSportSource(10);
        run.setDuration(400);
        run.setSmallDistance(5680);
        run.setSteps(6000);
        ARouter.getInstance().build("/sport/SportsGps").withParcelable("sport_entity", run).navigation();
        SportGpsActivity gps = open(nextStarted("GPS workout screen"), SportGpsActivity.class);
        View screen = gps.getWindow().getDecorView();
        await("the run's distance on the GPS screen", () -> Screens.texts(screen).contains("5.68"));

        pauseAndHoldEnd(gps);
        SportDataSaveActivity result = open(nextStarted("workout result"), SportDataSaveActivity.class);
        assertEquals("5.68", Ui.read(result.findViewById(R.id.tv_distance)));
    }

    /** The user pauses the run, then holds the end button until its ring fills. */
    private static void pauseAndHoldEnd(SportGpsActivity gps) {
        Ui.tap(gps.findViewById(R.id.progress_button_left)); // pause
        View end = Ui.shown(gps.findViewById(R.id.progress_button_right));
        long now = SystemClock.uptimeMillis();
        end.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the long press fills the ring
    }
}
