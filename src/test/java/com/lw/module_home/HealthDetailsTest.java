package com.lw.module_home;

import static com.lw.module_home.HomeTestSupport.dayOfLastMonth;
import static com.lw.module_home.HomeTestSupport.loggedInUser;
import static com.lw.module_home.HomeTestSupport.read;
import static com.lw.module_home.HomeTestSupport.tap;
import static com.lw.module_home.HomeTestSupport.loggedOut;
import static com.lw.module_home.HomeTestSupport.pickDay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.LineDataSet;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.gen.BloodOxygenEntity;
import com.lw.commonsdk.gen.BloodPressureEntity;
import com.lw.commonsdk.gen.DaoSession;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.SleepEntity;
import com.lw.commonsdk.gen.SleepStateEntity;
import com.lw.commonsdk.gen.StressEntity;
import com.lw.commonsdk.gen.TemperatureEntity;
import com.lw.commonsdk.gen.TemperatureEntityDao;
import com.lw.module_home.activity.BloodPressureActivity;
import com.lw.module_home.activity.HeartRateActivity;
import com.lw.module_home.activity.SleepActivity;
import com.lw.module_home.activity.SpoActivity;
import com.lw.module_home.activity.StressActivity;
import com.lw.module_home.activity.TempActivity;
import com.lw.module_home.activity.kt.RestingHeartRateActivity;
import com.lw.module_sport.Screens;
import com.lw.torrevik.activity.IntroduceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The health detail screens the home cards open: each opens on the latest record, and the day its
 * calendar picks shows that day's rows from the database the watch bridges fill.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn: short values like "75" are wider than a few px
public class HealthDetailsTest {
    private final DaoSession db = DbManager.getDaoSession();
    private final Calendar day = dayOfLastMonth();
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() {
        loggedInUser("Ada");
        clear();
    }

    @After
    public void tearDown() {
        loggedOut();
        clear();
    }

    private void clear() {
        db.getHeartDateEntityDao().deleteAll();
        db.getBloodOxygenEntityDao().deleteAll();
        db.getBloodPressureEntityDao().deleteAll();
        db.getStressEntityDao().deleteAll();
        db.getTemperatureEntityDao().deleteAll();
        db.getSleepEntityDao().deleteAll();
        db.getSleepStateEntityDao().deleteAll();
    }

    @Test
    public void heartRateShowsThePickedDay() {
        long t = day.getTimeInMillis();
        db.getHeartDateEntityDao().insert(new HeartDateEntity(null, t, 70, 0, 0, 1, "W1", "", "", 0, 0));
        db.getHeartDateEntityDao().insert(new HeartDateEntity(null, t + 3_600_000L, 90, 0, 0, 1, "W1", "", "", 0, 0));
        db.getHeartDateEntityDao().insert(new HeartDateEntity(null, now, 120, 0, 0, 1, "W1", "", "", 0, 0));

        HeartRateActivity screen = Robolectric.buildActivity(HeartRateActivity.class).setup().get();
        View page = dayPage(screen).getView();
        assertEquals("120", text(page, R.id.tv_heart_rate));
        pickDay(screen.findViewById(R.id.include1), day);
        // The day's last reading heads the chart.
        assertEquals("90", text(page, R.id.tv_heart_rate));
        // its 144-slot chart draws each time label once, left to right, a label's width apart at least
        View chart = Ui.shown(page.findViewById(R.id.chart));
        List<String> labels = new ArrayList<>();
        List<Float> at = new ArrayList<>();
        Bitmap drawn = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (text.contains(":")) {
                    assertTrue(labels + " then " + text + " at " + x, at.isEmpty() || x - at.get(at.size() - 1) > paint.measureText(text));
                    labels.add(text);
                    at.add(x);
                }
            }
        });
        assertEquals(List.of("06:00", "12:00", "18:00", "24:00"), labels);
        // the line drops to its empty slots (0, under the axis minimum) inside the plot area, not over the labels
        BarLineChartBase<?> lines = (BarLineChartBase<?>) chart;
        int lineColour = ((LineDataSet) lines.getData().getDataSets().get(0)).getColor();
        for (int y = (int) lines.getViewPortHandler().contentBottom() + 2; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                int p = drawn.getPixel(x, y);
                int off = Math.abs(Color.red(p) - Color.red(lineColour)) + Math.abs(Color.green(p) - Color.green(lineColour))
                        + Math.abs(Color.blue(p) - Color.blue(lineColour));
                assertTrue("line at " + x + "," + y, Color.alpha(p) < 0x40 || off > 12);
            }
        }
        // its week holds readings on that day only: average, highest and lowest come from them, not from the empty days
        assertEquals(List.of("80", "90", "70"), weekOverview(screen));
    }

    /** The day's resting rate (a row the watch marks 2) heads its own screen, opened from the heart-rate day. */
    @Test
    public void restingHeartRateOpensFromTheHeartRateDay() {
        Screens.routeFromThisApp();
        long t = day.getTimeInMillis();
        db.getHeartDateEntityDao().insert(new HeartDateEntity(null, t, 80, 0, 0, 1, "W1", "", "", 0, 0));
        db.getHeartDateEntityDao().insert(new HeartDateEntity(null, t + 60_000L, 58, 2, 0, 1, "W1", "", "", 0, 0));

        HeartRateActivity screen = Robolectric.buildActivity(HeartRateActivity.class).setup().get();
        View page = dayPage(screen).getView();
        TextView resting = page.findViewById(R.id.tv_notes);
        View row = (View) resting.getParent();
        // the row names itself, gives its unit and carries the arrow of the rows that open a screen
        assertEquals(screen.getString(R.string.public_resting_heart_rate), read(row, R.id.tv_title));
        assertEquals("58", read(resting));
        assertEquals("BPM", read(row, R.id.tv_notes_label));
        ImageView arrow = Ui.shown(row.findViewById(R.id.iv_right));
        assertEquals(R.mipmap.ic_list_right, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        tap(row);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RestingHeartRateActivity.class.getName(), next.getComponent().getClassName());

        RestingHeartRateActivity restingScreen = Robolectric.buildActivity(RestingHeartRateActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("58", read(restingScreen.findViewById(R.id.tv_heart_rate)));
    }

    @Test
    public void sleepShowsThePickedNight() {
        // That night: 2 h deep and 1 h light sleep up to 07:00 of the day; last night: 1 h deep.
        long wake = day.getTimeInMillis() - 3 * 3_600_000L;
        sleep(wake, new int[][]{{2, 120}, {1, 60}});
        sleep(now - 3_600_000L, new int[][]{{2, 60}});

        SleepActivity screen = Robolectric.buildActivity(SleepActivity.class).setup().get();
        View page = dayPage(screen).getView();
        String hour = screen.getString(R.string.public_hour);
        String minute = screen.getString(R.string.public_minute);
        assertEquals("1" + hour + "0" + minute, text(page, R.id.tv_sleep));
        pickDay(screen.findViewById(R.id.select_date), day);
        assertEquals("3" + hour + "0" + minute, text(page, R.id.tv_sleep));

        // the info icon explains the sleep stages in plain words
        Screens.routeFromThisApp();
        tap(screen.findViewById(R.id.iv_action));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        IntroduceActivity about = Robolectric.buildActivity(IntroduceActivity.class, next).setup().get();
        RecyclerView entries = about.findViewById(R.id.recycler_view);
        entries.scrollToPosition(4);
        HomeTestSupport.frame();
        View deep = entries.findViewHolderForAdapterPosition(4).itemView;
        assertEquals(screen.getString(R.string.public_deep_sleep), text(deep, R.id.tv_title));
        assertTrue(text(deep, R.id.tv_content).startsWith("In deep sleep your breathing and heart rate slow down"));
    }

    /** A night as the bridges store it: its row at waking time and one row per stage before it. */
    private void sleep(long wake, int[][] stages) {
        long t = wake;
        for (int[] stage : stages) {
            t -= stage[1] * 60_000L;
        }
        db.getSleepEntityDao().insert(new SleepEntity(wake, wake, 1, "W1", "AA:BB", "N1", 0, 0));
        for (int[] stage : stages) {
            long end = t + stage[1] * 60_000L;
            db.getSleepStateEntityDao().insert(new SleepStateEntity(t, wake, stage[0], t, end, false, false));
            t = end;
        }
        db.clear();
    }

    @Test
    public void spo2ShowsThePickedDay() {
        long t = day.getTimeInMillis();
        db.getBloodOxygenEntityDao().insert(new BloodOxygenEntity(null, t, 95, 0, 0, 1, "W1", "", "", 0));
        db.getBloodOxygenEntityDao().insert(new BloodOxygenEntity(null, t + 3_600_000L, 97, 0, 0, 1, "W1", "", "", 0));
        db.getBloodOxygenEntityDao().insert(new BloodOxygenEntity(null, now, 99, 0, 0, 1, "W1", "", "", 0));

        SpoActivity screen = Robolectric.buildActivity(SpoActivity.class).setup().get();
        View page = dayPage(screen).getView();
        assertEquals("99", text(page, R.id.tv_spo));
        pickDay(screen.findViewById(R.id.select_date), day);
        // The day's latest reading heads the chart.
        assertEquals("97", text(page, R.id.tv_spo));
        // its week's lowest is the day's, not an empty day's
        assertEquals("95", weekOverview(screen).get(2));
    }

    /** With no reading the heart-rate and SpO2 days show the no-data picture and say so. */
    @Test
    public void heartRateAndSpo2DaysWithoutReadingsSaySo() {
        HeartRateActivity heart = Robolectric.buildActivity(HeartRateActivity.class).setup().get();
        View page = dayPage(heart).getView();
        Ui.shown(page.findViewById(R.id.iv_empty_image));
        assertEquals(heart.getString(R.string.public_heart_rate_not_data), text(page, R.id.tv_empty_subtitle));

        SpoActivity spo = Robolectric.buildActivity(SpoActivity.class).setup().get();
        page = dayPage(spo).getView();
        Ui.shown(page.findViewById(R.id.iv_empty_image));
        assertEquals(spo.getString(R.string.public_spo_not_data), text(page, R.id.tv_empty_subtitle));
    }

    @Test
    public void bloodPressureShowsThePickedDay() {
        long t = day.getTimeInMillis();
        db.getBloodPressureEntityDao().insert(new BloodPressureEntity(null, t, 80, 120, 0, 0, 1, "W1", "", "", 0, 0));
        db.getBloodPressureEntityDao().insert(new BloodPressureEntity(null, now, 70, 110, 0, 0, 1, "W1", "", "", 0, 0));
        // two days later or earlier in the same week (Sunday to Saturday), 130/84 and 150/96: that day's average is 140/90
        long other = t + (day.get(Calendar.DAY_OF_WEEK) <= Calendar.THURSDAY ? 2 : -2) * 86_400_000L;
        db.getBloodPressureEntityDao().insert(new BloodPressureEntity(null, other, 84, 130, 0, 0, 1, "W1", "", "", 0, 0));
        db.getBloodPressureEntityDao().insert(new BloodPressureEntity(null, other + 60_000L, 96, 150, 0, 0, 1, "W1", "", "", 0, 0));

        BloodPressureActivity screen = Robolectric.buildActivity(BloodPressureActivity.class).setup().get();
        View page = dayPage(screen).getView();
        assertEquals("110/70", text(page, R.id.tv_blood_pressure));
        pickDay(screen.findViewById(R.id.ll_select_date), day);
        assertEquals("120/80", text(page, R.id.tv_blood_pressure));
        assertEquals("Systolic", text(page, R.id.tv_bp_sb));
        assertEquals("Diastolic", text(page, R.id.tv_bp_db));
        // the legend's dots take the colours of the lines they name (systolic, then diastolic)
        java.util.List<?> lines = ((com.github.mikephil.charting.charts.LineChart) page.findViewById(R.id.chart)).getData().getDataSets();
        assertEquals(((com.github.mikephil.charting.interfaces.datasets.IDataSet<?>) lines.get(1)).getColor(), dotColour(page, R.id.cv_bp_sb));
        assertEquals(((com.github.mikephil.charting.interfaces.datasets.IDataSet<?>) lines.get(0)).getColor(), dotColour(page, R.id.cv_db));
        // the week's figures come from its two days' averages; its five empty days take no part
        assertEquals(List.of("130/85", "140/90", "120/80"), weekOverview(screen));
        assertEquals("130/85", text(page(screen, 1).getView(), R.id.tv_blood_pressure));
    }

    private static int dotColour(View page, int id) {
        return ((androidx.cardview.widget.CardView) Ui.shown(page.findViewById(id))).getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void stressShowsThePickedDay() {
        long t = day.getTimeInMillis();
        db.getStressEntityDao().insert(new StressEntity(null, t, 35, 1, 0, 0, 1, "W1", "", "", 0, 0));
        db.getStressEntityDao().insert(new StressEntity(null, now, 60, 2, 0, 0, 1, "W1", "", "", 0, 0));
        // readings of 10, 30, 40 and 60 as many minutes before the 35: 1 relaxed, 3 normal, 1 medium of 5
        for (int s : new int[]{10, 30, 40, 60}) {
            db.getStressEntityDao().insert(new StressEntity(null, t - s * 60_000L, s, s / 25, 0, 0, 1, "W1", "", "", 0, 0));
        }

        StressActivity screen = Robolectric.buildActivity(StressActivity.class).setup().get();
        View page = dayPage(screen).getView();
        assertEquals("60", text(page, R.id.tv_pressure));
        pickDay(screen.findViewById(R.id.select_date), day);
        assertEquals("35", text(page, R.id.tv_pressure));
        RecyclerView shares = page.findViewById(R.id.rv_pressure);
        List<String> percents = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            percents.add(read(shares.findViewHolderForAdapterPosition(i).itemView, R.id.tv_pressure_progress));
        }
        assertEquals(List.of("20%", "60%", "20%", "0%"), percents);
        // its week's lowest is the day's, not an empty day's
        assertEquals("10", weekOverview(screen).get(2));
    }

    /** The temperature day page also takes a manual reading for the picked day from its wheels. */
    @Test
    public void temperatureShowsThePickedDayAndRecordsOne() {
        long t = day.getTimeInMillis();
        db.getTemperatureEntityDao().insert(new TemperatureEntity(null, t, "36.4", "", 0, 0, 1, "W1", "", "", 0));
        db.getTemperatureEntityDao().insert(new TemperatureEntity(null, now, "37.2", "", 0, 0, 1, "W1", "", "", 0));

        TempActivity screen = Robolectric.buildActivity(TempActivity.class).setup().get();
        View page = dayPage(screen).getView();
        assertEquals("37.2", text(page, R.id.tv_temp));
        pickDay(screen.findViewById(R.id.select_date), day);
        assertEquals("36.4", text(page, R.id.tv_temp));
        // its week, with that one reading, is lowest at it
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tl_tab)).getChildAt(0);
        tap(tabs.getChildAt(1));
        View week = page(screen, 1).getView();
        View preview = ((BaseQuickAdapter<?, ?>) ((RecyclerView) week.findViewById(R.id.recycler_view)).getAdapter()).getHeaderLayout().getChildAt(1);
        HomeTestSupport.frame();
        View lowest = ((RecyclerView) preview.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(2).itemView;
        assertEquals(screen.getString(R.string.public_lowest), text(lowest, R.id.tv_title));
        assertEquals("36.4", text(lowest, R.id.tv_data));
        tap(tabs.getChildAt(0));

        tap(page, R.id.btn_record);
        Dialog wheels = ShadowDialog.getLatestDialog();
        // The whole-degree wheel (34 to 39 °C) dragged to its end.
        View degrees = Ui.shown(wheels.findViewById(com.lw.commonsdk.R.id.wheel_view1));
        long t0 = SystemClock.uptimeMillis();
        degrees.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        degrees.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 50, MotionEvent.ACTION_MOVE, 10, -20_000, 0));
        degrees.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 100, MotionEvent.ACTION_UP, 10, -20_000, 0));
        tap(wheels.findViewById(com.lw.commonsdk.R.id.btn_keep));
        TemperatureEntity manual = db.getTemperatureEntityDao().queryBuilder()
                .where(TemperatureEntityDao.Properties.IsManually.eq(1)).unique();
        Calendar saved = Calendar.getInstance();
        saved.setTimeInMillis(manual.getTime());
        assertEquals(day.get(Calendar.DAY_OF_YEAR), saved.get(Calendar.DAY_OF_YEAR));
        assertEquals("39.0", manual.getTemperatureStr());
    }

    /** The temperature wheels open on a body temperature, not on the user's weight (65.3 kg). */
    @Test
    public void temperatureWheelsOpenOnABodyTemperature() {
        com.lw.commonsdk.utils.SharedPreferencesUtil.getInstance().setUserWeight("65.3kg");
        TempActivity screen = Robolectric.buildActivity(TempActivity.class).setup().get();
        tap(dayPage(screen).getView(), R.id.btn_record);
        tap(ShadowDialog.getLatestDialog().findViewById(com.lw.commonsdk.R.id.btn_keep));
        assertEquals("37.0", db.getTemperatureEntityDao().queryBuilder()
                .where(TemperatureEntityDao.Properties.IsManually.eq(1)).unique().getTemperatureStr());
    }

    /** A day after today takes no reading: the record button shows the not-recordable tip instead of the wheels. */
    @Test
    public void temperatureOfAFutureDayIsNotRecordable() {
        TempActivity screen = Robolectric.buildActivity(TempActivity.class).setup().get();
        View page = dayPage(screen).getView();
        // The day the calendar reports when a later day is picked.
        screen.renderSelectTime(now + 2 * 86_400_000L);
        shadowOf(Looper.getMainLooper()).idle();
        // no reading: the chart's empty state shows its picture and says so
        Ui.shown(page.findViewById(R.id.iv_empty_image));
        assertEquals(screen.getString(R.string.public_temp_not_data), text(page, R.id.tv_empty_subtitle));
        tap(page, R.id.btn_record);

        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(screen.getString(R.string.public_weight_un_recordable),
                read(tip.getContentView(), R.id.tv_message));
        assertEquals(0, db.getTemperatureEntityDao().count());
    }

    /** Taps the Week tab; what its overview's cells read: average, highest, lowest. */
    private static List<String> weekOverview(FragmentActivity screen) {
        View tab = Ui.withText(screen.getWindow().getDecorView(), screen.getString(R.string.public_week));
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tap(tab);
        View week = page(screen, 1).getView();
        View preview = ((BaseQuickAdapter<?, ?>) ((RecyclerView) week.findViewById(R.id.recycler_view)).getAdapter()).getHeaderLayout().getChildAt(1);
        HomeTestSupport.frame();
        RecyclerView cells = preview.findViewById(R.id.recycler_view);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            values.add(text(cells.findViewHolderForAdapterPosition(i).itemView, R.id.tv_data));
        }
        return values;
    }

    private static Fragment dayPage(FragmentActivity screen) {
        return page(screen, 0);
    }

    /** The page of the tab: 0 day, 1 week, 2 month, 3 year. */
    private static Fragment page(FragmentActivity screen, int dateType) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("date_type", -1) == dateType) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + dateType);
    }

    private static String text(View root, int id) {
        return read(root, id);
    }
}
