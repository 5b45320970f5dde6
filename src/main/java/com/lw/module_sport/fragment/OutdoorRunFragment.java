/*
 * Runs the outdoor-run start screen. It shows an AMap map that follows the user and a GPS signal
 * icon, and it has a start button that works through a privacy notice, runtime permissions, a
 * GPS-provider check and a data-sync check before asking SdkManager for the sport status. Status
 * codes arriving as SportRealTimeStatusEvent then start, pause, resume or end a run. Starting
 * builds a SportEntity and navigates to "/sport/SportsGps". LocationEvent fixes move the camera
 * and add to the run distance, which is posted as a GpsDataEvent. They also buffer LatLngEntity
 * track points, which are written to the database at most every 3 seconds and again when the run
 * ends. A SportEntity cached under "gps_sport" at startup opens a dialog to resume or abandon that
 * run. mSid, mDistance, mLastLocation, isPause and the point buffer are shared by the event
 * handlers and are reset at start and end.
 */
package com.lw.module_sport.fragment;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.event.GpsDataEvent;
import com.lw.commonsdk.event.LocationEvent;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.SportRealTimeStatusEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.LatLngEntity;
import com.lw.commonsdk.gen.LatLngEntityDao;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.service.LocationService;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.MapUtils;
import com.lw.commonsdk.utils.PermissionUtilSetting;
import com.lw.commonsdk.utils.SensorStepManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.R;
import com.lw.module_sport.R2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterHub.SPORTS_OUTDOOR_RUN)
public class OutdoorRunFragment extends BaseRequestFragment<SportContract.Presenter> implements SportContract.View {

    @BindView(R2.id.iv_signal)
    ImageView mIvSignal;
    @BindView(R2.id.iv_start_sport)
    ImageView mIvStartSport;
    @BindView(R2.id.gps_signal)
    TextView mGpsSignal;
    /**
     * Service intent created by startLocationService; stopLocationService stops the service only
     * once this has been set.
     */
    private Intent mIntent;
    /**
     * Track points waiting to be written; each flush rewrites the whole list with
     * insertOrReplaceInTx, and the list is emptied only when status 0 (end) arrives.
     */
    private List<LatLngEntity> mLatLngEntities;
    private LatLngEntityDao mLatLngEntityDao;
    private CustomPopupWindow mCustomPopupWindow;
    private CustomPopupWindow mQuitUnexpectedlyPopupWindow;
    private CustomPopupWindow mAuthorizePopupWindow;
    private RxPermissions mRxPermissions;
    private SportEntityDao mSportEntityDao;
    /**
     * Either the run restored from the "gps_sport" cache or the fresh run built in startSport; it
     * is the parcel handed to the SportsGps route.
     */
    private SportEntity mSportEntity;
    /**
     * Previous accepted fix, used as the start point of the next distance segment; null means the
     * next fix only seeds it.
     */
    private Location mLastLocation;
    /**
     * Running total of segment lengths in metres from AMapUtils.calculateLineDistance; it is
     * truncated to an int before being posted.
     */
    private float mDistance;
    /**
     * Session id: the start timestamp in milliseconds, also used as the SportEntity id and the
     * LatLngEntity owner. While it is 0 (the default and after status 0), saveLocationData adds no
     * distance and stores no points.
     */
    private long mSid;
    /**
     * Time of the last accepted startSport call, used to drop repeat starts within one second.
     */
    private long mLastTime;
    private MapView mMapView;
    private AMap mAMap;
    private GpsDataEvent mGpsDataEvent;
    private MapUtils mapUtils;
    private CircleOptions mCircleOptions;
    private LocationManager mLocationManager;
    /**
     * Runtime permissions requested together by authorize, chosen by platform level in initialize.
     */
    private String[] mPermissionStr;
    //运动类型
    private int mSportType = 1;
    /**
     * Time of the last database flush of track points; starting at 0 means the first non-empty
     * buffer is flushed at once.
     */
    private long mLastLocationTime;
    /**
     * Location interval in milliseconds (2000) passed to MapUtils.setLocationStyle.
     */
    private int mInterval = 1000 * 2;
    private boolean mShowLocation = true;
    private int mStrokeWidth = 0;
    private boolean isEnabled = true;
    private int mZoomLevel = 14;
    private boolean isZoom = false;
    private boolean isScroll = false;
    private boolean isRotate = false;
    private CustomPopupWindow mAuthorizeGuidePopupWindow;
    private CustomPopupWindow mSignalPopupWindow;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sport_fragment_outdoor_run;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mapUtils = new MapUtils();
        mMapView = (MapView) findViewById(R.id.map_view);
        // MapView must receive onCreate with the saved state before getMap; its other lifecycle
        // calls are forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        mapUtils.setLocationStyle(mAMap, 0, mInterval, mShowLocation, BitmapDescriptorFactory.fromResource(com.lw.commonsdk.R.mipmap.ic_gps_center), 0, 0, mStrokeWidth, isEnabled, mZoomLevel, isZoom, isScroll, isRotate);
        // The AMap privacy flags are set before any location client use, because the location SDK
        // checks them.
        AMapLocationClient.updatePrivacyShow(getActivity(), true, true);
        AMapLocationClient.updatePrivacyAgree(getActivity(), true);

        mRxPermissions = new RxPermissions(this);
        mLatLngEntities = new ArrayList<>();
        //获取Dao
        mLatLngEntityDao = DbManager.getDaoSession().getLatLngEntityDao();
        mGpsDataEvent = new GpsDataEvent();
        // RxPermissions emits true only when every listed permission is granted. On Q and later,
        // refusing activity recognition (or background location on Q) therefore leads to the
        // settings tip, just as refusing location does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mPermissionStr = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mPermissionStr = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION};
        } else {
            mPermissionStr = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        // A cached SportEntity means a run was left without being ended normally, so the
        // resume-or-quit dialog is shown straight away.
        mSportEntity = CacheDoubleUtils.getInstance().getParcelable("gps_sport", SportEntity.CREATOR);
        if (mSportEntity != null) {
            quitUnexpectedly();
        }
        // Taps within 3 seconds are ignored. Until a full authorize pass has stored the authorize
        // flag, a tap first shows the explanatory dialog instead of requesting permissions.
        ClickUtils.applySingleDebouncing(mIvStartSport, 3000L, v -> {
            if (SharedPreferencesUtil.getInstance().isAuthorize()) {
                authorize();
            } else {
                authorizeHint();
            }
        });
    }

    /**
     * 授权
     */
    private void authorize() {
        // Only when every permission is granted, the GPS provider is on and no sync is running is
        // the authorize flag saved and the start continued. A weak signal then gets a confirmation
        // first. Otherwise the SDK is asked for the sport status, and a run starts from the status
        // codes handled in onEvent(SportRealTimeStatusEvent).
        mRxPermissions.request(mPermissionStr).subscribe(aBoolean -> {
            if (aBoolean) {
                LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (providerEnabled) {
                    if (SdkManager.getInstance().isSyncData()) {
                        //正在同步数据，稍候不能开始运动
                        ToastUtils.showLong(R.string.public_sync_data_start_exercise_later);
                    } else {
                        SharedPreferencesUtil.getInstance().setAuthorize(true);
                        if (isSignalWeak) {
                            signalWeakHint();
                        } else {
                            SdkManager.getInstance().requestSportRealTimeStatus();
                        }
                    }
                } else {
                    // GPS provider off: type 10 prompts the user to open location settings, and
                    // the result returns through onActivityResult with request code 12.
                    gpsHintPopupWindows(10);
                }
            } else {
                // Tip codes passed to showPermissionsTipDialog; Q and later adds a second code to
                // the list, and confirming opens the app detail settings.
                int[] floats;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    floats = new int[]{2, 7};
                } else {
                    floats = new int[]{2};
                }
                showPermissionsTipDialog(floats, new Callback() {
                    @Override
                    public void onDialogConfirm() {
                        PermissionUtilSetting.openAppDetailSetting(getActivity());
                    }
                });
            }
        }, throwable -> {

        });
    }

    /**
     * 授权传感器
     */
    private void authorizeSensor() {
        // Called only from startSport on Q and later when a step sensor exists. Navigation to
        // SportsGps happens only after activity recognition is granted; a refusal shows tip 8 and
        // starts nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mRxPermissions.request(Manifest.permission.ACTIVITY_RECOGNITION).subscribe(aBoolean -> {
                if (aBoolean) {
                    ARouter.getInstance().build("/sport/SportsGps").withParcelable("sport_entity", mSportEntity).navigation();
                } else {
                    showPermissionsTipDialog(new int[]{8}, new Callback() {
                        @Override
                        public void onDialogConfirm() {
                            PermissionUtilSetting.openAppDetailSetting(getActivity());
                        }
                    });
                }
            }, throwable -> {

            });
        }
    }

    /**
     * Starts GPS signal monitoring through the presenter, whose results come back in
     * renderGpsSignal. Without fine location it returns early, so mLocationManager is assigned
     * only here and stays null until the permission has been granted on some resume.
     */
    public void getPermissions() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        mRequestPresenter.gpsSignal(mLocationManager);
    }

    /**
     * Starts true, so until the presenter first reports a strong signal a start attempt goes
     * through signalWeakHint.
     */
    private boolean isSignalWeak = true;


    /**
     * Values -1 and 0 mark the signal weak and show the warning text; 1 and 2 mark it usable and
     * hide the text. Any other value leaves the flag and icon unchanged.
     */
    @Override
    public void renderGpsSignal(int signal) {
        // Returns when the bound views are absent, since the presenter callback may arrive when no
        // layout is bound.
        if (mIvSignal == null) {
            return;
        }
        switch (signal) {
            case -1:
                isSignalWeak = true;
                mGpsSignal.setVisibility(View.VISIBLE);
                mIvSignal.setImageResource(R.mipmap.ic_gps_signal);
                break;
            case 0:
                isSignalWeak = true;
                mGpsSignal.setVisibility(View.VISIBLE);
                mIvSignal.setImageResource(R.mipmap.ic_gps_signal1);
                break;
            case 1:
                isSignalWeak = false;
                mGpsSignal.setVisibility(View.GONE);
                mIvSignal.setImageResource(R.mipmap.ic_gps_signal2);
                break;
            case 2:
                isSignalWeak = false;
                mGpsSignal.setVisibility(View.GONE);
                mIvSignal.setImageResource(R.mipmap.ic_gps_signal3);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 12 is the request started from the type-10 prompt. If GPS is now on, it only logs,
        // and the user must tap start again; if it is still off, the prompt is shown again.
        switch (requestCode) {
            //从定位设置页返回
            case 12:
                LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (providerEnabled) {
                    LogUtils.d("\u83b7\u53d6\u5230GPS\u6743\u9650\u67e5\u8be2\u8fd0\u52a8\u72b6\u6001");
                } else {
                    gpsHintPopupWindows(10);
                }
                break;
        }
    }

    private void startSport(int sportSource) {
        // Guards against a second start within one second, for example when two status events each
        // call startSport.
        if ((System.currentTimeMillis() - mLastTime) < 1000) {
            return;
        }
        mLastTime = System.currentTimeMillis();
        mSportEntity = new SportEntity();
        // Clears pause state and the previous fix so that the new run's distance begins at 0 from
        // its first fix.
        isPause = false;
        //清空上一次数据
        mLastLocation = null;
        mDistance = 0f;
        // The same millisecond timestamp becomes both the session id for track points and the
        // entity id; quitUnexpectedly later divides it by 1000 for SdkManager.endSport.
        mSid = System.currentTimeMillis();
        mSportEntity.setId(mSid);
        //运动表id
        mSportEntity.setType(mSportType);
        mSportEntity.setSportState(1);
        // Source 9 (from status 5) is the value quitUnexpectedly treats as needing
        // SdkManager.endSport; source 10 comes from statuses 8 and 9 and from the type-9 prompt.
        mSportEntity.setSportSource(sportSource);
        // On Q and later with a step sensor, activity recognition must be granted before
        // navigating; in every other case the SportsGps screen opens directly.
        if (SensorStepManager.getInstance().supportStepSensor()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                authorizeSensor();
            } else {
                ARouter.getInstance().build("/sport/SportsGps").withParcelable("sport_entity", mSportEntity).navigation();
            }
        } else {
            ARouter.getInstance().build("/sport/SportsGps").withParcelable("sport_entity", mSportEntity).navigation();
        }
    }

    /**
     * 必须重写以保存地图状态
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarding the saved state lets the MapView restore its camera and layers after the
        // fragment is recreated.
        mMapView.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SportRealTimeStatusEvent event) {
        LogUtils.d("clx", "\u8fd0\u52a8\u72b6\u6001\uff1a" + event.getSportStatus());
        // Status codes: 0 ends the run, 2 pauses it, 3 resumes it, 5 starts a source-9 run, 7
        // shows the sport-in-progress notice, and 8 or 9 start a source-10 run; other codes are
        // ignored.
        switch (event.getSportStatus()) {
            case 0:
                // On end, the service stops and the session is cleared so later fixes are not
                // counted; the points buffered since the last throttled flush are written before
                // the buffer is emptied.
                stopLocationService();
                mSid = 0L;
                mDistance = 0f;
                mLastLocation = null;
                mLatLngEntityDao.insertOrReplaceInTx(mLatLngEntities);
                mLatLngEntities.clear();
                break;
            case 2:
                stopLocationService();
                // Pausing stops the location service and makes saveLocationData return early;
                // status 3 restarts the service and clears the flag.
                isPause = true;
                break;
            case 3:
                startLocationService();
                isPause = false;
                break;
            case 5:
                startSport(9);
                break;
            case 7:
                gpsHintPopupWindows(7);
                break;
            case 8:
            case 9:
                startSport(10);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Only type 18 carries a sport type; the value is applied to the next SportEntity built by
        // startSport and does not change a run already started.
        if (event.getType() == 18) {
            mSportType = event.getSportType();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent event) {
        // Fixes without a location are dropped; otherwise the camera recentres on the fix before
        // it is considered for distance and storage.
        if (event.getLocation() == null) {
            return;
        }
        LatLng latLng = new LatLng(event.getLocation().getLatitude(), event.getLocation().getLongitude());
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        saveLocationData(event.getLocation());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The weak-signal text stays hidden until renderGpsSignal reports a weak value after
        // monitoring restarts below.
        mGpsSignal.setVisibility(View.GONE);
        // The location service runs whenever the fragment is resumed, including before a run
        // starts; with mSid at 0 those fixes only move the camera and seed mLastLocation.
        startLocationService();
        getPermissions();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stopping on pause also removes the GPS status listener, so the signal icon is refreshed
        // only while the fragment is visible.
        stopLocationService();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // 必须重写以下方法
        mMapView.onDestroy();
        super.onDestroy();
    }


    /**
     * 开启服务
     */
    private void startLocationService() {
        mIntent = new Intent(getActivity(), LocationService.class);
        // 开启后台到服务
        getActivity().getApplicationContext().startService(mIntent);

    }

    /**
     * 停止服务
     */
    private void stopLocationService() {
        if (mIntent != null) {
            // 结束后台到服务
            getActivity().getApplicationContext().stopService(mIntent);
        }
        mRequestPresenter.removeGpsStatusListener(mLocationManager);
    }

    //是否暂停
    private boolean isPause;

    /**
     * Distance and points are taken from consecutive fixes, but only while a session id is set and
     * the run is not paused.
     */
    private void saveLocationData(Location location) {
        if (isPause) {
            return;
        }

        if (mLastLocation != null) {
            LatLng start = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
            LatLng end = new LatLng(location.getLatitude(), location.getLongitude());
            //两点之间直线的间隔

            float distance = AMapUtils.calculateLineDistance(start, end);
            // A segment counts only if it is longer than 0.02 m and shorter than 100 m. For
            // example, fixes 15 m apart raise 1234.7 to 1249.7, and 1249 is posted. A 150 m jump
            // is dropped, but mLastLocation still moves to it, so the next segment is measured
            // from that point.
            if (distance > 0.02f && mSid != 0 && distance < 100.0f) {
                this.mDistance += distance;
                int distance1 = (int) mDistance;
                mGpsDataEvent.setDistance(distance1);
                EventBus.getDefault().post(mGpsDataEvent);
                // Each stored point is keyed by the current time and owned by the session mSid, so
                // points from one run can be found by that id.
                LatLngEntity latLngEntity = new LatLngEntity(System.currentTimeMillis(), mSid, location.getLatitude(), location.getLongitude());
                mLatLngEntities.add(latLngEntity);
            }
        }
        //每隔3秒插入一次缓存
        if (System.currentTimeMillis() - mLastLocationTime > 3000 && mLatLngEntities.size() > 0) {
            mLatLngEntityDao.insertOrReplaceInTx(mLatLngEntities);
            mLastLocationTime = System.currentTimeMillis();
        }
        mLastLocation = location;
    }

    /**
     * 提示
     */
    private void gpsHintPopupWindows(int type) {
        // Unlike the other dialogs, this one is not rebuilt while an earlier instance is still
        // showing, so repeated status-7 events or GPS checks open only one prompt.
        if (mCustomPopupWindow != null && mCustomPopupWindow.isShowing()) {
            return;
        }
        mCustomPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_hint_popup))
                .customListener(contentView -> {
                    TextView tvMessage = (TextView) contentView.findViewById(R.id.tv_message);
                    TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
                    View verticalLine = contentView.findViewById(R.id.vertical_line);
                    TextView tvOk = (TextView) contentView.findViewById(R.id.tv_ok);

                    // Types other than 9, 10 and 7 leave both resources at 0 and fall through to
                    // the default branch, which only dismisses.
                    int tvMessageRes = 0;
                    int tvOkRes = 0;
                    verticalLine.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    switch (type) {
                        case 9:
                            tvMessageRes = R.string.public_not_support_gps;
                            tvOkRes = R.string.public_open;
                            break;
                        case 10:
                            tvMessageRes = R.string.public_please_open_location_service;
                            tvOkRes = R.string.public_go_setting;
                            break;
                        case 7:
                            // The type-7 notice is informational: it hides the cancel button and
                            // divider, and its OK button only dismisses.
                            verticalLine.setVisibility(View.GONE);
                            tvCancel.setVisibility(View.GONE);
                            tvMessageRes = R.string.public_watch_sport_ing;
                            tvOkRes = R.string.public_confirm;
                            break;
                    }

                    tvMessage.setText(tvMessageRes);
                    tvOk.setText(tvOkRes);
                    tvCancel.setOnClickListener(v -> mCustomPopupWindow.dismiss());
                    tvOk.setOnClickListener(v -> {
                        switch (type) {
                            case 9:
                                // Type 9 lets the user start anyway as a source-10 run; type 10
                                // opens the system location settings with request code 12 for
                                // onActivityResult.
                                startSport(10);
                                break;
                            case 10:
                                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 12);
                                break;
                            default:
                                break;
                        }
                        mCustomPopupWindow.dismiss();
                    });
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();

        if (mCustomPopupWindow.isShowing()) {
            return;
        }
        mCustomPopupWindow.show();
    }

    /**
     * 意外退出
     */
    private void quitUnexpectedly() {
        // Offers to resume or abandon the cached run found in initialize; both choices act on
        // mSportEntity as restored from the cache.
        mQuitUnexpectedlyPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_hint_popup))
                .customListener(contentView -> {
                    TextView tvMessage = (TextView) contentView.findViewById(R.id.tv_message);
                    TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
                    View verticalLine = contentView.findViewById(R.id.vertical_line);
                    TextView tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
                    verticalLine.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvMessage.setText(StringUtils.getString(R.string.public_keep_exercising, StringUtils.getString(R.string.app_name)));
                    tvCancel.setText(R.string.public_quit);
                    tvOk.setText(R.string.public_continue);
                    tvCancel.setOnClickListener(v -> {
                        // Abandoning a source-9 run also ends it on the device, passing the id
                        // converted from milliseconds to seconds and the stored duration. The
                        // cache entry is removed in either case, so the dialog does not return on
                        // the next launch.
                        if (mSportEntity.getSportSource() == 9) {
                            //结束设备端运动
                            SdkManager.getInstance().endSport((int) (mSportEntity.getId() / 1000L), mSportEntity.getDuration());
                        }
                        CacheDoubleUtils.getInstance().remove("gps_sport");
                        mQuitUnexpectedlyPopupWindow.dismiss();
                    });
                    tvOk.setOnClickListener(v -> {
                        // Resuming is refused while data sync is running, and the dialog stays
                        // open so the user can try again.
                        if (SdkManager.getInstance().isSyncData()) {
                            //正在同步数据，稍候不能开始运动
                            ToastUtils.showLong(R.string.public_sync_data_start_exercise_later);
                        } else {
                            // The run is resumed in state 3. A source-9 run stays source 9 only if
                            // it exited within the allowed window: 32000 ms, or 10000 ms when the
                            // SDK type is 1.
                            mSportEntity.setSportState(3);
                            if (mSportEntity.getSportSource() == 9) {
                                int time = 32000;
                                if (SharedPreferencesUtil.getInstance().getSdkType() == 1) {
                                    time = 10000;
                                }
                                // For example, an exit 20 s ago exceeds the 10000 ms window, so
                                // the run becomes source 10; with any other SDK type, 20000 ms is
                                // within 32000 ms and source 9 is kept. A missing exit time always
                                // gives source 10.
                                if (mSportEntity.getExitTime() == null || System.currentTimeMillis() - mSportEntity.getExitTime() > time) {
                                    mSportEntity.setSportSource(10);
                                }
                            }
                            // Restoring mSid lets fixes recorded here after resuming be stored
                            // under the same session id as the earlier points.
                            mSid = mSportEntity.getId();
                            ARouter.getInstance().build("/sport/SportsGps").withParcelable("sport_entity", mSportEntity).navigation();
                            mQuitUnexpectedlyPopupWindow.dismiss();
                        }
                    });
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        if (mQuitUnexpectedlyPopupWindow.isShowing()) {
            return;
        }
        mQuitUnexpectedlyPopupWindow.show();
    }

    /**
     * 提示查看位置权限
     */
    private void authorizeHint() {
        // Shown on the first start tap before permissions are requested. On Q and later, OK leads
        // to the illustrated location guide first; on earlier versions it goes straight to
        // authorize.
        mAuthorizePopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_hint_popup))
                .customListener(contentView -> {
                    TextView tvMessage = (TextView) contentView.findViewById(R.id.tv_message);
                    TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
                    View verticalLine = contentView.findViewById(R.id.vertical_line);
                    TextView tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
                    verticalLine.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvMessage.setText(StringUtils.getString(R.string.public_authorize_location, StringUtils.getString(R.string.app_name)));
                    tvOk.setText(R.string.public_authorization);
                    tvCancel.setOnClickListener(v -> mAuthorizePopupWindow.dismiss());
                    tvOk.setOnClickListener(v -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            authorizeGuide();
                        } else {
                            authorize();
                        }
                        mAuthorizePopupWindow.dismiss();
                    });
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        if (mAuthorizePopupWindow.isShowing()) {
            return;
        }
        mAuthorizePopupWindow.show();

    }

    /**
     *提示信号弱
     */
    private void signalWeakHint() {
        // Shown when start is tapped with a weak or not-yet-reported signal; confirming continues
        // with the same status request authorize would make, and cancelling abandons the start.
        mSignalPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_hint_popup))
                .customListener(contentView -> {
                    TextView tvMessage = (TextView) contentView.findViewById(R.id.tv_message);
                    TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
                    View verticalLine = contentView.findViewById(R.id.vertical_line);
                    TextView tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
                    verticalLine.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvMessage.setText(getString(R.string.public_gps_signal_weak_not_track));
                    tvOk.setText(R.string.public_open);
                    tvCancel.setOnClickListener(v -> mSignalPopupWindow.dismiss());
                    tvOk.setOnClickListener(v -> {
                        SdkManager.getInstance().requestSportRealTimeStatus();
                        mSignalPopupWindow.dismiss();
                    });
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        if (mSignalPopupWindow.isShowing()) {
            return;
        }
        mSignalPopupWindow.show();
    }

    /**
     * 授权定位提示
     */
    private void authorizeGuide() {
        // Explains the location permission choice with an image picked by language; its only
        // button continues to authorize, so the permission request follows the guide.
        mAuthorizeGuidePopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_authorize_popup))
                .customListener(contentView -> {
                    TextView tvMessage = (TextView) contentView.findViewById(R.id.tv_message);
                    Button btnKeep = (Button) contentView.findViewById(R.id.btn_keep);
                    ImageView ivLocationGuide = (ImageView) contentView.findViewById(R.id.iv_location_guide);
                    if (DateUtil.isChinese()) {
                        GlideApp.with(this).load(R.mipmap.pic_permission_location_zh).original().into(ivLocationGuide);
                    } else {
                        GlideApp.with(this).load(R.mipmap.pic_permission_location_en).original().into(ivLocationGuide);
                    }
                    tvMessage.setText(StringUtils.getString(R.string.public_location_authorize_notes, StringUtils.getString(R.string.app_name)));
                    btnKeep.setOnClickListener(v -> {
                        authorize();
                        mAuthorizeGuidePopupWindow.dismiss();
                    });
                })
                .isFocus(false)
                .isOutsideTouch(false)
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        if (mAuthorizeGuidePopupWindow.isShowing()) {
            return;
        }
        mAuthorizeGuidePopupWindow.show();
    }
}
