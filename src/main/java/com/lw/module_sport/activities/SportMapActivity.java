/*
 * Runs the live map screen for a GPS sport session whose SportEntity arrives in the launching
 * intent. Stored track points for that session are drawn as a polyline with a start marker, and
 * later LocationEvents extend the track and move the camera. A two-column grid of detail tiles
 * under a distance header is filled by presenter callbacks (renderGpsData, renderGpsTime) and by
 * event-bus events. Those events write distance, calories, steps and sport state into the shared
 * mSportEntity, and refreshData reads them back to derive distance, speed or pace. The presenter
 * timer is started in initialize, stopped and restarted by state events, and disposed in
 * onDestroy.
 */
package com.lw.module_sport.activities;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.event.ConnectedStateEvent;
import com.lw.commonsdk.event.GpsDataEvent;
import com.lw.commonsdk.event.LocationEvent;
import com.lw.commonsdk.event.SportRealTimeDataEvent;
import com.lw.commonsdk.event.SportRealTimeStatusEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.LatLngEntity;
import com.lw.commonsdk.gen.LatLngEntityDao;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.models.SportDetailsModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.MapUtils;
import com.lw.commonsdk.utils.SensorStepManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StatusBarUtil;
import com.lw.module_sport.R;
import com.lw.module_sport.R2;
import com.lw.module_sport.adapter.GpsSportAdapter;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地图运动
 */
@Route(path = RouterHub.SPORTS_MAP)
public class SportMapActivity extends BaseRequestActivity<SportContract.Presenter> implements SportContract.View {
    @BindView(R2.id.iv_right)
    ImageView mIvRight;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    private AMap mAMap;
    private PolylineOptions mPolylineOptions;
    /**
     * True when the stored distance label equals "km"; when false, refreshData converts kilometres
     * to miles.
     */
    private boolean mLabel;
    private float mSpeed;
    private GpsSportAdapter mGpsSportAdapter;
    private GridLayoutManager mGridLayoutManager;
    private DecimalFormat mDecimalFormat;
    private TextView mTvDistance;
    private TextView mTvLabel;
    private String mAvgPace;
    /**
     * Duration already held by the entity at launch, used as the baseline that renderGpsTime adds
     * elapsed ticks to.
     */
    private int mDuration;
    private SportEntity mSportEntity;
    private LatLngEntityDao mLatLngEntityDao;
    private List<LatLngEntity> mLatLngEntities;
    /**
     * Track points in drawing order: the stored points first, then points accepted by drawTrack.
     */
    private List<LatLng> mLatLngs;
    private MapView mMapView;
    // 定位信息
    private int mInterval = 1000;
    private boolean mShowLocation = true;
    private int mStrokeWidth = 0;
    private boolean isEnabled = true;
    private int mZoomLevel = 18;
    private boolean isZoom = true;
    private boolean isScroll = true;
    private boolean isRotate = true;
    @BindView(R2.id.iv_signal)
    ImageView mIvSignal;
    @BindView(R2.id.gps_signal)
    TextView mGpsSignal;
    @BindView(R2.id.tv_gps)
    TextView mTvGps;
    private LocationManager mLocationManager;
    private MapUtils mapUtils;
    private Location mLastLocation;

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
        return R.layout.sport_activity_map;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mapUtils = new MapUtils();
        StatusBarUtil.addStatusBarHeightPadding(mIvRight);
        StatusBarUtil.addStatusBarHeightPadding(mTvTitle);
        StatusBarUtil.addStatusBarHeightPadding(mTvGps);
        StatusBarUtil.addStatusBarHeightPadding(mIvSignal);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The comparison is made once here, so a label change during the session is not picked up
        // by refreshData.
        mLabel = StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance());
        // The intent must carry a "sport_entity" extra, or the next line throws a
        // NullPointerException.
        mSportEntity = this.getIntent().getParcelableExtra("sport_entity");
        mDuration = mSportEntity.getDuration();
        // Types other than 1, 2 and 3 leave the title as the layout sets it.
        switch (mSportEntity.getType()) {
            case 1:
                mTvTitle.setText(R.string.public_outdoor_run);
                break;
            case 2:
                mTvTitle.setText(R.string.public_outdoor_cycle);
                break;
            case 3:
                mTvTitle.setText(R.string.public_walk);
                break;
        }
        mGridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mGpsSportAdapter = new GpsSportAdapter();
        // The US locale keeps the decimal separator a dot, and grouping size 0 keeps separators
        // out of large values. FLOOR with two fraction digits truncates, so 1.239 shows as "1.23".
        mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        mDecimalFormat.setMaximumFractionDigits(2);
        mDecimalFormat.setGroupingSize(0);
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);
        mIvRight.setOnClickListener(view -> onBackPressed());
        mLatLngEntityDao = DbManager.getDaoSession().getLatLngEntityDao();
        // A zero change duration stops the per-second setData calls from playing a change
        // animation on every tile.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.setAdapter(mGpsSportAdapter);
        // Must run after mDecimalFormat and mSportEntity are set, since renderHeaderView uses
        // both.
        mGpsSportAdapter.addHeaderView(renderHeaderView(), 0);
        // map
        mLatLngEntities = mLatLngEntityDao.queryBuilder().where(LatLngEntityDao.Properties.LId.eq(mSportEntity.getId())).build().list();
        mMapView = findViewById(R.id.map_view);
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mLatLngs = new ArrayList<>();
        mapUtils.setLocationStyle(mAMap, 4, mInterval, mShowLocation,
                BitmapDescriptorFactory.fromResource(com.lw.commonsdk.R.mipmap.ic_gps_center), Color.TRANSPARENT, Color.TRANSPARENT
                , mStrokeWidth, isEnabled, mZoomLevel, isZoom, isScroll, isRotate);
        for (LatLngEntity latLngEntity : mLatLngEntities) {
            mLatLngs.add(new LatLng(latLngEntity.getLatitude(), latLngEntity.getLongitude()));
        }
        // One PolylineOptions is kept and reused; drawTrack resets its points to the whole
        // mLatLngs list before each addPolyline.
        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.width(15).color(getResources().getColor(R.color.public_steps_progress));
        mPolylineOptions.setPoints(mLatLngs);
        mAMap.addPolyline(mPolylineOptions);
        // The start marker is placed only when stored points exist; a session with none gets no
        // marker.
        if (mLatLngs.size() > 0) {
            mAMap.addMarker(new MarkerOptions()
                    .position(mLatLngs.get(0))
                    .icon(BitmapDescriptorFactory
                            .fromResource(com.lw.commonsdk.R.mipmap.ic_gps_outset)));
        }
        // The first argument is true only when the sport source is 9.
        mRequestPresenter.startSport(mSportEntity.getSportSource() == 9, mSportEntity.getType());
        // Without fine-location permission mLocationManager stays null, and that null is what
        // onDestroy later passes to removeGpsStatusListener.
        getPermissions();
        // A session already in state 2 does not start the countdown here; it waits for a
        // ConnectedStateEvent or SportRealTimeStatusEvent to start it.
        if (mSportEntity.getSportState() != 2) {
            mRequestPresenter.startCountdown();
        }
    }

    /**
     * Inflates the distance header against the RecyclerView for layout params without attaching
     * it. The first value is smallDistance divided by 1000, so 1234 shows as "1.23" until
     * refreshData rewrites it.
     */
    private View renderHeaderView() {
        @SuppressLint("InflateParams")
        ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.sport_header_distance, mRecyclerView, false);
        mTvDistance = view.findViewById(R.id.tv_distance);
        mTvDistance.setText(mDecimalFormat.format(mSportEntity.getSmallDistance() / 1000d));
        mTvDistance.setTextSize(48);
        mTvLabel = view.findViewById(R.id.tv_label);
        mTvLabel.setTextSize(16);
        mTvLabel.setText(SharedPreferencesUtil.getInstance().getLabelDistance());
        return view;
    }

    /**
     * Returns silently when fine location is not granted; no permission request is made here.
     */
    public void getPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        mRequestPresenter.gpsSignal(mLocationManager);
    }

    /**
     * Levels -1 and 0 show the weak-signal text, levels 1 and 2 hide it, and any other level
     * leaves the views unchanged. The null check skips the update when the bound views are not
     * available.
     */
    @Override
    public void renderGpsSignal(int level) {
        if (null == mIvSignal) {
            return;
        }
        switch (level) {
            case -1:
                mGpsSignal.setVisibility(View.VISIBLE);
                mIvSignal.setImageResource(R.mipmap.ic_gps_signal);
                break;
            case 0:
                mGpsSignal.setVisibility(View.VISIBLE);
                mIvSignal.setImageResource(R.mipmap.ic_gps_signal1);
                break;
            case 1:
                mGpsSignal.setVisibility(View.GONE);
                mIvSignal.setImageResource(R.mipmap.ic_gps_signal2);
                break;
            case 2:
                mGpsSignal.setVisibility(View.GONE);
                mIvSignal.setImageResource(R.mipmap.ic_gps_signal3);
                break;
        }
    }

    /**
     * Replaces all tiles, then fills them at once using the launch baseline as the displayed time.
     */
    @Override
    public void renderGpsData(List<SportDetailsModel> list) {
        mGpsSportAdapter.setList(list);
        refreshData(mDuration);
    }

    /**
     * Elapsed ticks are added to the baseline: with mDuration 60 and time 5, the entity stores 65
     * while the timer tile shows 66.
     */
    @Override
    public void renderGpsTime(long time) {
        mSportEntity.setDuration(mDuration + (int) time);
        refreshData(mDuration + time + 1);
    }

    /**
     * Distance is in kilometres, or in miles after multiplying by 0.62137. For example,
     * smallDistance 5000 gives 5 km or 3.10685 miles, which displays as "3.1".
     */
    private void refreshData(long time) {
        double distance = mLabel
                ? mSportEntity.getSmallDistance() / 1000d
                : (mSportEntity.getSmallDistance() / 1000d) * 0.62137;
        mTvDistance.setText(mDecimalFormat.format(distance));
        // Type 2 gets speed in units per hour: 10 units in 1800 s gives 10 / 0.5 = 20. Every other
        // type gets pace instead.
        if (mSportEntity.getType() == 2) {
            mSpeed = mSportEntity.getDuration() == 0 ? 0f
                    : (float) (distance / (mSportEntity.getDuration() / 3600f));
        } else {
            // Pace is seconds per unit, capped at 5999 s (99 min 59 s) so a tiny distance cannot
            // produce a huge value. For example, 5 units in 1500 s gives 300. A zero duration or
            // zero distance shows "0'00''" and avoids dividing by zero.
            mAvgPace = (mSportEntity.getDuration() == 0 || distance == 0) ? "0'00''" :
                    DateUtil.getMinuteSecond(Math.min((long) (mSportEntity.getDuration() / distance), 5999L));
        }
        // Tiles are matched by model id, not by position. Id 3 is left alone here because the
        // SportRealTimeDataEvent handler writes it.
        List<SportDetailsModel> data = mGpsSportAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            SportDetailsModel detailsModel = data.get(i);
            switch (detailsModel.getId()) {
                case 0:
                    detailsModel.setContent(DateUtil.getOnSecond(time));
                    mGpsSportAdapter.setData(i, detailsModel);
                    break;
                case 1:
                    detailsModel.setContent(String.valueOf(mSportEntity.getSmallCalories() / 1000));
                    mGpsSportAdapter.setData(i, detailsModel);
                    break;
                case 2:
                    detailsModel.setContent(mAvgPace);
                    mGpsSportAdapter.setData(i, detailsModel);
                    break;
                case 4:
                    detailsModel.setContent(mDecimalFormat.format(mSpeed));
                    mGpsSportAdapter.setData(i, detailsModel);
                    break;
                case 5:
                    // For source 10 with a step sensor, the sensor total wins over the entity's
                    // steps, so this overwrites whatever the real-time event wrote into tile 5.
                    if (mSportEntity.getSportSource() == 10 && SensorStepManager.getInstance().supportStepSensor()) {
                        detailsModel.setContent(String.valueOf(SensorStepManager.getInstance().getTotalSportSteps()));
                    } else {
                        detailsModel.setContent(String.valueOf(mSportEntity.getSteps()));
                    }
                    mGpsSportAdapter.setData(i, detailsModel);
                    break;
            }
        }
    }

    /**
     * MapView needs each of these lifecycle calls forwarded to it to save state, resume, pause and
     * release the map.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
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
    }

    /**
     * Clears keep-screen-on, releases the map, and stops the presenter timer and GPS status
     * listener before the base class tears down.
     */
    @Override
    public void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mMapView.onDestroy();
        mRequestPresenter.dispose();
        mRequestPresenter.removeGpsStatusListener(mLocationManager);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectedStateEvent connectedStateEvent) {
        // State 1 stops the timer and moves a source-9 session to state 3; state 2 sets state 2
        // and starts the countdown.
        switch (connectedStateEvent.getState()) {
            case 1:
                if (mSportEntity.getSportSource() == 9) {
                    mSportEntity.setSportState(3);
                }
                mRequestPresenter.dispose();
                break;
            case 2:
                mSportEntity.setSportState(2);
                mRequestPresenter.startCountdown();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GpsDataEvent gpsDataEvent) {
        // For source 10 without a step sensor, steps come from this GPS event instead.
        if ((mSportEntity.getSportSource() == 10) && !SensorStepManager.getInstance().supportStepSensor()) {
            mSportEntity.setSteps(gpsDataEvent.getStep());
        }
        // In state 2, or when the reported distance is 0, distance and calories are left
        // untouched, so a zero reading never resets the shown distance. Steps set above are still
        // kept.
        if (mSportEntity.getSportState() == 2 || gpsDataEvent.getDistance() == 0) {
            return;
        }
        mSportEntity.setSmallDistance(gpsDataEvent.getDistance());
        mSportEntity.setSmallCalories(gpsDataEvent.getCalories());
    }

    /**
     * Writes only the steps and heart-rate tiles directly, without recomputing distance or pace.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SportRealTimeDataEvent realTimeDataEvent) {
        mSportEntity.setSteps(realTimeDataEvent.getStep());
        List<SportDetailsModel> data = mGpsSportAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            SportDetailsModel detailsModel = data.get(i);
            switch (detailsModel.getId()) {
                case 5:
                    detailsModel.setContent(String.valueOf(mSportEntity.getSteps()));
                    mGpsSportAdapter.setData(i, detailsModel);
                    break;
                case 3:
                    detailsModel.setContent(String.valueOf(realTimeDataEvent.getHearRate()));
                    mGpsSportAdapter.setData(i, detailsModel);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SportRealTimeStatusEvent realTimeStatusEvent) {
        // Status 2 stops the timer, status 3 restarts the countdown, status 0 closes the screen,
        // and any other status is ignored.
        switch (realTimeStatusEvent.getSportStatus()) {
            case 2:
                mSportEntity.setSportState(2);
                mRequestPresenter.dispose();
                break;
            case 3:
                mSportEntity.setSportState(3);
                mRequestPresenter.startCountdown();
                break;
            case 0:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent locationEvent) {
        drawTrack(locationEvent.getLocation());
    }

    /**
     * The first fix is only stored as the reference. Each later fix adds a point when it lies more
     * than 0.1 m from the previous fix and the state is not 2, and the camera follows every fix
     * either way.
     */
    private void drawTrack(Location location) {
        if (null != mLastLocation) {
            LatLng oldData = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
            LatLng newData = new LatLng(location.getLatitude(), location.getLongitude());
            float distance = AMapUtils.calculateLineDistance(oldData, newData);
            if (distance > 0.1f && mSportEntity.getSportState() != 2) {
                mLatLngs.add(newData);
                mPolylineOptions.setPoints(mLatLngs);
                mAMap.addPolyline(mPolylineOptions);
            }
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(newData));
        }
        // The reference advances on every fix, including rejected ones, so the threshold compares
        // consecutive fixes; a drift of 0.05 m per fix never adds a point.
        mLastLocation = location;
    }
}
