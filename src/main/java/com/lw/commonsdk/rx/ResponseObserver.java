/*
 * Base observer for single responses bound to a presenter and its view. Each subscription is added
 * to the presenter's composite disposable. A response is accepted when its code is 200 or it
 * carries a non-empty access token; otherwise an Exception with the server message goes through
 * onError. onError sorts failures. Connection, timeout, unknown-host and other socket exceptions
 * put the view offline, an SSL handshake failure shows a long toast and then reports failure, and
 * anything else reports failure. onComplete marks the view complete.
 */
package com.lw.commonsdk.rx;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lw.commonsdk.BuildConfig;
import com.lw.commonsdk.R;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.entities.BaseResponseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

/**
 * 功    能：响应结果管理
 */
public abstract class ResponseObserver<T extends BaseResponseEntity> implements Observer<T> {

  private final RequestContract.View mView;
  private RequestContract.Presenter mPresenter;

  protected ResponseObserver(RequestContract.Presenter presenter) {
    this(presenter, presenter.mView);
  }

  protected ResponseObserver(RequestContract.Presenter presenter, RequestContract.View view) {
    this.mPresenter = presenter;
    this.mView = view;
  }

  @Override public void onSubscribe(Disposable d) {
    mPresenter.mCompositeDisposable.add(d);
  }

  @Override public void onNext(T response) {
    if (response.getCode() == 200 || !StringUtils.isEmpty(response.getAccess_token())) {
      successful(response);
    } else {
      onError(new Exception(response.getMsg()));
    }
  }

  @Override public void onError(Throwable throwable) {
    if (mView != null) {
      LogUtils.d("clx","------e："+throwable.getMessage());
      // ConnectException is a subclass of SocketException, so any socket-level failure, not only
      // the named ones, lands in offline.
      if (throwable instanceof ConnectException
              || throwable instanceof SocketTimeoutException
              || throwable instanceof UnknownHostException
              ||  throwable instanceof SocketException) {
        mView.offline();
      }else if (throwable instanceof SSLHandshakeException) {
        // The toast text comes from a string resource, and the view is still told of the failure
        // right after.
        ToastUtils.showLong(StringUtils.getString(R.string.public_phone_time_fail));
        mView.failure(throwable);
      }else {
        mView.failure(throwable);
      }
    }

    if (BuildConfig.DEBUG) {
      throwable.printStackTrace();
    }
  }

  @Override public void onComplete() {
    if (mView != null) {
      mView.complete();
    }
  }

  public abstract void successful(T response);

}
