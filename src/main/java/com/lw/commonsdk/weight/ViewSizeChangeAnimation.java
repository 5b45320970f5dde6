package com.lw.commonsdk.weight;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation that changes a view's layout height and width from their current values to the given
 * ones (e.g. 0 and 0 to collapse a banner).
 */
public class ViewSizeChangeAnimation extends Animation {

    private final View mView;
    private final int mTargetHeight;
    private final int mTargetWidth;
    private int mStartHeight;
    private int mStartWidth;

    public ViewSizeChangeAnimation(View view, int targetHeight, int targetWidth) {
        mView = view;
        mTargetHeight = targetHeight;
        mTargetWidth = targetWidth;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // The start size is the view's size when the animation starts, not when it was created.
        mStartHeight = height;
        mStartWidth = width;
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = mStartHeight + (int) ((mTargetHeight - mStartHeight) * interpolatedTime);
        params.width = mStartWidth + (int) ((mTargetWidth - mStartWidth) * interpolatedTime);
        mView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
