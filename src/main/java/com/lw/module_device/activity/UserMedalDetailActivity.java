/*
 * Shows one sports medal passed in through the intent extra "ext_medal_bean": its picture, name,
 * introduction, the time it was reached, and either full progress or a progress percentage.
 * initialize wires the back button and title, then initData fills the views, or closes the screen
 * if no medal was passed. Tapping the share area opens UserMedalShareActivity with the same medal,
 * but only for an owned medal.
 */
package com.lw.module_device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.gen.MedalEntity;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.MedalManagerUtils;
import com.lw.module_device.R;
import com.lw.module_device.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动勋章详情
 */
public class UserMedalDetailActivity extends BaseActivity {

    @BindView(R2.id.iv_back) ImageView mIvBack;
    @BindView(R2.id.tv_title) TextView mTvTitle;
    @BindView(R2.id.iv_medal) ImageView mIvMedal;
    @BindView(R2.id.progress_bar) ProgressBar progressBar;
    @BindView(R2.id.v_share) RelativeLayout vShare;
    @BindView(R2.id.tv_time) TextView mTvTime;
    @BindView(R2.id.tv_flag) TextView mTvFlag;
    @BindView(R2.id.tv_intro) TextView mTvIntro;
    @BindView(R2.id.tv_share) TextView mTvShare;

    /**
     * Read once from the intent in initData; the share click listener reads it again later.
     */
    private MedalEntity medalEntity;
    private List<Integer> challengeMedalTypes = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_medal_detail;
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_medal_detail);

        initData();
    }

    private void initData() {
        // The extra key must match the key used by the screens that start this one, such as the
        // gallery carousel.
        medalEntity = (MedalEntity) getIntent().getSerializableExtra("ext_medal_bean");
        if (medalEntity != null) {
            // INVISIBLE rather than GONE keeps the time row's space, so the layout does not shift
            // between owned and unowned medals; the text is still filled in below.
            mTvTime.setVisibility(medalEntity.getIsOwn() == 1 ? View.VISIBLE : View.INVISIBLE);
            // createdAt is multiplied by 1000 before formatting with style 5, the same conversion
            // used on the gallery and share screens.
            mTvTime.setText(String.format(getString(R.string.public_medal_reached_time), DateUtil.format(medalEntity.getCreatedAt() * 1000, 5)));
            GlideApp.with(this).load(medalEntity.getPicUrl()).roundDial().placeholder(R.mipmap.ic_medal_default).error(R.mipmap.ic_medal_default).into(mIvMedal);
            mTvFlag.setText(medalEntity.getName());
            mTvIntro.setText(medalEntity.getIntro());
            if (medalEntity.getIsOwn() == 1) {
                progressBar.setProgress(100);
                mTvShare.setText(getString(R.string.public_medal_share));
            } else {
                if(challengeMedalTypes.contains(medalEntity.getMedalType())){
                    mTvShare.setText(getString(R.string.public_medal_no_get));
                }else {
                    // For an unowned medal, the same value drives both the bar and the text, so a
                    // progress of 40 puts the bar at 40 and inserts 40 into the "reached progress"
                    // string.
                    int progress = MedalManagerUtils.getMedalProgress(medalEntity.getMedalType());
                    progressBar.setProgress(progress);
                    mTvShare.setText(String.format(getString(R.string.public_medal_reached_progress), progress));
                }
            }
            // The listener is set for every medal, but the check inside means a tap on an unowned
            // medal does nothing.
            vShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(medalEntity.getIsOwn() == 1) {
                        Intent intent = new Intent(UserMedalDetailActivity.this, UserMedalShareActivity.class);
                        intent.putExtra("ext_medal_bean", medalEntity);
                        startActivity(intent);
                    }
                }
            });
        }else {
            // Without a medal there is nothing to show, so the screen closes instead of showing
            // empty views.
            finish();
        }
    }
}
