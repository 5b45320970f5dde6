/*
 * Fragment base that wraps the subclass's view in a StateLayout and creates the presenter named by
 * its generic type argument. onCreateView builds the StateLayout once and returns the same
 * instance on later calls. The first onViewCreated creates the presenter and the state view and
 * attaches the presenter to the fragment lifecycle. The first onResume triggers lazyLoadData, and
 * the state callbacks are forwarded to the state view only when it exists.
 */
package com.lw.commonsdk.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.views.NetworkStatusRequestView;
import com.lw.commonsdk.weight.netwrok.OnAnewRequestNetworkListener;
import com.lw.commonsdk.weight.netwrok.StateLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Describe: 带网络状态的实现
 */
public abstract class BaseRequestFragment<P extends RequestContract.Presenter> extends BaseFragment implements OnAnewRequestNetworkListener, RequestContract.View {

    protected P mRequestPresenter;

    private RequestContract.View mRequestStateView;

    /**
     * Lets lazyLoadData run only on the first onResume of this fragment instance.
     */
    private boolean mIsFirstResume = true;

    protected StateLayout mNetworkStateLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The state layout and the inflated content are built only once; on a later onCreateView,
        // super.onCreateView is not called again and the same StateLayout is returned.
        if (mNetworkStateLayout == null) {
            mNetworkStateLayout = new StateLayout(container.getContext());
            mNetworkStateLayout.setOnAnewRequestNetworkListener(this);
            // The content is inflated with the state layout as its parent and then added to it.
            View xInflater = super.onCreateView(inflater, mNetworkStateLayout, savedInstanceState);
            mNetworkStateLayout.addView(xInflater);
        }
        return mNetworkStateLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection runs after super on the first onViewCreated only. A view recreation keeps the
        // existing presenter and its single lifecycle observer.
        super.onViewCreated(view, savedInstanceState);
        // 泛型注入
        if (mRequestPresenter == null) {
            injection();
        }

    }

    /**
     * Same reflective creation as the activity base: the first type argument of the direct
     * superclass is instantiated through its no-argument constructor, and any error is only
     * printed, leaving the fields null.
     */
    private void injection() {
        try {
            Type type = getClass().getGenericSuperclass();
            type = ((ParameterizedType) type).getActualTypeArguments()[0];
            Class<P> tClass = (Class<P>) type;
            mRequestPresenter = tClass.newInstance();
            mRequestStateView = createRequestView();
            mRequestPresenter.setModelAndView(this);
            // Observes the fragment's own lifecycle, not the view lifecycle, which matches
            // creating the presenter only once.
            getLifecycle().addObserver(mRequestPresenter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建请求的view
     */
    protected RequestContract.View createRequestView() {
        // Called after onCreateView, so mNetworkStateLayout is already set.
        return new NetworkStatusRequestView(mNetworkStateLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after the call, so later resumes skip lazyLoadData.
        if (mIsFirstResume) {
            lazyLoadData();
            mIsFirstResume = false;
        }
    }

    /**
     * 子类可以重写做第一次初始化请求加载数据
     */
    protected void lazyLoadData() {
        // 子类实现
    }

    @Override
    public void loading() {
        // The null check keeps state calls harmless when they arrive before onViewCreated or after
        // injection has failed.
        if (mRequestStateView != null) {
            mRequestStateView.loading();
        }
    }

    @Override
    public void offline() {
        if (mRequestStateView != null) {
            mRequestStateView.offline();
        }
    }

    @Override
    public void failure(Throwable e) {
        if (mRequestStateView != null) {
            mRequestStateView.failure(e);
        }
    }

    @Override
    public void complete() {
        if (mRequestStateView != null) {
            mRequestStateView.complete();
        }
    }

    @Override
    public void empty(CharSequence msg) {
        if (mRequestStateView != null) {
            mRequestStateView.empty(msg);
        }
    }

    @Override
    public void onAnewRequestNetwork() {
        // 子类实现
    }

}
