package com.lw.commonsdk.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 描述 圆角裁剪
 */
public class ViewRoundUtil {

    private ViewRoundUtil() {
    }

    /** Clips the view to a rounded rectangle of the given corner radius (px). */
    public static void setRoundRect(View view, int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
