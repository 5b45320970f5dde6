package com.lw.torrevik.activity;

import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.DeviceUtils;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.torrevik.R;
import com.lw.torrevik.databinding.ActivityBackgroundProcessBinding;

/**
 * 后台运行设置：how to keep the app running in the background so the watch stays connected —
 * battery optimisation white list, auto start, power saving and locking the app in the recent
 * tasks. process_type 1 is the step after the first login of a new account (the profile form
 * follows); process_type 2 is the guide opened from the home banner or the settings lists.
 */
@Route(path = RouterHub.APP_BACKGROUND_PROCESS_ACTIVITY)
public class BackgroundProcessActivity extends BaseActivity {

    private ActivityBackgroundProcessBinding mBinding;
    private int mProcessType;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_background_process;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mBinding = ActivityBackgroundProcessBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mProcessType = getIntent().getIntExtra("process_type", 2);
        mBinding.includeTitle.tvTitle.setText(R.string.public_background_settings);
        mBinding.includeTitle.tvAction.setVisibility(View.GONE);
        mBinding.includeTitle.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.tvPhoneType.setText(DeviceUtils.getManufacturer());
        mBinding.tvWhiteList.setOnClickListener(v -> requestIgnoreBatteryOptimizations(this));
        mBinding.tvAutoStart.setOnClickListener(v -> TorreVikUtil.startToAutoStartSetting(this));
        mBinding.tvPower.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)));
        mBinding.btnKeep.setText(mProcessType == 1 ? R.string.public_continue : R.string.public_complete);
        mBinding.btnKeep.setOnClickListener(v -> next());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the system screen: the white list entry is done once the app is on it.
        boolean ignoring = TorreVikUtil.isIgnoringBatteryOptimizations(this);
        mBinding.tvWhiteList.setEnabled(!ignoring);
        mBinding.tvWhiteListTip.setVisibility(ignoring ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // A new account always goes on to its profile.
        if (mProcessType == 1) {
            next();
        } else {
            super.onBackPressed();
        }
    }

    private void next() {
        if (mProcessType == 1) {
            startActivityAndFinish(new Intent(this, UserInfoInputActivity.class).putExtra("process_type", 1));
        } else {
            finish();
        }
    }

    /**
     * Asks the system to put the app on the battery optimisation white list; phones without that
     * dialog get the optimisation list.
     */
    static void requestIgnoreBatteryOptimizations(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        }
    }
}
