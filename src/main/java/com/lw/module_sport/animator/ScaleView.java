package com.lw.module_sport.animator;

import android.view.View;

/**
 * Animation target that scales a view evenly in both directions: an ObjectAnimator on the
 * property "mScale" calls setMScale with each animated value.
 */
public class ScaleView {

    private final View mView;

    public ScaleView(View view) {
        mView = view;
    }

    public void setMScale(float scale) {
        mView.setScaleX(scale);
        mView.setScaleY(scale);
    }
}
