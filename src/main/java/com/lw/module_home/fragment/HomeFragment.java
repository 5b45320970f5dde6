/*
 * Drives the home screen: a staggered two-column list whose adapter carries three header views
 * (today's steps, calories and distance with weather and a GPS row; the latest sport; up to two
 * watch-face previews), then health cards read from a database table and filtered for the user and
 * device, then a footer that opens card sorting. Presenter requests fill the views through the
 * render callbacks. EventBus events for refresh types, connection state, live health totals and
 * sync completion decide what is reloaded. Card building, adding, removing and updating all share
 * the entities list and the MainCardEntity DAO. initialize must attach the headers before any card
 * data is requested, because the callbacks write into views that the header builders look up;
 * server uploads and pull-to-refresh each pass through a debounced subject.
 */
package com.lw.module_home.fragment;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.BuildConfig;
import com.lw.commonsdk.adapter.DialImageAdapter;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.DeviceContract;
import com.lw.commonsdk.contracts.DialContract;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.entities.DialClassifyEntity;
import com.lw.commonsdk.entities.WeatherEntity;
import com.lw.commonsdk.event.ConnectedStateEvent;
import com.lw.commonsdk.event.HealthDataEvent;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.event.UserInfoEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.commonsdk.gen.MainCardEntityDao;
import com.lw.commonsdk.gen.WatchFaceEntity;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.models.StepsModel;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.DisplayUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.MedalManagerUtils;
import com.lw.commonsdk.utils.PermissionUtilSetting;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.SyncDataUtil;
import com.lw.commonsdk.utils.ViewRoundUtil;
import com.lw.commonsdk.weight.MarqueeTextView;
import com.lw.commonsdk.weight.SportCircleProgressView;
import com.lw.commonsdk.weight.ViewSizeChangeAnimation;
import com.lw.module_home.R;
import com.lw.module_home.R2;
import com.lw.module_home.activity.BloodPressureActivity;
import com.lw.module_home.activity.CalorieActivity;
import com.lw.module_home.activity.CardSortActivity;
import com.lw.module_home.activity.DistanceActivity;
import com.lw.module_home.activity.HeartRateActivity;
import com.lw.module_home.activity.MenstrualCycleActivity;
import com.lw.module_home.activity.MotionActivity;
import com.lw.module_home.activity.SleepActivity;
import com.lw.module_home.activity.SpoActivity;
import com.lw.module_home.activity.StepsActivity;
import com.lw.module_home.activity.StressActivity;
import com.lw.module_home.activity.TempActivity;
import com.lw.module_home.activity.WeightActivity;
import com.lw.module_home.adapter.CardAdapter;
import com.lw.module_home.adapter.SleepAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页界面
 */
@Route(path = RouterHub.HOME_FRAGMENT)
public class HomeFragment extends BaseRequestFragment<HomeContract.Presenter> implements OnItemClickListener, OnItemChildClickListener,
        OnRefreshListener, HomeContract.View, DeviceContract.View, SportContract.View {
    private TextView mActualStep;
    private TextView mCalorie;
    private TextView mTvDistanceLabel;
    private TextView mDistance;
    private TextView mCalorieNext;
    private ImageView mIvSportLast;
    private TextView mTvSportLast;
    private TextView mTvSportTotal;
    private TextView mTvTemperatureRange;
    private TextView mTvTemperature;
    private TextView mTvLocation;
    private TextView mTvWeather;
    private ImageView mWeather;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.user_name)
    MarqueeTextView mUserName;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.action)
    ImageView mIvAction;
    @BindView(R2.id.top_bar_bg)
    View mTopBarBg;
    @BindView(R2.id.root)
    RelativeLayout mRoot;
    @BindView(R2.id.linear_layout)
    LinearLayout mLinearLayout;
    @BindView(R2.id.rl_content)
    RelativeLayout mRelativeLayout;
    private CardAdapter mCardAdapter;
    private SleepAdapter mSleepAdapter;
    private DialImageAdapter mDialImageAdapter;
    private Drawable mDrawable;
    private MainCardEntityDao mMainCardEntityDao;
    private Calendar mCalendar;
    private Disposable mSyncWeatherDisposable;
    @BindView(R2.id.close)
    ImageView mIvClose;
    private SportCircleProgressView mSportFlagProgress;
    private Disposable mDisposable;
    /**
     * Feeds the debounced server upload set up in initialize; each SyncDataEvent is pushed here.
     */
    private PublishSubject<SyncDataEvent> mPublishSubject;
    private Animation mAnimation;
    private DialContract.Presenter mDialPresenter;
    private SportContract.Presenter mSportPresenter;
    private CustomPopupWindow mCustomPopupWindow;
    private RxPermissions mRxPermissions;
    private CustomPopupWindow mCustomStickyPopupWindow;
    /**
     * Time of the last sync started by refreshData or a manual pull. refreshData asks again only
     * when more than one hour has passed, and disconnect events reset this to 0 so the next
     * connection always qualifies.
     */
    private long mRefreshDataTime;
    /**
     * Carries refresh requests from refreshData into a one-second debounce that ends in
     * autoRefresh on the pull-to-refresh layout.
     */
    private PublishSubject<String> mPublishSubjectRefresh;
    /**
     * True when the stored distance label equals "km"; otherwise distances are multiplied by
     * 0.62137 before they are shown.
     */
    private boolean isMetric;
    private ImageView mIvGps;
    private TextView mTvGps;
    private ImageView mIvNext;
    private View mGps;
    /**
     * Indexed by card id minus 1: id 1 is sport, id 2 pulse, id 3 sleep and so on up to id 9 for
     * pressure. setCardData creates one database row per entry.
     */
    private int[] title = {R.string.public_sport, R.string.public_pulse, R.string.public_sleep,
            R.string.public_weight, R.string.public_spo, R.string.public_blood_pressure, R.string.public_menstrual_cycle,
            R.string.public_temp, R.string.public_pressure};
    private boolean isRtl;
    private DecimalFormat mDecimalFormat;
    private DeviceContract.Presenter mDevicePresenter;
    private List<MainCardEntity> entities;
    private ImageView mIvHomeDialCenterBackground;
    private ImageView mIvHomeDialCenterFont;
    /**
     * Starting values for the debug long-press weather test; each long press advances or resets
     * them.
     */
    private int mCurrentTemperature = -10;//当前温度
    private int mWeatherCode = 0;//天气Code
    /**
     * mCity through weather hold the last fetched weather, so a unit change can redraw it without
     * fetching again.
     */
    private String mCity;
    private int mWeatherIcon;
    private int mTemperature;
    private int mHighTemperature;
    private int mLowTemperature;
    private String weather;
    /**
     * Time of the last accepted menstrual visibility toggle, used for a 500 ms throttle.
     */
    private long lastChangeFemaleCard = 0;
    /**
     * Last distance from renderTodayStepsData, kept so a metric or imperial switch can redraw the
     * value.
     */
    private float currentTotalDistance = 0.0F;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_home;
    }

    /**
     * Builds the presenters, the debounced pipelines, the banner, the title bar and the card list,
     * then attaches the header views and defers the first data load. The order matters: the
     * subjects exist before refreshData can run, the adapter exists before setCardData fills it,
     * and the headers are attached before any render callback or the posted initCardData touches
     * their views.
     */
    @Override
    protected void initialize(Bundle savedInstanceState) {
        isRtl = TorreVikUtil.curLanguageRightToLeft();
        mRxPermissions = new RxPermissions(getActivity());
        mUserName.setText(StringUtils.getString(R.string.public_hello, SharedPreferencesUtil.getInstance().getUserName()));
        mSportPresenter = new SportContract.Presenter();
        // Setting the view fields makes these presenters report their results to this fragment's
        // callbacks.
        mSportPresenter.mView = this;
        mDevicePresenter = new DeviceContract.Presenter();
        mDevicePresenter.mView = this;
        mDialPresenter = new DialContract.Presenter();

        // Built with 0 and 0 as its target size and run for 300 ms on the banner layout when the
        // close icon is tapped.
        mAnimation = new ViewSizeChangeAnimation(mLinearLayout, 0, 0);
        mPublishSubject = PublishSubject.create();
        // Only the last event of a burst passes: with events at 0 s, 4 s and 9 s, a single upload
        // starts at 19 s. The callback runs on the debounce scheduler, not on the main thread, and
        // skips the upload while SyncDataUtil reports that it is already working.
        mPublishSubject.debounce(10 * 1000, TimeUnit.MILLISECONDS)
                .subscribe(syncDataEvent -> {//上传数据到服务器
                    LogUtils.d("上传数据到服务器");
                    if (SyncDataUtil.getInstance().isWorking()) {
                        return;
                    } else {
                        long lastUploadTime = SharedPreferencesUtil.getInstance().getLastUploadTimeData();
                        long currentTime = System.currentTimeMillis();
                        // The upload time is stored before the upload starts. The check blocks
                        // only when the stored time is not earlier than now, and the sync is
                        // stopped once progress reaches 100.
                        if (lastUploadTime < currentTime) {
                            SharedPreferencesUtil.getInstance().setLastUploadTimeData(currentTime);
                            SyncDataUtil.getInstance().uploadData(new SyncDataUtil.SyncCallBack() {
                                @Override
                                public void uploadProgress(int currentPosition) {
                                    if (currentPosition >= 100) {
                                        SyncDataUtil.getInstance().stopSync();
                                    }
                                }
                            });
                        }
                    }
                }, throwable -> LogUtils.d("上传数据到服务器异常"));
        mPublishSubjectRefresh = PublishSubject.create();
        // debounce emits on a background scheduler, so observeOn moves autoRefresh to the main
        // thread. autoRefresh then reaches onRefresh through the listener registered below.
        mPublishSubjectRefresh.debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mSmartRefreshLayout.autoRefresh()
                        , throwable -> LogUtils.d("刷新数据异常" + throwable.toString()));
        mAnimation.setDuration(300);
        mIvClose.setOnClickListener(v -> mLinearLayout.startAnimation(mAnimation));
        // Tapping the banner opens the background process screen with process_type 2.
        mLinearLayout.setOnClickListener(v -> ARouter.getInstance().build("/app/BackgroundProcessActivity")
                .withInt("process_type", 2).navigation());
        // A true bind_device extra on the host activity's intent starts device setup and a refresh
        // right away. refreshData needs the refresh subject, which is created above.
        boolean isBindDevice = getActivity().getIntent().getBooleanExtra("bind_device", false);
        isMetric = StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km");

        if (isBindDevice) {
            initData();
            refreshData();
        }
        // The banner shows only while the app is not exempt from battery optimizations;
        // RefreshEvent type 12 checks this again.
        mLinearLayout.setVisibility(TorreVikUtil.isIgnoringBatteryOptimizations(getActivity()) ? View.GONE : View.VISIBLE);
        initTitleBar();
        // The adapter must exist before setCardData and the header calls below use it.
        mCardAdapter = new CardAdapter();
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        // Creates the shared distance formatter before any distance is rendered.
        initDecimalFormat();

        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Every item gets 14 dp below it. Offsets use adapter positions, so headers count. An item
        // gets 12 dp on both sides when its position is below 1 or when its pair ends past the
        // last item. With 2 spans and 7 items, position 6 has lastSpanPosition 7, which is not
        // below 7, so it gets full margins; position 5 has lastSpanPosition 5 and gets column
        // margins. Column items get 12 dp on the outer edge and 7 dp on the inner edge, swapped
        // for right-to-left because left and right are absolute.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                StaggeredGridLayoutManager.LayoutParams staggeredGridLayoutParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                int spanIndex = staggeredGridLayoutParams.getSpanIndex();
                int spanCount = mLayoutManager.getSpanCount();
                int itemCount = mLayoutManager.getItemCount();
                int childCount = position / spanCount;
                int lastSpanPosition = childCount * spanCount + spanCount - 1;
                outRect.bottom = DisplayUtil.dip2px(14);
                if (position <= 0 || lastSpanPosition >= itemCount) {
                    outRect.left = DisplayUtil.dip2px(12);
                    outRect.right = DisplayUtil.dip2px(12);
                } else {
                    if (spanIndex % 2 == 0) {
                        outRect.left = DisplayUtil.dip2px(isRtl ? 7 : 12);
                        outRect.right = DisplayUtil.dip2px(isRtl ? 12 : 7);
                    } else {
                        outRect.left = DisplayUtil.dip2px(isRtl ? 12 : 7);
                        outRect.right = DisplayUtil.dip2px(isRtl ? 7 : 12);
                    }
                }
            }
        };
        // When a non-null decoration already sits at index 0, no new one is added, so setting up
        // the same RecyclerView again does not stack offsets.
        if (mRecyclerView.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration decorationAt = mRecyclerView.getItemDecorationAt(0);
            if (decorationAt == null) {
                mRecyclerView.addItemDecoration(itemDecoration);
            }
        } else {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        mRecyclerView.setAdapter(mCardAdapter);
        // The DAO and an empty entities list must exist before setCardData runs.
        mMainCardEntityDao = DbManager.getDaoSession().getMainCardEntityDao();
        entities = new ArrayList<>();
        setCardData();
        mCardAdapter.setOnItemClickListener(this);//设置点击事件
        mCardAdapter.setOnItemChildClickListener(this);
        // Headers take positions 0, 1 and 2 above the cards. Building them assigns the view fields
        // that the render callbacks and initCardData write to.
        mCardAdapter.setHeaderView(renderHeaderStep(), 0);
        mCardAdapter.setHeaderView(renderHeaderSport(), 1);
        mCardAdapter.setHeaderView(renderHeaderDial(), 2);
        mCardAdapter.setFooterView(renderFooterSort());
        // Dial classifications come back through renderDialClassify.
        mDevicePresenter.getDialClassifyTotal();
        mDialPresenter.pushLocalMyDial();
        // mIvHomeDialCenterBackground is assigned by renderHeaderDial, so this line must stay
        // after the dial header is built.
        mIvHomeDialCenterBackground.setImageResource(R.mipmap.ic_home_dial_center);

        // View.post queues initCardData on the main thread, so the first loads start only after
        // initialize has returned.
        mActualStep.post(() -> initCardData());
    }

    /**
     * Requests today's steps, the latest sport and the heart rate, sleep, SpO2, weight and
     * temperature cards, passing the card DAO to each card loader. Blood pressure, stress and
     * menstrual cards are not requested here. They load from a SyncDataEvent or, for the menstrual
     * card, from refreshMenstrual.
     */
    private void initCardData() {
        mRequestPresenter.getStepsData(0, System.currentTimeMillis(), 5);//今天步骤数据
        mSportPresenter.getSportLast();
        mRequestPresenter.getMainHeartRateData(mMainCardEntityDao);
        mRequestPresenter.getMainSleepData(mMainCardEntityDao);
        mRequestPresenter.getMainSpoData(mMainCardEntityDao);
        mRequestPresenter.getMainWeightData(mMainCardEntityDao);
        mRequestPresenter.getMainTemperatureData(mMainCardEntityDao);
    }

    /**
     * Sets the action icon, wires the add-device popup and the scroll-driven title bar, and tunes
     * the RecyclerView's caching.
     */
    private void initTitleBar() {
        //添加手环
        if (!StringUtils.isEmpty(SharedPreferencesUtil.getInstance().getConnectName())) {
            // State 1 shows the connected watch icon. Any other state with a stored device name
            // shows the disconnected icon, and no stored name shows the add icon.
            int connectState = SharedPreferencesUtil.getInstance().getConnectState();
            if (connectState == 1) {
                mIvAction.setImageResource(R.mipmap.ic_watch);
            } else {
                mIvAction.setImageResource(R.mipmap.ic_watch_dis_connect);
            }
        } else {
            mIvAction.setImageResource(R.mipmap.ic_linear_add);
        }
        String[] mScanPermissionStr;
        // API 31 and above adds the Bluetooth scan and connect runtime permissions. API 29 and 30
        // leave out the storage write permission, and older versions ask for it.
        if (Build.VERSION.SDK_INT >= 31) {
            mScanPermissionStr = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        } else if (Build.VERSION.SDK_INT >= 29) {
            mScanPermissionStr = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        } else {
            mScanPermissionStr = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        // Copied into a local that is assigned once, because a lambda can only capture effectively
        // final variables and mScanPermissionStr is assigned in several branches.
        String[] permissions = mScanPermissionStr;
        mIvAction.setOnClickListener(v -> {
            // While a device name is stored the icon does nothing; the popup is offered only
            // before a device is known.
            if (!StringUtils.isEmpty(SharedPreferencesUtil.getInstance().getConnectName())) {
                return;
            }
            mCustomPopupWindow = CustomPopupWindow.builder()
                    .contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_menu_add))
                    .customListener(contentView -> {
                        TextView tv_scan = contentView.findViewById(R.id.tv_scan);
                        tv_scan.setOnClickListener(v12 -> {
                            // RxPermissions emits true only when every requested permission is
                            // granted. Otherwise a tip dialog is shown whose confirm button opens
                            // the app's settings page, with a different index set on API 31 and
                            // above.
                            mRxPermissions.request(permissions)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            ARouter.getInstance().build("/device/DeviceScan")
                                                    .withBoolean("bind_device", false).navigation();
                                        } else {
                                            int[] scanPermissions;
                                            if (Build.VERSION.SDK_INT >= 31) {
                                                scanPermissions = new int[]{0, 3, 4};
                                            } else {
                                                scanPermissions = new int[]{0, 1, 2};
                                            }
                                            showPermissionsTipDialog(scanPermissions, new Callback() {
                                                @Override
                                                public void onDialogConfirm() {
                                                    PermissionUtilSetting.openAppDetailSetting(getActivity());
                                                }
                                            });
                                        }
                                    }
                                    , throwable -> {
                                    });
                            // The popup closes as soon as the request starts; the grant result
                            // arrives afterwards.
                            mCustomPopupWindow.dismiss();
                        });
                        TextView tv_add_device = contentView.findViewById(R.id.tv_add_device);
                        tv_add_device.setOnClickListener(v1 -> {
                            mCustomPopupWindow.dismiss();
                            ARouter.getInstance().build("/device/DeviceConnect").withBoolean("bind_device", false).navigation();
                        });
                    })
                    .isOutsideTouch(true)
                    .backgroundDrawable(getResources().getDrawable(R.drawable.public_shape_round_white_5))
                    .isHeightWrap(true)
                    .isWidthWrap(true)
                    .build();
            // The content is measured unconstrained so its width is known before showing. With a
            // measured width of 200 px and 12 dp equal to 36 px, xOff is 136, and the popup is
            // shown 136 px to the left of the anchor.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            mCustomPopupWindow.getContentView().measure(w, h);
            int measuredWidth = mCustomPopupWindow.getContentView().getMeasuredWidth();
            int xOff = measuredWidth / 2 + getResources().getDimensionPixelOffset(R.dimen.public_12dp);
            mCustomPopupWindow.show(mIvAction, -xOff, 0);
        });
        mRelativeLayout.setBackgroundColor(getResources().getColor(R.color.public_color_transparent));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Fades the top bar with scroll distance. At 0 the title hides, the bar is transparent
            // and the user name shows. Up to 70 dp the alpha is the fraction travelled, so 35 dp
            // gives 0.5. Beyond 70 dp the healthy title replaces the name at full alpha. The
            // middle band changes only alpha, so scrolling back into it keeps the title until the
            // offset returns to 0.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollYDisstance = mRecyclerView.computeVerticalScrollOffset();
                int maxDy = getContext().getResources().getDimensionPixelOffset(R.dimen.public_70dp);
                if (scrollYDisstance <= 0) {
                    mTitle.setVisibility(View.GONE);
                    mTopBarBg.setAlpha(0);
                    mUserName.setVisibility(View.VISIBLE);
                } else if (scrollYDisstance <= maxDy) {
                    float scale = (float) scrollYDisstance / maxDy;
                    mTopBarBg.setAlpha(scale);
                } else if (scrollYDisstance > maxDy) {
                    mTitle.setText(R.string.public_healthy);
                    mTitle.setVisibility(View.VISIBLE);
                    mUserName.setVisibility(View.GONE);
                    mTopBarBg.setAlpha((float) 1.0);
                }
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 600 item views cached off screen and at most 10 recycled views of view type
        // 0 in a pool private to this list.
        mRecyclerView.setItemViewCacheSize(600);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        //开启定时器，问候语根据自然时间而定
        mRequestPresenter.downTime(1000, false);
    }

    /**
     * 今日运动数据
     */
    private View renderHeaderStep() {
        // Inflated against the RecyclerView without attaching, so the header receives layout
        // params for that parent. The step, calorie, distance, GPS and weather views found here
        // are the ones the render callbacks and event handlers write to.
        ViewGroup GroupView = (ViewGroup) LayoutInflater.from(getActivity())
                .inflate(R.layout.home_header_flag_view, mRecyclerView, false);
        mActualStep = GroupView.findViewById(R.id.tv_actual_step);
        mCalorie = GroupView.findViewById(R.id.tv_calorie);
        mDistance = GroupView.findViewById(R.id.tv_distance);
        mTvDistanceLabel = GroupView.findViewById(R.id.tv_distance_label);
        mCalorieNext = GroupView.findViewById(R.id.tv_kal);
        mSportFlagProgress = GroupView.findViewById(R.id.sport_flag_progress);
        mGps = GroupView.findViewById(R.id.view_gps);
        mIvGps = GroupView.findViewById(R.id.iv_gps);
        mTvGps = GroupView.findViewById(R.id.tv_gps);
        mIvNext = GroupView.findViewById(R.id.iv_next);
        // RefreshEvent type 38 shows or hides this GPS row, and connection states 0 and 2 hide it.
        mGps.setOnClickListener(view -> {
            ARouter.getInstance().build("/home/GpsUpdate").navigation();
        });
        //天气
        mWeather = GroupView.findViewById(R.id.iv_weather);
        mTvWeather = GroupView.findViewById(R.id.tv_weather);
        mTvLocation = GroupView.findViewById(R.id.tv_location);
        mTvTemperature = GroupView.findViewById(R.id.tv_temperature);
        mTvTemperatureRange = GroupView.findViewById(R.id.tv_temperature_range);

        // The unit label comes from the stored distance label, the same value that decides
        // isMetric.
        mTvDistanceLabel.setText(SharedPreferencesUtil.getInstance().getLabelDistance());
        mRequestPresenter.getNowTime();
        View step_view = GroupView.findViewById(R.id.step_view);
        View calorie_view = GroupView.findViewById(R.id.calorie_view);
        View distance_view = GroupView.findViewById(R.id.distance_view);
        // Debug builds only. Each long press on the weather icon raises the code and the current
        // temperature by 1, lowers the high and raises the low by 1. After the code passes 16, the
        // values reset to -10, 10, -10 and code 0. Seven identical forecast days are then sent to
        // the watch, and inside the lambda the local list hides the mWeather field.
        if (BuildConfig.DEBUG) {
            //假数据测试
            mWeather.setOnLongClickListener(v -> {
                mWeatherCode++;
                mHighTemperature--;
                mLowTemperature++;
                mCurrentTemperature++;
                if (mWeatherCode > 16) {
                    mCurrentTemperature = -10;
                    mHighTemperature = 10;
                    mLowTemperature = -10;
                    mWeatherCode = 0;
                }

                List<WeatherEntity.ForecastBean> mWeather = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    WeatherEntity.ForecastBean forecastBean = new WeatherEntity.ForecastBean();
                    forecastBean.setCode(mWeatherCode);
                    forecastBean.setTemp_high(mHighTemperature);
                    forecastBean.setTemp_low(mLowTemperature);
                    forecastBean.setTemperature(mCurrentTemperature);
                    mWeather.add(forecastBean);
                }
                SdkManager.getInstance().setWeather(mCurrentTemperature, mHighTemperature, mLowTemperature, mWeatherCode, "", mWeather);
                return true;
            });
        }

        // initStep must run after mCalorieNext is found above.
        step_view.setOnClickListener(v -> startActivity(StepsActivity.class));
        initStep();
        calorie_view.setOnClickListener(v -> {
            // SDK type 5 opens no calorie detail, which matches initStep dropping the arrow for
            // that type.
            if (!(SharedPreferencesUtil.getInstance().getSdkType() == 5)) {
                startActivity(CalorieActivity.class);
            }
        });
        distance_view.setOnClickListener(v -> startActivity(DistanceActivity.class));
        return GroupView;
    }

    /**
     * 最近运动
     */
    private View renderHeaderSport() {
        // Only finds the views; renderSportLast fills them. The card opens the sports record
        // screen.
        ViewGroup GroupView = (ViewGroup) LayoutInflater.from(getActivity())
                .inflate(R.layout.home_header_sport_view, mRecyclerView, false);
        mIvSportLast = GroupView.findViewById(R.id.iv_sport_last);
        mTvSportLast = GroupView.findViewById(R.id.tv_sport_last);
        mTvSportTotal = GroupView.findViewById(R.id.tv_sport_total);
        CardView cardView = GroupView.findViewById(R.id.card_view);
        cardView.setOnClickListener(v -> ARouter.getInstance().build("/sport/SportsRecord").navigation());
        return GroupView;
    }

    /**
     * 表盘
     */
    private View renderHeaderDial() {
        ViewGroup GroupView = (ViewGroup) LayoutInflater.from(getActivity())
                .inflate(R.layout.home_header_dial_view, mRecyclerView, false);
        RecyclerView mDialRecyclerView = GroupView.findViewById(R.id.recycler_view);
        View cardView = GroupView.findViewById(R.id.card_view);
        mIvHomeDialCenterFont = GroupView.findViewById(R.id.iv_home_dial_center_font);
        mIvHomeDialCenterBackground = GroupView.findViewById(R.id.iv_home_dial_center_background);
        // The center images follow the unbind flag. Bound shows the more-choose font and the
        // normal background; unbound shows the plain font and the no-data background. A disconnect
        // with no dials loaded resets them to the unbound pair.
        GlideApp.with(getContext()).load(!SharedPreferencesUtil.getInstance().isUnbind() ? R.mipmap.ic_home_dial_center_font_more_choose : R.mipmap.ic_home_dial_center_font)
                .into(mIvHomeDialCenterFont);
        GlideApp.with(getContext()).load(!SharedPreferencesUtil.getInstance().isUnbind() ? R.mipmap.ic_home_dial_center : R.mipmap.ic_home_dial_center_no_data)
                .into(mIvHomeDialCenterBackground);
        // Opening the gallery needs connection state 1; otherwise a toast says no device is
        // connected. Tapping a dial item performs this same click, so the same rule applies to it.
        cardView.setOnClickListener(v -> {
            if (SharedPreferencesUtil.getInstance().getConnectState() == 1) {
                ARouter.getInstance().build("/device/WatchGallery").navigation();
            } else {
                ToastUtils.showLong(R.string.public_not_connect_device);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mDialRecyclerView.setLayoutManager(linearLayoutManager);
        mDialRecyclerView.setAdapter(mDialImageAdapter = new DialImageAdapter());

        mDialImageAdapter.setOnItemClickListener((adapter, view, position) -> cardView.performClick());
        // Every dial after the first gets a 6 dp gap on its left.
        mDialRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int index = parent.getChildAdapterPosition(view);
                if (index != 0) {
                    outRect.left = DisplayUtil.dip2px(6);
                } else {
                    outRect.left = DisplayUtil.dip2px(0);
                }
            }
        });
        return GroupView;
    }

    /**
     * 昨晚睡眠
     */
    private View renderHeaderSleep() {
        ViewGroup GroupView = (ViewGroup) LayoutInflater.from(getActivity())
                .inflate(R.layout.home_header_sleep_view, mRecyclerView, false);
        GroupView.setOnClickListener(v -> startActivity(SleepActivity.class));
        RecyclerView mSleepRecyclerView = GroupView.findViewById(R.id.recycler_view);
        mSleepRecyclerView.setAdapter(mSleepAdapter = new SleepAdapter());
        ViewRoundUtil.setRoundRect(mSleepRecyclerView, SizeUtils.dp2px(5));
        return GroupView;
    }

    /**
     * 排序
     */
    private View renderFooterSort() {
        ViewGroup GroupView = (ViewGroup) LayoutInflater.from(getActivity())
                .inflate(R.layout.home_footer_sort_view, mRecyclerView, false);
        GroupView.setOnClickListener(v -> startActivity(CardSortActivity.class));
        return GroupView;
    }

    /**
     * 初始化数据库和状态
     */
    private void setCardData() {
        // Rebuilds the card list from the database, creating any missing rows, then filters it for
        // the current user and device before handing it to the adapter.
        entities.clear();
        // Runs once per title entry, ids 1 to 9. While i is within the row count, it queries the
        // visible rows with id above 1, ordered by sort and then id and limited to i. Each query
        // replaces entities, so the last one decides the result. Once i exceeds the count, row i
        // is inserted with sort equal to its id and, for ids above 1, appended. With 5 stored
        // rows, passes 1 to 5 query and ids 6 to 9 are inserted and appended. count() is read
        // again on every pass.
        for (int i = 1; i < title.length + 1; i++) {
            if (i <= mMainCardEntityDao.count()) {
                entities = mMainCardEntityDao.queryBuilder().where
                        (MainCardEntityDao.Properties.IsGoneCard.notEq(1), MainCardEntityDao.Properties.Id.gt(1))
                        .orderAsc(MainCardEntityDao.Properties.Sort, MainCardEntityDao.Properties.Id)
                        .limit(i).list();
            } else {
                // Weight, id 4, starts with the current time, the stored user weight without its
                // last two characters and the weight label. Every other new row starts at 0 with
                // "- -" and no label. The first boolean argument is true only for id 7.
                MainCardEntity entity = new MainCardEntity(((long) i), i, i == 4 ? System.currentTimeMillis() : 0, 0
                        , i == 4 ? SharedPreferencesUtil.getInstance().getUserWeight().substring(0
                                , SharedPreferencesUtil.getInstance().getUserWeight().length() - 2) : "- -",
                        i == 4 ? SharedPreferencesUtil.getInstance().getLabelWeight() : "",
                        i == 7, false);
                if (i > 1) {
                    entities.add(entity);
                }
                mMainCardEntityDao.insert(entity);
            }
        }
        // Ids 1 and 4 are always dropped from the grid, and ids 2 and 3 always stay. Ids 5, 6, 8
        // and 9 stay only when the last device supports the matching config number, and id 7 also
        // needs getUserSex() to return 0.
        String lastDeviceNum = SharedPreferencesUtil.getInstance().getLastDeviceNum();
        if (!entities.isEmpty()) {
            Iterator<MainCardEntity> iterator = entities.iterator();
            while (iterator.hasNext()) {
                switch (iterator.next().getId().intValue()) {
                    case 1:
                        iterator.remove();
                        break;
                    case 4:
                        iterator.remove();
                        break;
                    case 5://spo
                        if (!SdkManager.getInstance().isSupportConfig(2, lastDeviceNum)) {
                            iterator.remove();
                        }
                        break;
                    case 6://血压
                        if (!SdkManager.getInstance().isSupportConfig(1, lastDeviceNum)) {
                            iterator.remove();
                        }
                        break;
                    case 7://女性周期
                        if (SharedPreferencesUtil.getInstance().getUserSex() != 0
                                || !SdkManager.getInstance().isSupportConfig(3, lastDeviceNum)) {
                            iterator.remove();
                        }
                        break;
                    case 8://温度
                        if (!SdkManager.getInstance().isSupportConfig(16, lastDeviceNum)) {
                            iterator.remove();
                        }
                        break;
                    case 9://压力
                        if (!SdkManager.getInstance().isSupportConfig(19, lastDeviceNum)) {
                            iterator.remove();
                        }
                        break;
                }
            }
        }
        // The adapter receives the filtered list; renderMainData and removeCard later look cards
        // up in entities.
        mCardAdapter.setNewInstance(entities);
    }

    /**
     * 查看是否显示此卡片
     */
    private boolean isShowCardByType(int cardType) {
        // A missing row counts as hidden, and so does one whose IsGoneCard is set.
        MainCardEntity mainCardEntity = mMainCardEntityDao.queryBuilder()
                .where(MainCardEntityDao.Properties.Id.eq(cardType))
                .unique();
        return mainCardEntity != null && !mainCardEntity.getIsGoneCard();
    }


    /**
     * 点击图表卡片跳转到相应界面
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The card id minus 1 indexes title: id 3 gives index 2, public_sleep, which opens
        // SleepActivity. Ids must lie between 1 and 9. The long id is turned into an int through
        // its decimal string.
        int i = Integer.parseInt(String.valueOf(mCardAdapter.getItem(position).getId())) - 1;
        if (R.string.public_sport == title[i]) {
            startActivity(MotionActivity.class);
        } else if (R.string.public_pulse == title[i]) {
            startActivity(HeartRateActivity.class);
        } else if (R.string.public_weight == title[i]) {
            startActivity(WeightActivity.class);
        } else if (R.string.public_sleep == title[i]) {
            startActivity(SleepActivity.class);
        } else if (R.string.public_blood_pressure == title[i]) {
            startActivity(BloodPressureActivity.class);
        } else if (R.string.public_spo == title[i]) {
            startActivity(SpoActivity.class);
        } else if (R.string.public_menstrual_cycle == title[i]) {
            startActivity(MenstrualCycleActivity.class);
        } else if (R.string.public_temp == title[i]) {
            startActivity(TempActivity.class);
        } else if (R.string.public_pressure == title[i]) {
            startActivity(StressActivity.class);//压力
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only the menstrual visibility icon reacts, and at most once every 500 ms. The flag
        // flipped is IsGone, not IsGoneCard, so the card stays in the grid. The row is saved and
        // the adapter rebinds it at the same position.
        if (view.getId() == R.id.iv_menstrual_visible && System.currentTimeMillis() - lastChangeFemaleCard > 500) {//女性生理周期隐藏和显示
            lastChangeFemaleCard = System.currentTimeMillis();
            MainCardEntity item = (MainCardEntity) adapter.getItem(position);
            item.setIsGone(!item.getIsGone());
            mMainCardEntityDao.save(item);
            mCardAdapter.setData(position, item);
        }
    }

    /**
     * 主页头部渲染数据
     *
     * @param greetings 状态
     */
    @Override
    public void renderGreetings(String greetings, long time) {
        // The presenter's greeting is placed before the user name, and the timer is started again
        // with the delay the presenter supplies.
        mUserName.setText(greetings + SharedPreferencesUtil.getInstance().getUserName());
        mRequestPresenter.downTime(time, true);
    }

    /**
     * 天气渲染
     *
     * @param city        地区
     * @param weatherIcon 当前天气
     * @param weather     天气信息
     * @param temperature 当前温度
     * @param highTemp    最高温度
     * @param lowTemp     最低温度
     * @param refreshWeatherData true 刷新天气数据，false只刷新UI
     */
    @Override
    public void renderWeather(String city, int weatherIcon, String weather, int temperature, int highTemp, int lowTemp, boolean refreshWeatherData) {
        if (refreshWeatherData) {//true需要刷新最新天气数据，false 切换了公制和英制单位
            mCity = city;
            mWeatherIcon = weatherIcon;
            mTemperature = temperature;
            mHighTemperature = highTemp;
            mLowTemperature = lowTemp;
            this.weather = weather;
        }
        // Icon, text and city come from the arguments, but the temperatures below read the cached
        // fields. A call with false must therefore pass the cached values, as the unit-change
        // event does. A temperature argument of 9999 shows the unknown text for the current value
        // and for both ends of the range.
        mWeather.setImageResource(weatherIcon);
        mTvWeather.setText(weather);
        mTvLocation.setText(city);
        if (temperature == 9999) {
            mTvTemperature.setText(StringUtils.getString(R.string.public_weather_unknown));
            mTvTemperatureRange.setText(StringUtils.getString(R.string.public_weather_unknown)
                    + "/" + StringUtils.getString(R.string.public_weather_unknown));
        } else {
            // Fahrenheit is t * 1.8 + 32 cast to int, which drops the fraction toward zero: 21
            // gives 69.8 and shows 69, and -18 gives -0.4 and shows 0. Celsius values show
            // unchanged with the degree Celsius sign.
            mTvTemperature.setText(SharedPreferencesUtil.getInstance().isCentigradeUnit() ? mTemperature + "\u2103" : (int) (mTemperature * 1.8 + 32) + "\u2109");
            String tempStr = (SharedPreferencesUtil.getInstance().isCentigradeUnit() ? mHighTemperature + "\u2103" : (int) (mHighTemperature * 1.8 + 32) + "\u2109")
                    + "/"
                    + (SharedPreferencesUtil.getInstance().isCentigradeUnit() ? mLowTemperature + "\u2103" : (int) (mLowTemperature * 1.8 + 32) + "\u2109");
            mTvTemperatureRange.setText(tempStr);
        }
    }

    /**
     * 加载表盘
     */
    @Override
    public void renderDialClassify(List<DialClassifyEntity> dialClassifyEntityList) {
        // At most two watch faces are shown. The first classification is used if it has any faces.
        // Otherwise the second is read, if the list holds one. An empty list, or a single
        // classification without faces, leaves the adapter unchanged.
        if (dialClassifyEntityList.size() > 0) {
            List<WatchFaceEntity> plateList = dialClassifyEntityList.get(0).getPlateList();
            if (plateList.size() > 0) {
                // The chosen faces are copied into a new ArrayList rather than passed as a view of
                // the classification's list, and setList replaces the adapter's items.
                List<WatchFaceEntity> list = new ArrayList<>();
                if (plateList.size() >= 2) {
                    list.addAll(plateList.subList(0, 2));
                } else {
                    list.addAll(plateList);
                }
                mDialImageAdapter.setList(list);
            } else if (dialClassifyEntityList.size() > 1) {
                plateList = dialClassifyEntityList.get(1).getPlateList();
                List<WatchFaceEntity> list = new ArrayList<>();
                if (plateList.size() >= 2) {
                    list.addAll(plateList.subList(0, 2));
                } else {
                    list.addAll(plateList);
                }
                mDialImageAdapter.setList(list);
            }
        }
    }

    /**
     * 运动步数卡片渲染
     */
    @Override
    public void renderTodayStepsData(List<StepsModel> stepsModels, int totalStep, float totalDistance, float totalCalorie, List<DataRecordModel> dataRecords) {
        // Calories are floored, so 123.9 shows 123.
        mCalorie.setText(String.valueOf((int) Math.floor(totalCalorie)));
        mActualStep.setText(String.valueOf(totalStep));
        currentTotalDistance = totalDistance;
        // The float passes through its decimal string into BigDecimal, so 1.1f formats as 1.1 and
        // not as its binary expansion. The formatter then floors to two places: 3.456 km shows
        // 3.45, and in miles 3.456 * 0.62137 = 2.147 shows 2.14.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(totalDistance));
        mDistance.setText(mDecimalFormat.format(isMetric ? bigDecimal.doubleValue() : bigDecimal.doubleValue() * 0.62137));
        double flag_distance = Double.parseDouble(String.valueOf(SharedPreferencesUtil.getInstance().getUserFlagDistance() / 1000));
        // Distance progress divides the walked distance by the goal. The goal is the stored goal
        // divided by 1000, used as is when the label is km, or times 0.62137 and rounded to a
        // whole number otherwise. For a goal of 5 and 4 km walked, metric gives 4 / 5 * 100 = 80;
        // imperial gives 2.485 / round(3.107) = 2.485 / 3 * 100 = 82.8.
        double v = Double.parseDouble(String.valueOf(isMetric ? totalDistance : totalDistance * 0.62137)) / (StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km") ? flag_distance : ((int) Math.round(0.62137f * flag_distance))) * 100;
        // Steps and calories are percentages of their stored goals, so 6000 of 8000 steps gives
        // 75. This path passes 2000 as the last argument, where the live HealthDataEvent handler
        // passes 0.
        mSportFlagProgress.setProgress(totalStep * 100f / SharedPreferencesUtil.getInstance().getUserFlagStep()
                , totalCalorie * 100 / SharedPreferencesUtil.getInstance().getUserFlagCal(), (float) v, 2000);
        mRequestPresenter.refreshNotification();
    }

    /**
     * 更新数据库主界面卡片数据
     *
     * @param cardEntity 卡片实体
     * @param cardType   卡片样式类型
     */
    @Override
    public void renderMainData(MainCardEntity cardEntity, int cardType) {
        // Only cards present in entities and still shown by the adapter are replaced. A
        // filtered-out card gives position -1, and its update is dropped. The Long id is unboxed
        // for the comparison with cardType.
        for (MainCardEntity entity : entities) {
            if (entity.getId() == cardType) {
                if (mCardAdapter.getItemPosition(entity) != -1) {
                    LogUtils.d("clx", "------id:" + entity.getId());
                    mCardAdapter.setData
                            (mCardAdapter.getItemPosition(entity), cardEntity);
                }
            }
        }
    }

    @Override
    public void renderSportLast(SportModel sportModel) {
        // Returns early once the fragment has no context, because getString and getResources need
        // one.
        if (getContext() == null) {
            return;
        }
        // With no record, the go-to-sport text shows next to a 48 dp icon. With a record, a 60 dp
        // icon shows the sport's own image.
        if (sportModel == null) {
            String sportStr = getString(R.string.public_not_data_go_to_sport);
            mTvSportLast.setText(sportStr);
            mTvSportTotal.setText(getString(R.string.public_sport_no_data));
            ViewGroup.LayoutParams layoutParams = mIvSportLast.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.public_48dp);
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.public_48dp);
            mIvSportLast.setLayoutParams(layoutParams);
            mIvSportLast.setImageResource(R.mipmap.ic_home_sport_no);
        } else {
            mTvSportLast.setText(getString(R.string.public_sport_last) + ": " + sportModel.getSportName()
                    + "  " + DateUtil.format(sportModel.getTime(), 1));
            ViewGroup.LayoutParams layoutParams = mIvSportLast.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.public_60dp);
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.public_60dp);
            mIvSportLast.setLayoutParams(layoutParams);
            mIvSportLast.setImageResource(sportModel.getIcon());
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            int duration = sportModel.getDuration();
            // The duration in seconds is split into hours, minutes and seconds with two-digit
            // padding: 3725 gives 1, 2 and 5, shown as 01:02:05. Hours of 100 or more print all
            // their digits.
            int hour = duration / 3600;
            long minute = (duration - hour * 3600) / 60;
            long second = duration - hour * 3600 - 60 * minute;
            if (hour > 0) {
                if (hour < 10) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(String.valueOf(hour));
            } else {
                stringBuilder.append("00");
            }
            stringBuilder.append(":");
            if (minute > 0) {
                if (minute < 10) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(String.valueOf(minute));
            } else {
                stringBuilder.append("00");
            }
            stringBuilder.append(":");
            if (second < 10) {
                stringBuilder.append("0");
            }
            stringBuilder.append(String.valueOf(second));

            // The distance is added in the display unit, and only the unit label is drawn at 10 sp
            // by spanning the last characters; in ", 2.35 km" the span covers "km".
            if (sportModel.getDistance() > 0) {
                stringBuilder.append(", ");
                String distanceCompany = SharedPreferencesUtil.getInstance().getLabelDistance();
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(sportModel.getDistance()));
                stringBuilder.append(mDecimalFormat.format(isMetric ? bigDecimal.doubleValue() : bigDecimal.doubleValue() * 0.62137))
                        .append(" ").append(distanceCompany);
                stringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.public_font_10sp)),
                        stringBuilder.length() - distanceCompany.length(), stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // Calories are truncated to int and left out when below 1. The span covers the last 4
            // characters, which is the word kcal.
            if ((int) sportModel.getCalories() > 0) {
                stringBuilder.append(", ");
                stringBuilder.append(String.valueOf((int) sportModel.getCalories())).append(" kcal");
                stringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.public_font_10sp)),
                        stringBuilder.length() - 4, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            mTvSportTotal.setText(stringBuilder);
        }
    }

    /**
     * Decides whether the menstrual card, id 7, belongs in the grid, then adds or removes it. It
     * stays only when getUserSex() returns 0 and, once the user has edited the sort order, the
     * stored row is visible and the last device supports config 3. Without edits it needs the app
     * not unbound, config 3 support and a visible row. When the card is dropped, womenHealthy is
     * sent to the SDK with mCalendar and fixed arguments before removal.
     */
    private void refreshMenstrual() {
        boolean isContainCard = false;//是否包含卡片
        // isContainCard reflects the adapter's data, not entities, so addCard is skipped when the
        // card is already on screen.
        for (MainCardEntity entity : mCardAdapter.getData()) {
            if (entity.getId() == 7) {//女性
                isContainCard = true;
            }
        }
        if (SharedPreferencesUtil.getInstance().getUserSex() == 0) {
            boolean isShowCard = false;
            String lastDeviceNum = SharedPreferencesUtil.getInstance().getLastDeviceNum();
            if (SharedPreferencesUtil.getInstance().getEditCardSort()) {//true 用户编辑过卡片排序，false没有编辑
                isShowCard = (isShowCardByType(7) && SdkManager.getInstance().isSupportConfig(3, lastDeviceNum));
            } else {
                isShowCard = !SharedPreferencesUtil.getInstance().isUnbind() &&
                        ((SdkManager.getInstance().isSupportConfig(3) && isShowCardByType(7)));
            }
            if (isShowCard) {
                if (!isContainCard) {//不包含卡片，添加卡片
                    addCard(7);
                }
                // The card's state is reloaded every time the card is kept.
                mRequestPresenter.getMenstrualState(mMainCardEntityDao);
            } else {
                SdkManager.getInstance().womenHealthy(mCalendar, 7, 28, -1);
                removeCard(7);
            }
        } else {
            SdkManager.getInstance().womenHealthy(mCalendar, 7, 28, -1);
            removeCard(7);
        }
    }

    /**
     * 移除卡片
     *
     * @param id 卡片id
     */
    private void removeCard(int id) {
        // Finds the card in entities and removes that object from the adapter. The loop stops at
        // the first match, so at most one card is removed.
        for (MainCardEntity entity : entities) {
            if (entity.getId() == id) {
                LogUtils.d("clx", "------id:" + entity.getId());
                mCardAdapter.remove(entity);
                break;
            }
        }
    }

    /**
     * 添加cardview到RecyclerView
     */
    private void addCard(int id) {
        //要添加的cardViewEntity
        MainCardEntity cardEntity = mMainCardEntityDao.queryBuilder().where(MainCardEntityDao.Properties.Id.eq(id))
                .limit(1).unique();
        //首先查找要添加的cardViewEntity的sort,通过sort比较
        int position = entities.size();
        // Scans the adapter in order and stops at the first item with a larger sort, or with an
        // equal sort and a different id. The new card goes before a larger id and after a smaller
        // one; an equal sort with an equal id keeps the scan going. With sorts 1, 3 and 6 and a
        // new sort of 4, the card goes to index 2. If nothing stops the scan, the position stays
        // at entities.size().
        for (int i = 0; i < mCardAdapter.getData().size(); i++) {//循环mAdapter的数据
            if (mCardAdapter.getData().get(i).getSort() > cardEntity.getSort()) {
                //如果i的sort相对较大，插入到该i的位置
                position = i;
                break;
            } else if (mCardAdapter.getData().get(i).getSort() == cardEntity.getSort()) {
                //如果sort相等，则通过id的大小进行比较，进行插入
                //我的id大（mCardViewEntity.getId() > mAdapter.getData().get(i).getId()）说明我即将插入的位置在该i的后一个
                //否则和该i在同一位置（说明插入的位置在该i的前一个）
                if (mCardAdapter.getData().get(i).getId() < cardEntity.getId()) {
                    position = i + 1;
                    break;
                } else if (mCardAdapter.getData().get(i).getId() > cardEntity.getId()) {
                    position = i;
                    break;
                }
            }
        }
        //调用adapter的addData方法，根据所查找到的position
        //将要添加的cardViewEntity插入指定位置
        int finalPosition = position;
        mCardAdapter.addData(finalPosition, cardEntity);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Follows the same upload rule as the debounced path: the time is stored and an upload
        // starts unless the stored time is not earlier than now.
        long lastUploadTime = SharedPreferencesUtil.getInstance().getLastUploadTimeData();
        long currentTime = System.currentTimeMillis();
        if (lastUploadTime < currentTime) {
            SharedPreferencesUtil.getInstance().setLastUploadTimeData(currentTime);
            SyncDataUtil.getInstance().uploadData(new SyncDataUtil.SyncCallBack() {
                @Override
                public void uploadProgress(int currentPosition) {
                    if (currentPosition >= 100) {
                        SyncDataUtil.getInstance().stopSync();
                    }
                }
            });
        }
        // Without connection state 1, the spinner closes after a 2000 ms delay and a long centered
        // toast is shown. With it, the refresh time is recorded and the SDK is asked to sync, and
        // the SyncDataEvent handler later closes the spinner with success or failure.
        if (SharedPreferencesUtil.getInstance().getConnectState() != 1) {
            mSmartRefreshLayout.finishRefresh(2000);
            ToastUtils.make().setDurationIsLong(true)
                    .setGravity(Gravity.CENTER, 0, 0)
                    .show(R.string.public_not_connect_device);
        } else {
            LogUtils.d("手动下拉刷新");
            mRefreshDataTime = System.currentTimeMillis();
            SdkManager.getInstance().syncDeviceData();
            SdkManager.getInstance().syncDataState();
        }
    }

    /**
     * Sticky subscription: the last posted RefreshEvent is also delivered when the fragment
     * registers, and nothing here removes it. Each type triggers its own reload, and unknown types
     * do nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        switch (refreshEvent.getType()) {
            case 8://刷新卡片
            case 13://the bound watch changed (bound, unbound, account deleted): its own cards
                setCardData();
                break;
            case 4://刷新主页面
                initStep();
                refreshMenstrual();
                break;
            case 3://只刷新步骤
                mRequestPresenter.getStepsData(0, System.currentTimeMillis(), 5);
                break;
            case 6:
                mDevicePresenter.getDialClassifyTotal();
                break;
            case 12:
                // Dials are fetched again only when none are shown and the device is connected;
                // the battery banner is checked every time.
                if (mDialImageAdapter != null && mDialImageAdapter.getData().size() == 0
                        && SharedPreferencesUtil.getInstance().getConnectState() == 1) {
                    mDevicePresenter.getDialClassifyTotal();
                }
                mLinearLayout.setVisibility(TorreVikUtil.isIgnoringBatteryOptimizations(getActivity()) ? View.GONE : View.VISIBLE);
                break;
            case 2://改变公制还是英制
                // A unit switch recomputes isMetric, relabels the distance and redraws it from
                // currentTotalDistance. Weather is redrawn with false, so the cached temperatures
                // are converted without a fetch.
                isMetric = StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km");
                mTvDistanceLabel.setText(SharedPreferencesUtil.getInstance().getLabelDistance());
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(currentTotalDistance));
                mDistance.setText(mDecimalFormat.format(isMetric ? bigDecimal.doubleValue() : bigDecimal.doubleValue() * 0.62137));
                renderWeather(mCity, mWeatherIcon, weather, mTemperature, mHighTemperature, mLowTemperature, false);
                break;
            case 14:
                mRequestPresenter.getWeather(false);
                break;
            case 25:
                // Shows one restart-Bluetooth notice at a time. It appears only when the event's
                // refresh flag is false and the connection state is 2 or 3, and its single confirm
                // button closes it.
                if ((mCustomStickyPopupWindow != null && mCustomStickyPopupWindow.isShowing()) || refreshEvent.isRefresh()) {
                    return;
                }
                int connectState = SharedPreferencesUtil.getInstance().getConnectState();
                if (connectState != 2 && connectState != 3) {
                    return;
                }
                mCustomStickyPopupWindow = CustomPopupWindow.builder()
                        .contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_hint_popup))
                        .customListener(contentView -> {
                            TextView tv_message = contentView.findViewById(R.id.tv_message);
                            TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                            TextView tv_ok = contentView.findViewById(R.id.tv_ok);
                            tv_message.setText(R.string.public_restart_bluetooth);
                            tv_cancel.setVisibility(View.GONE);
                            tv_ok.setText(R.string.public_sure);
                            tv_ok.setOnClickListener(v -> {
                                mCustomStickyPopupWindow.dismiss();
                            });
                        })
                        .isHeightWrap(false)
                        .isWidthWrap(false)
                        .build();
                mCustomStickyPopupWindow.show();
                break;
            case 38:
                LogUtils.d("\ncurrentThread：" + Thread.currentThread());
                LogUtils.d(refreshEvent.isRefresh() ? "显示" : "隐藏");
                // The event's refresh flag chooses between showing and hiding the GPS row.
                if (refreshEvent.isRefresh()) {
                    visibleGps();
                } else {
                    goneGps();
                }
                break;
            default:
                break;
        }
    }

    private void goneGps() {
        mGps.setVisibility(View.GONE);
        mIvGps.setVisibility(View.GONE);
        mTvGps.setVisibility(View.GONE);
        mIvNext.setVisibility(View.GONE);
    }

    private void visibleGps() {
        mGps.setVisibility(View.VISIBLE);
        mIvGps.setVisibility(View.VISIBLE);
        mTvGps.setVisibility(View.VISIBLE);
        mIvNext.setVisibility(View.VISIBLE);
    }

    private void initStep() {
        // SDK type 5 shows no arrow, which matches the calorie click doing nothing for that type.
        // Otherwise setBounds is needed because setCompoundDrawables draws at the drawable's own
        // bounds. The arrow goes on the left for right-to-left languages and on the right
        // otherwise.
        if (SharedPreferencesUtil.getInstance().getSdkType() == 5) {
            mCalorieNext.setCompoundDrawables(null, null, null, null);
        } else {
            mDrawable = getResources().getDrawable(R.mipmap.ic_list_right);
            mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
            if (TorreVikUtil.curLanguageRightToLeft()) {
                mCalorieNext.setCompoundDrawables(mDrawable, null, null, null);
            } else {
                mCalorieNext.setCompoundDrawables(null, null, mDrawable, null);
            }
        }
    }

    /*刷新名称*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent event) {
        // Rebuilds the name with the plain hello format, which replaces the time-based greeting
        // until renderGreetings runs again.
        mUserName.setText(StringUtils.getString(R.string.public_hello, SharedPreferencesUtil.getInstance().getUserName()));
    }

    //连接状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectedStateEvent bleConnectEvent) {
        //获取到连接状态
        if (bleConnectEvent.getState() == 0 || bleConnectEvent.getState() == 2) {
            goneGps();
        }
        // State 1 repeats the bind-time setup: the formatter, the cards, the device setup and a
        // refresh that still obeys the one-hour gate.
        if (bleConnectEvent.getState() == 1) {
            mIvAction.setImageResource(R.mipmap.ic_watch);
            initDecimalFormat();
            setCardData();
            initData();
            LogUtils.d("连接成功刷新数据");
            refreshData();

        } else if (bleConnectEvent.getState() == 2
                || bleConnectEvent.getState() == 3) {
            // States 2 and 3 zero the refresh time, so the next state 1 refreshes at once. The
            // icon depends on whether a device name is still stored.
            mRefreshDataTime = 0;
            if (!StringUtils.isEmpty(SharedPreferencesUtil.getInstance().getConnectName())) {
                mIvAction.setImageResource(R.mipmap.ic_watch_dis_connect);
            } else {
                mIvAction.setImageResource(R.mipmap.ic_linear_add);
            }
        } else if (bleConnectEvent.getState() == 0) {
            // State 0 also zeroes the refresh time and shows the add icon. It resets the dial
            // header to its no-data images when no dials are loaded, and rebuilds the cards for
            // the current device.
            mRefreshDataTime = 0;
            mIvAction.setImageResource(R.mipmap.ic_linear_add);

            if (mDialImageAdapter != null && mDialImageAdapter.getData().size() == 0) {
                if (mIvHomeDialCenterFont != null) {
                    mIvHomeDialCenterFont.setImageResource(R.mipmap.ic_home_dial_center_font);
                    mIvHomeDialCenterBackground.setImageResource(R.mipmap.ic_home_dial_center_no_data);
                }
            }
            setCardData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HealthDataEvent healthDataEvent) {
        // Live totals update the header the same way renderTodayStepsData does, except that the
        // calorie percentage uses the floored calorie and the last progress argument is 0.
        int calorie = (int) Math.floor(healthDataEvent.getTotalCalorie());
        int step = healthDataEvent.getTotalStep();
        double distance = healthDataEvent.getTotalDistance();
        mCalorie.setText(String.valueOf(calorie));
        mActualStep.setText(String.valueOf(step));
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(distance));
        mDistance.setText(mDecimalFormat.format(isMetric ? bigDecimal.doubleValue() : bigDecimal.doubleValue() * 0.62137));
        double flag_distance = Double.parseDouble(String.valueOf(SharedPreferencesUtil.getInstance().getUserFlagDistance() / 1000));
        double v = Double.parseDouble(String.valueOf(isMetric ? distance : distance * 0.62137)) / (StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km") ? flag_distance : ((int) Math.round(0.62137f * flag_distance))) * 100;
        mSportFlagProgress.setProgress(step * 100f / SharedPreferencesUtil.getInstance().getUserFlagStep()
                , calorie * 100f / SharedPreferencesUtil.getInstance().getUserFlagCal(), (float) v, 0);
        mRequestPresenter.refreshNotification();
    }


    /**
     * 运动数据同步完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncDataEvent syncDataEvent) {
        // Every event is also pushed to the upload debounce. The card reload waits 500 ms and then
        // runs on the main thread.
        mPublishSubject.onNext(syncDataEvent);
        mDisposable = Flowable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // State 1 ends the pull-to-refresh as a success and reloads the listed cards;
                    // any other state ends it as a failure.
                    if (syncDataEvent.getState() == 1) {
                        mSmartRefreshLayout.finishRefresh(true);
                        List<Integer> types = syncDataEvent.getRefreshCard();
                        // a bridge's list may name a card more than once; each is reloaded once
                        for (Integer type : new LinkedHashSet<>(types)) {
                            // Paired codes such as 2 and 20 reach the same loader but are separate
                            // set entries, so [0, 2, 20, 0] loads steps once and heart rate twice.
                            // Codes without a case are ignored, and code 7 loads only when
                            // getUserSex() returns 0.
                            switch (type) {
                                case 0:
                                    mRequestPresenter.getStepsData(0, System.currentTimeMillis(), 5);
                                    break;
                                case 1:
                                    mSportPresenter.getSportLast();
                                    break;
                                case 2:
                                case 20:
                                    mRequestPresenter.getMainHeartRateData(mMainCardEntityDao);
                                    break;
                                case 3:
                                    mRequestPresenter.getMainSleepData(mMainCardEntityDao);
                                    break;
                                case 5://血氧
                                case 21:
                                    mRequestPresenter.getMainSpoData(mMainCardEntityDao);
                                    break;
                                case 6://血压
                                case 27:
                                    mRequestPresenter.getMainBpData(mMainCardEntityDao);
                                    break;
                                case 8:
                                case 24:
                                    mRequestPresenter.getMainTemperatureData(mMainCardEntityDao);
                                    break;
                                case 9: //压力
                                case 26:
                                    mRequestPresenter.getMainStressData(mMainCardEntityDao);
                                    break;
                                case 4:
                                    mRequestPresenter.getMainWeightData(mMainCardEntityDao);
                                    break;
                                case 7:
                                    if (SharedPreferencesUtil.getInstance().getUserSex() == 0)
                                        mRequestPresenter.getMenstrualState(mMainCardEntityDao);
                                    break;
                            }
                        }
                        MedalManagerUtils.checkMedal();
                    } else {
                        mSmartRefreshLayout.finishRefresh(false);
                    }
                }, throwable -> {

                });
    }

    private void initData() {
        // Sets the device time, then fetches weather at once or, for SDK type 2, after a 6 s timer
        // on the main thread whose subscription onDetach disposes. It then requests dials and
        // makes the realTimeSteps and setLanguage calls.
        SdkManager.getInstance().setTime();
        if (SharedPreferencesUtil.getInstance().getSdkType() == 2) {
            mSyncWeatherDisposable = Flowable.timer(6 * 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> mRequestPresenter.getWeather(true), throwable -> {

                    });
        } else {
            mRequestPresenter.getWeather(true);
        }
        mDevicePresenter.getDialClassifyTotal();
        SdkManager.getInstance().realTimeSteps(true);
        SdkManager.getInstance().setLanguage(getActivity());
    }

    public void refreshData() {
        // Refreshes only when more than an hour has passed since mRefreshDataTime, the state is 1
        // and the layout is bound: 45 minutes after the last refresh it skips, and 61 minutes
        // after it passes. The request goes through the one-second debounce to autoRefresh, which
        // calls onRefresh.
        boolean isOutTime = System.currentTimeMillis() - mRefreshDataTime > 60 * 60 * 1000;
        LogUtils.d("间隔时间是否超过1小时：" + isOutTime
                + "\n连接状态：" + (SharedPreferencesUtil.getInstance().getConnectState() == 1)
                + "\n刷新控件：" + mSmartRefreshLayout);
        if (isOutTime) {
            if (SharedPreferencesUtil.getInstance().getConnectState() == 1) {
                if (mSmartRefreshLayout != null) {
                    mPublishSubjectRefresh.onNext("刷新数据");
                    mRefreshDataTime = System.currentTimeMillis();
                }
            }
        }
    }

    private void initDecimalFormat() {
        // Built once with the en-US locale, so the decimal separator is a period whatever the
        // device language, with at most two fraction digits.
        if (mDecimalFormat == null) {
            mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
            mDecimalFormat.setMaximumFractionDigits(2);
            mDecimalFormat.setGroupingSize(0);
        }
        SharedPreferencesUtil.getInstance().getSdkType();
        // FLOOR rounding never raises the shown value: 2.149 shows 2.14 and 2.999 shows 2.99.
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);
    }

    @Override
    public void onDetach() {
        // Disposes the sync-result timer, the delayed weather timer and the presenter's weather
        // subscription.
        super.onDetach();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mSyncWeatherDisposable != null) {
            mSyncWeatherDisposable.dispose();
        }
        mRequestPresenter.weatherDisposable();
    }

    /**
     * The request-state callbacks leave the screen unchanged.
     */
    @Override
    public void loading() {

    }

    @Override
    public void offline() {

    }

    @Override
    public void failure(Throwable e) {

    }

    @Override
    public void complete() {

    }

    @Override
    public void empty(CharSequence msg) {

    }
}
