package com.lw.module_home;

import static com.lw.module_home.HomeTestSupport.loggedInUser;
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
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/**
 * Cycle tracking (the home menstrual card opens it): starting a period today writes the period,
 * its forecasts and the fertile days; the settings screen changes the period length, and the
 * remarks screen keeps a note for the day.
 */
@RunWith(RobolectricTestRunner.class)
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
        screen.findViewById(R.id.period_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();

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
    }

    @Test
    public void longerPeriodSetInSettingsIsRecorded() {
        MenstrualCycleActivity cycle = Robolectric.buildActivity(MenstrualCycleActivity.class).setup().get();
        cycle.findViewById(R.id.period_start).performClick();
        cycle.findViewById(R.id.cv_Menstrual_Setting).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MenstrualSettingActivity.class.getName(), next.getComponent().getClassName());

        MenstrualSettingActivity settings = Robolectric.buildActivity(MenstrualSettingActivity.class, next).setup().get();
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        layOut(rows);
        // Row 4 of the mode-0 list (due date hidden): the period length, 3 to 14 days.
        View daysRow = rows.findViewHolderForAdapterPosition(4).itemView;
        assertEquals(app.getString(R.string.public_menstrual_days), ((TextView) daysRow.findViewById(R.id.tv_type)).getText().toString());
        daysRow.performClick();
        pickLastRowAndConfirm();
        assertEquals(14, preferences.getMenstrualDays());
        settings.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(14, menstrual.queryBuilder().where(MenstrualEntityDao.Properties.Type.eq(1)).count());
        Calendar lastDay = Calendar.getInstance();
        lastDay.add(Calendar.DAY_OF_MONTH, 13);
        assertEquals(14, menstrual.load(DateUtil.getTimeId(lastDay)).getDays());
    }

    @Test
    public void remarkIsKeptForTheDay() {
        MenstrualCycleActivity cycle = Robolectric.buildActivity(MenstrualCycleActivity.class).setup().get();
        cycle.findViewById(R.id.period_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        cycle.findViewById(R.id.ll_menstruation).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MenstrualRemarksActivity.class.getName(), next.getComponent().getClassName());

        MenstrualRemarksActivity remarks = Robolectric.buildActivity(MenstrualRemarksActivity.class, next).setup().get();
        ((EditText) remarks.findViewById(R.id.et_problem_description)).setText("  mild cramps ");
        // Back first: the screen warns that leaving drops the note; the user stays.
        remarks.findViewById(R.id.iv_back).performClick();
        PopupWindow warning = shadowOf(app).getLatestPopupWindow();
        assertEquals(app.getString(R.string.public_exit_will_not_save_content),
                ((TextView) warning.getContentView().findViewById(R.id.tv_message)).getText().toString());
        warning.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(!remarks.isFinishing());
        remarks.findViewById(R.id.btn_keep).performClick();

        assertEquals("mild cramps", menstrual.load(DateUtil.getTimeId(Calendar.getInstance())).getRemarks());
    }

    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
