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
    private final MenstrualEntityDao menstrual = DbManager.getDaoSession().getMenstrualEntityDao();
    private final SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();

    @Before
    public void setUp() {
        loggedInUser("Eve");
        menstrual.deleteAll();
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
        preferences.setMenstrualDays(5);
        preferences.setMenstrualLatest(0);
    }

    @Test
    public void periodStartedTodayIsRecorded() {
        MenstrualCycleActivity screen = Robolectric.buildActivity(MenstrualCycleActivity.class).setup().get();
        tap(screen.findViewById(R.id.period_start));

        Calendar today = Calendar.getInstance();
        MenstrualEntity first = menstrual.load(DateUtil.getTimeId(today));
        assertNotNull(first);
        assertEquals(1, first.getType());
        assertEquals(1, first.getDays());
        // A 5-day period, then the forecast period 28 days on.
        assertEquals(5, menstrual.queryBuilder().where(MenstrualEntityDao.Properties.Type.eq(1)).count());
        Calendar forecast = Calendar.getInstance();
        forecast.add(Calendar.DAY_OF_MONTH, 28);
        assertEquals(2, menstrual.load(DateUtil.getTimeId(forecast)).getType());
        assertEquals(app.getString(R.string.public_day_2, 1), text(screen, R.id.tv_now_state));
        // Day 1 of the 5-day period: 4 days are left.
        assertEquals("Day 1, 4 days left", text(screen, R.id.tv_period));
    }

    @Test
    public void longerPeriodSetInSettingsIsRecorded() {
        MenstrualCycleActivity cycle = Robolectric.buildActivity(MenstrualCycleActivity.class).setup().get();
        tap(cycle.findViewById(R.id.period_start));
        tap(cycle.findViewById(R.id.cv_Menstrual_Setting));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MenstrualSettingActivity.class.getName(), next.getComponent().getClassName());

        MenstrualSettingActivity settings = Robolectric.buildActivity(MenstrualSettingActivity.class, next).setup().get();
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        // Row 4 of the mode-0 list (due date hidden): the period length, 3 to 14 days.
        View daysRow = HomeCardsTest.row(rows, 4);
        assertEquals(app.getString(R.string.public_menstrual_days), read(daysRow, R.id.tv_type));
        tap(daysRow);
        pickLastRowAndConfirm();
        assertEquals(14, preferences.getMenstrualDays());
        tap(settings.findViewById(R.id.iv_back));

        assertEquals(14, menstrual.queryBuilder().where(MenstrualEntityDao.Properties.Type.eq(1)).count());
        Calendar lastDay = Calendar.getInstance();
        lastDay.add(Calendar.DAY_OF_MONTH, 13);
        assertEquals(14, menstrual.load(DateUtil.getTimeId(lastDay)).getDays());
    }

    @Test
    public void remarkIsKeptForTheDay() {
        MenstrualCycleActivity cycle = Robolectric.buildActivity(MenstrualCycleActivity.class).setup().get();
        tap(cycle.findViewById(R.id.period_start));
        tap(cycle.findViewById(R.id.ll_menstruation));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MenstrualRemarksActivity.class.getName(), next.getComponent().getClassName());

        MenstrualRemarksActivity remarks = Robolectric.buildActivity(MenstrualRemarksActivity.class, next).setup().get();
        Ui.type(remarks.findViewById(R.id.et_problem_description), "  mild cramps ");
        // Back first: the screen warns that leaving drops the note; the user stays.
        tap(remarks.findViewById(R.id.iv_back));
        PopupWindow warning = shadowOf(app).getLatestPopupWindow();
        assertEquals(app.getString(R.string.public_exit_will_not_save_content),
                read(warning.getContentView(), R.id.tv_message));
        tap(warning.getContentView(), R.id.tv_cancel);
        assertTrue(!remarks.isFinishing());
        tap(remarks.findViewById(R.id.btn_keep));

        assertEquals("mild cramps", menstrual.load(DateUtil.getTimeId(Calendar.getInstance())).getRemarks());
    }

    private static String text(Activity screen, int id) {
        return read(screen.findViewById(id));
    }
}
