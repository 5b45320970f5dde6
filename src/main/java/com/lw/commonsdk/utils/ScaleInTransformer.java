package com.lw.commonsdk.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 功能说明 viewpage 滑动缩放类
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    /**
     * mMinScale is the scale of a page one full position away. Pages shrink linearly toward it.
     */
    private static final float DEFAULT_MIN_SCALE = 0.5f;
    public static final float DEFAULT_CENTER = 0.5f;
    private float mMinScale = DEFAULT_MIN_SCALE;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        // Integer division: an odd size puts the pivot half a pixel left of or above the exact
        // centre.
        page.setPivotY(pageHeight / 2);
        page.setPivotX(pageWidth / 2);

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            if (position < 0) {
                // Example: position -0.5 with min 0.5 gives 0.5 × 0.5 + 0.5 = 0.75.
                float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // As a page leaves to the left, its pivot moves from the centre to the right edge.
                // At -0.5 the pivot is at 0.75 of the width, so the page shrinks toward the centre
                // page.
                page.setPivotX(pageWidth * (DEFAULT_CENTER + (DEFAULT_CENTER * -position)));
            } else {
                float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // The mirror case: at 0.5 the pivot is at 0.25 of the width, and it reaches the
                // left edge at 1.
                page.setPivotX(pageWidth * ((1 - position) * DEFAULT_CENTER));
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setPivotX(0);
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
        }
    }
}
