package com.lw.module_home.activity;

import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.CommonContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.event.ProgressEvent;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_home.R;
import com.lw.module_home.databinding.HomeActivityGpsUpdateBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AGPS (satellite data) update of the watch, opened from the GPS entry of the home header, which
 * shows when the watch asks for new data (RefreshEvent 38). The presenter fetches the file from
 * the server and hands it to the watch; the transfer reports through type 6 ProgressEvents:
 * 202 progress, 200 done, 201 failure with a string resource as content.
 */
@Route(path = RouterHub.HOME_GPS_UPDATE)
public class GpsUpdateActivity extends BaseRequestActivity<CommonContract.Presenter> implements CommonContract.View {

    private HomeActivityGpsUpdateBinding mBinding;

    /**
     * 0 未更新  1 正在更新  2 更新成功  3 更新失败
     */
    private int mUpdateState = 0;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected RequestContract.View createRequestView() {
        return new DialogRequestStatusView(this, "");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_activity_gps_update;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mBinding = HomeActivityGpsUpdateBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.included.tvTitle.setText(R.string.public_agps_update);
        mBinding.included.tvAction.setVisibility(View.GONE);
        mBinding.included.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.progressBar.setMax(100);
        mBinding.progressBar.setProgress(0);
        mBinding.progressBar.setVisibility(View.INVISIBLE);
        mBinding.tvSyncGps.setVisibility(View.INVISIBLE);
        mBinding.tvUpdateGps.setText(R.string.public_start_upgrade);
        mBinding.tvUpdateGps.setOnClickListener(v -> {
            switch (mUpdateState) {
                case 0:
                case 3:
                    // The file goes to the watch, so nothing is fetched without a connection.
                    if (SharedPreferencesUtil.getInstance().getConnectState() != 1) {
                        ToastUtils.showLong(R.string.public_not_connect_device);
                        return;
                    }
                    mUpdateState = 1;
                    mBinding.progressBar.setProgress(0);
                    mBinding.progressBar.setVisibility(View.VISIBLE);
                    mBinding.tvSyncGps.setVisibility(View.VISIBLE);
                    mBinding.tvSyncGps.setText(StringUtils.getString(R.string.public_synchronous, "0%"));
                    mBinding.tvUpdateGps.setEnabled(false);
                    mBinding.tvUpdateGps.setText(R.string.public_upgrade_loading);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    mRequestPresenter.getAGPSFilePath();
                    break;
                case 2:
                    onBackPressed();
                    break;
                default:
                    break;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressEvent progressEvent) {
        if (progressEvent.getType() != 6) {
            return;
        }
        switch (progressEvent.getCode()) {
            case 202:
                mBinding.progressBar.setProgress(progressEvent.getContent());
                mBinding.tvSyncGps.setText(StringUtils.getString(R.string.public_synchronous, progressEvent.getContent() + "%"));
                break;
            case 200:
                mUpdateState = 2;
                mBinding.progressBar.setProgress(100);
                mBinding.tvSyncGps.setText(R.string.public_update_complete);
                mBinding.tvUpdateGps.setEnabled(true);
                mBinding.tvUpdateGps.setText(R.string.public_update_complete);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // The watch has fresh data now, so the entry on the home header goes away.
                EventBus.getDefault().post(new RefreshEvent(38, false));
                break;
            case 201:
                mUpdateState = 3;
                mBinding.progressBar.setVisibility(View.INVISIBLE);
                mBinding.tvSyncGps.setText(R.string.public_update_failed);
                mBinding.tvUpdateGps.setEnabled(true);
                mBinding.tvUpdateGps.setText(R.string.public_again_upgrade);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                ToastUtils.showLong(progressEvent.getContent());
                break;
            default:
                break;
        }
    }

    @Override
    public void failure(Throwable e) {
        super.failure(e);
        // The file could not be fetched: nothing reaches the watch, so the button offers a retry.
        onEvent(new ProgressEvent(6, 201, R.string.public_update_failed));
    }

    @Override
    public void offline() {
        super.offline();
        onEvent(new ProgressEvent(6, 201, R.string.public_update_failed));
    }

    @Override
    public void onBackPressed() {
        // While the watch is being written, back is ignored.
        if (mUpdateState != 1) {
            super.onBackPressed();
        }
    }
}
