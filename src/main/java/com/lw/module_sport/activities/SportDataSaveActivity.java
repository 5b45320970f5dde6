/*
 * Shows the result screen after a sport session ends. It closes SportGpsActivity, reads the
 * SportEntity passed in the intent, loads that session's stored track points from the database and
 * draws them as a smoothed line on an AMap map. It also fills in the user's avatar and name, the
 * distance converted to the chosen unit, the current time and an icon for where the record came
 * from. The MapView needs each lifecycle call forwarded from the activity, starting with onCreate
 * in initialize. The keep button closes the screen, and the right icon opens the detail page when
 * the track has at least two points.
 */
package com.lw.module_sport.activities;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.LatLngEntity;
import com.lw.commonsdk.gen.LatLngEntityDao;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.MapUtils;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StatusBarUtil;
import com.lw.module_sport.R;
import com.lw.module_sport.R2;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 保存数据 页面
 */
@Route(path = RouterHub.SPORTS_DATA_SAVE)
public class SportDataSaveActivity extends BaseRequestActivity<SportContract.Presenter> implements SportContract.View {
    @BindView(R2.id.iv_right)
    ImageView mIvRight;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_userName)
    TextView mTvUserName;
    @BindView(R2.id.iv_avatars)
    ImageView mIvAvatars;
    @BindView(R2.id.tv_label)
    TextView mTvLabel;
    @BindView(R2.id.tv_distance)
    TextView mTvDistance;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.iv_stem)
    ImageView mIvStem;
    @BindView(R2.id.tv_sport_type)
    TextView mTvSportType;
    /**
     * Its listener only calls finish; this screen writes nothing to the database.
     */
    @BindView(R2.id.btn_keep)
    Button mBtnKeep;
    private MapView mMapView;
    private AMap mAMap;
    /**
     * Location-style settings passed together to MapUtils.setLocationStyle in initialize.
     */
    private int mInterval = 2000;
    private boolean mShowLocation = false;
    private MapUtils mapUtils;
    private int mStrokeWidth = 0;
    private boolean isEnabled = true;
    private int mZoomLevel = 18;
    private boolean isZoom = true;
    private boolean isScroll = true;
    private boolean isRotate = true;
    /**
     * Formats distance with at most two decimals, rounded down.
     */
    private DecimalFormat mDecimalFormat;
    /**
     * Track points stored for this session, matched by their LId to the sport entity's id.
     */
    private List<LatLngEntity> mLatLngEntities;
    private List<LatLng> mLatLngs;
    private LatLngEntityDao mLatLngEntityDao;
    private SportEntity mSportEntity;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentDarkColorStatus(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.sport_activity_data_save;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mapUtils = new MapUtils();
        // Closes the GPS tracking screen so going back from here does not return to it.
        ActivityUtils.finishActivity(SportGpsActivity.class);
        StatusBarUtil.addStatusBarHeightPadding(mIvRight);
        StatusBarUtil.addStatusBarHeightPadding(mTvTitle);

        // The US English locale forces a dot as the decimal separator whatever the device
        // language. Grouping size 0 drops thousands separators, and FLOOR truncates, so 12.349
        // shows as 12.34 and is never rounded up.
        mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        mDecimalFormat.setMaximumFractionDigits(2);
        mDecimalFormat.setGroupingSize(0);
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);

        mLatLngEntityDao = DbManager.getDaoSession().getLatLngEntityDao();
        // The intent must carry a sport_entity extra, because a missing one makes the switch below
        // fail on null.
        mSportEntity = getIntent().getParcelableExtra("sport_entity");
        // Types 1, 2 and 3 are outdoor run, outdoor cycle and walk. Any other type leaves the
        // title and type label as the layout set them.
        switch (mSportEntity.getType()) {
            case 1:
                mTvTitle.setText(getString(R.string.public_outdoor_run));
                mTvSportType.setText(StringUtils.getString(R.string.app_name) + "." + getString(R.string.public_outdoor_run));
                break;
            case 2:
                mTvTitle.setText(getString(R.string.public_outdoor_cycle));
                mTvSportType.setText(StringUtils.getString(R.string.app_name) + "." + getString(R.string.public_outdoor_cycle));
                break;
            case 3:
                mTvTitle.setText(getString(R.string.public_walk));
                mTvSportType.setText(StringUtils.getString(R.string.app_name) + "." + getString(R.string.public_walk));
                break;

        }
        mLatLngEntities = new ArrayList<>();

        mLatLngEntities = mLatLngEntityDao.queryBuilder()
                .where(LatLngEntityDao.Properties.LId.eq(mSportEntity.getId()))
                .build()
                .list();

        // The detail button appears only with at least two points, enough to form a line; with
        // zero or one point it is hidden.
        if (mLatLngEntities.size() >= 2) {
            mIvRight.setVisibility(View.VISIBLE);
        } else {
            mIvRight.setVisibility(View.GONE);
        }
        mMapView = findViewById(R.id.map_view);
        // MapView must receive onCreate with the saved state before getMap is called and before
        // the lifecycle forwards below.
        mMapView.onCreate(savedInstanceState);
        mLatLngs = new ArrayList<>();
        mAMap = mMapView.getMap();
        mapUtils.setLocationStyle(mAMap, 4, mInterval, mShowLocation, BitmapDescriptorFactory.fromResource(com.lw.commonsdk.R.mipmap.ic_gps_center), 0, 0, mStrokeWidth, isEnabled, mZoomLevel, isZoom, isScroll, isRotate);

        for (LatLngEntity latLngEntity : mLatLngEntities) {
            mLatLngs.add(new LatLng(latLngEntity.getLatitude(), latLngEntity.getLongitude()));
        }
        // The points reach pathSmoothLine in the order the database query returned them.
        mapUtils.pathSmoothLine(mAMap, mLatLngs, 2, true);

        GlideApp.with(this)
                .load(SharedPreferencesUtil.getInstance().getUserAvatars())
                .avatar()
                .into(mIvAvatars);

        mTvLabel.setText(SharedPreferencesUtil.getInstance().getLabelDistance());
        mTvUserName.setText("Hi," + SharedPreferencesUtil.getInstance().getUserName());
        mIvStem.setImageResource(mSportEntity.getSportSource() == 9 ? R.mipmap.ic_record_watch : R.mipmap.ic_record_phone);
        // Any unit other than exactly km is treated as miles.
        boolean label = StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance());
        // smallDistance is divided by 1000, and for miles it is also scaled by 0.62137. For
        // example, 5000 gives 5 in km, or 3.10685 floored to 3.1 in miles.
        mTvDistance.setText(mDecimalFormat.format(label ? mSportEntity.getSmallDistance() / 1000d : 0.62137 * (mSportEntity.getSmallDistance() / 1000d)));
        // Shows the time this screen opened, not a time read from the sport entity.
        mTvTime.setText(DateUtil.format(System.currentTimeMillis(), 10));
        mBtnKeep.setOnClickListener(v -> finish());

        // Opens the detail screen by type and id rather than passing the entity itself.
        mIvRight.setOnClickListener(view ->
                startActivity(SportDetailsActivity.newInstance(SportDataSaveActivity.this, mSportEntity.getType(), mSportEntity.getId())));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map store its own state in the same bundle that initialize later passes to its
        // onCreate.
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

    @Override
    public void onDestroy() {
        // The map is destroyed before the activity's own teardown runs.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
