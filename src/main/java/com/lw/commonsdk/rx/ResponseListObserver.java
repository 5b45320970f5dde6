/*
 * Handles list responses for a presenter and its view. Each subscription is added to the
 * presenter's composite disposable, and a response with code 200 goes to successful. Any other
 * code becomes an Exception carrying the server message and is routed through onError. onError
 * shows connection and timeout failures to the view as offline and reports all others as failure,
 * and onComplete marks the view complete. Unlike the single-item observer, an access token alone
 * does not count as success here.
 */
package com.lw.commonsdk.rx;

import android.util.Log;

import com.lw.commonsdk.BuildConfig;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.entities.BaseListResponseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * 功    能：响应结果管理
 */
public abstract class ResponseListObserver<T extends BaseListResponseEntity>
    implements Observer<T> {

    private final RequestContract.View mView;
    private RequestContract.Presenter mPresenter;

    protected ResponseListObserver(RequestContract.Presenter presenter) {
        this(presenter, presenter.mView);
    }

    protected ResponseListObserver(RequestContract.Presenter presenter, RequestContract.View view) {
        this.mPresenter = presenter;
        this.mView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adding the Disposable to the presenter's composite means clearing that composite also
        // cancels this request.
        mPresenter.mCompositeDisposable.add(d);
    }

    @Override
    public void onNext(T response) {
        if (response.getCode() == 200) {
            successful(response);
        } else {
            onError(new Exception(response.getMsg()));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The view is null only if the two-argument constructor got null; then errors are just
        // printed in debug builds.
        if (mView != null) {
            if (throwable instanceof ConnectException || throwable instanceof SocketTimeoutException) {
                mView.offline();
            } else {
                mView.failure(throwable);
            }
        }

        if (BuildConfig.DEBUG) {
            throwable.printStackTrace();
            Log.i(getClass().getSimpleName(), "---- onError ----");
        }
    }

    @Override
    public void onComplete() {
        if (mView != null) {
            mView.complete();
        }
    }

    public abstract void successful(T response);

}
