/*
 * Calls HomeContract.Presenter directly, with anonymous View implementations that copy only the
 * callbacks each test needs into one-element arrays. The two sleep tests empty the sleep tables,
 * save one SleepEntity with its SleepStateEntity rows, clear the session cache, then ask the
 * presenter for the last record time and that night's summary. The other two open the presenter's
 * date dialog and calendar popup on a bare Activity and drive them with synthetic MotionEvents,
 * checking the reported value and that the window closed.
 */
package com.lw.commonsdk.contracts;

import com.lw.commonsdk.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.haibin.calendarview.CalendarView;
import com.lw.commonsdk.R;
import com.lw.commonsdk.gen.DaoSession;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.SleepEntity;
import com.lw.commonsdk.gen.SleepStateEntity;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.SleepModel;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * The home presenter: the last sleep record's time and that night's summary (two methods that were
 * in different pieces of HomeContract) on rows saved as TbSdk saves them; its date picker dialog
 * and its week calendar popup driven by touch.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeContractTest {

    /**
     * One minute in milliseconds; stage lengths and expected sums are all written as multiples of
     * it.
     */
    private static final long MINUTE = 60_000L;

    /** The last sleep record's time, then that night summed by stage (wake at the edges dropped). */
    @Test
    public void lastSleepRecordThenItsNight() {
        DaoSession session = DbManager.getDaoSession();
        // Both tables are emptied first so that rows from another test cannot become the last
        // record.
        session.getSleepEntityDao().deleteAll();
        session.getSleepStateEntityDao().deleteAll();
        Calendar morning = Calendar.getInstance();
        morning.clear();
        morning.set(2024, Calendar.MARCH, 5, 7, 0);
        // night is 07:00 on the morning set above; it serves as both the SleepEntity's id and its
        // record time.
        long night = morning.getTimeInMillis();
        long t = night - 8 * 60 * MINUTE; // 23:00
        session.getSleepEntityDao().insertOrReplace(new SleepEntity(night, night, 4, "Watch", "AA:BB", "N1", 0, 0));
        // Pairs of {stage, minutes}, laid end to end from 23:00: 10 of stage 3, 120 of 2, 120 of
        // 1, 30 of 3, 120 of 4, 20 of 3, which is 420 minutes in all.
        int[][] stages = {{3, 10}, {2, 120}, {1, 120}, {3, 30}, {4, 120}, {3, 20}};
        for (int[] stage : stages) {
            long end = t + stage[1] * MINUTE;
            // Each state row starts where the previous one ended and links to the record through
            // night as its parent id.
            session.getSleepStateEntityDao().insertOrReplace(new SleepStateEntity(t, night, stage[0], t, end, false, false));
            t = end;
        }
        // Clears greenDAO's identity cache so the presenter reads the rows back from the database
        // instead of getting the inserted objects.
        session.clear();

        HomeContract.Presenter presenter = new HomeContract.Presenter();
        SleepModel[] day = new SleepModel[1];
        presenter.setModelAndView(new HomeContract.View() {
            @Override
            public void renderSleepData(List<SleepModel> entities, List<SleepModel> mainList,
                                        List<DataRecordModel> models, SleepModel model) {
                // Only the day summary is kept; the lists are ignored.
                day[0] = model;
            }
        });
        // Type 4 is the type the SleepEntity above was saved with.
        long last = presenter.getLastRecordTime(4);
        assertEquals(night, last);
        presenter.getSleepData(last, 0);

        assertNotNull(day[0]);
        // The stage-3 runs at both ends (10 and 20 min) are dropped and only the 30 in the middle
        // count as wake. The total is 3 × 120 = 360 min with wake left out, and the start moves
        // past the first 10 minutes to 23:10.
        assertEquals(120 * MINUTE, day[0].getDeepSleep());
        assertEquals(120 * MINUTE, day[0].getLightSleep());
        assertEquals(120 * MINUTE, day[0].getEyeMovement());
        assertEquals(30 * MINUTE, day[0].getWakeSleep());
        assertEquals(360 * MINUTE, day[0].getTotalSleep());
        assertEquals(night - 8 * 60 * MINUTE + 10 * MINUTE, day[0].getStartTime());
    }

    /** The last sleep record's time is the record's time, not its row id. */
    @Test
    public void lastSleepRecordTimeIsNotItsId() {
        DaoSession session = DbManager.getDaoSession();
        session.getSleepEntityDao().deleteAll();
        session.getSleepStateEntityDao().deleteAll();
        Calendar morning = Calendar.getInstance();
        morning.clear();
        morning.set(2024, Calendar.MARCH, 5, 7, 0);
        long night = morning.getTimeInMillis();
        long start = night - 8 * 60 * MINUTE;
        // The id is 1 and the time is night, so a presenter that returned the id would give 1 and
        // fail the check below.
        session.getSleepEntityDao().insertOrReplace(new SleepEntity(1L, night, 4, "Watch", "AA:BB", "N1", 0, 0));
        // One stage-2 row from 23:00 to night, linked to the record by parent id 1.
        session.getSleepStateEntityDao().insertOrReplace(new SleepStateEntity(start, 1L, 2, start, night, false, false));
        session.clear();

        HomeContract.Presenter presenter = new HomeContract.Presenter();
        // An empty anonymous View compiles, so every View method has a default; getLastRecordTime
        // returns its value directly rather than rendering it.
        presenter.setModelAndView(new HomeContract.View() {
        });
        assertEquals(night, presenter.getLastRecordTime(4));
    }

    /** The latest-period picker (type 26): dragging the day wheel then keep reports and stores the day. */
    @Test
    public void menstrualPickerReportsThePickedDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeContract.Presenter presenter = new HomeContract.Presenter();
        // Holds {date, type} as reported by renderDate.
        long[] picked = {0, 0};
        presenter.setModelAndView(new HomeContract.View() {
            @Override
            public void renderDate(long date, int type) {
                picked[0] = date;
                picked[1] = type;
            }
        });
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(2023, Calendar.MAY, 10, 10, 20, 30);
        // Type 26 goes in here and must come back unchanged through renderDate.
        presenter.menstrualLatest(activity, start, 26);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();

        // Drag the day wheel far up: it stops on the last day of May.
        View day = dialog.findViewById(R.id.day);
        long now = SystemClock.uptimeMillis();
        // The gesture moves 5100 pixels upward, more than the whole day list, so the wheel clamps
        // at its end instead of landing mid-list.
        day.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        day.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 10, -5000, 0));
        day.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 10, -5000, 0));
        Ui.tap(dialog.findViewById(R.id.btn_keep));

        Calendar expected = Calendar.getInstance();
        expected.clear();
        // The hour, minute and second of start (10:20:30) are expected to survive the pick; only
        // the day changes.
        expected.set(2023, Calendar.MAY, 31, 10, 20, 30);
        assertEquals(expected.getTimeInMillis(), picked[0]);
        assertEquals(26, picked[1]);
        assertEquals(expected.getTimeInMillis(), SharedPreferencesUtil.getInstance().getMenstrualLatest());
        assertEquals(false, dialog.isShowing());
    }

    /** The week calendar (type 1): a tap on a day reports that day and closes the popup. */
    @Test
    public void weekCalendarTapReportsTheDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeContract.Presenter presenter = new HomeContract.Presenter();
        long[] selected = {0};
        presenter.setModelAndView(new HomeContract.View() {
            @Override
            public void renderSelectTime(long time) {
                selected[0] = time;
            }
        });
        Calendar shown = Calendar.getInstance();
        // The idle lets the popup finish layout, so the page below has a real width and height for
        // working out tap positions.
        presenter.initCalendar(activity, new HashMap<>(), shown, 1, 5);
        shadowOf(Looper.getMainLooper()).idle();

        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        CalendarView calendarView = content.findViewById(R.id.calendarView);
        // Child 1 of the CalendarView is the view the touches are sent to.
        View page = ((ViewGroup) calendarView).getChildAt(1);
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        // Cell index in a Sunday-first grid: the weekday offset of the 1st plus 11. If the 1st is
        // a Wednesday (DAY_OF_WEEK 4), index = 4 − 1 + 11 = 14, which is row 2, column 0.
        int index = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 12 - 1; // the 12th
        float w = page.getWidth() / 7f;
        float h = page.getHeight() / 6f;
        // x and y give the centre of that cell, with the page split into 7 columns and 6 rows.
        float x = (index % 7) * w + w / 2;
        float y = (index / 7) * h + h / 2;
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same spot 30 ms apart read as a tap, not a scroll.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x, y, 0));

        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(selected[0]);
        assertEquals(year, picked.get(Calendar.YEAR));
        // getCurMonth is treated as 1-based while Calendar months are 0-based, hence month − 1
        // both here and when building first.
        assertEquals(month - 1, picked.get(Calendar.MONTH));
        assertEquals(12, picked.get(Calendar.DAY_OF_MONTH));
        assertEquals(false, popup.isShowing());
    }
}
