/*
 * Runs the pairing screen for a watch. On start it arms a connection timeout through the presenter
 * and asks SdkManager to connect to the Bluetooth address saved in SharedPreferencesUtil, then
 * waits. The outcome arrives either as a ConnectedStateEvent over EventBus (state 1 shows success,
 * 2 shows failure, 3 shows waiting) or as the presenter's outTime callback, and each outcome swaps
 * the visible layouts and the button text. The single button does whatever its current text calls
 * for, and an adapter-state observer keeps mBleState current so a retry is only attempted while
 * Bluetooth is usable.
 */
package com.lw.module_device.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.CardSortContract;
import com.lw.commonsdk.contracts.ConnectContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.event.ConnectedStateEvent;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.polidea.rxandroidble2.RxBleAdapterStateObservable;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 * 配对界面
 * </pre>
 */

public class BindDeviceActivity extends BaseRequestActivity<ConnectContract.Presenter> implements ConnectContract.View {
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_state)
    TextView mTvState;
    @BindView(R2.id.iv_image)
    ImageView mIvImage;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.button)
    Button mButton;
    @BindView(R2.id.ll_bind_success)
    LinearLayout mLlBindSuccess;
    @BindView(R2.id.tv_bind_success)
    TextView mTvBindSuccess;
    @BindView(R2.id.ll_bind_fail)
    LinearLayout mLlBindFail;
    @BindView(R2.id.tv_bind_fail)
    TextView mTvBindFail;
    @BindView(R2.id.iv_watch)
    ImageView mIvWatch;
    /**
     * Location-service prompt, rebuilt from scratch for every type 17 RefreshEvent.
     */
    private CustomPopupWindow mCustomPopupWindow;
    /**
     * Restart-Bluetooth prompt, shown for type 25 RefreshEvents while the stored connect state is
     * 2 or 3.
     */
    private CustomPopupWindow mCustomStickyPopupWindow;
    private String mWatchName;
    /**
     * Read from the "bind_device" extra (false when absent) and only passed on to the
     * background-process tip screen.
     */
    private boolean isBindDevice;
    /**
     * True only after state 1 arrives; while true the back key does nothing, so the user must
     * leave through the button.
     */
    private boolean isSuccess;
    /**
     * Subscription to adapter state changes, disposed in onDestroy.
     */
    private Disposable mDisposable;
    private RxBleAdapterStateObservable mRxBleAdapterStateObservable;
    /**
     * Starts true so a retry tap works before the observer has reported any adapter state.
     */
    private boolean mBleState = true;

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_bind_device;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Used only to reset the main card order when a different watch from the last bound one
     * completes binding.
     */
    private CardSortContract.Presenter cardSportPresenter;


    @Override
    protected void initialize(Bundle savedInstanceState) {
        cardSportPresenter = new CardSortContract.Presenter();
        // The back arrow disconnects first, so the stored address and name are cleared before
        // leaving.
        mIvBack.setOnClickListener(v -> {
                    disconnect();
                    onBackPressed();
                }
        );
        mWatchName = getIntent().getStringExtra("watch_name");
        isBindDevice = getIntent().getBooleanExtra("bind_device", false);
        mTvTitle.setText(mWatchName);
        mTvState.setText(R.string.public_waiting_for_confirmation);
        mIvImage.setImageResource(R.mipmap.pic_scanning_wait);
        GlideApp.with(this).load(SdkManager.getInstance().getWatchImage()).watchImage().into(mIvWatch);
        // The timeout is armed before connecting, so a connection that never reports back still
        // ends in outTime.
        mRequestPresenter.connectOutTime();
        SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), true);
        mButton.setOnClickListener(v -> {
            // The mode is chosen by comparing the button text with the start-experience string,
            // which only state 1 sets; after a failure the text is the rebind string and the retry
            // branch runs.
            if (StringUtils.equals(mButton.getText(), getString(R.string.public_start_experience))) {
                SharedPreferencesUtil.getInstance().setUnbind(false);
                // Scan and connect screens are closed so that going back from the next screen does
                // not return into the pairing flow.
                ActivityUtils.finishActivity(ConnectDeviceActivity.class);
                ActivityUtils.finishActivity(ScanActivity.class);
                ARouter.getInstance().build("/app/BackgroundProcessTipActivity").withBoolean("bind_device", isBindDevice).navigation();
                finish();
            } else if (mBleState) {
                mRequestPresenter.connectOutTime();
                SharedPreferencesUtil.getInstance().setUnbind(false);
                SharedPreferencesUtil.getInstance().setConnectName(mWatchName);
                SdkManager.getInstance().init(getApplication(), SharedPreferencesUtil.getInstance().getSdkType());
                SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), true);
            } else {
                ToastUtils.showLong(R.string.public_please_turn_on_bluetooth);
            }
        });
        mRxBleAdapterStateObservable = new RxBleAdapterStateObservable(this);
        mDisposable = mRxBleAdapterStateObservable.subscribe(bleAdapterState -> {
            mBleState = bleAdapterState.isUsable();
            // An unusable adapter drops the connection; the resulting failure or timeout then
            // shows the rebind button.
            if (!bleAdapterState.isUsable()) {
                SdkManager.getInstance().disconnectDevice(false);
            }
        });
    }

    /**
     * Timeout handler: stops the presenter's timer, shows the failure layout with the rebind
     * button, drops the connection and marks the device unbound.
     */
    @Override
    public void outTime() {
        super.outTime();
        // Skips all UI work when the bound views are null, because the callback can arrive after
        // they are gone.
        if (mIvBack == null) return;
        mRequestPresenter.dispose();
        isSuccess = false;
        mIvBack.setVisibility(View.VISIBLE);
        mButton.setText(R.string.public_rebond);
        mButton.setVisibility(View.VISIBLE);
        mLlBindSuccess.setVisibility(View.GONE);
        mLlBindFail.setVisibility(View.VISIBLE);
        SdkManager.getInstance().disconnectDevice(false);
        SharedPreferencesUtil.getInstance().setUnbind(true);
    }

    /**
     * Request code 12 is the location-settings screen opened from the type 17 prompt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12) {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // With GPS on, the connection is retried with a fresh timeout; otherwise the prompt is
            // shown again by calling the handler directly rather than posting an event.
            if (gps) {
                mRequestPresenter.connectOutTime();
                SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), true);
            } else {
                onEvent(new RefreshEvent(17, true));
            }
        }
    }

    /**
     * Sticky subscription, so a RefreshEvent posted before this screen registered is still
     * delivered when it registers.
     */
    @SuppressLint("CheckResult")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        switch (event.getType()) {
            case 17:
                // Each type 17 event dismisses any window still showing, then builds a new window
                // and overwrites the field. The cancel and ok buttons dismiss whatever window is
                // stored when they are tapped.
                if (mCustomPopupWindow != null && mCustomPopupWindow.isShowing()) {
                    mCustomPopupWindow.dismiss();
                }
                mCustomPopupWindow = CustomPopupWindow.builder()
                        .contentView(CustomPopupWindow.inflateView(this, R.layout.public_hint_popup))
                        .customListener(contentView -> {
                            TextView tv_message = contentView.findViewById(R.id.tv_message);
                            TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                            View vertical_line = contentView.findViewById(R.id.vertical_line);
                            vertical_line.setVisibility(View.VISIBLE);
                            tv_cancel.setVisibility(View.VISIBLE);
                            TextView tv_ok = contentView.findViewById(R.id.tv_ok);
                            tv_message.setText(R.string.public_please_open_location_service);
                            tv_ok.setText(R.string.public_go_setting);
                            tv_cancel.setOnClickListener(v -> mCustomPopupWindow.dismiss());
                            tv_ok.setOnClickListener(v -> {
                                // Searching stops before leaving for the settings screen; the
                                // return is handled in onActivityResult.
                                SdkManager.getInstance().stopSearch();
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 12);
                                mCustomPopupWindow.dismiss();
                            });
                        })
                        .isFocus(false)
                        .isOutsideTouch(false)
                        .isHeightWrap(false)
                        .isWidthWrap(false)
                        .build();
                mCustomPopupWindow.show();
                break;
            case 25:
                // A showing window is kept unless the event asks for a refresh, so a repeated
                // non-refresh event does not stack a second prompt.
                if (mCustomStickyPopupWindow != null && mCustomStickyPopupWindow.isShowing() && !event.isRefresh()) {
                    return;
                }
                int connectState = SharedPreferencesUtil.getInstance().getConnectState();
                // Only stored connect states 2 and 3 produce the prompt; any other state ignores
                // the event.
                if (connectState == 2 || connectState == 3) {
                    mCustomStickyPopupWindow = CustomPopupWindow.builder()
                            .contentView(CustomPopupWindow.inflateView(this, R.layout.public_hint_popup))
                            .customListener(contentView -> {
                                TextView tv_message = contentView.findViewById(R.id.tv_message);
                                TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                                TextView tv_ok = contentView.findViewById(R.id.tv_ok);
                                tv_message.setText(R.string.public_restart_bluetooth);
                                tv_cancel.setVisibility(View.GONE);
                                tv_ok.setText(R.string.public_sure);
                                tv_ok.setOnClickListener(v -> mCustomStickyPopupWindow.dismiss());
                            })
                            .isHeightWrap(false)
                            .isWidthWrap(false)
                            .build();
                    mCustomStickyPopupWindow.show();
                }
                break;
        }
    }

    /**
     * Only states 1, 2 and 3 are handled; other values, such as the 0 posted by disconnect, leave
     * the screen unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectedStateEvent event) {
        switch (event.getState()) {
            case 1:
                // Stopping the presenter here prevents a late timeout from overwriting the success
                // layout.
                mRequestPresenter.dispose();
                isSuccess = true;
                mIvBack.setVisibility(View.GONE);
                mTvState.setText(R.string.public_binding_success);
                mTvBindSuccess.setText(StringUtils.getString(R.string.public_equipment_has_successfully_completed_binding, mWatchName));
                mButton.setVisibility(View.VISIBLE);
                mButton.setText(R.string.public_start_experience);
                mIvImage.setImageResource(R.mipmap.pic_scanning_bind);
                mLlBindSuccess.setVisibility(View.VISIBLE);
                mLlBindFail.setVisibility(View.GONE);
                String lastBluetoothAddress = SharedPreferencesUtil.getInstance().getLastBluetoothAddress();
                // The card order is reset when no watch was bound before or the last bound address
                // differs; for example, last "" or last A with current B resets, while last A with
                // current A keeps the order.
                if (StringUtils.equals("", lastBluetoothAddress)
                        || !StringUtils.equals(lastBluetoothAddress, SharedPreferencesUtil.getInstance().getBluetoothAddress())) {
                    cardSportPresenter.resetSortMainCard();
                }
                // The current device number and address become the "last" values, so a later
                // rebind of the same watch keeps its card order.
                SharedPreferencesUtil.getInstance().setLastDeviceNum(SharedPreferencesUtil.getInstance().getDeviceNum());
                SharedPreferencesUtil.getInstance().setLastBluetoothAddress(SharedPreferencesUtil.getInstance().getBluetoothAddress());
                EventBus.getDefault().post(new RefreshEvent(13, false));
                break;
            case 2:
                // Same failure layout as outTime, but the connection is not explicitly dropped
                // here.
                mRequestPresenter.dispose();
                isSuccess = false;
                mIvBack.setVisibility(View.VISIBLE);
                mButton.setText(R.string.public_rebond);
                mButton.setVisibility(View.VISIBLE);
                mLlBindSuccess.setVisibility(View.GONE);
                mLlBindFail.setVisibility(View.VISIBLE);
                SharedPreferencesUtil.getInstance().setUnbind(true);
                break;
            // Waiting state reuses the success layout with the connect-wait text and hides the
            // button; the timeout stays armed so it can still end the attempt.
            case 3:
                isSuccess = false;
                mIvBack.setVisibility(View.VISIBLE);
                mTvState.setText(R.string.public_waiting_for_confirmation);
                mTvBindSuccess.setText(R.string.public_connect_wait);
                mIvImage.setImageResource(R.mipmap.pic_scanning_wait);
                mButton.setVisibility(View.GONE);
                mLlBindSuccess.setVisibility(View.VISIBLE);
                mLlBindFail.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is consumed in every case; it only leaves the screen, after disconnecting,
        // when binding has not succeeded.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (!isSuccess) {
                disconnect();
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapter subscription and dismisses any showing prompt so neither outlives
        // the activity.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mCustomPopupWindow != null && mCustomPopupWindow.isShowing()) {
            mCustomPopupWindow.dismiss();
        }
        if (mCustomStickyPopupWindow != null && mCustomStickyPopupWindow.isShowing()) {
            mCustomStickyPopupWindow.dismiss();
        }
    }

    /**
     * Undoes the pending bind: resets the stored connect state to 0 and announces it, clears the
     * stored name, device number and address, marks the device unbound, drops the connection and
     * posts a type 8 refresh.
     */
    private void disconnect() {
        SharedPreferencesUtil.getInstance().setConnectState(0);
        EventBus.getDefault().post(new ConnectedStateEvent(0));
        SharedPreferencesUtil.getInstance().setConnectName("");
        SharedPreferencesUtil.getInstance().setDeviceNum("");
        SharedPreferencesUtil.getInstance().setBluetoothAddress("");
        SharedPreferencesUtil.getInstance().setUnbind(true);
        SdkManager.getInstance().disconnectDevice(true);
        EventBus.getDefault().post(new RefreshEvent(8, true));
    }

}
