/*
 * Static helpers that set the status bar's color and the window's system UI flags on an Activity,
 * each gated by API level: 21 for the bar color and 23 for dark status icons. Each
 * setSystemUiVisibility call replaces the decor view's whole flag set, so whichever helper runs
 * last decides the flags. addStatusBarHeightPadding pushes content below a bar that the layout has
 * been extended under.
 */
package com.lw.commonsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

public class StatusBarUtil {
    public static void setTransparentStatus(Activity act) {
        if (Build.VERSION.SDK_INT >= 21) {
            // These flags let the layout extend under the now transparent bar; pair this with
            // addStatusBarHeightPadding to keep content visible.
            act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            act.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Adds to the existing top padding, so calling it twice pads twice, e.g. 16 px of padding and
     * a 72 px bar give 88, then 160.
     */
    public static void addStatusBarHeightPadding(View rootView) {
        int statusBarHeight = getStatusBarHeight(rootView.getContext());
        int paddingTop = rootView.getPaddingTop();
        rootView.setPadding(rootView.getPaddingLeft(),
                paddingTop + statusBarHeight,
                rootView.getPaddingRight(),
                rootView.getPaddingBottom());
    }

    /**
     * 获取 statusBar 高度
     *
     * @param context
     * @return 单位：px
     */
    public static int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        int result = 0;
        Resources resources = context.getResources();
        // Looks the platform dimension up by name; when it is not found the height stays 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * 沉浸状态栏，状态栏字体变成深色
     *
     * @param act
     */
    public static void setTransparentDarkColorStatus(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            act.getWindow().getDecorView().setSystemUiVisibility(0x00000100 | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            /** 可以直接设置状态栏颜色*/
            act.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }
    /**
     * 不改变状态栏颜色，只改变状态栏文字颜色为黑色
     *
     * @param act
     */
    public static void setDarkColorStatus(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only this flag is set, so flags set earlier, such as layout fullscreen, are cleared.
            act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }


    public static void setStatusColor(Activity act, int color) {
        setStatusColor(act, color, false);

    }
    public static void setStatusColor(Activity act, int color, boolean isLightStatusBar) {
        if (Build.VERSION.SDK_INT >= 21) {
            act.getWindow().setStatusBarColor(color);
            // With isLightStatusBar false the flags are left as they were, so only the color
            // changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isLightStatusBar)
                act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

    }


    public static void setWhiteDarkColorStatus(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            act.getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        }
    }
}
