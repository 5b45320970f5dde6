/*
 * Final onboarding step "6/6": the user taps one of two rows to pick the left or right wearing
 * hand, which sets selectHand and swaps the images. The complete button needs a network
 * connection. It reads the stored profile fields, starts a SyncDataUtil upload and asks the
 * presenter to update user info. Only the success callback writes the chosen hand, join time and
 * profile-done flag. It then closes every onboarding screen and routes to device connection.
 */
package com.lw.torrevik.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.SyncDataUtil;
import com.lw.torrevik.R;

/*
 * 选择佩戴手
 *
 * */

public class InformationActivity5 extends BaseRequestActivity<UserContract.Presenter> implements UserContract.View {
    @BindView(R.id.iv_back)
    ImageView    mIvBack;
    @BindView(R.id.tv_title)
    TextView     mTvTitle;
    @BindView(R.id.tv_page_title)
    TextView     mTvPageTitle;
    @BindView(R.id.tv_content_title)
    TextView     mTvContentTitle;
    @BindView(R.id.tv_left)
    TextView     mTvLeftTitle;
    @BindView(R.id.tv_right)
    TextView     mTvRightTitle;
    @BindView(R.id.btn_keep)
    Button       mBtnKeep;
    @BindView(R.id.iv_woman)
    ImageView    mIvWoman;
    @BindView(R.id.iv_man)
    ImageView    mIvMan;
    @BindView(R.id.frame_layout)
    FrameLayout  mFrameLayout;
    @BindView(R.id.ll_root)
    LinearLayout mRoot;
    @BindView(R.id.ll_woman)
    LinearLayout mLlWoman;
    @BindView(R.id.ll_man)
    LinearLayout mLlMan;

    /**
     * true means left and is stored as 0; false means right and is stored as 1. It starts as left,
     * matching the initial images and the preference reset in initialize.
     */
    private boolean selectHand = true;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_information5;
    }

    @Override
    protected RequestContract.View createRequestView() {
        // While the presenter's request runs, its status is shown as a dialog with the
        // upload-loading text.
        return new DialogRequestStatusView(this, getString(R.string.public_upload_loading));
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setVisibility(View.VISIBLE);
        mTvPageTitle.setText("6/6");
        mTvContentTitle.setText(R.string.public_do_your_wear);
        mTvLeftTitle.setText(R.string.public_left_hand);
        mTvRightTitle.setText(R.string.public_right_hand);
        mBtnKeep.setText(R.string.public_complete);
        mIvWoman.setImageResource(R.mipmap.ic_left_p);
        mIvMan.setImageResource(R.mipmap.ic_right_d);
        // The hand preference is reset to left on entry; the user's choice is written only after
        // the server update succeeds.
        SharedPreferencesUtil.getInstance().setUserWearHand(0);
        mFrameLayout.setVisibility(View.GONE);
        mRoot.setVisibility(View.VISIBLE);
        mLlWoman.setOnClickListener(v -> {
            selectHand = true;
            mIvWoman.setImageResource(R.mipmap.ic_left_p);
            mIvMan.setImageResource(R.mipmap.ic_right_d);
        });

        mLlMan.setOnClickListener(v -> {
            selectHand = false;
            mIvWoman.setImageResource(R.mipmap.ic_left_d);
            mIvMan.setImageResource(R.mipmap.ic_right_p);
        });
        // Back finishes only this screen and returns to the weight step, unlike the success path
        // that closes all steps.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ClickUtils.applySingleDebouncing(mBtnKeep, v -> {
            // With no network a toast is shown and nothing is uploaded or saved.
            if (!TorreVikUtil.isNetworkConnected(this)) {
                ToastUtils.showLong(getString(R.string.public_not_network));
                return;
            }
            String mContent = SharedPreferencesUtil.getInstance().getUserWeight();
            String mTvHeightText = SharedPreferencesUtil.getInstance().getUserHeight();

            // The last two characters are dropped, which removes the "kg"/"lb" suffix written by
            // the weight step. Commas become dots and spaces are removed, so "110,2lb" becomes
            // 110.2. The number is sent in whichever unit was chosen.
            double fWeight = Double.parseDouble(mContent.substring(0, mContent.length() - 2).replaceAll(",", ".").replace(" ", "").trim());
            long uploadBirthday = 0;
            // More than 10 digits is taken as milliseconds and divided down to seconds:
            // 1234567890123 becomes 1234567890.
            if (String.valueOf(SharedPreferencesUtil.getInstance().getUserBirthday()).length() > 10) {
                uploadBirthday = SharedPreferencesUtil.getInstance().getUserBirthday() / 1000;
            } else {
                uploadBirthday = SharedPreferencesUtil.getInstance().getUserBirthday();
            }
            SyncDataUtil.getInstance().uploadData(null, 9);
            // Stored sex 0 is sent as 2 and anything else as 1. Height also loses its last two
            // characters and is parsed as a whole int.
            mRequestPresenter.updateUserInfo(SharedPreferencesUtil.getInstance().getUserAvatars(), uploadBirthday, SharedPreferencesUtil.getInstance().getUserName(), SharedPreferencesUtil.getInstance().getUserSex() == 0 ? 2 : 1, Integer.parseInt((mTvHeightText.substring(0, mTvHeightText.length() - 2))), fWeight);
        });
    }

    /**
     * Runs once the presenter reports success: it persists the selected hand as 0 or 1, records
     * the join time and marks user info as complete.
     */
    @Override
    public void renderUpdateUserInfoSuccess() {
        if (selectHand) {
            SharedPreferencesUtil.getInstance().setUserWearHand(0);
        } else {
            SharedPreferencesUtil.getInstance().setUserWearHand(1);
        }
        SharedPreferencesUtil.getInstance().setUserJoinTime(System.currentTimeMillis());
        SharedPreferencesUtil.getInstance().setUserInfo(true);

        // All onboarding activities 0 to 5 are finished, so leaving the device screen does not
        // return into the flow.
        ActivityUtils.finishActivity(InformationActivity0.class);
        ActivityUtils.finishActivity(InformationActivity1.class);
        ActivityUtils.finishActivity(InformationActivity2.class);
        ActivityUtils.finishActivity(InformationActivity3.class);
        ActivityUtils.finishActivity(InformationActivity4.class);
        ActivityUtils.finishActivity(InformationActivity5.class);
        // The device-connect route is opened in binding mode with its back control hidden.
        ARouter.getInstance().build("/device/DeviceConnect")
                .withBoolean("bind_device", true)
                .withBoolean("bind_device_show_back", false)
                .navigation();
    }
}
