// Stand-in for CalendarView (com.haibin.calendarview), not the real library.
// The stand-in's attrs (stubs/calendarview/res) are compiled into the app's one resource table
// and get no R class of their own, so they are looked up by name in the app package.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Arrays;

final class ResourceLookup {
    private ResourceLookup() {
    }

    /**
     * Reads the named attrs from a layout's attribute set. Returns the TypedArray (the caller
     * recycles it) and fills {@code indexes} with each name's index in it, -1 for an attr that
     * is not defined.
     */
    static TypedArray obtain(Context context, AttributeSet attrs, String[] names, int[] indexes) {
        long[] pairs = new long[names.length];
        int defined = 0;
        for (int i = 0; i < names.length; i++) {
            int attr = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
            indexes[i] = -1;
            if (attr != 0) {
                pairs[defined++] = ((long) attr << 32) | i;
            }
        }
        // obtainStyledAttributes wants the attr ids in ascending order.
        long[] sorted = Arrays.copyOf(pairs, defined);
        Arrays.sort(sorted);
        int[] ids = new int[defined];
        for (int k = 0; k < defined; k++) {
            ids[k] = (int) (sorted[k] >>> 32);
            indexes[(int) (sorted[k] & 0xffffffffL)] = k;
        }
        return context.obtainStyledAttributes(attrs, ids);
    }
}
