/*
 * Screen metrics from the system resources.
 */
package com.lw.commonsdk.utils;

import android.content.res.Resources;

/**
 * 描述 屏幕尺寸工具
 */
public class DisplayUtil {

    /** Screen width in pixels. */
    public static final int SCREEN_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;

    private DisplayUtil() {
    }

    public static int dip2px(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, so 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
