package com.lw.torrevik.activity;

import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.torrevik.R;
import com.lw.torrevik.databinding.ActivityBackgroundProcessTipBinding;

/**
 * Shown once a watch is bound: the watch functions listed here need the app to keep running in
 * the background. "Keep" asks for the battery optimisation white list, "cancel" skips it, and the
 * link opens the full guide. Either button then goes on: to the main screen when the binding was
 * part of the first set-up (bind_device), else back to where the pairing started.
 */
@Route(path = RouterHub.APP_BACKGROUND_PROCESS_TIP_ACTIVITY)
public class BackgroundProcessTipActivity extends BaseActivity {

    private ActivityBackgroundProcessTipBinding mBinding;
    private boolean isBindDevice;
    /**
     * Set when the white list request was sent: the screen goes on once the user is back from it.
     */
    private boolean isRequested;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_background_process_tip;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mBinding = ActivityBackgroundProcessTipBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        isBindDevice = getIntent().getBooleanExtra("bind_device", false);
        mBinding.btnKeep.setText(R.string.public_go_setting);
        mBinding.btnCancel.setText(R.string.public_cancel);
        mBinding.btnKeep.setOnClickListener(v -> {
            if (TorreVikUtil.isIgnoringBatteryOptimizations(this)) {
                next();
            } else {
                isRequested = true;
                BackgroundProcessActivity.requestIgnoreBatteryOptimizations(this);
            }
        });
        mBinding.btnCancel.setOnClickListener(v -> next());
        mBinding.tvUnderstandOpeningMethod.setOnClickListener(v -> ARouter.getInstance()
                .build(RouterHub.APP_BACKGROUND_PROCESS_ACTIVITY)
                .withInt("process_type", 2)
                .navigation());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRequested) {
            next();
        }
    }

    @Override
    public void onBackPressed() {
        next();
    }

    private void next() {
        if (isBindDevice) {
            ARouter.getInstance().build(RouterHub.APP_MAIN_ACTIVITY).withBoolean("bind_device", true).navigation();
        }
        finish();
    }
}
