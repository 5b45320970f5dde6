/*
 * Shows a help screen on granting the app a permission in system settings. The step text names the
 * app, and the button opens the app's detail settings page through PermissionUtilSetting. The
 * illustration is the Chinese or the English image, chosen by DateUtil.isChinese.
 */
package com.lw.module_device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.PermissionUtilSetting;
import com.lw.module_device.R;
import com.lw.module_device.R2;

public class QuickReplyHelpActivity extends BaseRequestActivity {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_step)
    TextView mTvStep;
    @BindView(R2.id.btn)
    Button mButton;
    @BindView(R2.id.iv_image)
    ImageView mIvImage;

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_quick_reply_help;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_setting_help);
        // The step string is a format that takes the app name, so the instructions refer to this
        // app by its displayed name.
        mTvStep.setText(StringUtils.getString(R.string.public_setting_step, StringUtils.getString(R.string.app_name)));
        mButton.setOnClickListener(v -> PermissionUtilSetting.openAppDetailSetting(this));

        // Only two images are used: when isChinese is true the _zh picture is shown, and in every
        // other case the _en one.
        if(DateUtil.isChinese()){
            GlideApp.with(this).load(R.mipmap.pic_permission_message_zh).original().into(mIvImage);
        }else{
            GlideApp.with(this).load(R.mipmap.pic_permission_message_en).original().into(mIvImage);
        }
    }
}
