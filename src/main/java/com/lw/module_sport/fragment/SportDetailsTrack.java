/*
 * Shows a recorded sport's route on an AMap map, with distance, duration and either speed or pace.
 * initialize loads the sport entity and its stored points from the local database. If there are
 * points, it requests details, sets up the MapView and draws a smoothed path. Otherwise it reports
 * an empty view. After the map loads, a screenshot is taken and cached in tempMapBitmap, and the
 * optional callback is told about the load and receives the snapshot. The lifecycle overrides
 * forward to the MapView only when it was created.
 */
package com.lw.module_sport.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.LatLngEntity;
import com.lw.commonsdk.gen.LatLngEntityDao;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.MapUtils;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.kt.CoordinateUtils;
import com.lw.module_sport.R;
import com.lw.module_sport.R2;
import com.lw.module_sport.callback.IMapScreenshotCallBack;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SportDetailsTrack extends BaseRequestFragment<SportContract.Presenter> implements SportContract.View {
    private AMap mAMap;
    private List<LatLng> mLatLngs;
    private LatLngEntityDao mLatLngEntityDao;
    private List<LatLngEntity> mLatLngEntities;
    private MapUtils mapUtils;
    private DecimalFormat mDecimalFormat;

    private MapView mMapView;
    /**
     * These eight settings are used only as arguments to mapUtils.setLocationStyle in initialize.
     */
    private int mInterval = 2000;
    private boolean mShowLocation = true;
    private int mStrokeWidth = 0;
    private boolean isEnabled = false;
    private int mZoomLevel = 16;
    private boolean isZoom = true;
    private boolean isScroll = true;
    private boolean isRotate = true;
    @BindView(R2.id.tv_distance)
    TextView mTvDistance;
    @BindView(R2.id.tv_distance_label)
    TextView mTvDistanceLabel;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_avg_pace)
    TextView mTvAvgPace;
    @BindView(R2.id.tv_avg_pace_label)
    TextView mTvAvgPaceLabel;
    private long mSportId;
    private IMapScreenshotCallBack mIMapScreenshotCallBack;
    /**
     * Holds the last map screenshot, so getMapsPhoto can answer without taking another one.
     */
    private Bitmap tempMapBitmap;

    public static SportDetailsTrack newInstance(Long sportId) {
        SportDetailsTrack fragment = new SportDetailsTrack();
        Bundle args = new Bundle();
        args.putLong("sport_id", sportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sport_fragment_details_track;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mapUtils = new MapUtils();
        mLatLngEntityDao = DbManager.getDaoSession().getLatLngEntityDao();
        SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
        mSportId = getArguments().getLong("sport_id");
        // Only its sport source is read, inside the point loop below.
        SportEntity sportEntity = sportEntityDao
                .queryBuilder()
                .where(SportEntityDao.Properties.Id.eq(mSportId))
                .limit(1)
                .unique();
        // All points whose LId equals the sport id, in the order the query returns them.
        mLatLngEntities = mLatLngEntityDao.queryBuilder()
                .where(LatLngEntityDao.Properties.LId.eq(mSportId))
                .build()
                .list();
        // The MapView is only created when there are points. Without them mMapView stays null,
        // which is why every lifecycle forwarder checks it.
        if (mLatLngEntities.size() != 0) {
            mRequestPresenter.getSportDetailsData(mSportId);
            mMapView = (MapView) findViewById(R.id.map_view);
            // MapView needs onCreate with the saved state before getMap and before the other
            // lifecycle calls.
            mMapView.onCreate(savedInstanceState);
            mAMap = mMapView.getMap();
            // Fires once tiles are ready, so the screenshot holds the drawn route. The callback
            // hears about the load after the capture request is made.
            mAMap.setOnMapLoadedListener(() -> {
                mapScreenShot();
                if (mIMapScreenshotCallBack != null) {
                    mIMapScreenshotCallBack.onMapLoaded();
                }
            });
            mLatLngs = new ArrayList<>();
            mMapView.setVisibility(View.VISIBLE);


            mapUtils.setLocationStyle(mAMap, 4
                    , mInterval, mShowLocation, BitmapDescriptorFactory.fromResource(com.lw.commonsdk.R.mipmap.ic_gps_center), 0
                    , 0, mStrokeWidth, isEnabled, mZoomLevel, isZoom, isScroll, isRotate);


            for (LatLngEntity latLngEntity : mLatLngEntities) {
                // Points with source 2 go through wgs84ToGcj02, which takes longitude first and
                // returns longitude at index 0, so LatLng is built from index 1 then index 0.
                if (sportEntity.getSportSource() == 2) {
                    CoordinateUtils coordinateUtils = new CoordinateUtils();
                    double latLng[] = coordinateUtils.wgs84ToGcj02(latLngEntity.getLongitude(), latLngEntity.getLatitude());
                    mLatLngs.add(new LatLng(latLng[1], latLng[0]));
                } else {
                    mLatLngs.add(new LatLng(latLngEntity.getLatitude(), latLngEntity.getLongitude()));
                }
            }
            mapUtils.pathSmoothLine(mAMap, mLatLngs, 2, true);
        } else {
            // An empty string is passed to empty when the sport has no stored points.
            mRequestPresenter.mView.empty("");
        }
    }

    @Override
    public void renderSportDetailsData(SportModel sportModel) {
        // A fixed pattern with FLOOR always shows two decimals, so 3.10685 miles gives "3.10".
        mDecimalFormat = new DecimalFormat("0.00");
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);
        boolean equals = StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance());
        // Same float-to-decimal conversion as the list view, so 1.1f stays 1.1.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(sportModel.getDistance()));
        double distance = bigDecimal.doubleValue();
        // Any label other than "km" converts to miles: 10 km becomes 6.2137, shown as "6.21".
        if (!equals) {
            distance = distance * 0.62137;
        }
        mTvDistance.setText(mDecimalFormat.format(distance));
        if (equals) {
            mTvDistanceLabel.setText(R.string.public_distance_label);
        } else {
            mTvDistanceLabel.setText(R.string.public_distance_label2);
        }
        mTvTime.setText(DateUtil.getHourMinuteSecond3(sportModel.getDuration()));
        // Types 2 and 17 show speed as a truncated int, with the unit in full-width parentheses
        // after the speed label. Others show average pace.
        if (sportModel.getSportType() == 2 || sportModel.getSportType() == 17) {
            mTvAvgPace.setText(String.valueOf((int) sportModel.getSpeed()));
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(equals ? "（km/h）" : "（mi/h）");
            mTvAvgPaceLabel.setText(getString(R.string.public_speed) + stringBuilder);
        } else {
            String avgPaceHour = DateUtil.getMinuteSecond(sportModel.getAvgPace());
            mTvAvgPace.setText(avgPaceHour);
            mTvAvgPaceLabel.setText(R.string.public_avg_pace);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            // Forwarding lets the map restore its state through the onCreate call in initialize.
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * Reuses the cached screenshot if one exists. Otherwise it requests a new one, whose result
     * arrives later through the listener and the callback.
     */
    public void getMapsPhoto() {
        if (tempMapBitmap != null) {
            if (mIMapScreenshotCallBack != null) {
                mIMapScreenshotCallBack.snapshot(tempMapBitmap);
            }
        } else {
            mapScreenShot();
        }
    }

    private void mapScreenShot() {
        // The screenshot arrives asynchronously. Only the one-argument overload caches and
        // forwards it, and the overload with a state ignores its result.
        mAMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                tempMapBitmap = bitmap;
                if (mIMapScreenshotCallBack != null) {
                    mIMapScreenshotCallBack.snapshot(tempMapBitmap);
                }
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int state) {
            }
        });
    }

    /**
     * May be set after initialize, since each use checks it for null at that moment.
     */
    public void setIMapScreenshotCallBack(IMapScreenshotCallBack iMapScreenshotCallBack) {
        this.mIMapScreenshotCallBack = iMapScreenshotCallBack;
    }

}
