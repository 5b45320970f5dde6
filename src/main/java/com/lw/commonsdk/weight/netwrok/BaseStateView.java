package com.lw.commonsdk.weight.netwrok;

import android.view.LayoutInflater;
import android.view.View;

/**
 * One state page of a StateLayout (loading, offline, failure, empty). The layout is inflated when
 * the StateLayout binds it; tapping the page asks the retry listener to load again.
 */
public abstract class BaseStateView {

    private StateLayout mParentView;
    private View mStateView;
    private OnAnewRequestNetworkListener mOnAnewRequestNetworkListener;

    /**
     * Inflates the page into the given layout (not attached; the layout adds it).
     */
    public void bindParentView(StateLayout parentView) {
        mParentView = parentView;
        mStateView = LayoutInflater.from(parentView.getContext()).inflate(getLayoutId(), parentView, false);
        mStateView.setOnClickListener(v -> {
            if (mOnAnewRequestNetworkListener != null) {
                mOnAnewRequestNetworkListener.onAnewRequestNetwork();
            }
        });
    }

    public StateLayout getParentView() {
        return mParentView;
    }

    /**
     * The inflated page, or null before bindParentView.
     */
    public View getStateView() {
        return mStateView;
    }

    public void setOnAnewRequestNetworkListener(OnAnewRequestNetworkListener listener) {
        mOnAnewRequestNetworkListener = listener;
    }

    public abstract int getLayoutId();

    /**
     * One of the StateLayout state constants.
     */
    public abstract Integer getStateCode();

    /**
     * Called each time the page is shown (visibility true) with the message to show, which may be
     * null. The base page shows no message.
     */
    public void display(CharSequence message, boolean visibility) {
    }
}
