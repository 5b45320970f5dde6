package com.lw.commonsdk.weight.netwrok;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lw.commonsdk.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a screen's content and swaps it for a state page while data loads, the network is off, a
 * request failed or there is nothing to show. The children from the layout (or added in code) are
 * the content; the state pages are inflated the first time they are shown. Showing a state hides
 * the content and every other page; showContentView brings the content back with the visibility
 * each child had before.
 */
public class StateLayout extends FrameLayout {

    public static final int LOADING_STATE = 1;
    public static final int OFFLINE_STATE = 2;
    public static final int FAILURE_STATE = 3;
    public static final int EMPTY_STATE = 4;

    private final SparseArray<BaseStateView> mStateViews = new SparseArray<>();
    private final Map<View, Integer> mHiddenContent = new HashMap<>();
    private OnAnewRequestNetworkListener mOnAnewRequestNetworkListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addStateView(new LoadingStateView(0));
        addStateView(new OfflineStateView());
        addStateView(new FailureStateView());
        addStateView(new EmptyStateView(0));
    }

    private void addStateView(BaseStateView stateView) {
        mStateViews.put(stateView.getStateCode(), stateView);
    }

    public void setOnAnewRequestNetworkListener(OnAnewRequestNetworkListener listener) {
        mOnAnewRequestNetworkListener = listener;
        for (int i = 0; i < mStateViews.size(); i++) {
            BaseStateView stateView = mStateViews.valueAt(i);
            if (stateView.getStateView() != null) {
                stateView.setOnAnewRequestNetworkListener(listener);
            }
        }
    }

    public void showStateView(int state) {
        showStateView(state, null);
    }

    public void showStateView(int state, CharSequence message) {
        BaseStateView stateView = mStateViews.get(state);
        if (stateView == null) {
            return;
        }
        if (stateView.getStateView() == null) {
            stateView.bindParentView(this);
            stateView.setOnAnewRequestNetworkListener(mOnAnewRequestNetworkListener);
            addView(stateView.getStateView());
        }
        View shown = stateView.getStateView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isStatePage(child)) {
                child.setVisibility(child == shown ? VISIBLE : GONE);
            } else {
                if (!mHiddenContent.containsKey(child)) {
                    mHiddenContent.put(child, child.getVisibility());
                }
                child.setVisibility(GONE);
            }
        }
        stateView.display(message, true);
    }

    public void showContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isStatePage(child)) {
                child.setVisibility(GONE);
            } else {
                Integer visibility = mHiddenContent.get(child);
                if (visibility != null) {
                    child.setVisibility(visibility);
                }
            }
        }
        mHiddenContent.clear();
    }

    private boolean isStatePage(View child) {
        for (int i = 0; i < mStateViews.size(); i++) {
            if (mStateViews.valueAt(i).getStateView() == child) {
                return true;
            }
        }
        return false;
    }

    /**
     * No network page; tapping it retries.
     */
    private static class OfflineStateView extends BaseStateView {

        @Override
        public int getLayoutId() {
            return R.layout.public_state_layout_offline;
        }

        @Override
        public Integer getStateCode() {
            return OFFLINE_STATE;
        }
    }

    /**
     * Request failed page; shows the error message when there is one, and tapping it retries.
     */
    private static class FailureStateView extends BaseStateView {

        @Override
        public int getLayoutId() {
            return R.layout.public_state_layout_failure;
        }

        @Override
        public Integer getStateCode() {
            return FAILURE_STATE;
        }

        @Override
        public void display(CharSequence message, boolean visibility) {
            TextView tvMessage = getStateView().findViewById(R.id.tv_failure_message);
            if (tvMessage != null) {
                tvMessage.setText(message);
                tvMessage.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
            }
        }
    }
}
