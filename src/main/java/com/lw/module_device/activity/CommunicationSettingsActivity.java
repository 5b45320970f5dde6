/*
 * Communication settings screen with a back button and a title, whose single quick-reply row opens
 * QuickReplyActivity.
 */
package com.lw.module_device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lw.commonsdk.base.BaseActivity;
import com.lw.module_device.R;
import com.lw.module_device.R2;

public class CommunicationSettingsActivity extends BaseActivity {
    @BindView(R2.id.iv_back)
    ImageView mIvBack;

    @BindView(R2.id.tv_title)
    TextView  mTvTitle;

    /**
     * Row bound from the layout; tapping it is the only action on this screen besides going back.
     */
    @BindView(R2.id.rl_quick_reply)
    RelativeLayout rlyt_quick_reply;

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_communication_setting;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(view -> onBackPressed());
        mTvTitle.setText(R.string.public_communication_settings);

        // Opens the quick-reply list screen using BaseActivity's class-based startActivity helper.
        rlyt_quick_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(QuickReplyActivity.class);
            }
        });

    }
}
