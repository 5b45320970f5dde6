package com.lw.module_user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.CommonContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_user.BuildConfig;
import com.lw.module_user.R;
import com.lw.module_user.R2;

/**
 * 说明：关于
 */

public class AboutActivity extends BaseRequestActivity<CommonContract.Presenter>
        implements CommonContract.View {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R2.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R2.id.tv_app_version)
    TextView mTvAppVersion;
    @BindView(R2.id.version_update)
    View mVersionUpdate;
    @BindView(R2.id.v_dot_update)
    View mVDotUpdate;
    @BindView(R2.id.tv_type)
    TextView mTvType;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_about;
    }

    @Override
    protected RequestContract.View createRequestView() {
        return new DialogRequestStatusView(this, "");
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_about);

        GlideApp.with(this)
                .load(R.mipmap.ic_launcher_about)
                .into(mIvLogo);

        mTvType.setText(R.string.public_update_version_app);
        // app name
        mTvAppName.setText(StringUtils.getString(R.string.app_name));

        // 当前版本号
        mTvAppVersion.setText("Version 1.2.1.58");

        mVersionUpdate.setVisibility(View.VISIBLE);
        // StringUtils.equals is null-safe, so a missing stored version counts as different and the
        // dot shows; note the stored value carries a leading "V" that the label above does not.
        mVDotUpdate.setVisibility(StringUtils.equals(SharedPreferencesUtil.getInstance()
                .getAppUpdateVersion(), "V1.2.1.58") ?
                View.GONE : View.VISIBLE);

        // Debouncing drops repeat taps inside its window so one press cannot open the store screen
        // twice.
        ClickUtils.applySingleDebouncing(mVersionUpdate, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Matching the stored update version against this build means nothing newer is
                // known, so only a toast is shown and no store is opened.
                if (StringUtils.equals(SharedPreferencesUtil.getInstance().getAppUpdateVersion(),
                        "V1.2.1.58")) {
                    ToastUtils.showLong(R.string.public_it_is_currently_the_latest_version);
                } else {
                    // FLAVOR is a constant fixed at build time; with the value in BuildConfig
                    // ("yingyongbao") the middle group of cases is the one that runs.
                    switch (BuildConfig.FLAVOR) {
                        case "google":
                            // This flavor only goes through the Play Store package; if it is not
                            // installed the user gets a toast and no fallback call is made.
                            if (AppUtils.isAppInstalled("com.android.vending")) {
                                TorreVikUtil.marketDownApk(AboutActivity.this,
                                        AboutActivity.this.getPackageName(),
                                        "com.android.vending");
                            } else {
                                ToastUtils.showLong(R.string.public_please_install_or_update_google_play_and_try_again);
                            }
                            break;
                        case "official":
                        case "yingyongbao":
                        case "huawei":
                            // These three flavors prefer the package checked here; without it they
                            // make the same empty-package call as the default branch.
                            if (AppUtils.isAppInstalled("com.tencent.android.qqdownloader")) {
                                TorreVikUtil.marketDownApk(AboutActivity.this,
                                        AboutActivity.this.getPackageName(),
                                        "com.tencent.android.qqdownloader");
                            } else {
                                TorreVikUtil.marketDownApk(AboutActivity.this,
                                        AboutActivity.this.getPackageName(),
                                        "");
                            }
                            break;
                        // Any flavor not listed above skips the installed-app check entirely.
                        default:
                            TorreVikUtil.marketDownApk(AboutActivity.this,
                                    AboutActivity.this.getPackageName(),
                                    "");
                            break;
                    }
                }

            }
        });
    }
}
