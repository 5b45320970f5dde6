/*
 * Shows the settings screen for the connected watch. It reads the name, image, MAC address and
 * firmware version from SharedPreferencesUtil, and its cards lead to unit, time format, upgrade,
 * user guide, factory reset and unbind actions. Device actions go through the inherited
 * mRequestPresenter. A separately built CommonContract presenter fetches advertisements, which
 * come back through renderAdvertisement and fill the banner. The upgrade red dot starts from the
 * intent extra set by newIntent and is hidden by a successful ProgressEvent from EventBus, which
 * changes what the upgrade card does. The banner's autoplay follows onStart, onStop and onDestroy.
 */
package com.lw.module_device.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.CommonContract;
import com.lw.commonsdk.contracts.DeviceContract;
import com.lw.commonsdk.data.WebApi;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.event.ProgressEvent;
import com.lw.commonsdk.gen.AdvertisementDetailsEntity;
import com.lw.commonsdk.gen.AdvertisementEntity;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StatusBarUtil;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceSettingActivity extends BaseRequestActivity<DeviceContract.Presenter> implements DeviceContract.View, CommonContract.View {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    @BindView(R2.id.tv_device_name)
    TextView mTvDeviceName;

    @BindView(R2.id.iv_image)
    ImageView mTvDeviceImage;

    @BindView(R2.id.tv_device_mac)
    TextView mTvDeviceMac;

    @BindView(R2.id.card_unit)
    CardView mCardUnit;

    @BindView(R2.id.card_timeFormat)
    CardView mCardTimeFormat;

    @BindView(R2.id.card_sport_push)
    CardView mCardSportPush;

    @BindView(R2.id.tv_unbindDevice)
    TextView mTvUnbindDevice;

    @BindView(R2.id.tv_device_version)
    TextView mTvDeviceVersion;

    @BindView(R2.id.tv_ota_version)
    TextView mTvOtaVersion;

    @BindView(R2.id.card_upgrade)
    CardView mCardUpgrade;

    @BindView(R2.id.card_userGuide)
    CardView mCardUserGuide;

    @BindView(R2.id.card_factory)
    CardView mCardFactory;

    /**
     * Upgrade-available marker. Its visibility is also the state the upgrade card checks, so
     * hiding it turns the card into a latest-version notice.
     */
    @BindView(R2.id.red_dot)
    View mRedDot;
    /**
     * Confirmation popup shown before an advertisement link opens in the browser. It is kept in a
     * field so its own buttons can dismiss it.
     */
    private CustomPopupWindow mCustomJumpPromptPopupWindow;
    private CustomPopupWindow mCustomPopupWindow;


    /**
     * The red_dot flag is read back in initialize, where a missing extra counts as false.
     */
    public static Intent newIntent(Context context, boolean redDot) {
        return new Intent(context, DeviceSettingActivity.class).putExtra("red_dot", redDot);
    }

    @Override
    protected boolean useEventBus() {
        // Opting in lets onEvent receive the ProgressEvent posts that clear the red dot.
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_device_setting;
    }

    @BindView(R2.id.baseView)
    RelativeLayout mRelativeLayout;

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // adData must exist before the banner adapter below is built around it. commonPresenter
        // gets this activity as its view so that advertisement results reach renderAdvertisement.
        adData = new ArrayList<>();
        commonPresenter = new CommonContract.Presenter();
        commonPresenter.mView = this;
        StatusBarUtil.setStatusColor(this, ColorUtils.getColor(R.color.public_light_grey));
        mRelativeLayout.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        mIvBack.setOnClickListener(v -> onBack());
        // connectName is captured once here and reused by the user guide handler, so a later name
        // change is not seen until the activity is created again.
        String connectName = SharedPreferencesUtil.getInstance().getConnectName();
        mTvTitle.setText(connectName);
        GlideApp.with(this).load(SdkManager.getInstance().getWatchImage()).watchImage().into(mTvDeviceImage);
        mTvDeviceMac.setText(getResources().getString(R.string.public_mac_address, SharedPreferencesUtil.getInstance().getBluetoothAddress()));
        mRedDot.setVisibility(getIntent().getBooleanExtra("red_dot", false) ? View.VISIBLE : View.GONE);
        mCardSportPush.setVisibility(View.GONE);
        mCardSportPush.setOnClickListener(v -> startActivity(SportPushActivity.class));
        mCardUnit.setOnClickListener(v -> {
            // Unit settings open only while the stored connection state is 1. Any other value
            // shows a not-connected toast.
            if (SharedPreferencesUtil.getInstance().getConnectState() == 1) {
                ARouter.getInstance().build("/user/unit").navigation();
            } else {
                ToastUtils.showLong(R.string.public_not_connect_device);
            }
        });
        mCardTimeFormat.setOnClickListener(v -> {
            ARouter.getInstance().build("/user/TimeStyle").navigation();
        });
        mCardUpgrade.setOnClickListener(v -> {
            // Without the dot, only a latest-version toast appears. With it, SDK type 2 with OTA
            // type 4 is handled in place by updateFissionDeviceUi, and every other combination
            // opens DeviceUpgradeActivity.
            if (mRedDot.getVisibility() == View.VISIBLE) {
                if (SharedPreferencesUtil.getInstance().getSdkType() == 2) {
                    if (SharedPreferencesUtil.getInstance().getOtaType() != 4) {
                        startActivity(DeviceUpgradeActivity.class);
                    } else {
                        LogUtils.d("wl", "升级UI");
                        updateFissionDeviceUi();
                    }
                } else {
                    startActivity(DeviceUpgradeActivity.class);
                }
            } else {
                ToastUtils.showLong(R.string.public_latest_version);
            }

        });
        mCardUserGuide.setOnClickListener(v -> {
            // Three specific device names select guide types 4, 3 and 2. Any other name, including
            // null, falls back to 1. The type is appended to the user guide URL.
            String innerType;
            if (StringUtils.equals(connectName, "DIZO Watch S")){
                innerType = "4";
            }else if (StringUtils.equals(connectName, "DIZO Watch R")){
                innerType = "3";
            }else if (StringUtils.equals(connectName, "DIZO Watch 2 Sports")){
                innerType = "2";
            }else {
                innerType = "1";
            }
            ARouter.getInstance().build("/app/WebActivity")
                    .withString("web_url", WebApi.USER_GUIDE + innerType)
                    .withString("web_title", getString(R.string.public_user_guide))
                    .navigation();

        });
        mCardFactory.setOnClickListener(v -> {
            // Factory reset and unbind are both handed to the inherited request presenter, with no
            // confirmation step on this screen.
            mRequestPresenter.reset(this);
        });
        mTvUnbindDevice.setOnClickListener((v) -> {
            mRequestPresenter.unbind(this);
        });
        // The adapter starts on the empty list. renderAdvertisement later swaps in the fetched
        // entries with setDatas.
        BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<AdvertisementDetailsEntity>(adData) {
            @Override
            public void onBindView(BannerImageHolder holder, AdvertisementDetailsEntity data, int position, int size) {
                // Each page loads the entry's ad image with Glide.
                GlideApp.with(holder.itemView).load(data.getAdImg()).into(holder.imageView);
            }
        };
        banner.setAdapter(bannerImageAdapter);
        banner.setOnBannerListener((o, position) -> {
            // Target type 1 opens the link in an external browser after a confirmation popup. Type
            // 2 opens it in the in-app web page with an empty title. Other types do nothing. The
            // position indexes adData, which renderAdvertisement keeps equal to the adapter's
            // list.
            switch (adData.get(position).getTargetType()) {
                case 1:
                    // An empty target leaves nothing to open, so no popup is shown.
                    if (StringUtils.isEmpty(adData.get(position).getAdTarget())) return;
                    (mCustomJumpPromptPopupWindow = CustomPopupWindow.builder().contentView(CustomPopupWindow.inflateView(this, R.layout.public_hint_popup)).customListener(contentView -> {
                        TextView tv_title = contentView.findViewById(R.id.tv_title);
                        TextView tv_message = contentView.findViewById(R.id.tv_message);
                        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
                        tv_title.setText(R.string.public_hint);
                        tv_message.setText(R.string.public_the_link_is_about_to_be_opened_through_the_browser);
                        tv_cancel.setText(R.string.public_cancel);
                        tv_ok.setText(R.string.public_sure);
                        tv_cancel.setVisibility(View.VISIBLE);
                        contentView.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);
                        tv_cancel.setOnClickListener(v -> {
                            mCustomJumpPromptPopupWindow.dismiss();
                        });
                        tv_ok.setOnClickListener(v -> {
                            mCustomJumpPromptPopupWindow.dismiss();
                            // Starting an ACTION_VIEW intent throws when no app can handle the
                            // parsed URI. The failure is only logged with the target type and URL,
                            // and the user sees nothing.
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri contentUrl = Uri.parse(adData.get(position).getAdTarget());
                                intent.setData(contentUrl);
                                startActivity(intent);
                            } catch (Exception e) {
                                LogUtils.d("Intent 跳转失败: " + " type: " + adData.get(position).getTargetType() + " " +
                                        "  url: " + adData.get(position).getAdTarget());
                            }

                        });
                    }).isHeightWrap(false).isWidthWrap(false).isDisableBack(true).build()).setOutsideTouchable(false);
                    // The popup is built with back disabled and outside touches off, so only its
                    // cancel and OK buttons close it.
                    mCustomJumpPromptPopupWindow.show();
                    break;
                case 2:
                    ARouter.getInstance().build("/app/WebActivity")
                            .withString("web_title", "")
                            .withString("web_url", adData.get(position).getAdTarget())
                            .navigation();
                    break;
            }
        });
        // Indicators are 8dp circles spaced 8dp apart, white when selected and translucent grey
        // otherwise, aligned right.
        banner.setIndicator(new CircleIndicator(this));
        banner.setIndicatorSelectedColorRes(R.color.public_white);
        banner.setIndicatorNormalColor(Color.parseColor("#80C4C4C4"));
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.public_8dp);
        banner.setIndicatorWidth(dimensionPixelSize, dimensionPixelSize);
        banner.setIndicatorSpace(dimensionPixelSize);
        // For right-to-left languages the 10dp horizontal margin moves from the right edge to the
        // left. The bottom margin is 8dp in both cases.
        banner.setIndicatorMargins(new IndicatorConfig.Margins(TorreVikUtil.curLanguageRightToLeft() ? getResources().getDimensionPixelSize(R.dimen.public_10dp) : 0, 0, TorreVikUtil.curLanguageRightToLeft() ? 0 : getResources().getDimensionPixelSize(R.dimen.public_10dp), dimensionPixelSize));
        banner.setUserInputEnabled(true);
        // Requests advertisements for the stored device number. The result arrives in
        // renderAdvertisement.
        commonPresenter.getAdByDevice(SharedPreferencesUtil.getInstance().getDeviceNum(), 3);
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressEvent progressEvent) {
        // A success code of 200 on type 2 or type 5 hides the dot. After that, a tap on the
        // upgrade card only shows the latest-version toast.
        if (progressEvent.getType() == 2 || progressEvent.getType() == 5) {
            if (progressEvent.getCode() == 200) mRedDot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the version DeviceUpgradeActivity writes after a
        // successful upgrade appears on return. SDK type 5 reads the other device version field
        // instead.
        mTvDeviceVersion.setText(getResources().getString(R.string.public_version, (SharedPreferencesUtil.getInstance().getSdkType() == 5) ? SharedPreferencesUtil.getInstance().getOtherDeviceVersion() : SharedPreferencesUtil.getInstance().getDeviceVersion()));
    }

    private void updateFissionDeviceUi() {
        // Passes the stored update URL, OTA type, device UI address and new version to the
        // presenter. The toast is shown at once, without waiting for a result.
        mRequestPresenter.updateFissionDeviceUi(this, SharedPreferencesUtil.getInstance().getUpdateVersionUrl(), SharedPreferencesUtil.getInstance().getOtaType(), SharedPreferencesUtil.getInstance().getDeviceUiAddress(), SharedPreferencesUtil.getInstance().getNewVersion());
        ToastUtils.showLong(getString(R.string.public_update_ui_bin));
    }

    private List<AdvertisementDetailsEntity> adData;
    private AdvertisementEntity advertisement;
    private CommonContract.Presenter commonPresenter;

    @BindView(R2.id.banner)
    Banner banner;

    @Override
    public void renderAdvertisement(AdvertisementEntity advertisement) {
        this.advertisement = advertisement;
        // adData is replaced rather than filled. The click listener reads the field each time, so
        // it sees the same entries as the adapter. The banner is hidden when the list is empty.
        adData = advertisement.getAdDetails();
        banner.setVisibility(advertisement.getAdDetails().size() > 0 ? View.VISIBLE : View.GONE);
        banner.getAdapter().setDatas(adData);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Autoplay runs only while the screen is started. The null checks guard against a banner
        // that was never bound.
        if (banner != null) banner.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (banner != null) banner.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (banner != null) banner.destroy();
    }
}
