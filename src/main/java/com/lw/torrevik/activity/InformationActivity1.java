/*
 * Second step (2/6) asks for the user's sex, with male as the default. The default 1 is written to
 * preferences as soon as the step opens, and selectSex starts true to match it. Tapping a row
 * flips selectSex and swaps the two icons. The next button saves 1 for male or 0 for female and
 * starts InformationActivity2.
 */
package com.lw.torrevik.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.torrevik.R;

/**
 * 用户信息填写页
 */
public class InformationActivity1 extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_page_title)
    TextView mTvPageTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_keep)
    Button mBtnKeep;
    @BindView(R.id.iv_woman)
    ImageView mIvWoman;
    @BindView(R.id.iv_man)
    ImageView mIvMan;
    @BindView(R.id.ll_man)
    LinearLayout mLlMan;
    @BindView(R.id.ll_woman)
    LinearLayout mLlWoman;
    @BindView(R.id.tv_content_title)
    TextView mTvContentTitle;
    @BindView(R.id.ll_root)
    LinearLayout mRoot;

    /**
     * true means the male row is chosen (saved as 1) and false means the female row (saved as 0).
     */
    private boolean selectSex = true;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_information;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setVisibility(View.VISIBLE);
        mTvPageTitle.setText("2/6");
        mTvContentTitle.setText(R.string.public_do_your_sex);
        mBtnKeep.setText(R.string.public_next_step);

        // The default is stored right away, so the preference already holds 1 even if the user
        // goes back without pressing next.
        SharedPreferencesUtil.getInstance().setUserSex(1);
        // activity_information is also the layout of InformationActivity2; this step sets its
        // ll_root section visible.
        mRoot.setVisibility(View.VISIBLE);
        mLlWoman.setOnClickListener(v -> {
            selectSex = false;
            mIvWoman.setImageResource(R.mipmap.ic_female_p);
            mIvMan.setImageResource(R.mipmap.ic_male_d);
        });

        mLlMan.setOnClickListener(v -> {
            selectSex = true;
            mIvWoman.setImageResource(R.mipmap.ic_female_d);
            mIvMan.setImageResource(R.mipmap.ic_male_p);
        });

        mIvBack.setOnClickListener(v -> onBackPressed());

        // Only the final choice is saved here; the row taps change nothing but selectSex and the
        // icons.
        ClickUtils.applySingleDebouncing(mBtnKeep, v -> {
            if (selectSex) {
                SharedPreferencesUtil.getInstance().setUserSex(1);
            } else {
                SharedPreferencesUtil.getInstance().setUserSex(0);
            }
            startActivity(InformationActivity2.class);
        });
    }
}
