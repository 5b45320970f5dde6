/*
 * Launch screen that picks the first destination after a 1.5-second delay. Logged-in users go to
 * MainActivity or UserInfoInputActivity, depending on whether user info exists; everyone else goes
 * to the guide screen. Before the delay it may start an early watch connection for certain SDK
 * types. It finishes at once when the launcher reopens a task that is already running.
 */
package com.lw.torrevik.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.constants.Constant;
import com.lw.commonsdk.entities.CountryEntity;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StatusBarUtil;
import com.lw.torrevik.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 欢迎页
 */
@Route(path = RouterHub.APP_SPLASH_ACTIVITY)
public class SplashActivity extends BaseActivity implements CancelAdapt {
  private Disposable mDisposable;
  private CountryEntity mCountryEntity;

  @Override
  protected void initStatusBar() {
    StatusBarUtil.setTransparentDarkColorStatus(this);
  }

  @Override
  protected int getLayoutID() {
    return R.layout.activity_splash;
  }

  @Override
  protected void initialize(Bundle savedInstanceState) {
    // A launcher MAIN intent that reaches a non-root activity means the app's task already exists.
    // The splash then finishes without scheduling the timer, so mDisposable stays null.
    if (!isTaskRoot()) {
      LogUtils.d("clx", "------------从后台到前台-不需要闪屏页");
      Intent mainIntent = getIntent();
      String action = mainIntent.getAction();
      if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
        finish();
        return;
      }
    }
    int sdk;
    // Reading the SDK type can throw if preferences are not ready. In that case 0 is used, which
    // skips the early connection.
    try {
      sdk = SharedPreferencesUtil.getInstance().getSdkType();
    } catch (Exception e) {
      sdk = 0;
      LogUtils.d("SharedPreferences未初始化完成");
    }
    if (sdk == 3 || sdk == 5) {//这些SDK需要打开Ac才能连接手表
      LogUtils.d("clx", "舟海优创亿需要打开Ac才能连接手表");
      Constant.INSTANCE.setZH_INIT(true);
      SdkManager.getInstance().init(getApplication(), sdk);
      SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), false);
    }
    mCountryEntity = (CountryEntity) CacheDoubleUtils.getInstance().getSerializable("country_info");
    mDisposable = Flowable.timer(1500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(t -> {
          if (SharedPreferencesUtil.getInstance().isLogin()) {
            if (SharedPreferencesUtil.getInstance().isUserInfo()) {
              startActivityAndFinish(new Intent(SplashActivity.this, MainActivity.class));
            } else {
              startActivityAndFinish(new Intent(SplashActivity.this,UserInfoInputActivity.class));

            }
          } else {
            // The guide opens at index 3 when isUserGuide is true, otherwise at index 0.
            boolean isRestart = SharedPreferencesUtil.getInstance().isUserGuide();
            ARouter.getInstance().build("/app/GuideActivity")
                .withInt("ext_guide_index", isRestart ? 3 : 0)
                .navigation();
            finish();
          }
        }, throwable -> {
          // Any routing error is logged and the splash closes rather than staying on screen.
          LogUtils.e("clx", "Splash routing failed", throwable);
          finish();
        });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels a pending timer so it cannot navigate after the splash is gone.
    if (mDisposable != null) {
      mDisposable.dispose();
    }
  }

}
