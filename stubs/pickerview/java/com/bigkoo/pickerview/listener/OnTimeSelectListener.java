// Stand-in for Android-PickerView (com.bigkoo.pickerview), not the real library.
// Receives the picked date/time and the view that was passed to show(View) (null otherwise).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
