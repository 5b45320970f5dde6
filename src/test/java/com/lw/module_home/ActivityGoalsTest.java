/*
 * Before each test, logs in a user, sets the step, calorie and distance goals to 8000, 300 and
 * 5000, and seeds today's activity as an hourly StepEntity slot and a WatchTotalEntity total. Each
 * test opens one screen and finds its day page by the "date_type" argument 0, where the seeded
 * totals exceed the goal and show 100%. It then taps the target row, picks the wheel's last row,
 * and checks the stored goal, the shown goal and the lower percentage. Teardown logs out and
 * restores the defaults, since the preferences outlive each test.
 */
package com.lw.module_home;

import static com.lw.module_home.HomeTestSupport.loggedInUser;
import static com.lw.module_home.HomeTestSupport.read;
import static com.lw.module_home.HomeTestSupport.tap;
import static com.lw.module_home.HomeTestSupport.loggedOut;
import static com.lw.module_home.HomeTestSupport.pickLastRowAndConfirm;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.StepEntity;
import com.lw.commonsdk.gen.WatchTotalEntity;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_home.activity.CalorieActivity;
import com.lw.module_home.activity.DistanceActivity;
import com.lw.module_home.activity.StepsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The step, calorie and distance screens (the home rings open them) set their daily goal from the
 * target row of the day page: the wheel's pick is stored and the day's progress follows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn: short values like "75" are wider than a few px
public class ActivityGoalsTest {
    /**
     * This is the same preferences instance the screens read the goals from, so values set here
     * are what they show.
     */
    private final SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();

    @Before
    public void setUp() {
        loggedInUser("Ada");
        preferences.setUserFlagStep(8000);
        preferences.setUserFlagCal(300);
        preferences.setUserFlagDistance(5000);
        DbManager.getDaoSession().getWatchTotalEntityDao().deleteAll();
        DbManager.getDaoSession().getStepEntityDao().deleteAll();
        // Today's activity as a watch sync stores it (distance in m, calories in cal).
        long now = System.currentTimeMillis();
        StepEntity slot = new StepEntity();
        // Subtracting the remainder rounds the time down to the start of its hour on the epoch
        // clock; for example, 10:47:12 becomes 10:00:00.
        slot.setTime(now - now % 3_600_000L);
        slot.setStep(10_000);
        slot.setDistance(7.5f);
        slot.setCalories(450f);
        DbManager.getDaoSession().getStepEntityDao().insert(slot);
        WatchTotalEntity total = new WatchTotalEntity();
        total.setTime(now);
        total.setSteps(10_000);
        total.setDistance(7500);
        // 450 000 cal is 450 kcal, which is above the 300 goal, just as 10 000 steps exceeds 8000
        // and 7500 m exceeds 5000, so each page starts at "100%".
        total.setCalorie(450_000);
        DbManager.getDaoSession().getWatchTotalEntityDao().save(total);
    }

    @After
    public void tearDown() {
        loggedOut();
        // The goals are restored so that a raised goal does not carry into the next test's
        // starting percentage.
        preferences.setUserFlagStep(8000);
        preferences.setUserFlagCal(300);
        preferences.setUserFlagDistance(5000);
    }

    @Test
    public void stepGoalIsRaised() {
        View page = dayPage(Robolectric.buildActivity(StepsActivity.class).setup().get());
        assertEquals("100%", text(page, R.id.tv_progress));
        tap(page, R.id.v_target_setting);
        pickLastRowAndConfirm();
        assertEquals(20_000, preferences.getUserFlagStep());
        // With the goal raised to 20 000, the 10 000 steps are 10 000 / 20 000 = 50%.
        assertEquals("20000", text(page, R.id.tv_current_data));
        assertEquals("50%", text(page, R.id.tv_progress));
    }

    @Test
    public void calorieGoalIsRaised() {
        View page = dayPage(Robolectric.buildActivity(CalorieActivity.class).setup().get());
        assertEquals("100%", text(page, R.id.tv_progress));
        tap(page, R.id.v_target_setting);
        pickLastRowAndConfirm();
        assertEquals(1500, preferences.getUserFlagCal());
        // With the goal raised to 1500, the 450 kcal are 450 / 1500 = 30%.
        assertEquals("1500", text(page, R.id.tv_current_data));
        assertEquals("30%", text(page, R.id.tv_progress));
    }

    @Test
    public void distanceGoalIsRaised() {
        View page = dayPage(Robolectric.buildActivity(DistanceActivity.class).setup().get());
        assertEquals("100%", text(page, R.id.tv_progress));
        tap(page, R.id.v_target_setting);
        pickLastRowAndConfirm();
        assertEquals(49_000, preferences.getUserFlagDistance());
        // The goal is stored in metres (49 000) but shown in kilometres as "49". The 7500 m come
        // to 7.5 / 49, about 15.3%, which is shown as "15%".
        assertEquals("49", text(page, R.id.tv_current_data));
        assertEquals("15%", text(page, R.id.tv_progress));
    }

    private static View dayPage(FragmentActivity screen) {
        // Idling runs pending fragment transactions, so the pages are attached before they are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // The default of -1 skips fragments whose arguments lack "date_type"; 0 marks the day
            // page.
            if (fragment.getArguments() != null && fragment.getArguments().getInt("date_type", -1) == 0) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no day page");
    }

    /**
     * Delegates to HomeTestSupport.read to get the text of the view with the given id under the
     * page root.
     */
    private static String text(View root, int id) {
        return read(root, id);
    }
}
