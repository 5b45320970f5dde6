/*
 * Maps the request lifecycle callbacks onto a single StateLayout. Loading, offline, failure and
 * empty each show the matching state view, and complete switches back to the content view. The
 * layout is given at construction and every callback draws on it, so callers must pass a non-null
 * layout.
 */
package com.lw.commonsdk.contracts.views;

import com.lw.commonsdk.BuildConfig;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.weight.netwrok.StateLayout;

import retrofit2.HttpException;

/**
 * 网络请求状态显示
 */
public class NetworkStatusRequestView implements RequestContract.View {

    /**
     * Every callback uses this layout; a null passed to the constructor fails on the first
     * callback.
     */
    private StateLayout mNetworkStateLayout;

    public NetworkStatusRequestView(StateLayout networkStateLayout) {
        mNetworkStateLayout = networkStateLayout;
    }

    @Override
    public void loading() {
        mNetworkStateLayout.showStateView(StateLayout.LOADING_STATE);
    }

    @Override
    public void offline() {
        mNetworkStateLayout.showStateView(StateLayout.OFFLINE_STATE);
    }

    @Override
    public void failure(Throwable throwable) {
        // HTTP 错误读取异常码，并切换到失败状态视图
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            exception.code();
            // Error text is shown only in debug builds; release builds pass null. Both branches
            // produce the same failure view.
            mNetworkStateLayout.showStateView(StateLayout.FAILURE_STATE, BuildConfig.DEBUG ? throwable.getMessage() : null);
        } else {
            mNetworkStateLayout.showStateView(StateLayout.FAILURE_STATE, BuildConfig.DEBUG ? throwable.getMessage() : null);
        }
    }

    @Override
    public void complete() {
        mNetworkStateLayout.showContentView();
    }

    @Override
    public void empty(CharSequence text) {
        // Unlike failure, the text is passed on in every build type.
        this.mNetworkStateLayout.showStateView(StateLayout.EMPTY_STATE, text);
    }
}
