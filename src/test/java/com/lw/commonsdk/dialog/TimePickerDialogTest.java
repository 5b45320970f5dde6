package com.lw.commonsdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lw.commonsdk.R;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

/**
 * The date picker dialog the reminder and menstrual screens open (a TimePickerBuilder over the
 * public_pickerview_custom_time wheels): dragging the day wheel and pressing keep hands the picked
 * date to the screen's callback, and type 26 stores it as the latest period.
 */
@RunWith(RobolectricTestRunner.class)
public class TimePickerDialogTest {

    @Test
    public void dayWheelDragThenKeepReportsThePickedDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(2023, Calendar.MAY, 10, 10, 20, 30);
        long[] picked = {0};
        TimePickerDialog dialog = new TimePickerDialog(activity, "Latest period", start, 26, 24,
                Arrays.asList(1, 1, 1, 0, 0, 0), Arrays.asList("", "", "", "", "", ""));
        dialog.setCallback(new Callback() {
            @Override
            public void renderStarEndTime(long timestamp) {
                picked[0] = timestamp;
            }
        });
        dialog.show();

        // Drag the day wheel far up: it stops on the last day of May.
        View day = dialog.findViewById(R.id.day);
        long now = SystemClock.uptimeMillis();
        day.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        day.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 10, -5000, 0));
        day.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 10, -5000, 0));
        dialog.findViewById(R.id.btn_keep).performClick();

        Calendar expected = Calendar.getInstance();
        expected.clear();
        expected.set(2023, Calendar.MAY, 31, 10, 20, 30);
        assertEquals(expected.getTimeInMillis(), picked[0]);
        assertEquals(expected.getTimeInMillis(), SharedPreferencesUtil.getInstance().getMenstrualLatest());
        assertFalse(dialog.isShowing());
    }
}
