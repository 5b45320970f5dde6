/*
 * Tests the cycle screen that is reached from the home menstrual card. Every test first taps
 * period start on MenstrualCycleActivity, which writes one MenstrualEntity per day, keyed by
 * DateUtil.getTimeId for that day: type 1 for period days and type 2 for a forecast period. Each
 * test then checks one path: the rows and texts the tap produces, the legend's dot colours, a
 * longer period chosen on the settings screen, the due date shown in pregnancy mode, or a note
 * saved from the remarks screen. setUp fixes the period preferences and the card row before each
 * test, because the database and preferences outlive a single test.
 */
package com.lw.module_home;

import static com.lw.module_home.HomeTestSupport.loggedInUser;
import static com.lw.module_home.HomeTestSupport.read;
import static com.lw.module_home.HomeTestSupport.tap;
import static com.lw.module_home.HomeTestSupport.loggedOut;
import static com.lw.module_home.HomeTestSupport.pickLastRowAndConfirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.commonsdk.gen.MenstrualEntity;
import com.lw.commonsdk.gen.MenstrualEntityDao;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_home.activity.MenstrualCycleActivity;
import com.lw.module_home.activity.MenstrualRemarksActivity;
import com.lw.module_home.activity.MenstrualSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/**
 * Cycle tracking (the home menstrual card opens it): starting a period today writes the period,
 * its forecasts and the fertile days; the settings screen changes the period length, and the
 * remarks screen keeps a note for the day.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn: short values like "75" are wider than a few px
public class MenstrualCycleTest {
    private static final long DAY = 86_400_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One DAO over the stored cycle days, read by every assertion about what a tap wrote.
     */
    private final MenstrualEntityDao menstrual = DbManager.getDaoSession().getMenstrualEntityDao();
    private final SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();

    @Before
    public void setUp() {
        loggedInUser("Eve");
        menstrual.deleteAll();
        // Fixed values keep the counts predictable: a 5-day period and a 28-day interval give
        // exactly five type-1 rows and a forecast 28 days after today.
        preferences.setMenstrualDays(5);
        preferences.setMenstrualInterval(28);
        preferences.setMenstrualMode(0);
        preferences.setMenstrualLatest(0);
        // The menstrual card row as the home screen creates it.
        DbManager.getDaoSession().getMainCardEntityDao().deleteAll();
        DbManager.getDaoSession().getMainCardEntityDao().insert(new MainCardEntity(7L, 7, 0, 7, "- -", "", true, false));
    }

    @After
    public void tearDown() {
        loggedOut();
        menstrual.deleteAll();
        // longerPeriodSetInSettingsIsRecorded leaves the period length at 14, so it is set back to
        // 5 after each test as well as before.
        preferences.setMenstrualDays(5);
        preferences.setMenstrualLatest(0);
    }

    @Test
    public void periodStartedTodayIsRecorded() {
        MenstrualCycleActivity screen = Robolectric.buildActivity(MenstrualCycleActivity.class).setup().get();
        tap(screen.findViewById(R.id.period_start));

        Calendar today = Calendar.getInstance();
        // Today's row is found by the same day key the screen writes under.
        MenstrualEntity first = menstrual.load(DateUtil.getTimeId(today));
        assertNotNull(first);
        assertEquals(1, first.getType());
        // getDays is the day's place in the period, so the first day holds 1.
        assertEquals(1, first.getDays());
        // A 5-day period, then the forecast period 28 days on.
        assertEquals(5, menstrual.queryBuilder().where(MenstrualEntityDao.Properties.Type.eq(1)).count());
        Calendar forecast = Calendar.getInstance();
        forecast.add(Calendar.DAY_OF_MONTH, 28);
        // Today plus the 28-day interval is the first day of the forecast period, stored with type
        // 2.
        assertEquals(2, menstrual.load(DateUtil.getTimeId(forecast)).getType());
        // The status line is the public_day_2 string formatted with 1.
        assertEquals(app.getString(R.string.public_day_2, 1), text(screen, R.id.tv_now_state));
        // Day 1 of the 5-day period: 4 days are left.
        assertEquals("Day 1, 4 days left", text(screen, R.id.tv_period));
    }

    /** The legend's dots take the colours the calendar marks its days with: period, forecast period, ovulation. */
    @Test
    public void legendTakesTheCalendarsColours() {
        MenstrualCycleActivity screen = Robolectric.buildActivity(MenstrualCycleActivity.class).setup().get();
        // The legend is checked after a period starts, so the calendar has period, forecast and
        // ovulation days to mark.
        tap(screen.findViewById(R.id.period_start));
        assertEquals(app.getString(R.string.public_menstruation), text(screen, R.id.tv_red));
        assertColour(app.getColor(R.color.public_red), dot(screen, R.id.v_red));
        assertEquals(app.getString(R.string.public_predicting_menstrual_period), text(screen, R.id.tv_transparent_red));
        assertColour(app.getColor(R.color.public_transparent_red), dot(screen, R.id.v_transparent_red));
        assertEquals(app.getString(R.string.public_period_of_ovulation), text(screen, R.id.tv_sky_blue));
        assertColour(app.getColor(R.color.public_light_sleep), dot(screen, R.id.v_sky_blue));
    }

    /** The colour a legend dot is drawn in, at its centre. */
    private static int dot(Activity screen, int id) {
        // The dot is drawn into a bitmap of its laid-out size. createBitmap throws if the width or
        // height is 0, so a dot that was never laid out fails here.
        View dot = Ui.shown(screen.findViewById(id));
        Bitmap drawn = Bitmap.createBitmap(dot.getWidth(), dot.getHeight(), Bitmap.Config.ARGB_8888);
        dot.draw(new Canvas(drawn));
        // The centre is sampled because pixels at the edges may be blended with the background by
        // antialiasing.
        return drawn.getPixel(dot.getWidth() / 2, dot.getHeight() / 2);
    }

    private static void assertColour(int expected, int actual) {
        // Compares blue, green, red and alpha as separate bytes, each within 2. For example, an
        // expected red byte of 0x80 passes when 0x7F is drawn and fails when 0x7D is drawn.
        for (int shift = 0; shift < 32; shift += 8) { // a channel may round by one through premultiplied alpha
            assertTrue(String.format("#%08X drawn, #%08X expected", actual, expected),
                    Math.abs((expected >>> shift & 0xFF) - (actual >>> shift & 0xFF)) <= 2);
        }
    }

    @Test
    public void longerPeriodSetInSettingsIsRecorded() {
        MenstrualCycleActivity cycle = Robolectric.buildActivity(MenstrualCycleActivity.class).setup().get();
        tap(cycle.findViewById(R.id.period_start));
        // The period has already started, so the settings screen opens on the state that tap
        // wrote.
        tap(cycle.findViewById(R.id.cv_Menstrual_Setting));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MenstrualSettingActivity.class.getName(), next.getComponent().getClassName());

        MenstrualSettingActivity settings = Robolectric.buildActivity(MenstrualSettingActivity.class, next).setup().get();
        // The settings rows live in a RecyclerView, so a row is addressed by its position in the
        // list.
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        // Row 4 of the mode-0 list (due date hidden): the period length, 3 to 14 days.
        View daysRow = HomeCardsTest.row(rows, 4);
        assertEquals(app.getString(R.string.public_menstrual_days), read(daysRow, R.id.tv_type));
        tap(daysRow);
        // Tapping the days row opens the wheel dialog. Dragging far past its end stops on the last
        // row, 14, which the confirm stores in the preferences.
        pickLastRowAndConfirm();
        assertEquals(14, preferences.getMenstrualDays());
        // Leaving settings is what the row count below relies on: by then the period rows have
        // been rewritten for the 14-day length.
        tap(settings.findViewById(R.id.iv_back));

        assertEquals(14, menstrual.queryBuilder().where(MenstrualEntityDao.Properties.Type.eq(1)).count());
        Calendar lastDay = Calendar.getInstance();
        // Today is day 1, so day 14 of the period is today plus 13, and it stores 14 as its place
        // in the period.
        lastDay.add(Calendar.DAY_OF_MONTH, 13);
        assertEquals(14, menstrual.load(DateUtil.getTimeId(lastDay)).getDays());
    }

    /** Switching to pregnancy with a 30-day cycle shows the due date the screen stores. */
    @Test
    public void pregnancyShowsTheStoredDueDate() {
        // A 30-day interval and a zero due date mean that the date shown below can only be one the
        // screen computed and stored itself.
        preferences.setMenstrualInterval(30);
        preferences.setDueDate(0);
        MenstrualCycleActivity cycle = Robolectric.buildActivity(MenstrualCycleActivity.class).setup().get();
        tap(cycle.findViewById(R.id.period_start));
        tap(cycle.findViewById(R.id.cv_Menstrual_Setting));
        Intent next = shadowOf(app).getNextStartedActivity();
        MenstrualSettingActivity settings = Robolectric.buildActivity(MenstrualSettingActivity.class, next).setup().get();
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        // Row 2 switches the mode to pregnancy. That mode shows rows the mode-0 list hides, so the
        // due-date row then sits at position 6.
        tap(HomeCardsTest.row(rows, 2));

        View dueRow = HomeCardsTest.row(rows, 6);
        assertEquals(app.getString(R.string.public_set_due_date), read(dueRow, R.id.tv_type));
        // The expected text uses the same DateUtil formatting of the stored value, so the test
        // does not depend on how the date is written out.
        assertEquals(DateUtil.format(preferences.getDueDate(), 5), read(dueRow, R.id.tv_content));
    }

    @Test
    public void remarkIsKeptForTheDay() {
        MenstrualCycleActivity cycle = Robolectric.buildActivity(MenstrualCycleActivity.class).setup().get();
        tap(cycle.findViewById(R.id.period_start));
        // The menstruation row opens the remarks screen for today.
        tap(cycle.findViewById(R.id.ll_menstruation));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MenstrualRemarksActivity.class.getName(), next.getComponent().getClassName());

        MenstrualRemarksActivity remarks = Robolectric.buildActivity(MenstrualRemarksActivity.class, next).setup().get();
        // The note is typed with surrounding spaces; the stored remark at the end is expected
        // without them.
        Ui.type(remarks.findViewById(R.id.et_problem_description), "  mild cramps ");
        // Back first: the screen warns that leaving drops the note; the user stays.
        tap(remarks.findViewById(R.id.iv_back));
        // The warning is a PopupWindow, so it is fetched from the application shadow rather than
        // looked up in the activity's views.
        PopupWindow warning = shadowOf(app).getLatestPopupWindow();
        assertEquals(app.getString(R.string.public_exit_will_not_save_content),
                read(warning.getContentView(), R.id.tv_message));
        tap(warning.getContentView(), R.id.tv_cancel);
        // Cancelling the warning leaves the screen open, so the note can still be saved.
        assertTrue(!remarks.isFinishing());
        // Saving writes the remark onto today's row, found below by the same day key as the period
        // rows.
        tap(remarks.findViewById(R.id.btn_keep));

        assertEquals("mild cramps", menstrual.load(DateUtil.getTimeId(Calendar.getInstance())).getRemarks());
    }

    /**
     * Reads through the same frame-then-read path as read, so the text is taken after the screen
     * draws its last change.
     */
    private static String text(Activity screen, int id) {
        return read(screen.findViewById(id));
    }
}
