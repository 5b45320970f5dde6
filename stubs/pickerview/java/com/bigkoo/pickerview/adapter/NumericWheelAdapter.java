// Stand-in for Android-PickerView (com.bigkoo.pickerview), not the real library.
// Wheel items for a range of whole numbers (years, months, days, hours, minutes, seconds),
// optionally zero-padded to two digits.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.Locale;

public class NumericWheelAdapter implements WheelAdapter<Object> {
    private final int mMin;
    private final int mMax;
    private final boolean mTwoDigits;

    public NumericWheelAdapter(int min, int max, boolean twoDigits) {
        mMin = min;
        mMax = max;
        mTwoDigits = twoDigits;
    }

    public int getMin() {
        return mMin;
    }

    public int getMax() {
        return mMax;
    }

    @Override
    public int getItemsCount() {
        return mMax - mMin + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return "";
        }
        int value = mMin + index;
        return mTwoDigits ? String.format(Locale.ROOT, "%02d", value) : String.valueOf(value);
    }

    @Override
    public int indexOf(Object item) {
        try {
            return Integer.parseInt(String.valueOf(item)) - mMin;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
