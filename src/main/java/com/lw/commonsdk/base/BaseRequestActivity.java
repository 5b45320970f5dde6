/*
 * Activity base that can wrap the subclass's content in a title bar plus a network state layout,
 * and that creates the presenter named by its generic type argument. setContentView builds the
 * layout and then calls the injection step, which reflects on the subclass's declared type
 * argument, creates the presenter, creates the state view and links the presenter to the
 * activity's lifecycle. The RequestContract.View callbacks (loading, offline, failure, complete,
 * empty) are then passed on to that state view.
 */
package com.lw.commonsdk.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import com.lw.commonsdk.R;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.views.NetworkStatusRequestView;
import com.lw.commonsdk.weight.netwrok.OnAnewRequestNetworkListener;
import com.lw.commonsdk.weight.netwrok.StateLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Describe: 带网络状态的实现
 */
public abstract class BaseRequestActivity<P extends RequestContract.Presenter> extends BaseActivity implements OnAnewRequestNetworkListener, RequestContract.View {

    protected P mRequestPresenter;

    /**
     * The view object that actually renders the request states this activity receives.
     */
    private RequestContract.View mRequestStateView;

    /**
     * Stays null when getTitleLayoutRes returns 0, because no state layout is built in that case.
     */
    protected StateLayout mNetworkStateLayout;

    /**
     * 重写并返回标题布局, 内容会包装在状态布局中
     *
     * @return 0 不包装状态布局
     */
    protected @LayoutRes
    int getTitleLayoutRes() {
        return 0;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        @LayoutRes int layoutTitleId = getTitleLayoutRes();
        if (layoutTitleId != 0) {
            // The title view is inserted at index 0 of the wrapper, above the network state layout
            // that the wrapper layout already contains.
            LinearLayout rootView = (LinearLayout) View.inflate(this, R.layout.public_activity_state_layout, null);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(layoutTitleId, rootView, false);
            rootView.addView(view, 0);
            mNetworkStateLayout = rootView.findViewById(R.id.network_state_layout);
            // The content is inflated against the state layout so it gets matching layout params,
            // but it is not attached until addView on the next line.
            View xInflater = inflater.inflate(layoutResID, mNetworkStateLayout, false);
            mNetworkStateLayout.addView(xInflater);
            super.setContentView(rootView);
            // The retry listener is set once the wrapped layout is installed.
            mNetworkStateLayout.setOnAnewRequestNetworkListener(this);
        } else {
            // Both branches then go on to injection, so every call to setContentView(int) creates
            // a new presenter.
            super.setContentView(layoutResID);
        }

        // 泛型注入
        injection();

    }

    /**
     * Creates the presenter and state view. Any failure is only printed, so mRequestPresenter and
     * mRequestStateView stay null and later state calls have nothing to forward to.
     */
    private void injection() {
        try {
            Type type = getClass().getGenericSuperclass();
            // Reads the first type argument of the direct superclass: for a subclass declared as
            // extends BaseRequestActivity<SomePresenter>, P resolves to SomePresenter. A class one
            // level further down has a non-parameterized superclass, so the cast fails and is
            // caught.
            type = ((ParameterizedType) type).getActualTypeArguments()[0];
            Class<P> tClass = (Class<P>) type;
            // Requires the presenter class to have an accessible no-argument constructor.
            mRequestPresenter = tClass.newInstance();
            // The state view is created before the presenter is linked, so it exists before the
            // presenter can call back.
            mRequestStateView = createRequestView();
            mRequestPresenter.setModelAndView(this);
            // The presenter follows the activity lifecycle as an observer.
            getLifecycle().addObserver(mRequestPresenter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loading() {
        // Delegates with no null check, so it relies on injection having succeeded.
        mRequestStateView.loading();
    }

    @Override
    public void offline() {
        mRequestStateView.offline();
    }

    @Override
    public void failure(Throwable e) {
        mRequestStateView.failure(e);
    }

    @Override
    public void complete() {
        mRequestStateView.complete();
    }

    @Override
    public void empty(CharSequence msg) {
        mRequestStateView.empty(msg);
    }

    /**
     * 创建请求的view
     */
    protected RequestContract.View createRequestView() {
        // Passes mNetworkStateLayout as is, which is null when no title layout was given; override
        // to render states differently.
        return new NetworkStatusRequestView(mNetworkStateLayout);
    }

    @Override
    public void onAnewRequestNetwork() {
        // 子类实现
    }

}
