/*
 * Lets the user link or unlink Google Fit. On start and after every activity result the presenter
 * is asked whether permissions are held, and its answer in hasPermissions switches the screen
 * between a sign-in image and a revoke button. A positive answer also starts syncing daily, sleep
 * and heart-rate data. loading and complete show and dismiss a full-size popup while the presenter
 * works.
 */
package com.lw.module_user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.GoogleFitContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.module_user.R;
import com.lw.module_user.R2;

/**
 * GoogleFit
 */
public class GoogleFitActivity extends BaseRequestActivity<GoogleFitContract.Presenter>
        implements GoogleFitContract.View {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_google_fit)
    ImageView mIvGoogleFit;
    @BindView(R2.id.btn_keep)
    Button mBtnKeep;

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_google_fit;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {

        mIvBack.setOnClickListener(v -> onBackPressed());
        mRequestPresenter.hasPermissions();

        // The activity is passed in, and whatever comes back through onActivityResult triggers a
        // fresh permission check.
        mIvGoogleFit.setOnClickListener(v -> mRequestPresenter.authorizedGoogleFit(this));
        mBtnKeep.setOnClickListener(v -> mRequestPresenter.revokeAuthorizationGoogleFit());
    }

    @Override
    public void hasPermissions(boolean isHasPermissions) {
        if (isHasPermissions) {
            mBtnKeep.setVisibility(View.VISIBLE);
            mIvGoogleFit.setVisibility(View.GONE);

            mBtnKeep.setText(getString(R.string.public_google_fit_revoke));
            mTvTitle.setText(getString(R.string.public_google_fit));
            // All three syncs start on every positive check, including each re-check after an
            // activity result.
            mRequestPresenter.syncDailyData();
            mRequestPresenter.syncSleepData();
            mRequestPresenter.syncHeartRateData();
        } else {
            mBtnKeep.setVisibility(View.GONE);
            mIvGoogleFit.setVisibility(View.VISIBLE);

            mTvTitle.setText(getString(R.string.public_sign_in_with_google));
        }
    }

    /**
     * Holds only the latest popup; each loading call replaces it, so complete can dismiss only the
     * most recent one.
     */
    private CustomPopupWindow mCustomPopupWindow;

    @Override
    public void loading() {
        //显示弹窗
        mCustomPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(this, R.layout.public_loading))
                .customListener(contentView -> {
                    //绑定布局中的控件
                    TextView tv_content = contentView.findViewById(R.id.tv_content);
                    tv_content.setText(getString(R.string.public_loading));
                })
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        mCustomPopupWindow.setOutsideTouchable(false);
        mCustomPopupWindow.show();

    }

    @Override
    public void complete() {
        // The base completion runs first; the popup is then dismissed only if one exists and is
        // still showing.
        super.complete();
        if (mCustomPopupWindow != null && mCustomPopupWindow.isShowing()) {
            mCustomPopupWindow.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check runs for every request and result code, so any change made in the other screen
        // is picked up.
        mRequestPresenter.hasPermissions();
    }
}
