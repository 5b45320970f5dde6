/*
 * Runs one live outdoor workout screen: a start countdown, then live time, distance, calories,
 * pace or speed, heart rate and steps in a grid, with the route drawn on an AMap map. A presenter
 * timer calls renderGpsTime on each tick, which extends the duration, stores a detail row each
 * full minute and refreshes the tiles. EventBus events feed in distance and calories, watch
 * readings, watch status, connection changes and location fixes. All of these read and write the
 * one SportEntity taken from the intent, so initialize must run before any callback. A sport
 * source of 9 is passed on as the device flag and 10 means phone tracking, and a watch disconnect
 * can switch 9 to 10 mid-run.
 */
package com.lw.module_sport.activities;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.event.ConnectedStateEvent;
import com.lw.commonsdk.event.GpsDataEvent;
import com.lw.commonsdk.event.LocationEvent;
import com.lw.commonsdk.event.SportRealTimeDataEvent;
import com.lw.commonsdk.event.SportRealTimeStatusEvent;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.LatLngEntity;
import com.lw.commonsdk.gen.LatLngEntityDao;
import com.lw.commonsdk.gen.SportDetailsEntity;
import com.lw.commonsdk.gen.SportDetailsEntityDao;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.models.SportDetailsModel;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.service.LocationService;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.DisplayUtil;
import com.lw.commonsdk.utils.MapUtils;
import com.lw.commonsdk.utils.SensorStepManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StatusBarUtil;
import com.lw.commonsdk.weight.ProgressButton;
import com.lw.module_sport.R;
import com.lw.module_sport.adapter.GpsSportAdapter;
import com.lw.module_sport.animator.ScaleView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Routed through ARouter at RouterHub.SPORTS_GPS and implements SportContract.View. The presenter
 * reports signal, timing, pace and tile data through the render methods, and the screen calls the
 * presenter to start, count, add distance and dispose.
 */
@Route(path = RouterHub.SPORTS_GPS)
public class SportGpsActivity extends BaseRequestActivity<SportContract.Presenter> implements SportContract.View {
    @BindView(5105)
    RecyclerView mRv;
    @BindView(5087)
    ProgressButton mProgressRight;
    @BindView(5086)
    ProgressButton mProgressMid;
    @BindView(5085)
    ProgressButton mProgressLeft;
    @BindView(4547)
    ConstraintLayout mConstraintLayoutRoot;
    @BindView(5518)
    View mViewCover;
    @BindView(5517)
    View mViewBgCountDown;
    @BindView(5355)
    TextView mTvCountDown;
    @BindView(5379)
    TextView mTvGlobalSignal;
    @BindView(4810)
    ImageView mIvGlobalSignal;
    @BindView(4546)
    ConstraintLayout mConstraintLayout;
    @BindView(5471)
    TextView mTvTip;
    @BindView(5473)
    TextView mTvTitle;
    @BindView(5403)
    TextView mTvTimeLabel;
    @BindView(5470)
    TextView mTvTime;
    @BindView(4720)
    Group mGroupExpand;
    @BindView(4722)
    Group mGroupPickUp;
    @BindView(5402)
    TextView mTvDistanceLabel;
    @BindView(5365)
    TextView mTvDistancePick_up;
    @BindView(4795)
    ImageView mIvExpand;
    //scrollview
    @BindView(4460)
    NestedScrollView mNestedScrollView;

    /**
     * End-of-sport confirmation dialog; endSport checks isShowing so a second request opens no
     * second dialog, and a resume status event dismisses it.
     */
    private CustomPopupWindow mCustomPopupWindow;
    /**
     * Hint bubble above a long-press button; hintPopupWindow rebuilds it on every press start, and
     * the onEnd and onFinish callbacks dismiss the most recent one.
     */
    private CustomPopupWindow mHintCustomPopupWindow;
    /**
     * Wall-clock millis of the last disconnect during a watch session, starting at 0. On reconnect
     * the source returns to 9 only if the gap is within 10 000 ms (sdk type 1) or 32 000 ms (any
     * other type).
     */
    private long mLastDisconnectTime;
    private MapUtils mapUtils;
    private GpsSportAdapter mGpsSportAdapter;
    /**
     * Per-minute detail rows: seeded from the entity's stored details when it has any, appended by
     * renderGpsTime, and written in one transaction by saveSportData.
     */
    private List<SportDetailsEntity> mSportDetailsEntities;
    /**
     * Full tile list last given by the presenter, kept so the calorie (id 1) and heart rate (id 3)
     * tiles can be removed from the adapter and later re-added.
     */
    private List<SportDetailsModel> mSportDetailsModels;
    private SportEntity mSportEntity;
    /**
     * Countdown cycle counter starting at 1; each animation repeat raises it and picks the text 2,
     * 1, then GO.
     */
    private int mCountdown = 1;
    /**
     * Average pace text for non-cycling sports, rebuilt on each tick and shown in tile id 2.
     */
    private String mAvgPace;
    private DecimalFormat mDecimalFormat;
    /**
     * Cycling speed in distance units per hour, shown in tile id 4.
     */
    private float mSpeed;
    /**
     * Latest heart rate from the watch; written into each minute's detail row and tile id 3.
     */
    private int mHearRate;
    /**
     * Step baseline from the entity at startup, set to 0 for watch sessions; step counts from
     * events are added to this fixed value, not to the running total.
     */
    private int mSteps;
    /**
     * Distance baseline at startup; GpsDataEvent distances are added to this fixed value.
     */
    private int mDistance;
    /**
     * 离开页面的时间，判断是否继续运动
     */
    private Long mExitTime;
    /**
     * Shared blink animation from full opacity down to 0.2; pauseAnimation configures it and
     * starts it on whichever stat views are showing.
     */
    private AlphaAnimation mAlphaAnimation;
    private GridLayoutManager mGridLayoutManager;
    private TextView mTvLabel;
    /**
     * True only when the distance unit setting equals "km"; otherwise shown distances are
     * converted to miles.
     */
    private boolean mLabel;
    /**
     * Countdown animators, kept so onDestroy can remove their listeners.
     */
    private ObjectAnimator objectAnimator;
    private ObjectAnimator objectAnimator1;
    private TextView mTvDistanceExpand;
    private ObjectAnimator arrowRotationAnimator;
    /**
     * Calorie baseline at startup, in the same thousandths units as getSmallCalories; event
     * calories are added to it.
     */
    private int mCalories;
    /**
     * Completed split paces, each value followed by a dash, e.g. "300-295-"; the trailing dash is
     * cut off when the record is saved.
     */
    private String mMetricPace;
    private String mImperialPace;
    /**
     * Time reported for the final split shorter than a whole unit, metric and imperial; both are
     * saved with the record.
     */
    private int mMetricPaceTime = 0;
    private int mImperialPaceTime = 0;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentDarkColorStatus(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.sport_activity_gps;
    }

    //==========================================地图================================================================
    private MapView mMapView;
    private AMap mAMap;
    private List<LatLngEntity> mLatLngEntities;
    /**
     * Route points drawn as one polyline: starts with the points stored for this sport id and
     * grows in drawTrack, where the same PolylineOptions is re-added holding the full list.
     */
    private List<LatLng> mLatLngs;
    private PolylineOptions mPolylineOptions;
    private LatLngEntityDao mLatLngEntityDao;
    /**
     * Values handed to MapUtils.setLocationStyle in initialize; nothing else in this class reads
     * or changes them.
     */
    private int mInterval = 1000;
    private boolean mShowLocation = true;
    private int mStrokeWidth = 0;
    private boolean isEnabled = true;
    private int mZoomLevel = 18;
    private boolean isZoom = true;
    private boolean isScroll = true;
    private boolean isRotate = true;
    //=======================================================
    private LocationManager mLocationManager;
    /**
     * Totals at the previous per-minute detail row, so each new row stores only that minute's
     * increase.
     */
    private int mLastCalories;
    private int mLastDistance;
    /**
     * Set when a real-time watch data event arrives and cleared on a watch disconnect;
     * renderExitTime switches to phone tracking only while it is still false.
     */
    private boolean isRefreshData;
    /**
     * Intent of the started location service, kept so stopLocationService stops the same service;
     * null if it was never started.
     */
    private Intent mIntent;
    private SportDetailsEntityDao mSportDetailsEntityDao;
    private SportEntityDao mSportEntityDao;
    /**
     * 手表类型
     */
    private int mSdkType;
    private int mLastSteps;
    private BottomSheetBehavior behavior;
    /**
     * Previous location fix; drawTrack measures movement from it and replaces it on every fix.
     */
    private Location mLastLocation;
    /**
     * Session id in seconds for the watch start and end calls: the entity id divided by 1000, or
     * current millis divided by 1000 when the id is null; e.g. an id of 123456789 gives 123456.
     */
    private int mSportTimeId;

    /**
     * Sets up in this order: baselines from the intent's SportEntity, watch start or resume, the
     * stats grid, the stored route, the countdown or an immediate start, button and bottom sheet
     * handlers, then the location service and GPS signal monitoring. The "sport_entity" extra is
     * required, since every later step reads it.
     */
    @Override
    protected void initialize(Bundle savedInstanceState) {
        mapUtils = new MapUtils();
        mLatLngEntityDao = DbManager.getDaoSession().getLatLngEntityDao();
        StatusBarUtil.addStatusBarHeightPadding(mTvTitle);
        //信号排位置
        StatusBarUtil.addStatusBarHeightPadding(mTvGlobalSignal);
        StatusBarUtil.addStatusBarHeightPadding(mIvGlobalSignal);
        //开启屏幕长亮
        SportGpsActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The sdk type picks the save threshold (steps or distance), the source of heart rate
        // zones and the reconnect window.
        mSdkType = SharedPreferencesUtil.getInstance().getSdkType();
        mGpsSportAdapter = new GpsSportAdapter();
        mSportDetailsModels = new ArrayList<>();
        mAlphaAnimation = new AlphaAnimation(1, 0.2f);
        // US-locale format so the decimal separator is a dot: at most two decimals, rounded down,
        // and grouping size 0 so no thousands separators appear; e.g. 3.10685 becomes "3.1".
        mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        mDecimalFormat.setMaximumFractionDigits(2);
        mDecimalFormat.setGroupingSize(0);
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);
        //距离单位是否为公里
        mLabel = StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance());
        // Baselines: duration, distance, steps and calories already recorded; later totals are
        // these plus what the timer and events report from here on. The mLast* copies start equal,
        // so the first minute row stores only new progress.
        mSportEntity = getIntent().getParcelableExtra("sport_entity");
        mDuration = mSportEntity.getDuration();
        mDistance = mSportEntity.getSmallDistance();
        mSteps = mSportEntity.getSteps();
        mCalories = mSportEntity.getSmallCalories();
        mLastCalories = mCalories;
        mLastDistance = mDistance;
        mLastSteps = mSteps;
        mExitTime = mSportEntity.getExitTime();
        // Stored pace strings are kept so new splits append after them; null or empty becomes ""
        // so the string concatenation in renderMetricPace cannot start with the text "null".
        mMetricPace = StringUtils.isEmpty(mSportEntity.getMetricPace()) ? "" : mSportEntity.getMetricPace();
        mImperialPace = StringUtils.isEmpty(mSportEntity.getImperialPace()) ? "" : mSportEntity.getImperialPace();
        if (mSportEntity.getSportDetails2() != null && mSportEntity.getSportDetails2().size() > 0) {
            mSportDetailsEntities = mSportEntity.getSportDetails2();
        } else {
            mSportDetailsEntities = new ArrayList<>();
        }
        mSportTimeId = (int) ((mSportEntity.getId() == null ? System.currentTimeMillis() : mSportEntity.getId()) / 1000L);
        // A positive exit time on a watch session means the screen is reopened after leaving: the
        // presenter counts down from the time away, real-time data and status are requested, and
        // the watch sport is resumed instead of started. Steps restart from 0 because watch step
        // events are added to mSteps.
        if (mExitTime != null && mExitTime > 0 && mSportEntity.getSportSource() == 9) {
            mRequestPresenter.exitTimeCountDown(System.currentTimeMillis() - mExitTime);
            SdkManager.getInstance().getSportRealTimeData();
            SdkManager.getInstance().getSportRealTimeStatus();
            mSteps = 0;
            SdkManager.getInstance().resumeSport(mSportEntity);
        } else if (mSportEntity.getSportSource() == 9) {
            //手表同步数据
            SdkManager.getInstance().getSportRealTimeData();
            SdkManager.getInstance().getSportRealTimeStatus();
            mSteps = 0;
            // A fresh watch session is started on the watch with the seconds-based id, type,
            // carried duration and state.
            SdkManager.getInstance().startSport(mSportTimeId, mSportEntity.getType(), mSportEntity.getDuration(), mSportEntity.getSportState());
        }
        switch (mSportEntity.getType()) {
            case 1:
                //户外跑
                mTvTitle.setText(R.string.public_outdoor_run);
                break;
            case 2:
                //户外骑行
                mTvTitle.setText(R.string.public_outdoor_cycle);
                break;
            case 3:
                //户外走路
                mTvTitle.setText(R.string.public_walk);
            default:
                break;
        }
        // Two-column grid of stat tiles, with the distance header inserted at position 0.
        mGridLayoutManager = new GridLayoutManager(this, 2);
        mRv.setLayoutManager(mGridLayoutManager);
        mSportEntityDao = DbManager.getDaoSession().getSportEntityDao();
        mSportDetailsEntityDao = DbManager.getDaoSession().getSportDetailsEntityDao();
        // Zero change duration stops the per-tick setData updates from cross-fading the tiles.
        mRv.getItemAnimator().setChangeDuration(0);
        mRv.setAdapter(mGpsSportAdapter);
        mGpsSportAdapter.addHeaderView(renderHeaderView(), 0);
        //===========================================地图相关===================================================
        mLatLngEntities = mLatLngEntityDao.queryBuilder().where(LatLngEntityDao.Properties.LId.eq(mSportEntity.getId())).build().list();
        mMapView = (MapView) findViewById(R.id.map_view);
        // 此方法必须重写
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mLatLngs = new ArrayList<>();
        mapUtils.setLocationStyle(mAMap, 4, mInterval, mShowLocation, BitmapDescriptorFactory.fromResource(com.lw.commonsdk.R.mipmap.ic_gps_center), 0, 0, mStrokeWidth, isEnabled, mZoomLevel, isZoom, isScroll, isRotate);
        for (LatLngEntity latLngEntity : mLatLngEntities) {
            mLatLngs.add(new LatLng(latLngEntity.getLatitude(), latLngEntity.getLongitude()));
        }
        // Width 15 line in the step progress color; the start marker is added only when stored
        // points exist, so a fresh session starts without one.
        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.width(15).color(getResources().getColor(R.color.public_steps_progress));
        mPolylineOptions.setPoints(mLatLngs);
        mAMap.addPolyline(mPolylineOptions);
        //添加起点Marker
        if (mLatLngs.size() > 0) {
            mAMap.addMarker(new MarkerOptions().position(mLatLngs.get(0)).icon((BitmapDescriptorFactory.fromResource(com.lw.commonsdk.R.mipmap.ic_gps_outset))));
        }
        //开启运动 3为暂停继续
        if (mSportEntity.getSportState() == 3) {
            mViewBgCountDown.setVisibility(View.GONE);
            mViewCover.setVisibility(View.GONE);
            mTvCountDown.setVisibility(View.GONE);
            mRequestPresenter.startSport(mSportEntity.getSportSource() == 9, mSportEntity.getType());
            //开启计步
            if (mSportEntity.getSportSource() == 10 && SensorStepManager.getInstance().supportStepSensor()) {
                SensorStepManager.getInstance().startSport(mSportEntity.getSteps());
            }
            mRequestPresenter.startCountdown();
        } else {
            //开启倒计时动画
            startCount();
        }
        // Left button toggles pause: any state other than 2 counts as running, so a tap pauses,
        // and state 2 resumes.
        mProgressLeft.setProgress(false);
        mProgressLeft.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_gps_pause));
        ClickUtils.applySingleDebouncing(mProgressLeft, v -> {
            boolean isPause = mSportEntity.getSportState() != 2;
            mSportEntity.setSportState(isPause ? 4 : 2);
            if (isPause) {
                pauseSport(mSportEntity.getSportSource() == 9);
            } else {
                recoverSport(mSportEntity.getSportSource() == 9);
            }
        });
        mProgressRight.setProgress(false);
        mProgressRight.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_gps_lock_o));
        // Tapping the right button locks the controls: the side buttons slide to the center while
        // fading, the middle unlock button pops in through scales 1, 0.8, 1.2, 1, and after 300 ms
        // the side buttons are hidden.
        ClickUtils.applySingleDebouncing(mProgressRight, v -> {
            mProgressMid.setVisibility(View.VISIBLE);
            //计算数值
            float width = (mProgressRight.getRight() - mProgressLeft.getLeft()) / 2f - mProgressLeft.getWidth() / 2f;
            ObjectAnimator translationXObjectAnimatorLeft = ObjectAnimator.ofFloat(mProgressLeft, "translationX", 0, width);
            ObjectAnimator alphaObjectAnimatorLeft = ObjectAnimator.ofFloat(mProgressLeft, "alpha", 1, 0);
            ObjectAnimator translationXObjectAnimatorRight = ObjectAnimator.ofFloat(mProgressRight, "translationX", 0, -width);
            ObjectAnimator alphaObjectAnimatorRight = ObjectAnimator.ofFloat(mProgressRight, "alpha", 1, 0);
            ObjectAnimator scaleXObjectAnimatorFalse = ObjectAnimator.ofFloat(mProgressMid, "scaleX", 1f, 0.8f, 1.2f, 1f);
            ObjectAnimator scaleYObjectAnimatorFalse = ObjectAnimator.ofFloat(mProgressMid, "scaleY", 1f, 0.8f, 1.2f, 1f);
            ObjectAnimator objectAnimatorMid = ObjectAnimator.ofFloat(mProgressMid, "alpha", 0, 1);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(translationXObjectAnimatorLeft, alphaObjectAnimatorLeft, translationXObjectAnimatorRight, alphaObjectAnimatorRight, scaleXObjectAnimatorFalse, scaleYObjectAnimatorFalse, objectAnimatorMid);
            animatorSet.setDuration(300);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mProgressLeft.setVisibility(View.GONE);
                    mProgressRight.setVisibility(View.GONE);
                }
            });
            animatorSet.start();
        });
        // Long-pressing the middle button shows an unlock hint; releasing early dismisses it, and
        // a completed press reverses the lock animation.
        mProgressMid.setListener(new ProgressButton.ProgressButtonFinishCallback() {

            @Override
            public void onStart() {
                hintPopupWindow(mProgressMid, R.string.public_long_click_unlock);
            }

            @Override
            public void onEnd() {
                mHintCustomPopupWindow.dismiss();
            }

            @Override
            public void onFinish() {
                mHintCustomPopupWindow.dismiss();
                mProgressLeft.setVisibility(View.VISIBLE);
                mProgressRight.setVisibility(View.VISIBLE);
                // Animating from the current translationX back to 0 returns the side buttons from
                // wherever the lock animation left them.
                ObjectAnimator translationXObjectAnimatorLeft = ObjectAnimator.ofFloat(mProgressLeft, "translationX", mProgressLeft.getTranslationX(), 0);
                ObjectAnimator alphaObjectAnimatorLeft = ObjectAnimator.ofFloat(mProgressLeft, "alpha", 0, 1);
                ObjectAnimator translationXObjectAnimatorRight = ObjectAnimator.ofFloat(mProgressRight, "translationX", mProgressRight.getTranslationX(), 0);
                ObjectAnimator alphaObjectAnimatorRight = ObjectAnimator.ofFloat(mProgressRight, "alpha", 0, 1);
                ObjectAnimator scaleXObjectAnimatorFalse = ObjectAnimator.ofFloat(mProgressMid, "scaleX", 1f, 0.8f);
                ObjectAnimator scaleYObjectAnimatorFalse = ObjectAnimator.ofFloat(mProgressMid, "scaleY", 1f, 0.8f);
                ObjectAnimator objectAnimatorMid = ObjectAnimator.ofFloat(mProgressMid, "alpha", 1f, 0f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(translationXObjectAnimatorLeft, alphaObjectAnimatorLeft, translationXObjectAnimatorRight, alphaObjectAnimatorRight, scaleXObjectAnimatorFalse, scaleYObjectAnimatorFalse, objectAnimatorMid);
                animatorSet.setDuration(300);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mProgressMid.setVisibility(View.GONE);
                    }
                });
                animatorSet.start();
            }
        });
        // A completed long press on the right button ends the sport as a manual end, which allows
        // the discard dialog when the data is too small.
        mProgressRight.setListener(new ProgressButton.ProgressButtonFinishCallback() {

            @Override
            public void onStart() {
                hintPopupWindow(mProgressRight, R.string.public_long_click_end);
            }

            @Override
            public void onEnd() {
                mHintCustomPopupWindow.dismiss();
            }

            @Override
            public void onFinish() {
                mHintCustomPopupWindow.dismiss();
                endSport(mSportEntity.getSportSource() == 9, true);
            }
        });
        //=========================================
        // init the bottom sheet behavior
        behavior = BottomSheetBehavior.from(mNestedScrollView);
        // The sheet opens expanded with the full group showing; the compact group is INVISIBLE
        // rather than GONE, so it keeps its layout space.
        mTvDistanceLabel.setText(SharedPreferencesUtil.getInstance().getLabelDistance());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mGroupExpand.setVisibility(View.VISIBLE);
        mGroupPickUp.setVisibility(View.INVISIBLE);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // Each state change swaps the full and compact stat groups and flips the arrow by 180
            // degrees; when the sport state is 2 (paused) the blink restarts on the views now
            // showing. Animations are cleared first so hidden views stop blinking.
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                mRv.clearAnimation();
                mTvDistancePick_up.clearAnimation();
                mTvDistanceLabel.clearAnimation();
                mTvTime.clearAnimation();
                mTvTimeLabel.clearAnimation();
                boolean isPause = mSportEntity.getSportState() != 2;
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mGroupExpand.setVisibility(View.INVISIBLE);
                    mGroupPickUp.setVisibility(View.VISIBLE);
                    arrowRotationAnimator = ObjectAnimator.ofFloat(mIvExpand, "rotation", 90f, -90f);
                    arrowRotationAnimator.setDuration(300);
                    arrowRotationAnimator.start();
                    if (!isPause) {
                        pauseAnimation();
                    }
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    mGroupExpand.setVisibility(View.VISIBLE);
                    mGroupPickUp.setVisibility(View.INVISIBLE);
                    arrowRotationAnimator = ObjectAnimator.ofFloat(mIvExpand, "rotation", -90f, 90f);
                    // 设置动画持续时间
                    arrowRotationAnimator.setDuration(300);
                    // 启动动画
                    arrowRotationAnimator.start();
                    if (!isPause) {
                        pauseAnimation();
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        // Collapsed goes to expanded; any other state, including a drag in progress, goes to
        // collapsed.
        ClickUtils.applySingleDebouncing(mIvExpand, v -> {
            behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
        });
        // The location service starts before the permission check; GPS signal monitoring starts
        // only if fine location is already granted.
        startLocationService();
        getPermissions();
    }

    /**
     * Pauses phone step counting, blinks the stats, shows the tip, disposes the presenter's
     * running work (recoverSport restarts it with startCountdown), and turns the right button into
     * a long-press end ring. The watch is told to pause only when isDevice is true, so handlers
     * reacting to watch status pass false and send nothing back.
     */
    private void pauseSport(boolean isDevice) {
        if (mSportEntity.getSportSource() == 10 && SensorStepManager.getInstance().supportStepSensor()) {
            SensorStepManager.getInstance().pauseSport();
        }
        pauseAnimation();
        mTvTip.setVisibility(View.VISIBLE);
        mRequestPresenter.dispose();
        mProgressLeft.setBitmap(BitmapFactory.decodeResource(SportGpsActivity.this.getResources(), R.mipmap.ic_gps_continue));
        mProgressRight.setProgress(true);
        mProgressRight.setRingBgColor(getResources().getColor(R.color.public_white_80));
        mProgressRight.setRingColor(getResources().getColor(R.color.public_white));
        mProgressRight.setBitmap(BitmapFactory.decodeResource(SportGpsActivity.this.getResources(), R.mipmap.ic_gps_end));
        if (isDevice)
            SdkManager.getInstance().pauseSport(mSportEntity.getSmallCalories(), mSportEntity.getDuration());
        // State 2 is the paused value that the click handler, the sheet callback and drawTrack
        // check.
        mSportEntity.setSportState(2);
        mRv.startAnimation(mAlphaAnimation);
    }

    /**
     * Start countdown: stats and controls are hidden while the number scales 1 to 3 and the
     * background 1 to 50, each over 1000 ms with repeat count 3, so four runs and about four
     * seconds in total.
     */
    private void startCount() {

        mTvTitle.setVisibility(View.GONE);
        mTvDistanceExpand.setVisibility(View.GONE);
        mTvLabel.setVisibility(View.GONE);
        mRv.setVisibility(View.GONE);
        mProgressLeft.setVisibility(View.GONE);
        mProgressRight.setVisibility(View.GONE);
        mTvGlobalSignal.setVisibility(View.GONE);
        mIvGlobalSignal.setVisibility(View.GONE);
        mConstraintLayout.setVisibility(View.GONE);
        objectAnimator = ObjectAnimator.ofFloat(new ScaleView(mTvCountDown), "mScale", 1f, 3f);
        objectAnimator.setRepeatCount(3);
        objectAnimator.setDuration(1000);
        objectAnimator.start();
        objectAnimator1 = ObjectAnimator.ofFloat(new ScaleView(mViewBgCountDown), "mScale", 1f, 50f);
        objectAnimator1.setDuration(1000);
        objectAnimator1.setRepeatCount(3);
        objectAnimator1.start();
        // The listener is attached right after start() but before the first repeat, so all repeats
        // and the end are still delivered.
        objectAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // At the end the UI comes back and the sport starts; a phone session resets the
                // entity's steps and starts the step sensor from 0, then the presenter timer
                // begins.
                mViewCover.setVisibility(View.GONE);
                mViewBgCountDown.setVisibility(View.GONE);
                mTvCountDown.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.VISIBLE);
                mTvDistanceExpand.setVisibility(View.VISIBLE);
                mTvLabel.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.VISIBLE);
                mProgressLeft.setVisibility(View.VISIBLE);
                mProgressRight.setVisibility(View.VISIBLE);
                mTvGlobalSignal.setVisibility(View.VISIBLE);
                mIvGlobalSignal.setVisibility(View.VISIBLE);
                mConstraintLayout.setVisibility(View.VISIBLE);
                mRequestPresenter.startSport(mSportEntity.getSportSource() == 9, mSportEntity.getType());
                if (mSportEntity.getSportSource() == 10) {
                    mSportEntity.setSteps(0);
                    //开启计步
                    SensorStepManager.getInstance().startSport(0);
                }
                mRequestPresenter.startCountdown();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                // Over the three repeats mCountdown becomes 2, 3 and 4, showing 2, 1 and GO.
                mCountdown++;
                switch (mCountdown) {
                    case 2:
                        mTvCountDown.setText(String.valueOf(2));
                        break;
                    case 3:
                        mTvCountDown.setText(String.valueOf(1));
                        break;
                    case 4:
                        mTvCountDown.setText("GO");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 暂停动画
     */
    private void pauseAnimation() {
        //设置暂停闪动
        mAlphaAnimation.setDuration(2000);
        // Blink settings: 2 s from opacity 1 to 0.2 and back, repeating forever, with fill before
        // and after keeping the animated value applied outside each run.
        mAlphaAnimation.setFillAfter(true);
        mAlphaAnimation.setFillBefore(true);
        mAlphaAnimation.setRepeatMode(Animation.REVERSE);
        mAlphaAnimation.setRepeatCount(Animation.INFINITE);
        // All candidates are cleared before starting so only one set of views blinks: the grid
        // when it is visible, otherwise the compact distance and time views.
        mRv.clearAnimation();
        mGroupPickUp.clearAnimation();
        mTvDistancePick_up.clearAnimation();
        mTvDistanceLabel.clearAnimation();
        mTvTime.clearAnimation();
        mTvTimeLabel.clearAnimation();
        if (mRv.getVisibility() == View.VISIBLE) {
            mRv.startAnimation(mAlphaAnimation);
        } else {
            mTvDistancePick_up.startAnimation(mAlphaAnimation);
            mTvDistanceLabel.startAnimation(mAlphaAnimation);
            mTvTime.startAnimation(mAlphaAnimation);
            mTvTimeLabel.startAnimation(mAlphaAnimation);
        }
    }

    /**
     * Inflates the distance header without attaching it and keeps its distance and unit views for
     * renderGpsTime and startCount; it runs in initialize before startCount, which hides these
     * views.
     */
    private View renderHeaderView() {
        ViewGroup headerView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.sport_header_distance, mRv, false);
        mTvDistanceExpand = headerView.findViewById(R.id.tv_distance);
        mTvLabel = headerView.findViewById(R.id.tv_label);
        mTvLabel.setText(SharedPreferencesUtil.getInstance().getLabelDistance());
        return headerView;
    }

    /**
     * Reverse of pauseSport: restarts phone step counting and the presenter timer, hides the tip,
     * restores the pause and lock icons with a transparent non-progress right ring, and resumes
     * the watch only when isDevice. It leaves state 4, which the click handler treats as running.
     */
    private void recoverSport(boolean isDevice) {
        if (mSportEntity.getSportSource() == 10 && SensorStepManager.getInstance().supportStepSensor()) {
            SensorStepManager.getInstance().restartSport();
        }
        mRequestPresenter.startCountdown();
        mTvTip.setVisibility(View.GONE);
        mProgressLeft.setBitmap(BitmapFactory.decodeResource(SportGpsActivity.this.getResources(), R.mipmap.ic_gps_pause));
        mProgressRight.setProgress(false);
        mProgressRight.setRingBgColor(getResources().getColor(R.color.public_color_transparent));
        mProgressRight.setRingColor(getResources().getColor(R.color.public_color_transparent));
        mProgressRight.setBitmap(BitmapFactory.decodeResource(SportGpsActivity.this.getResources(), R.mipmap.ic_gps_lock_o));
        if (isDevice)
            SdkManager.getInstance().resumeSport(mSportEntity);
        mSportEntity.setSportState(4);
        mRv.clearAnimation();
        mGroupPickUp.clearAnimation();
    }

    /**
     * Stops the presenter and phone step counting, then saves when the thresholds are met and
     * duration is at least 300 seconds. Otherwise an automatic end discards at once and a manual
     * end asks the user. isDevice says whether the watch must be told to end.
     */
    private void endSport(boolean isDevice, boolean isManual) {
        LogUtils.d("结束运动：" + mProgressRight);
        // Nothing is ended when the bound right button is null.
        if (mProgressRight == null) {
            return;
        }
        mRequestPresenter.dispose();
        SensorStepManager.getInstance().pauseSport();
        //骑行卡路里小于5000，跑步/步行步数小于200或距离小于100米时不保存
        boolean isSaveData = true;
        // Cycling needs 5000 calorie units (5 once divided by 1000); other types need 200 steps
        // for sdk type 2, else 100 distance units. E.g. a 400 second walk with 80 distance units
        // on another sdk type is not saved.
        if (mSportEntity.getType() == 2) {
            if (mSportEntity.getSmallCalories() < 5000) {
                isSaveData = false;
            }
        } else {
            if (mSdkType == 2) {
                if (mSportEntity.getSteps() < 200) {
                    isSaveData = false;
                }
            } else {
                if (mSportEntity.getSmallDistance() < 100) {
                    isSaveData = false;
                }
            }
        }
        if (isSaveData && mSportEntity.getDuration() >= 300) {
            // Final addDistance call with the third argument true, then the record is written; the
            // watch is told to end only after saving, the cached in-progress copy is dropped and
            // the save screen opens with this entity.
            mRequestPresenter.addDistance(mSportEntity.getSmallDistance(), mSportEntity.getDuration(), true, mSportEntity.getMetricPace(), mSportEntity.getImperialPace());
            saveSportData(0);
            if (isDevice) {
                SdkManager.getInstance().endSport(mSportTimeId, mSportEntity.getDuration());
            }
            CacheDoubleUtils.getInstance().remove("gps_sport");
            ARouter.getInstance()
                    .build("/sport/SportsDataSave")
                    .withParcelable("sport_entity", mSportEntity)
                    .navigation();
        } else {
            //不满足条件，直接退出
            if (!isManual) {
                SensorStepManager.getInstance().endSport();
                deleteSportData();
                EventBus.getDefault().post(new SportRealTimeStatusEvent(false, 0));
                finish();
            } else {
                //防止弹两次窗口
                if (mCustomPopupWindow != null && mCustomPopupWindow.isShowing()) {
                    return;
                }
                // Dialog: "finish" discards like the automatic path and also ends the watch
                // session; "continue" restarts the step sensor and resumes with state 3.
                mCustomPopupWindow = CustomPopupWindow.builder().contentView(CustomPopupWindow.inflateView(SportGpsActivity.this, R.layout.public_hint_popup)).customListener(contentView -> {
                    TextView title = contentView.findViewById(R.id.tv_title);
                    title.setText(getString(R.string.public_hint));
                    TextView message = contentView.findViewById(R.id.tv_message);
                    TextView cancel = contentView.findViewById(R.id.tv_cancel);
                    TextView ok = contentView.findViewById(R.id.tv_ok);
                    cancel.setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);
                    message.setText(R.string.public_is_save_sport);
                    cancel.setText(R.string.public_finish);
                    ok.setText(R.string.public_continue_sport);
                    cancel.setOnClickListener(v -> {
                        SensorStepManager.getInstance().endSport();
                        deleteSportData();
                        mCustomPopupWindow.dismiss();
                        if (isDevice)
                            SdkManager.getInstance().endSport(mSportTimeId, mSportEntity.getDuration());
                        EventBus.getDefault().post(new SportRealTimeStatusEvent(false, 0));
                        finish();
                    });
                    ok.setOnClickListener(v -> {
                        SensorStepManager.getInstance().restartSport();
                        mSportEntity.setSportState(3);
                        recoverSport(mSportEntity.getSportSource() == 9);
                        mCustomPopupWindow.dismiss();
                    });
                }).isHeightWrap(false).isWidthWrap(false).build();
                mCustomPopupWindow.show();
            }
        }
    }

    /**
     * 保存运动数据
     */
    private void saveSportData(int source) {
        //运动心率区间分布
        if (mSdkType != 2) {
            //根据年龄算出一个最大心率
            long birthdayTs = System.currentTimeMillis() / 1000 - SharedPreferencesUtil.getInstance().getUserBirthday();
            // Maximum heart rate: 220 minus the difference between the current year and the year
            // DateUtil gives for birthdayTs * 1000, where birthdayTs is current seconds minus the
            // stored birthday value.
            int maxHearRate = 220 - (DateUtil.getCurYear(System.currentTimeMillis()) - DateUtil.getCurYear(birthdayTs * 1000));
            // Each detail row with a heart rate above 0 adds 1 to exactly one zone; e.g. with a
            // maximum of 190 the bounds are 114, 133, 152 and 171, so a reading of 140 counts as
            // aerobic. Counts add to what the entity already holds.
            for (SportDetailsEntity sportDetailsEntity : mSportDetailsEntities) {
                if (sportDetailsEntity.getHeartRate() > 0) {
                    //热身：心率值 < 最大心率 * 0.6
                    if (sportDetailsEntity.getHeartRate() < maxHearRate * 0.6) {
                        mSportEntity.setWarmUpEsTime(mSportEntity.getWarmUpEsTime() + 1);
                    }
                    //燃脂：心率值 >= 最大心率 * 0.6 && 心率值 < 最大心率 * 0.7
                    if (sportDetailsEntity.getHeartRate() >= maxHearRate * 0.6 && sportDetailsEntity.getHeartRate() < maxHearRate * 0.7) {
                        mSportEntity.setFatBurningTime(mSportEntity.getFatBurningTime() + 1);
                    }
                    //有氧：心率值 >= 最大心率 * 0.7 && 心率值 < 最大心率 * 0.8
                    if (sportDetailsEntity.getHeartRate() >= maxHearRate * 0.7 && sportDetailsEntity.getHeartRate() < maxHearRate * 0.8) {
                        mSportEntity.setAerobicEnduranceTime(mSportEntity.getAerobicEnduranceTime() + 1);
                    }
                    //无氧：心率值 >= 最大心率 * 0.8 && 心率值 < 最大心率 * 0.9
                    if (sportDetailsEntity.getHeartRate() >= maxHearRate * 0.8 && sportDetailsEntity.getHeartRate() < maxHearRate * 0.9) {
                        mSportEntity.setAnaerobicTime(mSportEntity.getAnaerobicTime() + 1);
                    }
                    //极限：心率值 >= 最大心率 * 0.9
                    if (sportDetailsEntity.getHeartRate() >= maxHearRate * 0.9) {
                        mSportEntity.setHighAerobicEnduranceTime(mSportEntity.getHighAerobicEnduranceTime() + 1);
                    }
                }
            }
        }
        // Builds the stored record: distance and calories divided by 1000, steps 0 for cycling,
        // device details from preferences, and pace strings without their trailing dash, e.g.
        // "300-295-" becomes "300-295". The same id fills the first two arguments.
        SportEntity sportEntity = new SportEntity(
                mSportEntity.getId(),
                mSportEntity.getId(),
                mSportEntity.getType(),
                mSportEntity.getDuration(),
                mSportEntity.getSmallDistance() / 1000f,
                mSportEntity.getSmallCalories() / 1000f,
                mSportEntity.getType() == 2 ? 0 : mSportEntity.getSteps(),
                0,
                0,
                0,
                SharedPreferencesUtil.getInstance().getSdkType(),
                SharedPreferencesUtil.getInstance().getConnectName(),
                SharedPreferencesUtil.getInstance().getBluetoothAddress(),
                SharedPreferencesUtil.getInstance().getDeviceNum(),
                mSportEntity.getWarmUpEsTime(),
                mSportEntity.getFatBurningTime(),
                mSportEntity.getAerobicEnduranceTime(),
                mSportEntity.getAnaerobicTime(),
                mSportEntity.getHighAerobicEnduranceTime(),
                false,
                source,
                mSportEntity.getSportSource(),
                mSportEntity.getSmallDistance(),
                mSportEntity.getSmallCalories(),
                0,
                0,
                StringUtils.isEmpty(mMetricPace) ? "" : mMetricPace.substring(0, mMetricPace.length() - 1),
                StringUtils.isEmpty(mImperialPace) ? "" : mImperialPace.substring(0, mImperialPace.length() - 1),
                mMetricPaceTime,
                mImperialPaceTime
        );
        // insertOrReplace overwrites the row with this id, so saving again updates it instead of
        // adding a second; all detail rows then go in one transaction and a SyncDataEvent with the
        // list [1] is posted.
        mSportEntityDao.insertOrReplace(sportEntity);
        mSportDetailsEntityDao.insertOrReplaceInTx(mSportDetailsEntities);
        List<Integer> list = new ArrayList<>();
        list.add(1);
        EventBus.getDefault().post(new SyncDataEvent(1, list));
    }

    private void deleteSportData() {
        // Drops the cached in-progress copy under "gps_sport", then the sport row by its id.
        CacheDoubleUtils.getInstance().remove("gps_sport");
        mSportEntityDao.deleteByKey(mSportEntity.getId());
    }


    private void startLocationService() {
        // Started through the application context with the intent kept, so stopLocationService can
        // stop it from onDestroy.
        mIntent = new Intent(getApplicationContext(), LocationService.class);
        getApplicationContext().startService(mIntent);
    }

    private void stopLocationService() {
        if (mIntent != null) {
            getApplicationContext().stopService(mIntent);
        }
    }

    public void getPermissions() {
        // Only checks, never requests, fine location; without it mLocationManager stays null and
        // the presenter is not asked to watch the GPS signal.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mRequestPresenter.gpsSignal(mLocationManager);
    }

    /**
     * 渲染gps信号图标
     */
    @Override
    public void renderGpsSignal(int status) {
        // Updates arriving after the bound icon is null are ignored; status values other than -1
        // to 2 keep the current icon.
        if (mIvGlobalSignal == null) {
            return;
        }
        switch (status) {
            case -1:
                //搜索中
                mIvGlobalSignal.setImageResource(R.mipmap.ic_gps_signal);
                break;
            case 0:
                //一般
                mIvGlobalSignal.setImageResource(R.mipmap.ic_gps_signal1);
                break;
            case 1:
                //良好
                mIvGlobalSignal.setImageResource(R.mipmap.ic_gps_signal2);
                break;
            case 2:
                //极佳
                mIvGlobalSignal.setImageResource(R.mipmap.ic_gps_signal3);
                break;
            default:
                break;
        }
    }

    @Override
    public void renderExitTime() {
        // Presenter callback tied to exitTimeCountDown: if no real-time watch data arrived, the
        // session becomes phone-driven, the calorie (id 1) and heart rate (id 3) tiles are removed
        // and the step sensor continues from the current total. The exit countdown is disposed
        // either way.
        LogUtils.d("意外退出的设备运动，切换App运动：" + !isRefreshData);
        if (!isRefreshData) {
            mSportEntity.setSportSource(10);
            for (SportDetailsModel sportDetailsModel : mSportDetailsModels) {
                if (sportDetailsModel.getId() == 1 || sportDetailsModel.getId() == 3) {
                    mGpsSportAdapter.remove(sportDetailsModel);
                }
            }
            SensorStepManager.getInstance().startSport(mSportEntity.getSteps());
        }
        mRequestPresenter.exitTimeDispose();
    }

    @Override
    public void renderMetricPace(int metricPace) {
        // Appends one finished split with a dash separator, e.g. "" then 300 then 295 gives
        // "300-295-", and mirrors it into the entity so later addDistance calls and the save
        // screen see it.
        mMetricPace += metricPace + "-";
        mSportEntity.setMetricPace(mMetricPace);
    }

    @Override
    public void renderImperialPace(int imperialPace) {
        mImperialPace += imperialPace + "-";
        mSportEntity.setImperialPace(mImperialPace);
    }

    @Override
    public void renderLastPace(int type, int lastTime) {
        LogUtils.d("最后不足一公里时间");
        // Type 0 stores the final partial split time for metric; any other type stores it for
        // imperial.
        if (type == 0) {
            mMetricPaceTime = lastTime;
        } else {
            mImperialPaceTime = lastTime;
        }
    }

    private int mDuration;

    @Override
    public void renderGpsData(List<SportDetailsModel> sportDetailsModels) {
        // Replaces the whole tile list; the per-tick and real-time handlers then edit these model
        // objects in place, matched by id.
        mSportDetailsModels = sportDetailsModels;
        mGpsSportAdapter.setList(sportDetailsModels);
    }

    @Override
    public void renderGpsTime(long curTime) {
        // curTime is seconds counted since this screen started the timer, added to the duration
        // carried in; the exit time is refreshed every tick so a reopened screen knows how long it
        // was away.
        mSportEntity.setDuration((int) curTime + mDuration);
        mSportEntity.setExitTime(System.currentTimeMillis());
        // When the total duration hits a whole minute (except at curTime 0), one row stores that
        // minute's calorie and distance increases divided by 1000, the step increase (0 for
        // cycling), heart rate and cumulative distance; e.g. calories of 9000 now and 4000 at the
        // last row store 5.0.
        if (mSportEntity.getDuration() % 60 == 0) {
            if (curTime != 0) {
                mSportDetailsEntities.add(
                        new SportDetailsEntity(
                                System.currentTimeMillis(),
                                mSportEntity.getId(),
                                (mSportEntity.getSmallCalories() - mLastCalories) / 1000f,
                                (mSportEntity.getSmallDistance() - mLastDistance) / 1000f,
                                mSportEntity.getDuration(),
                                mHearRate,
                                mSportEntity.getType() == 2 ? 0 : mSportEntity.getSteps() - mLastSteps,
                                0,
                                mSportEntity.getSmallDistance()
                        ));
                mLastCalories = mSportEntity.getSmallCalories();
                mLastDistance = mSportEntity.getSmallDistance();
                // With the phone sensor, the baseline is the sensor total, matching how steps are
                // set from it just below.
                if (mSportEntity.getSportSource() == 10 && SensorStepManager.getInstance().supportStepSensor()) {
                    mLastSteps = SensorStepManager.getInstance().getTotalSportSteps();
                } else {
                    mLastSteps = mSportEntity.getSteps();
                }
                mSportEntity.setSportDetails(mSportDetailsEntities);
            }
        }
        if (mSportEntity.getSportSource() == 10 && SensorStepManager.getInstance().supportStepSensor()) {
            mSportEntity.setSteps(SensorStepManager.getInstance().getTotalSportSteps());
        }

        // Distance in km, or miles at 0.62137 per km; e.g. 5000 gives 5 km, or 3.10685 mi shown as
        // "3.1". Both the header and the compact view get the same text.
        double distance;
        if (mLabel) {
            distance = mSportEntity.getSmallDistance() / 1000d;
        } else {
            distance = mSportEntity.getSmallDistance() / 1000d * 0.62137;
        }
        mTvDistanceExpand.setText(mDecimalFormat.format(distance));
        mTvDistancePick_up.setText(mDecimalFormat.format(distance));
        if (mSportEntity.getType() == 2) {
            // Cycling speed is distance per hour; e.g. 10 km in 1800 s gives 20. Zero duration
            // gives 0.
            mSpeed = mSportEntity.getDuration() == 0 ? 0 : (float) (distance / (mSportEntity.getDuration() / 3600f));
        } else {
            //配速
            boolean isEmp = mSportEntity.getDuration() == 0 || distance == 0;
            long avgPace = (long) (mSportEntity.getDuration() / distance);
            mAvgPace = isEmp ? "0'00''" : DateUtil.getMinuteSecond(Math.min(avgPace, 99 * 60 + 59));
        }
        // Tiles by id: 0 time (also copied to the compact time view), 1 calories as whole units
        // after integer division by 1000 (5999 shows 5), 2 pace, 4 speed, and 5 steps for phone
        // sessions only. Heart rate is left to the real-time event.
        List<SportDetailsModel> list = mGpsSportAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            SportDetailsModel sportDetailsModel = list.get(i);
            switch (sportDetailsModel.getId()) {
                case 0:
                    sportDetailsModel.setContent(DateUtil.getOnSecond(mSportEntity.getDuration()));
                    mGpsSportAdapter.setData(i, sportDetailsModel);
                    mTvTime.setText(sportDetailsModel.getContent());
                    mTvTimeLabel.setText(sportDetailsModel.getLabel());
                    break;
                case 1:
                    sportDetailsModel.setContent(String.valueOf(mSportEntity.getSmallCalories() / 1000));
                    mGpsSportAdapter.setData(i, sportDetailsModel);
                    break;
                case 2:
                    sportDetailsModel.setContent(mAvgPace);
                    mGpsSportAdapter.setData(i, sportDetailsModel);
                    break;
                case 4:
                    sportDetailsModel.setContent(mDecimalFormat.format(mSpeed));
                    mGpsSportAdapter.setData(i, sportDetailsModel);
                    break;
                case 5:
                    if (mSportEntity.getSportSource() == 10) {
                        sportDetailsModel.setContent(String.valueOf(mSportEntity.getSteps()));
                        mGpsSportAdapter.setData(i, sportDetailsModel);
                    }
                default:
                    break;
            }
        }
        // The entity is cached under "gps_sport" on every tick; endSport and deleteSportData
        // remove it.
        CacheDoubleUtils.getInstance().put("gps_sport", mSportEntity);
        // For a watch session with connection state 1, the current figures are also pushed to the
        // watch.
        if (mSportEntity.getSportSource() == 9 && SharedPreferencesUtil.getInstance().getConnectState() == 1) {
            SdkManager.getInstance().syncGpsData(mSportEntity);
        }
    }

    private void hintPopupWindow(View show, int hint) {
        // Builds a new wrapping hint bubble, dismissable by an outside touch, and shows it above
        // the anchor, centered and kept 10 px inside the screen edges.
        mHintCustomPopupWindow = CustomPopupWindow.builder().contentView(CustomPopupWindow.inflateView(SportGpsActivity.this, R.layout.public_gps_hint_popup)).customListener(contentView -> {
                    TextView tv_hint = contentView.findViewById(R.id.tv_hint);
                    tv_hint.setText(hint);
                })
                .isOutsideTouch(true)
                .isHeightWrap(true)
                .isWidthWrap(true)
                .build();
        // Measuring with UNSPECIFIED specs yields the bubble's natural width before it is shown,
        // which the offset math needs.
        int point_with = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int point_height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mHintCustomPopupWindow.getContentView().measure(point_with, point_height);
        mHintCustomPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //弹窗内容宽度
        int widthPoint = mHintCustomPopupWindow.getContentView().getMeasuredWidth();
        // 计算所有View的中心点的x坐标
        int offsetX = (show.getLeft() + show.getMeasuredWidth() / 2) - (show.getLeft() + widthPoint / 2);
        //超出左边边界
        if (show.getLeft() + offsetX <= 0) {
            offsetX -= (show.getLeft() + offsetX);
            offsetX += 10;
        }
        //超出右边边界
        else if (show.getLeft() + widthPoint + offsetX >= DisplayUtil.SCREEN_WIDTH) {
            offsetX -= (show.getLeft() + widthPoint + offsetX - DisplayUtil.SCREEN_WIDTH);
            offsetX -= 10;
        }
        // A negative y offset lifts the bubble by the anchor's height plus 40 dp so it sits above
        // the button.
        mHintCustomPopupWindow.show(show, offsetX, -(show.getHeight() + ConvertUtils.dp2px(40)));
    }

    /**
     * 设备状态发生改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectedStateEvent event) {
        // State 1 is a reconnect and state 2 a disconnect; other states are ignored.
        switch (event.getState()) {
            case 1:
                //连接成功
                //断开时间未超时则恢复为手表运动
                if (System.currentTimeMillis() - mLastDisconnectTime <= (mSdkType == 1 ? 20 * 500 : 16 * 2000)) {
                    mSportEntity.setSportSource(9);
                }
                if (mSportEntity.getSportSource() == 9 && mSportEntity.getSportState() != 2) {
                    mSportEntity.setSportState(3);
                    recoverSport(mSportEntity.getSportSource() == 9);
                }
                break;
            case 2:
                //断开连接
                if (mSportEntity.getSportSource() == 9) {
                    isRefreshData = false;
                    mRequestPresenter.exitTimeCountDown(32000L);
                    mLastDisconnectTime = System.currentTimeMillis();
                    mSportEntity.setSportSource(10);
                    for (SportDetailsModel sportDetailsModel : mSportDetailsModels) {
                        if (sportDetailsModel.getId() == 1 || sportDetailsModel.getId() == 3) {
                            mGpsSportAdapter.remove(sportDetailsModel);
                        }
                    }
                    SensorStepManager.getInstance().startSport(mSportEntity.getSteps());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SportRealTimeStatusEvent event) {
        // Watch status 3 resumes and 2 pauses locally without sending back to the watch; 0 ends
        // only for a watch-sourced event during a watch session, pausing first and then ending
        // automatically, so a too-small session is discarded with no dialog.
        switch (event.getSportStatus()) {
            case 3:
                //继续
                recoverSport(false);
                //如果手表同步数据的时候恢复了防止弹窗一直存在
                if (mCustomPopupWindow != null && mCustomPopupWindow.isShowing()) {
                    mCustomPopupWindow.dismiss();
                }
                break;
            case 2:
                //暂停
                pauseSport(false);
                break;
            case 0:
                //结束
                if (event.isSourceDevice() && mSportEntity.getSportSource() == 9) {
                    pauseSport(false);
                    endSport(false, false);
                }
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GpsDataEvent event) {
        // Event distance and calories are added to the fixed startup baselines, not the running
        // totals, so each event replaces the previous increase; the presenter gets the new
        // distance total first, with the third argument false.
        mRequestPresenter.addDistance(mDistance + event.getDistance(), mSportEntity.getDuration(), false, StringUtils.isEmpty(mSportEntity.getMetricPace()) ? "" : mSportEntity.getMetricPace(), StringUtils.isEmpty(mSportEntity.getImperialPace()) ? "" : mSportEntity.getImperialPace());
        mSportEntity.setSmallDistance(mDistance + event.getDistance());
        mSportEntity.setSmallCalories(mCalories + event.getCalories());
        //没有计步功能的手表使用
        if (mSportEntity.getSportSource() == 10 && !SensorStepManager.getInstance().supportStepSensor()) {
            mSportEntity.setSteps(mSteps + event.getStep());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SportRealTimeDataEvent event) {
        //用实时数据与列表中数据进行比较，有则更新没有则添加
        isRefreshData = true;
        mHearRate = event.getHearRate();
        // Watch step counts are added to the fixed baseline, which is 0 for sessions started as
        // watch sessions.
        mSportEntity.setSteps(mSteps + event.getStep());
        // For sdk type 2 the heart rate zone times come from the watch, and saveSportData skips
        // its own zone count for that type.
        if (mSdkType == 2) {
            mSportEntity.setWarmUpEsTime(event.getWarmUpEsTime());
            mSportEntity.setFatBurningTime(event.getFatBurningTime());
            mSportEntity.setAerobicEnduranceTime(event.getAerobicEnduranceTime());
            mSportEntity.setAnaerobicTime(event.getAnaerobicTime());
            mSportEntity.setHighAerobicEnduranceTime(event.getHighAerobicEnduranceTime());
        }
        List<SportDetailsModel> arrays = mGpsSportAdapter.getData();
        // Only 2 tiles (cycling) or 3 (other types) means the calorie and heart rate tiles were
        // removed when switching to phone tracking, so they are re-added, each at the index equal
        // to its id.
        boolean isAdd = mSportEntity.getType() == 2 ? arrays.size() == 2 : arrays.size() == 3;
        if (isAdd) {
            for (SportDetailsModel sportDetailsModel : mSportDetailsModels) {
                if (sportDetailsModel.getId() == 1 || sportDetailsModel.getId() == 3) {
                    mGpsSportAdapter.addData(sportDetailsModel.getId(), sportDetailsModel);
                }
            }
        }
        // Only heart rate (id 3) and steps (id 5) change here; every other tile follows the timer
        // tick.
        for (int i = 0; i < arrays.size(); i++) {
            SportDetailsModel sportDetailsModel = arrays.get(i);
            switch (sportDetailsModel.getId()) {
                case 3:
                    sportDetailsModel.setContent(String.valueOf(mHearRate));
                    mGpsSportAdapter.setData(i, sportDetailsModel);
                    break;
                case 5:
                    sportDetailsModel.setContent(String.valueOf(mSportEntity.getSteps()));
                    mGpsSportAdapter.setData(i, sportDetailsModel);
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed, so the screen can only be left through the end flow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 保存地图
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView is forwarded the activity lifecycle here, in onPause and onStop, and in
        // onDestroy.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Teardown: screen-on flag cleared, location service stopped, presenter work disposed, GPS
        // listener removed, and countdown listeners removed so a pending countdown end cannot call
        // startSport on a destroyed screen; the map is destroyed before super.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        stopLocationService();
        mRequestPresenter.dispose();
        mRequestPresenter.removeGpsStatusListener(mLocationManager);
        if (objectAnimator1 != null) {
            objectAnimator1.removeAllListeners();
        }
        if (objectAnimator != null) {
            objectAnimator.removeAllListeners();
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Average steps per minute: duration seconds become minutes, e.g. 3000 steps over 1800 s give
     * 30 minutes and "100"; zero duration returns "0".
     */
    private String getAvgStepsRate(int steps, int duration) {
        if (duration == 0) {
            return "0";
        }
        float avgStepsRatePerHour = (duration / 60f);
        float avgStepsRate = steps / avgStepsRatePerHour;
        return mDecimalFormat.format(avgStepsRate);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent event) {
        drawTrack(event.getLocation());
    }


    private void drawTrack(Location curLocation) {
        // The first fix is only remembered. Later fixes add a point, and re-add the whole
        // polyline, only when more than 0.1 m from the previous fix and the state is not 2; the
        // camera follows every fix, even while paused.
        if (mLastLocation != null) {
            LatLng preLatLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
            LatLng curLatlng = new LatLng(curLocation.getLatitude(), curLocation.getLongitude());
            if (AMapUtils.calculateLineDistance(preLatLng, curLatlng) > 0.1f && mSportEntity.getSportState() != 2) {
                mLatLngs.add(curLatlng);
                mPolylineOptions.setPoints(mLatLngs);
                mAMap.addPolyline(mPolylineOptions);
            }
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(curLatlng));
        }
        // Replaced on every fix, so movement is measured from the last fix, not from the last
        // drawn point.
        mLastLocation = curLocation;
    }
}
