package com.lw.commonsdk;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.lw.commonsdk.core.RouteTables;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.receiver.SettingsContentObserver;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;
import com.polidea.rxandroidble2.RxBleClient;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.polidea.rxandroidble2.exceptions.BleException;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * 描述 应用入口: starts the app-wide services (ARouter, utilcode, database, RxJava error handler,
 * WeChat API, BLE client) and holds what the screens and SDKs share.
 */
public class TorreVikApplication extends Application {

    /** WeChat app id (login, pay and share use the same one). */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static TorreVikApplication sInstance;

    /** WeChat API, registered with the app id in onCreate. */
    public static IWXAPI sWXApi;

    /** SIM cards of the phone, filled once by MainActivity. */
    public static List<?> SimInfoList = new ArrayList<>();

    private static RxBleClient sRxBleClient;

    private static FitnessOptions sFitnessOptions;

    private static ZhBraceletService sZhBraceletService;

    private SettingsContentObserver mSettingsContentObserver;

    /** Number of the last incoming call, for call reminders whose broadcast carries no number. */
    private String mCallerNumber;

    private boolean mBleServiceBound;

    private final ServiceConnection mBleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            sZhBraceletService = ((ZhBraceletService.ServiceBinder) service).getService();
            LogUtils.d("clx", "ZhBraceletService connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            sZhBraceletService = null;
            mBleServiceBound = false;
        }
    };

    public static TorreVikApplication getInstance() {
        return sInstance;
    }

    public static RxBleClient getRxBleClient() {
        return sRxBleClient;
    }

    public static ZhBraceletService getZhBraceletService() {
        return sZhBraceletService;
    }

    /**
     * Google Fit access of the sync: steps, calories, distance, sleep and heart rate are written.
     */
    public static FitnessOptions getFitnessOptions() {
        if (sFitnessOptions == null) {
            sFitnessOptions = FitnessOptions.builder()
                    .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE, FitnessOptions.ACCESS_WRITE)
                    .addDataType(DataType.AGGREGATE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE)
                    .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_WRITE)
                    .addDataType(DataType.TYPE_SLEEP_SEGMENT, FitnessOptions.ACCESS_WRITE)
                    .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_WRITE)
                    .build();
        }
        return sFitnessOptions;
    }

    /** Set here, before onCreate: receivers declared in the manifest may be created before it runs. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sInstance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);

        if (BuildConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        RouteTables.register();
        ARouter.init(this);

        DbManager.init(this);

        // The screens' SmartRefreshLayouts name no header: every one gets the classic one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));

        // Errors that reach RxJava after their subscriber is gone (a dropped BLE link, a
        // cancelled request) are not crashes.
        Set<Class<? extends Throwable>> ignores = new HashSet<>();
        ignores.add(IOException.class);
        ignores.add(InterruptedException.class);
        ignores.add(BleException.class);
        RxJavaPlugins.setErrorHandler(new FcRxJavaPluginsErrorHandler(ignores));

        sWXApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        sWXApi.registerApp(WECHAT_APP_ID);

        sRxBleClient = RxBleClient.create(this);

        listenCallerNumber();
    }

    /**
     * Binds the ZH bracelet SDK's service; {@link #getZhBraceletService()} returns it once bound.
     */
    public void openBleService() {
        if (mBleServiceBound) {
            return;
        }
        Intent intent = new Intent(this, ZhBraceletService.class);
        mBleServiceBound = bindService(intent, mBleServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public String getCallerNumber() {
        return mCallerNumber;
    }

    /**
     * Follows the system volume (Settings.System) and passes each change to the watch.
     */
    public void registerVolumeChangeReceiver() {
        if (mSettingsContentObserver != null) {
            return;
        }
        mSettingsContentObserver = new SettingsContentObserver(this, new Handler(Looper.getMainLooper()));
        getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, mSettingsContentObserver);
    }

    public void unregisterVolumeChangeReceiver() {
        if (mSettingsContentObserver != null) {
            getContentResolver().unregisterContentObserver(mSettingsContentObserver);
            mSettingsContentObserver = null;
        }
    }

    /**
     * Keeps the number of a ringing call. Without the phone permissions (not granted yet on the
     * first start) nothing is recorded.
     */
    private void listenCallerNumber() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return;
        }
        try {
            telephonyManager.listen(new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String phoneNumber) {
                    if (state == TelephonyManager.CALL_STATE_RINGING && !TextUtils.isEmpty(phoneNumber)) {
                        mCallerNumber = phoneNumber;
                    }
                }
            }, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            LogUtils.d("clx", "no phone state permission: caller number not recorded");
        }
    }
}
