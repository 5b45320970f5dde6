/*
 * Runs a firmware upgrade screen with four states held in mUpgradeState: ready, upgrading,
 * succeeded and failed. The button starts the presenter's upgrade from the ready or failed state.
 * Progress then arrives as type 2 ProgressEvent posts over EventBus: code 202 for progress, 200
 * for success, and 201 or 205 for failure. A one-minute timer, restarted on each forward progress
 * step, posts its own failure event. A Bluetooth adapter listener does the same when the adapter
 * becomes unusable mid-upgrade. While upgrading, the screen stays on and both back paths are
 * blocked.
 */
package com.lw.module_device.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.DeviceContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.event.ProgressEvent;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.CircleProgressBar;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.polidea.rxandroidble2.RxBleAdapterStateObservable;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceUpgradeActivity extends BaseRequestActivity<DeviceContract.Presenter> implements DeviceContract.View {


    @BindView(R2.id.iv_back)
    ImageView mIvBack;

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    @BindView(R2.id.install_progress)
    TextView mInstallProgress;

    @BindView(R2.id.btn_keep)
    Button mBtnKeep;

    @BindView(R2.id.tv_progress)
    TextView mTvProgress;

    @BindView(R2.id.progress_bar)
    CircleProgressBar mProgressBar;

    @BindView(R2.id.iv_progress)
    ImageView mIvProgress;

    /**
     * One-shot timeout timer started by syncOutTime and cancelled by dispose.
     */
    private Disposable mDisposable;
    /**
     * Timeout in milliseconds: 1000 * 60 = 60,000, one minute without forward progress.
     */
    private static int OUT_TIME = 1000 * 60;
    /**
     * 升级过程中最近的一次进度,防止缓存的重复进度也上报,只接受前进的进度
     */
    private int lastProgress;

    /**
     * 0 准备升级  1  正在升级  2 升级成功  3 升级失败
     */
    private int mUpgradeState = 0;
    private RxBleAdapterStateObservable mRxBleAdapterStateObservable;
    /**
     * Subscription to adapter state changes. It lives as long as the activity and is released only
     * in onDestroy.
     */
    private Disposable mBleStateDisposable;
    /**
     * Hint window for code 205 failures. It is a field so its OK button can dismiss it and a newer
     * one can replace one that is showing.
     */
    private CustomPopupWindow mCustomTipPopupWindow;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    public int getLayoutID() {
        return R.layout.device_activity_upgrade;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.public_device_update);
        mIvBack.setOnClickListener(v -> onBackPressed());
        mBtnKeep.setText(R.string.public_start_upgrade);
        // Before starting, the progress text shows the target version. SDK type 5 reads the other
        // new version field.
        mTvProgress.setText(getResources().getString(R.string.public_version, (SharedPreferencesUtil.getInstance().getSdkType() == 5) ? SharedPreferencesUtil.getInstance().getOtherNewVersion() : SharedPreferencesUtil.getInstance().getNewVersion()));
        mProgressBar.setMaxProgress(100);
        mBtnKeep.setOnClickListener(v -> {
            // Only ready (0) or failed (3) start an upgrade, and finished (2) leaves the screen. A
            // tap while upgrading (1) matches no case, and the button is disabled then anyway.
            switch (mUpgradeState) {
                case 0:
                case 3:
                    mInstallProgress.setVisibility(View.VISIBLE);
                    mInstallProgress.setText(StringUtils.getString(R.string.public_install_update_file));
                    mProgressBar.setProgress(0);
                    // The timeout starts before the upgrade request, so a request that never
                    // reports progress still fails after a minute.
                    syncOutTime();
                    mRequestPresenter.upDateVersion(this, SharedPreferencesUtil.getInstance().getUpdateVersionUrl(), 2, true, null);
                    // The screen is kept on, and the button and back icon stay disabled, until a
                    // success or failure event restores them.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    mBtnKeep.setEnabled(false);
                    mIvBack.setEnabled(false);
                    mTvProgress.setText("0%");
                    mTvProgress.setTextColor(getResources().getColor(R.color.public_text_black));
                    mBtnKeep.setBackgroundResource(R.drawable.public_shape_gray_25dp);
                    mBtnKeep.setTextColor(getResources().getColor(R.color.public_white));
                    mBtnKeep.setText(R.string.public_upgrade_loading);
                    mIvProgress.setImageResource(R.mipmap.ic_upgrade_inprogress);
                    mUpgradeState = 1;
                    break;
                case 2:
                    onBackPressed();
                    break;
            }
        });
        mRxBleAdapterStateObservable = new RxBleAdapterStateObservable(this);
        // Losing a usable Bluetooth adapter while upgrading is handled as a failure by calling
        // onEvent directly with code 201. Stream errors are ignored.
        mBleStateDisposable = mRxBleAdapterStateObservable.subscribe(bleAdapterState -> {
            if (!bleAdapterState.isUsable() && mUpgradeState == 1) {
                onEvent(new ProgressEvent(2, 201, R.string.public_update_fail));
            }
        }, throwable -> {
        });
    }

    private void syncOutTime() {
        // When the timer fires, a code 201 failure is posted through EventBus rather than handled
        // here. It therefore reaches onEvent on the main thread like any other failure event.
        mDisposable = Flowable.timer(OUT_TIME, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            EventBus.getDefault().post(new ProgressEvent(2, 201, com.lw.commonsdk.R.string.public_update_fail));
        }, throwable -> {
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressEvent progressEvent) {
        if (progressEvent.getType() == 2) {
            // content is a percentage for code 202 and a string resource id for codes 201 and 205.
            int progress = progressEvent.getContent();
            switch (progressEvent.getCode()) {
                case 202:
                    // Only forward progress counts. With lastProgress at 40, a repeated 40 returns
                    // here without touching the timer, while 41 restarts the one-minute timeout
                    // and updates the display.
                    if (progress <= lastProgress) return;
                    dispose();
                    syncOutTime();
                    // A total package count of 0 or less is shown as (0/1). Otherwise the text
                    // shows current over total, for example (2/3).
                    if (progressEvent.getTotalPackage() <= 0) {
                        mInstallProgress.setText(StringUtils.getString(R.string.public_install_update_file) + "(0/1)");
                    } else {
                        mInstallProgress.setText(StringUtils.getString(R.string.public_install_update_file) + "(" + progressEvent.getCurrentPackage() + "/" + progressEvent.getTotalPackage() + ")");
                    }
                    mTvProgress.setText(progress + "%");
                    mProgressBar.setProgress(progress);
                    lastProgress = progress;
                    break;
                case 200:
                    // Success re-enables leaving, stops the timer and the screen-on flag, and
                    // copies both new versions into the current-version fields that
                    // DeviceSettingActivity reads on resume.
                    mUpgradeState = 2;
                    mInstallProgress.setVisibility(View.INVISIBLE);
                    mTvProgress.setText("100%");
                    mProgressBar.setProgress(100);
                    lastProgress = progress;
                    mBtnKeep.setEnabled(true);
                    mIvBack.setEnabled(true);
                    mBtnKeep.setText(R.string.public_update_complete);
                    mBtnKeep.setBackgroundResource(R.drawable.public_shape_round_primary_25);
                    mBtnKeep.setTextColor(getResources().getColor(R.color.public_white));
                    dispose();
                    mIvProgress.setImageResource(R.mipmap.ic_upgrade_finish);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    SharedPreferencesUtil.getInstance().setDeviceVersion(SharedPreferencesUtil.getInstance().getNewVersion());
                    SharedPreferencesUtil.getInstance().setOtherDeviceVersion(SharedPreferencesUtil.getInstance().getOtherNewVersion());
                    // Outside SDK type 5, the watch is reconnected at the stored Bluetooth
                    // address.
                    if (SharedPreferencesUtil.getInstance().getSdkType() != 5)
                        SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), false);
                    break;
                case 201:
                case 205:
                    // Resetting lastProgress lets a retry's low progress values through. Without
                    // it, a failure at 60 would make a retry ignore every step up to 60.
                    lastProgress = 0;
                    mUpgradeState = 3;
                    mInstallProgress.setVisibility(View.INVISIBLE);
                    mBtnKeep.setEnabled(true);
                    mIvBack.setEnabled(true);
                    mBtnKeep.setText(R.string.public_again_upgrade);
                    mTvProgress.setTextColor(ColorUtils.getColor(R.color.public_red));
                    mTvProgress.setText(getString(R.string.public_update_fail));
                    mBtnKeep.setBackgroundResource(R.drawable.public_shape_round_primary_25);
                    mBtnKeep.setTextColor(getResources().getColor(R.color.public_white));
                    mIvProgress.setImageResource(R.mipmap.ic_upgrade_ready);
                    dispose();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    // Code 201, which also covers the timeout and adapter-loss events, shows the
                    // message as a toast. Code 205 shows it in a hint window that stays until it
                    // is closed.
                    if (progressEvent.getCode() == 201) {
                        ToastUtils.showLong(progress);
                    } else {
                        showTipWindow(StringUtils.getString(progress));
                    }
                    break;
            }
        }
    }


    /**
     * Cancels the pending timeout if there is one. Calling it again does no harm, since disposing
     * an RxJava Disposable twice has no further effect.
     */
    private void dispose() {
        mRxBleAdapterStateObservable = null;
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer and the adapter-state subscription are released here so neither calls back
        // into a destroyed activity.
        dispose();
        if (mBleStateDisposable != null) {
            mBleStateDisposable.dispose();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed in every state. It closes the screen only when no upgrade is running,
        // so the back key cannot leave an upgrade in progress.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (mUpgradeState != 1) {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void unpairDevice(BluetoothDevice device) {
        try {
            Method m = device.getClass().getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            LogUtils.d("解除配对闪退" + e.toString());
        }
    }


    private void showTipWindow(String content) {
        // A hint that is already showing is dismissed first, so repeated 205 failures do not stack
        // windows.
        if (mCustomTipPopupWindow != null && mCustomTipPopupWindow.isShowing()) {
            mCustomTipPopupWindow.dismiss();
        }
        mCustomTipPopupWindow = CustomPopupWindow.builder().contentView(CustomPopupWindow.inflateView(this, R.layout.public_hint_popup)).customListener(contentView -> {
            TextView tvOk = contentView.findViewById(R.id.tv_ok);
            TextView tvContent = contentView.findViewById(R.id.tv_message);
            tvContent.setText(content);
            // Only the message and the OK handler are set here. The window is also built to close
            // on outside touches.
            tvOk.setOnClickListener(v1 -> mCustomTipPopupWindow.dismiss());
        }).isOutsideTouch(true).isHeightWrap(false).isWidthWrap(false).build();
        mCustomTipPopupWindow.show();
    }

}
