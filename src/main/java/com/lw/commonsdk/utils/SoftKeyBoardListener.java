package com.lw.commonsdk.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 描述 软键盘显示/隐藏监听 (from the visible height of the window)
 */
public class SoftKeyBoardListener {

    /** A height change smaller than this is not the keyboard (e.g. the navigation bar). */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    /** One instance per decor view, so the layout listener is only added once per window. */
    private static final Map<View, WeakReference<SoftKeyBoardListener>> sInstances = new WeakHashMap<>();

    private final View mRootView;
    private int mVisibleHeight;
    private OnSoftKeyBoardChangeListener mListener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            mRootView.getWindowVisibleDisplayFrame(rect);
            int visibleHeight = rect.height();
            if (mVisibleHeight == 0) {
                mVisibleHeight = visibleHeight;
                return;
            }
            if (mVisibleHeight == visibleHeight || mListener == null) {
                return;
            }
            if (mVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                mListener.keyBoardShow(mVisibleHeight - visibleHeight);
                mVisibleHeight = visibleHeight;
            } else if (visibleHeight - mVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                mListener.keyBoardHide(visibleHeight - mVisibleHeight);
                mVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View decorView = activity.getWindow().getDecorView();
        WeakReference<SoftKeyBoardListener> ref = sInstances.get(decorView);
        SoftKeyBoardListener instance = ref != null ? ref.get() : null;
        if (instance == null) {
            instance = new SoftKeyBoardListener(activity);
            sInstances.put(decorView, new WeakReference<>(instance));
        }
        instance.mListener = listener;
    }
}
