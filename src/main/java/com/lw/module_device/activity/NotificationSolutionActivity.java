/*
 * Help screen, reached from the notification screen's solution link, that explains how to restore
 * missed notifications and offers shortcuts to two system settings. initialize tints the status
 * bar and the title bar to the same light grey, then wires one entry to the auto-start setting and
 * one to the notification-listener access page.
 */
package com.lw.module_device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.notification.NotificationUtils;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.StatusBarUtil;
import com.lw.module_device.R;
import com.lw.module_device.R2;

public class NotificationSolutionActivity extends BaseRequestActivity {


    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_ensure_start_bp)
    TextView mTvEnsureStartBp;
    @BindView(R2.id.tv_background_permission)
    TextView mTvBackgroundPermission;
    @BindView(R2.id.tv_use_permission)
    TextView mTvUsePermission;

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_notification_solution;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        StatusBarUtil.setStatusColor(this, ColorUtils.getColor(R.color.public_light_grey));
        ((View)mTvTitle.getParent()).setBackgroundColor(getResources().getColor(R.color.public_light_grey));
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_solution);
        // The app name is inserted into the background-permission hint.
        mTvEnsureStartBp.setText(StringUtils.getString(R.string.public_make_sure_that_s_background_running_permission_is_enabled,StringUtils.getString(R.string.app_name)));
        mTvBackgroundPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the device's auto-start page, which handles background running.
                TorreVikUtil.startToAutoStartSetting(NotificationSolutionActivity.this);
            }
        });
        mTvUsePermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same notification-listener access page that the notification screen
                // uses.
                NotificationUtils.gotoNotificationAccessSetting(NotificationSolutionActivity.this);
            }
        });
    }

}
