/*
 * Walks one optional sync from start to finish. initialize shows the idle screen with progress
 * hidden. startSync hides the buttons and starts SyncDataUtil with this activity as callback. Each
 * callback is moved onto the UI thread: progress updates the bar, completion opens MainActivity,
 * and failure puts the buttons back for a retry. isSyncing is the shared flag that blocks back
 * presses, drops repeated failures and decides whether onDestroy must stop the work.
 */
package com.lw.torrevik.activity;

import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.utils.SyncDataUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.torrevik.R;
import com.lw.torrevik.databinding.ActivitySyncAccountDataBinding;

/**
 * After logging in to an existing account: offers to bring the account's health and sport data
 * from the server onto this phone (SyncDataUtil.syncWatchData: the server packs the data, the zip
 * is downloaded, unpacked and written to the database), or to skip it. Both end on the main
 * screen.
 */
@Route(path = RouterHub.APP_SYNC_ACCOUNT_DATA_ACTIVITY)
public class SyncAccountDataActivity extends BaseActivity implements SyncDataUtil.SyncCallBack {

    private ActivitySyncAccountDataBinding mBinding;
    private boolean isSyncing;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_sync_account_data;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mBinding = ActivitySyncAccountDataBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.vTitle.tvTitle.setText(R.string.public_sync_data_now);
        mBinding.vTitle.tvAction.setVisibility(View.GONE);
        mBinding.vTitle.ivBack.setOnClickListener(v -> onBackPressed());
        // A 0–100 scale, so the percentage the callbacks report can be used as the bar position
        // unchanged.
        mBinding.progressBar.setMax(100);
        mBinding.progressBar.setProgress(0);
        // Invisible rather than gone, so the layout keeps their space and nothing shifts when the
        // sync starts.
        mBinding.progressBar.setVisibility(View.INVISIBLE);
        mBinding.tvSyncState.setVisibility(View.INVISIBLE);
        mBinding.vBottomButton.btnKeep.setText(R.string.public_sync_data_now);
        mBinding.vBottomButton.btnCancel.setText(R.string.public_cancel);
        mBinding.vBottomButton.btnKeep.setOnClickListener(v -> startSync());
        mBinding.vBottomButton.btnCancel.setOnClickListener(v -> toMain());
    }

    private void startSync() {
        // Checked before any state changes, so without a network the buttons stay and nothing is
        // marked as running.
        if (!TorreVikUtil.isNetworkConnected(this)) {
            showToastLong(R.string.public_not_network);
            return;
        }
        // Set before the request starts, so back presses are ignored and failure callbacks are
        // accepted from the first moment.
        isSyncing = true;
        // Hiding both buttons stops a second sync from being started or the screen being left
        // through cancel while data is written.
        mBinding.flBottom.setVisibility(View.GONE);
        mBinding.progressBar.setProgress(0);
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.tvSyncState.setVisibility(View.VISIBLE);
        mBinding.tvSyncState.setText(StringUtils.getString(R.string.public_synchronous, "0%"));
        mBinding.animationView.playAnimation();
        SyncDataUtil.getInstance().syncWatchData(this);
    }

    // The callbacks come from the download and import threads.

    @Override
    public void syncDataProgress(int progress) {
        // One value feeds bar and text: 42 puts the bar at 42 of 100 and shows "42%".
        runOnUiThread(() -> {
            mBinding.progressBar.setProgress(progress);
            mBinding.tvSyncState.setText(StringUtils.getString(R.string.public_synchronous, progress + "%"));
        });
    }

    @Override
    public void syncFail(String msg, boolean showToast) {
        runOnUiThread(() -> {
            // A later poll may still report a failure after an earlier one.
            if (!isSyncing) {
                return;
            }
            isSyncing = false;
            // Stops what is still running, so a retry through startSync, which resets the bar to
            // 0, begins fresh.
            SyncDataUtil.getInstance().stopSync();
            mBinding.animationView.cancelAnimation();
            mBinding.progressBar.setVisibility(View.INVISIBLE);
            mBinding.tvSyncState.setText(R.string.public_sync_fail);
            mBinding.flBottom.setVisibility(View.VISIBLE);
            // A toast only when the caller asks for one and there is text; the state line already
            // says the sync failed.
            if (showToast && !StringUtils.isEmpty(msg)) {
                ToastUtils.showLong(msg);
            }
        });
    }

    @Override
    public void syncDataLoadCompleted() {
        runOnUiThread(() -> {
            // Cleared before toMain finishes the activity, so onDestroy does not call stopSync on
            // a sync that has already ended.
            isSyncing = false;
            mBinding.animationView.cancelAnimation();
            mBinding.progressBar.setProgress(100);
            mBinding.tvSyncState.setText(StringUtils.getString(R.string.public_synchronous, "100%"));
            toMain();
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving while the data is written would leave the tables half filled.
        if (!isSyncing) {
            toMain();
        }
    }

    private void toMain() {
        startActivityAndFinish(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the work if the activity is destroyed mid-sync, so the callbacks no longer reach
        // this screen.
        if (isSyncing) {
            SyncDataUtil.getInstance().stopSync();
        }
    }
}
