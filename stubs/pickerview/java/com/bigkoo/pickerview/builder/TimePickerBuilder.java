// Stand-in for Android-PickerView (com.bigkoo.pickerview), not the real library.
// Collects the settings of a date/time picker and builds the TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions mOptions = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mOptions.context = context;
        mOptions.timeSelectListener = listener;
    }

    /** A custom layout (with the ids timepicker, year, month, day, hour, min, second) and its setup hook. */
    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        mOptions.layoutRes = res;
        mOptions.customListener = customListener;
        return this;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public TimePickerBuilder setType(boolean[] type) {
        mOptions.type = type;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        mOptions.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mOptions.startDate = startDate;
        mOptions.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        mOptions.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        mOptions.textContentCancel = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        mOptions.textContentConfirm = text;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        mOptions.textColorCancel = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        mOptions.textColorConfirm = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        mOptions.bgColorTitle = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        mOptions.bgColorWheel = color;
        return this;
    }

    public TimePickerBuilder setOutSideColor(int color) {
        mOptions.outSideColor = color;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        mOptions.outSideCancelable = cancelable;
        return this;
    }

    /** Wheel text size in sp. */
    public TimePickerBuilder setContentTextSize(int size) {
        mOptions.textSizeContent = size;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        mOptions.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        mOptions.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        mOptions.textColorOut = color;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        mOptions.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        mOptions.itemsVisibleCount = count;
        return this;
    }

    /** The ViewGroup the picker is added to; without one it goes into the Activity's content view. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        mOptions.decorView = decorView;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mOptions);
    }
}
