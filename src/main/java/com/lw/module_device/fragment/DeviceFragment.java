/*
 * Builds the "me" screen as one RecyclerView whose DeviceAdapter holds stacked header views: the
 * device and user card, an ad banner at slot 1 once an ad arrives, a medal strip, a device-feature
 * grid, a user-settings list and a logout footer. initialize creates the adapters and the user,
 * medal and common presenters, renders every header in order, then starts the OTA, feedback and
 * medal requests; the presenters answer through the render* view callbacks, which fill those
 * headers. The connection state kept in SharedPreferencesUtil is the shared source that
 * connectState reads to redraw the device card. connectState runs once the device header exists,
 * and again on connection and refresh events. OTA answers toggle the red dot and may open a
 * one-at-a-time update popup.
 */
package com.lw.module_device.fragment;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.CommonContract;
import com.lw.commonsdk.contracts.DeviceContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.contracts.request.FissionOtaVersion;
import com.lw.commonsdk.contracts.views.NetworkStatusRequestView;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.entities.FissionOtaEntity;
import com.lw.commonsdk.entities.OtaEntity;
import com.lw.commonsdk.event.ConnectedStateEvent;
import com.lw.commonsdk.event.MedalCreateEvent;
import com.lw.commonsdk.event.ProgressEvent;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.UserInfoEvent;
import com.lw.commonsdk.gen.AdvertisementDetailsEntity;
import com.lw.commonsdk.gen.AdvertisementEntity;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.DeviceEntity;
import com.lw.commonsdk.gen.DeviceEntityDao;
import com.lw.commonsdk.gen.MedalEntity;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.models.FeedbackRecordModel;
import com.lw.commonsdk.notification.NotificationUtils;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.DisplayUtil;
import com.lw.commonsdk.utils.FastBlurUtility;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.SyncDataUtil;
import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_device.R;
import com.lw.module_device.activity.CallRemindActivity;
import com.lw.module_device.activity.ConnectDeviceActivity;
import com.lw.module_device.activity.DeviceRemindActivity;
import com.lw.module_device.activity.DeviceSettingActivity;
import com.lw.module_device.activity.DeviceUpgradeActivity;
import com.lw.module_device.activity.HealthMonitorActivity;
import com.lw.module_device.activity.NotificationRemindActivity;
import com.lw.module_device.activity.SportPushActivity;
import com.lw.module_device.activity.TakePictureActivity;
import com.lw.module_device.activity.UserMedalGalleryActivity;
import com.lw.module_device.activity.WatchGalleryActivity;
import com.lw.module_device.adapter.DeviceAdapter;
import com.lw.module_device.adapter.MedalAdapter;
import com.lw.module_device.contract.MedalContract;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description  设置页
 */
@Route(path = RouterHub.DEVICE_FRAGMENT)
public class DeviceFragment extends BaseRequestFragment<DeviceContract.Presenter> implements DeviceContract.View,
        UserContract.View, MedalContract.View, CommonContract.View {

    //公共页面
    @BindView(5161)
    RelativeLayout mRelativeLayout;
    @BindView(4798)
    ImageView mBack;
    @BindView(4794)
    ImageView mAction;
    @BindView(5550)
    TextView mTitle;
    @BindView(5151)
    RecyclerView mRecyclerView;
    @BindView(5069)
    StateLayout mNetworkStateLayout;

    //header
    private RelativeLayout mLinUserInfo;
    /**
     * This field and the header fields below stay null until renderHeaderDevice inflates its
     * layout, so connectState and the event handlers that use them only work after initialize has
     * run.
     */
    private RelativeLayout mWatchSetting;
    private TextView mTvUserName;
    private ImageView mIvUserAvatar;
    private ImageView mWatch;
    private TextView mTvType;
    private TextView mTvState;
    private View mLineView;
    private View mRedDot;
    private LinearLayout mLlQrCode;

    /**
     * Main list adapter. Every section of the screen is attached to it as a header or footer view
     * rather than as list data.
     */
    private DeviceAdapter mDeviceAdapter;

    //设备设置
    private RecyclerView mSettingRecyclerView;
    /**
     * Backs the grid in the device-feature header, whose items come from getDeviceSetting.
     */
    private DeviceAdapter mDeviceSettingAdapter;
    /**
     * Created in renderHeaderMedal and refilled by renderMedalList.
     */
    private MedalAdapter medalAdapter;
    private RecyclerView rclMedal;

    /**
     * Handed to the request presenter in initialize through insertDeviceData.
     */
    private DeviceEntityDao mDeviceEntityDao;
    private List<DeviceEntity> mDeviceEntities;

    private SharedPreferencesUtil mSharedPreferencesUtil;

    // 权限
    private RxPermissions mRxPermissions;

    //广告
    private List<AdvertisementDetailsEntity> adData;
    /**
     * Built together with headerAd the first time an advertisement is rendered.
     */
    private Banner banner;
    /**
     * Null until renderAdvertisement first builds it, then reused so the same view is moved rather
     * than inflated again.
     */
    private View headerAd;
    /**
     * Latest advertisement received; its ad id is reported when the user closes the banner.
     */
    private AdvertisementEntity advertisement;

    //蓝牙popup 开启引导popup
    private CustomPopupWindow mCustomPopupWindow;
    // popup 更新
    private CustomPopupWindow mCustomUpdatePopupWindow;
    // popup 通知引导
    private CustomPopupWindow mCustomGuidePopupWindow;
    //蓝牙适配器
    private BluetoothAdapter mBluetoothAdapter;

    //用户设置列表
    private DeviceAdapter mUserSettingAdapter;
    /**
     * The same entity instances given to mUserSettingAdapter. Index 0, 1 and 2 hold ids 9, 10 and
     * 11, and getReadDot and the feedback click index into this list.
     */
    private List<DeviceEntity> mUserDeviceEntities;

    //通知引导弹窗延时
    private Disposable mDisposable;

    private boolean isShow;

    /**
     * User presenter, used here for the feedback record request. Its view is wired by direct field
     * assignment in initialize.
     */
    private UserContract.Presenter mPresenter;
    private CommonContract.Presenter mCommonPresenter;

    //广告弹窗样式
    private CustomPopupWindow mCustomJumpPromptPopupWindow;

    //展示勋章列表
    private MedalContract.Presenter medalPresenter;

    private boolean isAuthorization = true;
    @Override
    protected RequestContract.View createRequestView() {
        // Finds the network state layout by id, stores it in the bound field as well, and wraps it
        // in the request view this fragment returns.
        mNetworkStateLayout = findViewById(R.id.network_state_layout);
        return new NetworkStatusRequestView(mNetworkStateLayout);
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts the fragment into EventBus delivery, which the @Subscribe handlers
        // below depend on.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_fragment_device;
    }

    /**
     * Setup order matters here: adapters and presenters are created first, header views are
     * rendered next (the device header calls connectState on the fields it has just filled), and
     * the network requests start last.
     */
    @Override
    protected void initialize(Bundle savedInstanceState) {

        // Starts empty so the banner adapter built later always gets a list, even before any ad
        // data has arrived.
        adData = new ArrayList<>();
        mCommonPresenter = new CommonContract.Presenter();
        // The common presenter gets its view by field assignment; its ad results come back through
        // renderAdvertisement.
        mCommonPresenter.mView = this;
        mRelativeLayout.setBackgroundColor(ColorUtils.getColor(R.color.public_color_transparent));
        mBack.setVisibility(View.GONE);
        mTitle.setText(R.string.public_user_me);
        // The toolbar action opens the user info route. The user info row and the QR row in the
        // header both call performClick on this icon, so all three lead to the same screen.
        mAction.setImageResource(R.mipmap.ic_profile_information);

        mDeviceAdapter = new DeviceAdapter();
        mDeviceSettingAdapter = new DeviceAdapter();
        mUserSettingAdapter = new DeviceAdapter();
        mRxPermissions = new RxPermissions(getActivity());

        mPresenter = new UserContract.Presenter();
        mPresenter.mView = this;

        mRecyclerView.setAdapter(mDeviceAdapter);

        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        mDeviceEntityDao = DbManager.getDaoSession().getDeviceEntityDao();
        mDeviceEntities = new ArrayList<>();

        mAction.setOnClickListener(v -> ARouter.getInstance().build("/user/info").navigation());

        // Runs before the headers are built and passes the database DAO to the base request
        // presenter.
        mRequestPresenter.insertDeviceData(mDeviceEntityDao);
        // Header slots 0, 2, 3 and 4 are taken here. Slot 1 is left for the ad banner, which
        // renderAdvertisement inserts later.
        mDeviceAdapter.setHeaderView(renderHeaderDevice(), 0);
        mDeviceAdapter.setHeaderView(renderHeaderMedal(), 2);
        mDeviceAdapter.setHeaderView(renderHeaderDeviceSettingList(), 3);
        mDeviceAdapter.setHeaderView(renderHeaderUserSettingList(), 4);
        mDeviceAdapter.setFooterView(renderOutLogin());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling toggles the toolbar title: it stays hidden until the list has been
                // scrolled 50 px or more, then shows. For example, an offset of 49 px keeps it
                // hidden and 50 px shows it.
                if (mRecyclerView.computeVerticalScrollOffset() < 50) {
                    mTitle.setVisibility(View.GONE);
                } else {
                    mTitle.setVisibility(View.VISIBLE);
                }
            }
        });

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        /*
          检查版本更新
         */
        boolean isBindDevice = getActivity().getIntent().getBooleanExtra("bind_device", true);

        // The OTA check runs only when the launching intent's bind_device extra is true (it
        // defaults to true when absent) and the stored connect state is 1.
        if (isBindDevice && SharedPreferencesUtil.getInstance().getConnectState() == 1) {
            checkOta();
        }

        //检测是否有未查看的反馈信息
        mPresenter.getFeedbackRecord(false);
        // The medal presenter is set up last; its list result arrives through renderMedalList.
        medalPresenter = new MedalContract.Presenter();
        medalPresenter.mView = this;
        // Loads the medal list once here; a MedalCreateEvent triggers the same call again later.
        medalPresenter.getMineMedalList(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for device-specific ads on every resume, using the stored device number and the
        // fixed argument 2. Each answer re-places the banner through renderAdvertisement.
        mCommonPresenter.getAdByDevice(SharedPreferencesUtil.getInstance().getDeviceNum(), 2);
    }

    /**
     * 渲染header
     */
    private View renderHeaderDevice() {
        // Each header is inflated with the RecyclerView as parent but not attached, so it gets
        // RecyclerView layout params while the adapter decides where it goes.
        ViewGroup header = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.device_header_connect_view, mRecyclerView, false);
        CardView card_view = header.findViewById(R.id.card_view);
        mLinUserInfo = header.findViewById(R.id.lin_user_info);
        mWatchSetting = header.findViewById(R.id.rl_root);
        mLineView = header.findViewById(R.id.line_view);
        mTvUserName = header.findViewById(R.id.tv_user_name);
        mIvUserAvatar = header.findViewById(R.id.iv_user_avatar);
        mWatch = header.findViewById(R.id.iv_watch);
        mTvType = header.findViewById(R.id.tv_type);
        mRedDot = header.findViewById(R.id.view_dot);
        mTvState = header.findViewById(R.id.tv_state);
        mLlQrCode = header.findViewById(R.id.ll_qr_code);
        // Name and avatar are read from preferences once here; UserInfoEvent refreshes them later.
        mTvUserName.setText(mSharedPreferencesUtil.getUserName());
        GlideApp.with(this)
                .load(mSharedPreferencesUtil.getUserAvatars())
                .avatar()
                .into(mIvUserAvatar);

        // Card click depends on the stored connect state: 0 opens the connect screen, any other
        // value opens device settings. The red dot's visibility is passed along to that screen as
        // a flag.
        card_view.setOnClickListener(v -> {
            if (SharedPreferencesUtil.getInstance().getConnectState() == 0) {
                startActivity(ConnectDeviceActivity.class);
            } else {
                startActivity(DeviceSettingActivity.newIntent(getActivity(), mRedDot.getVisibility() == View.VISIBLE));
            }
        });

        mLinUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAction.performClick();
            }
        });
        mLlQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAction.performClick();
            }
        });

        mWatchSetting.setOnClickListener(v -> {
            startActivity(DeviceSettingActivity.newIntent(getActivity(), mRedDot.getVisibility() == View.VISIBLE));
        });
        // The tap action is chosen by the displayed text, not by the stored state. Only when the
        // label equals the reconnect string does it try to reconnect; any other label repeats the
        // card's connect-or-settings routing.
        mTvState.setOnClickListener(v -> {
            String content = mTvState.getText().toString().trim();
            if (StringUtils.equals(getString(R.string.public_reconnect), content)) {
                // With Bluetooth on, it reconnects straight to the stored Bluetooth address; with
                // it off, it shows a popup asking to turn Bluetooth on.
                if (mBluetoothAdapter.isEnabled()) {
                    SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), false);
                } else {
                    mCustomPopupWindow = CustomPopupWindow.builder().contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_hint_popup)).customListener(contentView -> {
                        TextView tvMessage = contentView.findViewById(R.id.tv_message);
                        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
                        TextView tvOk = contentView.findViewById(R.id.tv_ok);

                        tvMessage.setText(StringUtils.getString(R.string.public_open_bluetooth, StringUtils.getString(R.string.app_name)));
                        tvCancel.setVisibility(View.VISIBLE);
                        tvCancel.setText(R.string.public_prohibit);
                        tvCancel.setOnClickListener(view -> mCustomPopupWindow.dismiss());
                        contentView.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);
                        tvOk.setText(R.string.public_open);
                        tvOk.setOnClickListener(v1 -> {
                            // On Android 12 (API 31) and later, enabling the adapter needs the
                            // BLUETOOTH_CONNECT runtime permission, so enable is called only after
                            // it is granted. Errors from the request are ignored.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                mRxPermissions.request("android.permission.BLUETOOTH_CONNECT").subscribe(permission -> {
                                    if (permission) {
                                        mBluetoothAdapter.enable();
                                    }
                                }, throwable -> {
                                });

                            } else {
                                mBluetoothAdapter.enable();
                            }
                            // The popup closes as soon as Open is tapped, without waiting for the
                            // permission answer.
                            mCustomPopupWindow.dismiss();
                        });
                    }).isHeightWrap(false).isWidthWrap(false).build();
                    mCustomPopupWindow.show();
                }

            } else {
                if (SharedPreferencesUtil.getInstance().getConnectState() == 0) {
                    startActivity(ConnectDeviceActivity.class);
                } else {
                    startActivity(DeviceSettingActivity.newIntent(getActivity(), mRedDot.getVisibility() == View.VISIBLE));
                }
            }

        });
        // Runs last, because connectState writes to the views that were just looked up above.
        connectState();

        return header;
    }

    /**
     * 渲染广告
     */
    private View renderHeaderAd() {
        // Inflates the banner header. It is called only from renderAdvertisement, and only while
        // headerAd is still null.
        headerAd = LayoutInflater.from(getActivity()).inflate(R.layout.device_header_ad, mRecyclerView, false);
        banner = headerAd.findViewById(R.id.banner_advertisement);
        // The adapter starts with the list adData points to at this moment. Later ads replace the
        // field, and renderAdvertisement pushes the new list into the adapter through setDatas.
        banner.setAdapter(new BannerImageAdapter<AdvertisementDetailsEntity>(adData) {
            @Override
            public void onBindView(BannerImageHolder holder, AdvertisementDetailsEntity data, int position, int size) {
                GlideApp.with(holder.itemView)
                        .load(data.getAdImg())
                        .into(holder.imageView);
            }
        });
        // The click reads adData by position, not from the data argument. Ads with an empty target
        // are ignored, and target types other than 1 and 2 do nothing.
        banner.setOnBannerListener((data, position) -> {
            if (StringUtils.isEmpty(adData.get(position).getAdTarget())) {
                return;
            }
            switch (adData.get(position).getTargetType()) {
                case 1:

                    // Type 1: a confirm popup with back disabled and outside touches off comes
                    // first, and only its OK button opens the target URI with ACTION_VIEW.
                    mCustomJumpPromptPopupWindow = CustomPopupWindow.builder().contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_hint_popup)).customListener(contentView -> {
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
                            // If starting the VIEW intent throws, for example when no app can
                            // handle the URI, the error is only logged with the type and target.
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri contentUrl = Uri.parse(adData.get(position).getAdTarget());
                                intent.setData(contentUrl);
                                startActivity(intent);
                            } catch (Exception e) {
                                LogUtils.d("Intent 跳转失败:  type: " + adData.get(position).getTargetType() + "   url: " + adData.get(position).getAdTarget());
                            }
                        });
                    }).isHeightWrap(false).isWidthWrap(false).isDisableBack(true).build();
                    mCustomJumpPromptPopupWindow.setOutsideTouchable(false);

                    mCustomJumpPromptPopupWindow.show();
                    break;
                // Type 2 opens the target inside the app's web route, with an empty title.
                case 2:
                    ARouter.getInstance()
                            .build("/app/WebActivity")
                            .withString("web_title", "")
                            .withString("web_url", adData.get(position).getAdTarget())
                            .navigation();
                    break;
            }
        });
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setIndicatorSelectedColorRes(R.color.public_white);
        banner.setIndicatorNormalColor(Color.parseColor("#80C4C4C4"));
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        int indicatorSpace = getResources().getDimensionPixelSize(R.dimen.public_8dp);
        banner.setIndicatorWidth(indicatorSpace, indicatorSpace);
        banner.setIndicatorSpace(indicatorSpace);
        // Indicator margins follow text direction: right-to-left languages get a 10dp left margin,
        // others get a 10dp right margin. The bottom margin is always the 8dp indicator size.
        banner.setIndicatorMargins(new IndicatorConfig.Margins(TorreVikUtil.curLanguageRightToLeft() ? getResources().getDimensionPixelSize(R.dimen.public_10dp) : 0, 0, TorreVikUtil.curLanguageRightToLeft() ? 0 : getResources().getDimensionPixelSize(R.dimen.public_10dp), indicatorSpace));
        banner.setUserInputEnabled(true);
        // Close is debounced against rapid taps. It removes the banner header and, when an
        // advertisement is known, reports its id to the common presenter.
        ClickUtils.applyGlobalDebouncing(
                headerAd.findViewById(R.id.iv_close)
                , v -> {
                    mDeviceAdapter.removeHeaderView(headerAd);
                    if (advertisement != null)
                        mCommonPresenter.updateAdvertisement(advertisement.getAdId());
                });
        return headerAd;
    }

    /**
     * Builds the medal strip. Tapping the card or any item opens the medal gallery and passes the
     * adapter's whole current list as a Serializable extra.
     */
    private View renderHeaderMedal() {
        ViewGroup header = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.user_header_medal, mRecyclerView, false);
        View view = header.findViewById(R.id.card_view);
        rclMedal = header.findViewById(R.id.recycler_view);
        medalAdapter = new MedalAdapter(false, false);
        // Shown by the adapter while no medals are loaded.
        medalAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.user_header_medal_empty, rclMedal, false));
        rclMedal.setAdapter(medalAdapter);
        view.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), UserMedalGalleryActivity.class);
            intent.putExtra("ext_medal_bean", (Serializable) medalAdapter.getData());
            startActivity(intent);
        });
        medalAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(getActivity(), UserMedalGalleryActivity.class);
            intent.putExtra("ext_medal_bean", (Serializable) medalAdapter.getData());
            startActivity(intent);
        });
        return header;
    }

    /**
     * 渲染header 设备设置列表
     */
    private View renderHeaderDeviceSettingList() {
        // Fills the feature grid with the eight entities from getDeviceSetting. Items are routed
        // by entity id, not by position.
        ViewGroup header = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.device_header_device_view, mRecyclerView, false);

        mSettingRecyclerView = (RecyclerView) header.findViewById(R.id.recycler_view);
        mSettingRecyclerView.setAdapter(mDeviceSettingAdapter);
        mDeviceSettingAdapter.setList(getDeviceSetting());
        mDeviceSettingAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Features open only while the connect state is 1. In any other state the tap shows a
            // not-connected toast.
            if (SharedPreferencesUtil.getInstance().getConnectState() == 1) {
                DeviceEntity entity = (DeviceEntity) adapter.getData().get(position);
                // Ids 1 to 7 each open their own screen. Id 8 starts no screen and instead asks
                // the request presenter to find the device.
                if (entity.getId() == 1) {

                    startActivity(SportPushActivity.class);

                } else if (entity.getId() == 2) {

                    startActivity(WatchGalleryActivity.class);

                } else if (entity.getId() == 3) {

                    startActivity(TakePictureActivity.class);

                } else if (entity.getId() == 4) {

                    startActivity(NotificationRemindActivity.class);

                } else if (entity.getId() == 5) {

                    startActivity(CallRemindActivity.class);

                } else if (entity.getId() == 6) {

                    startActivity(DeviceRemindActivity.class);

                } else if (entity.getId() == 7) {

                    startActivity(HealthMonitorActivity.class);

                } else if (entity.getId() == 8) {
                    mRequestPresenter.findDevice(getActivity());
                }
            } else {
                ToastUtils.showLong(R.string.public_not_connect_device);
            }
        });

        return header;
    }

    /**
     * 渲染header UserSettingList
     */
    private View renderHeaderUserSettingList() {
        // The local RecyclerView here shadows the field of the same name; it only holds the
        // user-settings list.
        ViewGroup header = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.device_header_device_view, mRecyclerView, false);

        RecyclerView mRecyclerView = (RecyclerView) header.findViewById(R.id.recycler_view);
        mRecyclerView.setAdapter(mUserSettingAdapter);
        mUserSettingAdapter.setList(getUserSetting());
        mUserSettingAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Routing uses the position, which lines up with mUserDeviceEntities: position 0 is id
            // 9, 1 is id 10, and 2 is id 11.
            switch (position) {
                case 0:
                    ARouter.getInstance()
                            .build("/app/BackgroundProcessActivity")
                            .withInt("process_type", 2)
                            .navigation();
                    break;
                case 1:
                    // Opens feedback and help with an unread flag, true when the entity at index 1
                    // of mUserDeviceEntities, looked up in the adapter, has unreadMsg above 0.
                    ARouter.getInstance()
                            .build("/user/feedbackAndHelp")
                            .withBoolean("unread_msg", mUserSettingAdapter.getItem(mUserSettingAdapter.getItemPosition(mUserDeviceEntities.get(1))).getUnreadMsg() > 0)
                            .navigation();
                    break;
                case 2:
                    ARouter.getInstance()
                            .build("/user/setting")
                            .navigation();
                    break;
            }
        });
        return header;
    }

    /**
     * 渲染退出登录
     */
    private View renderOutLogin() {
        // Builds the logout footer from the shared bottom-button layout, with a 30dp top margin
        // and an 80dp bottom margin.
        ViewGroup header = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.public_bottom_button, mRecyclerView, false);
        Button button = header.findViewById(R.id.btn_keep);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.public_30dp);
        layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.public_80dp);
        button.setLayoutParams(layoutParams);
        button.setText(R.string.public_out_login);
        button.setOnClickListener(v -> {
            mCustomPopupWindow = CustomPopupWindow.builder().
                    contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_hint_popup)).
                    customListener(contentView -> {
                        TextView tvMessage = contentView.findViewById(R.id.tv_message);
                        tvMessage.setText(R.string.public_sure_out_login);
                        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
                        tvCancel.setVisibility(View.VISIBLE);
                        tvCancel.setOnClickListener(v1 -> mCustomPopupWindow.dismiss());
                        contentView.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);
                        TextView tvOk = contentView.findViewById(R.id.tv_ok);
                        tvOk.setOnClickListener(v1 -> {
                            mCustomPopupWindow.dismiss();
                            // When offline, it stops with a toast before any loading or upload
                            // begins.
                            if (!TorreVikUtil.isNetworkConnected(getActivity())) {
                                showToastLong(getString(R.string.public_not_network));
                                return;
                            }
                            loading();
                            // Logout waits for the data upload. Only a progress report of 100 or
                            // more ends loading, stops syncing and calls LogOut; lower progress
                            // values do nothing.
                            SyncDataUtil.getInstance().uploadData(new SyncDataUtil.SyncCallBack() {
                                @Override
                                public void uploadProgress(int progress) {
                                    if (progress >= 100) {
                                        complete();
                                        SyncDataUtil.getInstance().stopSync();
                                        LogOut();
                                    }
                                }
                            });
                        });
                    }).
                    isHeightWrap(false).
                    isWidthWrap(false).
                    build();
            mCustomPopupWindow.show();
        });
        return header;
    }

    /**
     * Clears the step count and the login flag, disconnects the SDK, stores state 2 and posts
     * ConnectedStateEvent(2) so subscribers, this fragment included, redraw. It then opens the
     * guide screen at index 3.
     */
    private void LogOut(){
        SharedPreferencesUtil.getInstance().setNowStep(0);
        SharedPreferencesUtil.getInstance().setLogin(false);
        SdkManager.getInstance().disconnectDevice(false);
        SharedPreferencesUtil.getInstance().setConnectState(2);
        EventBus.getDefault().post(new ConnectedStateEvent(2));
        ARouter.getInstance()
                .build("/app/GuideActivity")
                .withInt("ext_guide_index", 3)
                .navigation();
    }

    /**
     * The loop from 1 while below 9 makes exactly eight entities, ids 1 to 8, with all other
     * fields set to zero or off. The feature grid's click handler depends on these ids.
     */
    private List<DeviceEntity> getDeviceSetting() {
        List<DeviceEntity> entities = new ArrayList<>();
        for (int i = 1; i < 9; i++) {
            DeviceEntity entity = new DeviceEntity();
            entity.setId((long) i);
            entity.setNotes(0);
            entity.setNotesStr(null);
            entity.setIsSwitch( 0);
            entity.setIsOpen(false);
            entity.setType( 0);
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Makes ids 9, 10 and 11 and keeps them in mUserDeviceEntities, so the adapter and getReadDot
     * share the same instances.
     */
    private List<DeviceEntity> getUserSetting() {
        mUserDeviceEntities = new ArrayList<>();
        for (int i = 9; i < 12; i++) {
            DeviceEntity entity = new DeviceEntity();
            entity.setId((long) i);
            entity.setNotes(0);
            entity.setNotesStr(null);
            entity.setIsSwitch(0);
            entity.setIsOpen(false);
            entity.setType(0);
            // Only id 11 can start with an unread mark. It gets unreadMsg 1 whenever the stored
            // app update version differs from the fixed version string.
            if (i == 11) {
                if (!StringUtils.equals("V1.2.1.58", SharedPreferencesUtil.getInstance().getAppUpdateVersion())) {
                    entity.setUnreadMsg(1);
                }
            }
            mUserDeviceEntities.add(entity);
        }
        return mUserDeviceEntities;
    }

    /**
     * 通知权限引导弹窗
     */
    private void guideDevice() {
        if (NotificationUtils.isNotificationListenersEnabled(getActivity())) {
            if (mCustomGuidePopupWindow != null) {
                mCustomGuidePopupWindow.dismiss();
            }
            return;
        }
        if (null != mCustomGuidePopupWindow && mCustomGuidePopupWindow.isShowing()) {
            return;
        }
        if (SharedPreferencesUtil.getInstance().getGuideDevice() && 1 == SharedPreferencesUtil.getInstance().getConnectState()) {
            mDisposable = Flowable.timer(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                if (null != mCustomGuidePopupWindow) {
                    mCustomGuidePopupWindow.dismiss();
                }
                mCustomGuidePopupWindow = CustomPopupWindow.builder().contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_guide_device)).customListener(contentView -> {
                    ImageView ivGuideTop = contentView.findViewById(R.id.iv_guide_top);
                    ImageView ivBackground = contentView.findViewById(R.id.iv_background);
                    ImageView mIvOpenLater = contentView.findViewById(R.id.iv_open_later);
                    ImageView mIvOpenNow = contentView.findViewById(R.id.iv_open_now);

                    Bitmap bmp = FastBlurUtility.getBlurBackgroundDrawer(getActivity(), 5);//5 是虚化的倍数
                    ivBackground.setImageBitmap(bmp);

                    if (DateUtil.isChinese()) {
                        ivGuideTop.setImageResource(R.mipmap.pic_guide_notification_cn);
                        mIvOpenLater.setImageResource(R.mipmap.ic_guide_btn_no_cn);
                        mIvOpenNow.setImageResource(R.mipmap.ic_guide_btn_yes_cn);
                    } else {
                        ivGuideTop.setImageResource(R.mipmap.pic_guide_notification_en);
                        mIvOpenLater.setImageResource(R.mipmap.ic_guide_btn_no_en);
                        mIvOpenNow.setImageResource(R.mipmap.ic_guide_btn_yes_en);
                    }

                    mIvOpenLater.setOnClickListener(v -> {
                        mCustomGuidePopupWindow.dismiss();
                        if (null != mDisposable) {
                            mDisposable.dispose();
                        }
                    });

                    mIvOpenNow.setOnClickListener(v -> {
                        SharedPreferencesUtil.getInstance().setGuideDevice(false);
                        mCustomGuidePopupWindow.dismiss();
                        startActivity(NotificationRemindActivity.class);
                        if (null != mDisposable) {
                            mDisposable.dispose();
                        }
                    });
                }).isHeightWrap(false).isWidthWrap(false).isDisableBack(true).isOutsideTouch(false).build();

                mCustomGuidePopupWindow.show();

            }, throwable -> {
            });
        }
    }

    /**
     * An OTA result counts as an update only when it has an OTA name and the connect state is not
     * 0. In that case the dot shows and the versions and URL are stored; otherwise the dot hides
     * and the stored URL is cleared.
     */
    @Override
    public void renderOta(OtaEntity otaEntity) {
        if (otaEntity.getOtaName() != null && SharedPreferencesUtil.getInstance().getConnectState() != 0) {
            mRedDot.setVisibility(View.VISIBLE);
            SharedPreferencesUtil.getInstance().setNewVersion(otaEntity.getOtaVersion());
            SharedPreferencesUtil.getInstance().setOtherNewVersion(otaEntity.getOuterOtaVersion());
            SharedPreferencesUtil.getInstance().setUpdateVersionUrl(otaEntity.getOtaUrl());
            // Any non-zero force value opens the popup. SDK type 5 shows the outer OTA version,
            // other SDK types show the OTA version.
            if (otaEntity.getIsForce() != 0) {
                updateVersion(SharedPreferencesUtil.getInstance().getSdkType() == 5 ? otaEntity.getOuterOtaVersion() : otaEntity.getOtaVersion(), otaEntity.getUpdateInfo(), otaEntity.getIsForce());
            }
        } else {
            mRedDot.setVisibility(View.GONE);
            SharedPreferencesUtil.getInstance().setUpdateVersionUrl("");
        }
    }

    /**
     * Sorts the upgrade list with its elements' natural order and acts on the first entry. An
     * empty or missing list changes nothing; only a null entity hides the dot and clears the URL.
     */
    @Override
    public void renderFissionOta(FissionOtaEntity fissionOtaEntity) {
        if (fissionOtaEntity != null) {
            if (fissionOtaEntity.getUpgradeList() != null && fissionOtaEntity.getUpgradeList().size() > 0) {
                mRedDot.setVisibility(View.VISIBLE);
                Collections.sort(fissionOtaEntity.getUpgradeList());
                FissionOtaEntity.OtaInfo otaInfo = fissionOtaEntity.getUpgradeList().get(0);
                SharedPreferencesUtil.getInstance().setNewVersion(otaInfo.version);
                SharedPreferencesUtil.getInstance().setUpdateVersionUrl(otaInfo.getUrl());
                SharedPreferencesUtil.getInstance().setOtaType(otaInfo.otaType);
                if (fissionOtaEntity.getIsForce() != 0) {
                    if (otaInfo.otaType == 4) {
                        // For OTA type 4, the UI address is the eight characters that end four
                        // before the end of the OTA name. For a 20-character name that is
                        // substring(8, 16).
                        String address = otaInfo.otaName.substring(otaInfo.otaName.length() - 12, otaInfo.otaName.length() - 4);
                        SharedPreferencesUtil.getInstance().setDeviceUiAddress(address);
                        // Type 4 goes to the UI update popup, which starts the UI transfer
                        // directly. Other types go to the firmware popup, which opens the upgrade
                        // screen.
                        updateUiVersion(otaInfo.version, fissionOtaEntity.getUpdateInfo(), fissionOtaEntity.getIsForce());
                    } else {
                        updateVersion(otaInfo.version, fissionOtaEntity.getUpdateInfo(), fissionOtaEntity.getIsForce());
                    }
                }
            }
        } else {
            mRedDot.setVisibility(View.GONE);
            SharedPreferencesUtil.getInstance().setUpdateVersionUrl("");
        }
    }

    @Override
    public void renderFeedbackRecord(List<FeedbackRecordModel> recordModels) {
        if (null != recordModels && recordModels.size() > 0) {
            // Only the first record is checked. Its updatedAt is in seconds and is scaled to
            // milliseconds, then compared with the stored last feedback time plus 30 s. For
            // example, a last time of 1,000,000 ms and updatedAt 1,100 s give 1,100,000 >
            // 1,030,000, so the feedback row is marked unread.
            boolean isUnread = SharedPreferencesUtil.getInstance().getFeedbackLastTime() + 30000L < (recordModels.get(0).getUpdatedAt() * 1000L);
            if (isUnread) {
                getReadDot(1, 1);
            }
        }
    }

    @Override
    public void renderMedalList(List<MedalEntity> entities) {
        // Replaces the whole medal list; an empty list makes the adapter show its empty view.
        medalAdapter.setList(entities);
    }

    /**
     * 更新版本
     */
    private void updateVersion(String firmwareVersion, String updateInfo, int isForce) {

        // While an update popup is showing, new requests are dropped, so only one update popup is
        // on screen at a time.
        if (null != mCustomUpdatePopupWindow && mCustomUpdatePopupWindow.isShowing()) {
            return;
        }
        mCustomUpdatePopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_update_version))
                .customListener(contentView -> {
                    TextView tv_title = contentView.findViewById(R.id.firmware_version);
                    tv_title.setText(StringUtils.getString(R.string.public_find_version, firmwareVersion));
                    TextView tvMessage = contentView.findViewById(R.id.tv_message);
                    tvMessage.setText(updateInfo);
                    Button update = contentView.findViewById(R.id.btn_keep);
                    ImageView close = contentView.findViewById(R.id.iv_close);
                    // Only a force value of exactly 1 hides the close button. Other non-zero
                    // values still allow closing.
                    if (isForce == 1) {
                        close.setVisibility(View.GONE);
                    }
                    close.setOnClickListener(v1 -> mCustomUpdatePopupWindow.dismiss());
                    // The update button opens the upgrade screen without closing the popup. A
                    // successful ProgressEvent closes it later.
                    update.setOnClickListener(v1 ->
                            startActivity(DeviceUpgradeActivity.class));
                    tv_title.setFocusableInTouchMode(true);
                    // Making the title focusable in touch mode lets it receive key events, and the
                    // listener consumes BACK so the back key does not act while the title has
                    // focus.
                    tv_title.setOnKeyListener((v2, keyCode, event) -> {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {

                            return true;
                        }
                        return false;
                    });
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        mCustomUpdatePopupWindow.show();
    }

    /**
     * 更新ui版本
     */
    private void updateUiVersion(String uiVersion, String updateInfo, int isForce) {

        // Same single-popup guard as updateVersion, shared through the same field.
        if (null != mCustomUpdatePopupWindow && mCustomUpdatePopupWindow.isShowing()) {
            return;
        }
        mCustomUpdatePopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_update_version))
                .customListener(contentView -> {
                    TextView tv_title = contentView.findViewById(R.id.firmware_version);
                    tv_title.setText(StringUtils.getString(R.string.public_find_version, uiVersion));
                    TextView tvMessage = contentView.findViewById(R.id.tv_message);
                    tvMessage.setText(updateInfo);
                    Button update = contentView.findViewById(R.id.btn_keep);
                    ImageView close = contentView.findViewById(R.id.iv_close);
                    if (isForce == 1) {
                        close.setVisibility(View.GONE);
                    }
                    close.setOnClickListener(v1 -> mCustomUpdatePopupWindow.dismiss());
                    // Unlike the firmware popup, the update button here starts the UI transfer in
                    // place.
                    update.setOnClickListener(v1 ->
                            updateFissionDeviceUi(uiVersion));
                    tv_title.setFocusableInTouchMode(true);
                    tv_title.setOnKeyListener((v2, keyCode, event) -> {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {

                            return true;
                        }
                        return false;
                    });
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        mCustomUpdatePopupWindow.show();
    }

    private void updateFissionDeviceUi(String uiVersion) {
        // Sends the URL, OTA type and UI address that renderFissionOta stored earlier, then closes
        // the popup if it is showing and shows a toast.
        mRequestPresenter.updateFissionDeviceUi(getActivity(), SharedPreferencesUtil.getInstance().getUpdateVersionUrl(), SharedPreferencesUtil.getInstance().getOtaType(), SharedPreferencesUtil.getInstance().getDeviceUiAddress(), uiVersion);
        if (null != mCustomUpdatePopupWindow && mCustomUpdatePopupWindow.isShowing()) {
            mCustomUpdatePopupWindow.dismiss();
        }
        ToastUtils.showLong(getString(R.string.public_update_ui_bin));
    }

    /**
     * 更新红点状态
     *
     * @param index 位置
     * @param size  size > 0 显示消息
     */
    private void getReadDot(int index, int size) {
        // Index 0, 1 and 2 select ids 9, 10 and 11. The count is stored on the shared entity and
        // the adapter row holding it is rebound; a size of 0 clears the mark.
        DeviceEntity deviceEntity = mUserDeviceEntities.get(index);
        deviceEntity.setUnreadMsg(size);
        mUserSettingAdapter.setData(mUserSettingAdapter.getItemPosition(deviceEntity), deviceEntity);
    }

    @Override
    public void renderAdvertisement(AdvertisementEntity entity) {
        // Keeps the entity for the close button and swaps adData to the new details list.
        advertisement = entity;
        adData = entity.getAdDetails();
        if (headerAd == null)
            headerAd = renderHeaderAd();
        // Removing the header before adding it keeps exactly one banner at slot 1, even when ads
        // arrive on every resume.
        mDeviceAdapter.removeHeaderView(headerAd);
        mDeviceAdapter.addHeaderView(headerAd, 1);
        // The header stays in the list even when there are no ad details; only the banner inside
        // it is hidden.
        banner.setVisibility(entity.getAdDetails().size() > 0 ? View.VISIBLE : View.GONE);
        banner.getAdapter().setDatas(adData);
    }

    /**
     * 监听连接状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectedStateEvent event) {
        // The event's own value is not read; connectState redraws from the stored preferences.
        connectState();
    }

    /**
     * 监听刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Refresh types used here: 19 redraws the connection card, 6 checks OTA, 7 shows battery,
        // 11 sets the feedback unread count and 37 sets the count on the third user row.
        switch (refreshEvent.getType()) {
            case 19:
                connectState();
                break;
            case 6:
                checkOta();
                break;
            case 7:
                int percentage = refreshEvent.getPercentage();
                // 更新电池电量
                String batteryStr = getResources().getString(R.string.public_battery, percentage) + "%，";
                // Charging adds the charging label. Otherwise a level above 20 shows the plain
                // percentage and 20 or below adds the low-battery label; for example 20 is low and
                // 21 is not.
                String battery;
                if (refreshEvent.isCharging()) {
                    battery = getString(R.string.public_already_connect_device) + " | " + batteryStr + getString(R.string.public_charging);
                } else if (percentage > 20) {
                    battery = getString(R.string.public_already_connect_device) + " | " + getResources().getString(R.string.public_battery, percentage) + "%";
                } else {
                    battery = getString(R.string.public_already_connect_device) + " | " + batteryStr + getString(R.string.public_low_battery);
                }
                mTvState.setText(battery);
                break;
            case 11:
                getReadDot(1, refreshEvent.getUnMsgNum());
                break;
            case 37:
                getReadDot(2, refreshEvent.getUnMsgNum());
                break;
        }

    }

    /**
     * An empty connect name forces the stored state to 0 before the switch, so a missing device
     * name always shows the not-connected card.
     */
    private void connectState() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mWatch.getLayoutParams();
        String name = SharedPreferencesUtil.getInstance().getConnectName();
        boolean unbind = SharedPreferencesUtil.getInstance().isUnbind();
        if (name.isEmpty()) {
            mSharedPreferencesUtil.setConnectState(0);
        }
        // State 0 shows the not-connected layout and removes the ad header. State 1 shows the
        // device name and asks the SDK for a battery reading, which arrives as refresh type 7.
        // State 3 shows the connecting text in orange.
        switch (mSharedPreferencesUtil.getConnectState()) {
            case 0:
                lp.setMargins(0, 0, 0, 0);
                mWatch.setLayoutParams(lp);
                mTvType.setText(R.string.public_not_device);
                mTvState.setTextColor(getResources().getColor(R.color.public_text_weak_black));
                mTvState.setText(R.string.public_to_connect_device);
                mRedDot.setVisibility(View.GONE);
                // Any exception while removing the ad header is ignored; headerAd can still be
                // null here when no advertisement has been rendered.
                try {
                    mDeviceAdapter.removeHeaderView(headerAd);
                } catch (Exception ignored) {
                }
                break;
            case 1:
                lp.setMargins(0, 0, DisplayUtil.dip2px(40), 0);
                mWatch.setLayoutParams(lp);
                mTvType.setText(mSharedPreferencesUtil.getConnectName());
                mTvState.setCompoundDrawables(null, null, null, null);
                mTvState.setTextColor(getResources().getColor(R.color.public_text_black));
                mTvState.setText(R.string.public_already_connect_device);
                SdkManager.getInstance().requestBattery(false);
                break;
            case 2:
                // In state 2, an unbound device looks like state 0. Otherwise the name stays and
                // the red reconnect label is shown, which is the exact text the state-label click
                // compares against.
                if (unbind) {
                    lp.setMargins(0, 0, 0, 0);
                    mWatch.setLayoutParams(lp);
                    mTvType.setText(R.string.public_not_device);
                    mTvState.setTextColor(getResources().getColor(R.color.public_text_weak_black));
                    mTvState.setText(R.string.public_to_connect_device);
                } else {
                    lp.setMargins(0, 0, DisplayUtil.dip2px(40), 0);
                    mWatch.setLayoutParams(lp);
                    mTvType.setText(mSharedPreferencesUtil.getConnectName());
                    mTvState.setTextColor(getResources().getColor(R.color.public_red));
                    mTvState.setText(R.string.public_reconnect);
                }
                break;
            case 3:
                lp.setMargins(0, 0, DisplayUtil.dip2px(40), 0);
                mWatch.setLayoutParams(lp);
                mTvType.setText(mSharedPreferencesUtil.getConnectName());
                mTvState.setTextColor(getResources().getColor(R.color.public_orange));
                mTvState.setText(R.string.public_connecting_device);
                break;
        }
        // An unbound device shows the default watch picture; otherwise the SDK's watch image is
        // loaded.
        GlideApp.with(this)
                .load(unbind ? (Object) R.mipmap.ic_default_watch_image : (Object) SdkManager.getInstance().getWatchImage())
                .watchImage()
                .into(mWatch);

        // Reads the state again after the possible reset above, and hides the divider and
        // watch-settings row only for state 0.
        if (SharedPreferencesUtil.getInstance().getConnectState() == 0) {
            mLineView.setVisibility(View.GONE);
            mWatchSetting.setVisibility(View.GONE);
        } else {
            mLineView.setVisibility(View.VISIBLE);
            mWatchSetting.setVisibility(View.VISIBLE);
        }
        // 17: 名片, 18: 付款码
        boolean isSupportBusinessCard = SdkManager.getInstance().isSupportConfig(17);
        boolean isSupportPaymentCode = SdkManager.getInstance().isSupportConfig(18);

        // The QR entry is shown when the SDK reports either config as supported.
        mLlQrCode.setVisibility(
                isSupportBusinessCard || isSupportPaymentCode ? View.VISIBLE : View.GONE
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressEvent progressEvent) {
        // Only a type 2 or 5 progress event with code 200 clears the red dot and closes any update
        // popup.
        if ((progressEvent.getType() == 2 || progressEvent.getType() == 5) && progressEvent.getCode() == 200) {
            mRedDot.setVisibility(View.GONE);
            if (null != mCustomUpdatePopupWindow) {
                mCustomUpdatePopupWindow.dismiss();
            }
        }
    }

    /**
     * 监听用户信息变化
     */
    @Subscribe
    public void onEvent(UserInfoEvent userInfoEvent) {
        if (userInfoEvent.isRefresh()) {
            mTvUserName.setText(mSharedPreferencesUtil.getUserName());
            GlideApp.with(this)
                    .load(mSharedPreferencesUtil.getUserAvatars())
                    .avatar()
                    .into(mIvUserAvatar);

        }
    }

    /**
     * 监听创建勋章的事件
     */
    @Subscribe
    public void onEvent(MedalCreateEvent event) {
        // Reloads the medal list, the same request initialize makes.
        medalPresenter.getMineMedalList(true);
    }

    /**
     * SDK type 2 asks for the fission OTA using device number, firmware version and UI version.
     * Every other type asks for the plain OTA by firmware version alone.
     */
    private void checkOta() {
        //判断是否是裂变设备升级
        if (SharedPreferencesUtil.getInstance().getSdkType() == 2) {
            mRequestPresenter.getFissionOta(new FissionOtaVersion(SharedPreferencesUtil.getInstance().getDeviceNum()
                    , SharedPreferencesUtil.getInstance().getDeviceVersion()
                    , SharedPreferencesUtil.getInstance().getDeviceUiVersion()));
        } else {
            mRequestPresenter.getOta(SharedPreferencesUtil.getInstance().getDeviceVersion());
        }
    }

}
