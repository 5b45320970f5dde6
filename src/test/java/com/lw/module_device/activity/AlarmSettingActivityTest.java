/*
 * Clears the alarm table, then opens AlarmSettingActivity in add mode with a start time of 07:30.
 * It drags the hour wheel up two rows with synthetic touch events and taps keep. It then checks
 * for exactly one saved alarm at 09:30, timed no more than a minute before now, and that the
 * screen is finishing.
 */
package com.lw.module_device.activity;

import com.lw.commonsdk.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lw.commonsdk.gen.AlarmEntity;
import com.lw.commonsdk.gen.AlarmEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.module_device.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.List;

/**
 * The new-alarm screen: its time picker (RemindContract.initTimePicker's TimePickerBuilder) opens
 * at the given time; scrolling the hour wheel two rows and pressing keep saves the alarm at the
 * picked time and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmSettingActivityTest {

    @Test
    public void hourWheelScrollThenKeepSavesTheAlarm() {
        AlarmEntityDao alarms = DbManager.getDaoSession().getAlarmEntityDao();
        // The table is shared across tests, so clearing it lets the single-row assertion hold.
        alarms.deleteAll();
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 7);
        start.set(Calendar.MINUTE, 30);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmSettingActivity.class)
                .putExtra("alarm_time", start.getTimeInMillis()).putExtra("add_alarm", true);
        ActivityController<AlarmSettingActivity> controller = Robolectric.buildActivity(AlarmSettingActivity.class, intent).setup();
        AlarmSettingActivity activity = controller.get();

        View hour = Ui.shown(activity.findViewById(R.id.hour));
        hour.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Row height is the measured wheel height over seven; for example, 350 px gives 50 px
        // rows.
        float row = hour.getMeasuredHeight() / 7f; // seven rows show
        long now = SystemClock.uptimeMillis();
        // The finger goes down at 3 × row and moves to 1 × row, a drag of two rows upward, which
        // should move the hour from 7 to 9.
        hour.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 3 * row, 0));
        hour.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 5, row, 0));
        hour.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 5, row, 0));
        Ui.tap(activity.findViewById(R.id.btn_keep));

        List<AlarmEntity> saved = alarms.loadAll();
        assertEquals(1, saved.size());
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(saved.get(0).getTime());
        assertEquals(9, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, time.get(Calendar.MINUTE));
        // A saved time within a minute of now or later shows that the picked 09:30 was not stored
        // as a time already past.
        assertTrue(saved.get(0).getTime() > System.currentTimeMillis() - 60_000L);
        assertTrue(activity.isFinishing());
    }
}
