/*
 * Loading-state view for StateLayout: it inflates the default loading layout unless a nonzero
 * layout ID is given, reports LOADING_STATE as its code, and leaves display to the base class.
 */
package com.lw.commonsdk.weight.netwrok;

import android.content.Context;

import com.lw.commonsdk.R;

/**
 * Description:加载中状态
 */
public class LoadingStateView extends BaseStateView {
    private final int layoutResID;
    private Context mContext;

    @Override
    public void bindParentView(StateLayout parentView) {
        super.bindParentView(parentView);
        mContext = parentView.getContext();
    }

    /**
     * Empty override, so a retry listener set on the loading state is dropped.
     */
    @Override
    public void setOnAnewRequestNetworkListener(OnAnewRequestNetworkListener listener) {

    }

    public LoadingStateView(int layoutResID) {
        this.layoutResID = layoutResID;
    }

    @Override
    public int getLayoutId() {
        if (layoutResID == 0) {
            return R.layout.public_state_layout_loading;
        } else {
            return layoutResID;
        }
    }

    @Override
    public Integer getStateCode() {
        return StateLayout.LOADING_STATE;
    }

    @Override
    public void display(CharSequence message, boolean visibility) {
        super.display(message, visibility);
    }

}
