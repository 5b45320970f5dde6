/*
 * Builds a shareable card for an obtained medal: the medal picture, name, introduction and reach
 * time, plus the user's avatar and name from SharedPreferencesUtil and a line crediting the app.
 * Buttons either save the mShareContent card as an image or hand it to ShareManagerUtils with a
 * share target code: 1 to 3 when isGoogleChannel is true, 4 to 6 otherwise. In the second case the
 * three buttons also get the WeChat, QQ and Sina icons. The share helper's file is deleted in
 * onDestroy.
 */
package com.lw.module_device.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.gen.MedalEntity;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.ShareManagerUtils;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.R;
import com.lw.module_device.R2;

public class UserMedalShareActivity extends BaseActivity {

    @BindView(R2.id.iv_back) ImageView mIvBack;
    @BindView(R2.id.tv_title) TextView mTvTitle;
    @BindView(R2.id.iv_medal) ImageView mIvMedal;
    @BindView(R2.id.iv_user_avatar) ImageView mIvUserAvatar;
    @BindView(R2.id.tv_time) TextView mTvTime;
    @BindView(R2.id.tv_flag) TextView mTvFlag;
    @BindView(R2.id.tv_intro) TextView mTvIntro;
    @BindView(R2.id.tv_user_name) TextView mTvUserName;
    @BindView(R2.id.tv_from_app) TextView mTvFromApp;
    @BindView(R2.id.iv_share1) ImageView mIvShare1;
    @BindView(R2.id.iv_share2) ImageView mIvShare2;
    @BindView(R2.id.iv_share3) ImageView mIvShare3;
    @BindView(R2.id.share_content) CardView mShareContent;
    @BindView(R2.id.iv_save_path) ImageView mIvSavePath;
    private MedalEntity mMedalEntity;
    /**
     * Created at the start of initialize and used by every save and share button; onDestroy checks
     * it for null before deleting its share file.
     */
    private ShareManagerUtils mShareManagerUtils;

    @Override
    protected int getLayoutID() {
        return R.layout.user_share_medal_share;
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        mShareManagerUtils = new ShareManagerUtils(true, ConvertUtils.dp2px(24));
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_medal_detail);
        // The app name is inserted into the attribution string, so the saved or shared card
        // credits the app.
        mTvFromApp.setText(String.format(getString(R.string.public_medal_athletic_achievements_from_app), StringUtils.getString(R.string.app_name)));
        initData();

        //判断是否是google 渠道包
        boolean isGoogleChannel = StringUtils.equals("google", "yingyongbao")
                || (StringUtils.equals("huawei", "yingyongbao") && !DateUtil.isChinese());
        if (!isGoogleChannel) {
            // These icons replace whatever the layout shows in the three share buttons only on the
            // non-Google path; on the Google path the layout's own images stay.
            GlideApp.with(this)
                    .load(R.mipmap.ic_share_wechat)
                    .original()
                    .into(mIvShare1);

            GlideApp.with(this)
                    .load(R.mipmap.ic_share_qq)
                    .original()
                    .into(mIvShare2);

            GlideApp.with(this)
                    .load(R.mipmap.ic_share_sina)
                    .original()
                    .into(mIvShare3);
        }
        //保存到相册
        mIvSavePath.setOnClickListener(v -> mShareManagerUtils.saveImageToPhotoAlbum(mShareContent));
        //朋友圈
        mIvShare1.setOnClickListener(v -> mShareManagerUtils.shareImage(isGoogleChannel ? 1 : 4, mShareContent));
        //QQ
        mIvShare2.setOnClickListener(v -> mShareManagerUtils.shareImage(isGoogleChannel ? 2 : 5, mShareContent));
        //sina
        mIvShare3.setOnClickListener(v -> mShareManagerUtils.shareImage(isGoogleChannel ? 3 : 6, mShareContent));

        //使用空的 VmPolicy，不检测文件 Uri 暴露
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Setting a VM policy applies to the whole process, replacing any policy set earlier, not
        // just to this screen.
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 24) {
            builder.detectFileUriExposure();
        }
    }

    private void initData() {
        // Uses the same extra key as the detail screen that starts this one.
        mMedalEntity = (MedalEntity) getIntent().getSerializableExtra("ext_medal_bean");
        // The avatar and user name are filled in even when no medal was passed, in which case the
        // medal fields keep their layout defaults and the screen stays open.
        GlideApp.with(this)
                .load(SharedPreferencesUtil.getInstance().getUserAvatars())
                .avatar()
                .into(mIvUserAvatar);
        mTvUserName.setText(SharedPreferencesUtil.getInstance().getUserName());
        if (mMedalEntity != null) {
            // Uses the same times-1000 conversion of createdAt and format style 5 as the detail
            // screen.
            mTvTime.setText(String.format(getString(R.string.public_medal_reached_time), DateUtil.format(mMedalEntity.getCreatedAt() * 1000, 5)));
            GlideApp.with(this).load(mMedalEntity.getPicUrl()).into(mIvMedal);
            mTvFlag.setText(mMedalEntity.getName());
            mTvIntro.setText(mMedalEntity.getIntro());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initialize has created the helper.
        if (mShareManagerUtils != null){
            mShareManagerUtils.deleteShareFile();
        }
    }
}
