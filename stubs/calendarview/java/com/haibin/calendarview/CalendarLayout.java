// Stand-in for CalendarView (com.haibin.calendarview), not the real library.
// The container the layouts put a CalendarView and the content below it in. This stand-in
// stacks them vertically; it does not fold the month into a single week.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
