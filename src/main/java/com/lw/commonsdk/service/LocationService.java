/*
 * Runs continuous location tracking in a sticky service built on NotificationService. Each start
 * command creates a new LocationEvent and restarts the AMap client. The first call builds the
 * client with a 1.5-second interval, no cache and address lookup, and registers a listener; later
 * calls only restart it. Each fix with nonzero latitude updates the shared event, is saved as a
 * gps Location and is posted on the default EventBus. Other fixes are only logged with their error
 * code.
 */
package com.lw.commonsdk.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.LogUtils;
import com.lw.commonsdk.event.LocationEvent;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

//定位服务
public class LocationService extends NotificationService {
    public static final String START_CHECK_BG_LOCATION_ACTION = "START_CHECK_BG_LOCATION_ACTION";
    public static final String STOP_CHECK_BG_LOCATION_ACTION = "STOP_CHECK_BG_LOCATION_ACTION";
    private static final String ALARM_ACTION = "CHECK_BLE_CONNECT_ACTION";
    private AMapLocationClientOption mLocationOption;
    private static final int TIME_INTERVAL = 15 * 1000;
    private AlarmManager mAlarmManager;
    private PendingIntent mPendingIntent;
    private boolean isStartWork;
    private AMapLocationClient mAMapLocationClient;
    private LocationEvent mLocationEvent;
    private int mLocationCount;
    private float test;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Replacing the event on every start command means subscribers get a new object after each
        // restart.
        mLocationEvent = new LocationEvent();
        startLocation();
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which this method does not read itself.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {

        LogUtils.d("clx", "------销毁定位服务");
        stopLocation();
        if (mAMapLocationClient != null) {
            mAMapLocationClient.onDestroy();
        }
        // Clearing the references lets a later start build a new client instead of reusing the
        // destroyed one.
        mAMapLocationClient = null;
        mLocationOption = null;

        super.onDestroy();
    }


    /**
     * 开启定位
     */
    private void startLocation() {
        // Stopping first keeps repeated start commands from stacking sessions; on the first call
        // the client is still null and this does nothing.
        stopLocation();
        if (mAMapLocationClient == null) {
            try {
                //初始化定位
                mAMapLocationClient = new AMapLocationClient(getApplicationContext());

                mLocationOption = new AMapLocationClientOption();
                mLocationOption.setOnceLocation(false);//连续定位
                mLocationOption.setLocationCacheEnable(false);//不使用缓存数据
                mLocationOption.setInterval(1500);//间隔1.5秒
                mLocationOption.setNeedAddress(true);
                mLocationOption.getLocationMode();


                //定位参数set

                mAMapLocationClient.setLocationOption(mLocationOption);

                //设置定位监听
                mAMapLocationClient.setLocationListener(aMapLocation -> {

                    //定位成功
                    if (aMapLocation != null && aMapLocation.getLatitude() != 0) {
                        // Reached only for a non-null fix with nonzero latitude; a zero latitude
                        // counts as no fix.
                        if (mLocationEvent == null) {
                            mLocationEvent = new LocationEvent();
                        }
                        mLocationEvent.setLocation(aMapLocation);
                        mLocationEvent.setGoogle(false);
                        //保存位置并发送EventBus
                        Location location = new Location("gps");
                        // Only longitude and latitude are copied, so accuracy, time and address
                        // are not saved to preferences.
                        location.setLongitude(aMapLocation.getLongitude());
                        location.setLatitude(aMapLocation.getLatitude());
                        SharedPreferencesUtil.getInstance().setLocation(location);
                        // The same event instance is posted for every fix, so subscribers that
                        // keep it see it overwritten by later updates.
                        EventBus.getDefault().post(mLocationEvent);

                    } else {
                        //定位失败
                        LogUtils.d("定位错误：" + (aMapLocation != null ? aMapLocation.getErrorCode() : null));

                    }
                });

                //启动定位
                mAMapLocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mAMapLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        if (mAMapLocationClient != null) {
            mAMapLocationClient.stopLocation();
        }
    }

}
