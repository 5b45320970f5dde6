/*
 * Shows the connect-device help screen. The back arrow and the add-device button both just close
 * it, and tapping the relative layout opens HelpConnectActivity for more help.
 */
package com.lw.module_device.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.module_device.R;
import com.lw.module_device.R2;

public class HelpConnectDeviceActivity extends BaseRequestActivity {
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_device_sure)
    TextView mTvDeviceSure;
    @BindView(R2.id.add_device)
    Button mAddDevice;
    @BindView(R2.id.relativeLayout)
    RelativeLayout mRelativeLayout;

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_help_connect_device;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_connect_device);
        // This button does not start pairing; it only returns to the previous screen.
        mAddDevice.setOnClickListener(v -> onBackPressed());
        mRelativeLayout.setOnClickListener(v -> {
            startActivity(HelpConnectActivity.class);
        });
    }
}
