package com.lw.commonsdk.utils;

import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

/**
 * 描述 布局变化动画
 */
public class TransitionManagerHelper {

    private static final long DURATION = 200L;

    private TransitionManagerHelper() {
    }

    /** Animates the layout changes made to the view group next. */
    public static void beginDelayedTransition(ViewGroup viewGroup) {
        AutoTransition transition = new AutoTransition();
        transition.setDuration(DURATION);
        TransitionManager.beginDelayedTransition(viewGroup, transition);
    }
}
