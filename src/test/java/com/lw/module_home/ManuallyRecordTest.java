/*
 * Walks a manual pulse reading from storage to deletion across three screens. The heart-rate
 * screen's day page lists a row labelled as a manual measurement, and tapping it starts the record
 * screen with data type 1. On the record screen, a tap on a reading opens its detail screen for a
 * result, and the detail screen's delete returns RESULT_OK. The test passes that result back by
 * hand, then checks the stored row and the refreshed list. The DAO session and the preferences
 * singleton outlive each test, so setUp and tearDown clear the readings and reset the login.
 */
package com.lw.module_home;

import static com.lw.module_home.HomeTestSupport.loggedInUser;
import static com.lw.module_home.HomeTestSupport.read;
import static com.lw.module_home.HomeTestSupport.tap;
import static com.lw.module_home.HomeTestSupport.loggedOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.module_home.activity.HeartRateActivity;
import com.lw.module_home.activity.ManuallyRecordActivity;
import com.lw.module_home.activity.ManuallyRecordDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/**
 * Manual measurements: the heart-rate day lists the pulse the user measured on the watch; its
 * record screen opens a reading's detail, whose delete removes the reading.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn: short values like "75" are wider than a few px
public class ManuallyRecordTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared with later tests in this process, so the table is emptied both before and after each
     * test.
     */
    private final HeartDateEntityDao heart = DbManager.getDaoSession().getHeartDateEntityDao();

    @Before
    public void setUp() {
        loggedInUser("Ada");
        // Removes readings left behind by earlier tests, which would otherwise add rows to the day
        // list and the record list.
        heart.deleteAll();
        // The heart-rate card row as the home screen creates it.
        DbManager.getDaoSession().getMainCardEntityDao().deleteAll();
        DbManager.getDaoSession().getMainCardEntityDao().insert(new MainCardEntity(2L, 2, 0, 2, "- -", "", false, false));
    }

    @After
    public void tearDown() {
        loggedOut();
        heart.deleteAll();
    }

    @Test
    public void measuredPulseIsShownAndDeleted() {
        long now = System.currentTimeMillis();
        // Two readings, two minutes and one minute ago. Only the second, the 75 with a different
        // fourth field, is expected on the record screen, and the end of the test treats it as the
        // day's only listed reading.
        heart.insert(new HeartDateEntity(null, now - 120_000L, 66, 0, 0, 1, "W1", "", "", 0, 0));
        // The insert returns the new row's key, which is kept so the same row can be loaded again
        // after the delete.
        long id = heart.insert(new HeartDateEntity(null, now - 60_000L, 75, 1, 0, 1, "W1", "", "", 0, 0));

        HeartRateActivity heartScreen = Robolectric.buildActivity(HeartRateActivity.class).setup().get();
        // Runs the work the screen posted during setup, so the day page fragment exists and its
        // list holds rows.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView dayList = dayPage(heartScreen).getView().findViewById(R.id.recycler_view);
        View manual = null;
        // Stops at the first row showing the manual-measurement label. If no row shows it, manual
        // stays null and the tap below ends the test with a NullPointerException.
        for (int i = 0; manual == null && i < dayList.getAdapter().getItemCount(); i++) {
            manual = Ui.withText(HomeCardsTest.row(dayList, i), app.getString(R.string.public_manual_measurement));
        }
        // Taps the view that holds the label rather than the label itself.
        tap((View) manual.getParent());
        Intent records = shadowOf(app).getNextStartedActivity();
        assertEquals(ManuallyRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(1, records.getIntExtra("data_type", 0));

        ManuallyRecordActivity recordScreen = Robolectric.buildActivity(ManuallyRecordActivity.class, records).setup().get();
        // Drops anything else already queued, so the null check after the title tap sees only what
        // that tap started.
        shadowOf(app).clearNextStartedActivities();
        RecyclerView list = recordScreen.findViewById(R.id.recycler_view);
        // Row 0 is the day's title: it opens nothing.
        tap(HomeCardsTest.row(list, 0));
        assertNull(shadowOf(app).getNextStartedActivity());
        View reading = HomeCardsTest.row(list, 1);
        // Strips every non-digit, so any text around the value, such as a unit, doesn't affect the
        // check: "75" plus a unit still reads "75".
        assertEquals("75", read(reading, R.id.tv_content).replaceAll("\\D", ""));
        // Taps within 1 s of the last accepted one are ignored (the title tap counted).
        sleep(1000);
        tap(reading);
        // The detail screen is started for a result, so its intent is queued on the record
        // screen's shadow rather than the application's.
        Intent detail = shadowOf(recordScreen).getNextStartedActivityForResult().intent;
        assertEquals(ManuallyRecordDetailActivity.class.getName(), detail.getComponent().getClassName());

        ManuallyRecordDetailActivity detailScreen = Robolectric.buildActivity(ManuallyRecordDetailActivity.class, detail).setup().get();
        assertEquals("75", read(detailScreen.findViewById(R.id.tv_data)));
        tap(detailScreen.findViewById(R.id.btn_delete));
        assertEquals(Activity.RESULT_OK, shadowOf(detailScreen).getResultCode());
        // Robolectric doesn't carry a result between activities built separately, so the OK is
        // handed to the record screen here; the idle then lets it redo its list.
        shadowOf(recordScreen).receiveResult(detail, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The row is still there after the delete: only its delete flag turned to 1.
        assertEquals(1, heart.load(id).getIsDelete());
        // The day's only reading is gone with its title: the list shows its empty row.
        assertEquals(1, ((RecyclerView) recordScreen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    private static void sleep(long ms) {
        try {
            // Keeps the thread's interrupt flag instead of failing the test on an interrupt.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static Fragment dayPage(HeartRateActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // The day page is the fragment whose arguments have date_type 0. The default of -1
            // skips fragments without that key, and the null check skips fragments with no
            // arguments.
            if (fragment.getArguments() != null && fragment.getArguments().getInt("date_type", -1) == 0) {
                return fragment;
            }
        }
        // Ends the test with a message instead of a null fragment further on.
        throw new AssertionError("no day page");
    }
}
