/*
 * A singleton that puts six wearable Bluetooth SDKs behind one API. init() stores an SDK type
 * code, and almost every public method switches on it to call the matching helper (FissionSdk,
 * TbSdk, ZhSdk, UTESdk, CoolHotSdk or CRPSdk) or to queue a numbered command on a BleMessageQueue.
 * A connection runs through connectDevice() and deviceState(), which registers that SDK's
 * listener. afreshConnectDevice(), searchConnection() and reconnection() retry with a
 * scan-then-connect backoff. initConnectionState() stores each connection state, posts a
 * ConnectedStateEvent, and on state 1 syncs version, settings and data and starts a five-minute
 * notification-listener watchdog. init() must run first, because type, mContext and the SDK
 * handles it sets are read everywhere.
 */
package com.lw.commonsdk.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.ContactsContract;

import androidx.core.app.ActivityCompat;

import cn.wandersnail.bluetooth.BTManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.coolble.bluetoothProfile.BleProfileManager;
import com.coolble.bluetoothProfile.model.ConnectOption;
import com.coolble.bluetoothProfile.tools.CoolLogger;
import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.CRPBleDevice;
import com.fission.wear.sdk.v2.FissionSdkBleManage;
import com.fission.wear.sdk.v2.bean.MusicConfig;
import com.fission.wear.sdk.v2.utils.FissionCustomDialUtil;
import com.htsmart.wristband2.WristbandApplication;
import com.htsmart.wristband2.WristbandManager;
import com.htsmart.wristband2.bean.ConnectionError;
import com.htsmart.wristband2.bean.DialBinInfo;
import com.htsmart.wristband2.bean.WristbandNotification;
import com.htsmart.wristband2.bean.config.FunctionConfig;
import com.htsmart.wristband2.bean.config.NotificationConfig;
import com.htsmart.wristband2.bean.config.WomenHealthyConfig;
import com.htsmart.wristband2.exceptions.AuthenticatedException;
import com.htsmart.wristband2.utils.WristbandLog;
import com.lw.commonsdk.BuildConfig;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.R;
import com.lw.commonsdk.contracts.bluetooth.BluetoothContract;
import com.lw.commonsdk.entities.ContactsEntity;
import com.lw.commonsdk.entities.DialCustomEntity;
import com.lw.commonsdk.entities.WeatherEntity;
import com.lw.commonsdk.event.AlarmEvent;
import com.lw.commonsdk.event.ConnectedStateEvent;
import com.lw.commonsdk.event.DeviceEvent;
import com.lw.commonsdk.event.ProgressEvent;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.SportRealTimeStatusEvent;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.gen.CommonConfigEntity;
import com.lw.commonsdk.gen.CommonConfigEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.models.DeviceModel;
import com.lw.commonsdk.notification.CustomNotificationListenerService;
import com.lw.commonsdk.utils.BleMessageQueue;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.EmojiUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StepsUtil;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import com.polidea.rxandroidble2.scan.ScanSettings;
import com.realsil.sdk.core.logger.ZLogger;
import com.szfission.wear.sdk.bean.HardWareInfo;
import com.szfission.wear.sdk.util.RxTimerUtil;
import com.yc.pedometer.dial.PicUtils;
import com.yc.pedometer.sdk.BLEServiceOperate;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.sdk.UTESQLOperate;
import com.yc.pedometer.sdk.WriteCommandToBLE;
import com.yc.pedometer.update.Updates;
import com.yc.pedometer.utils.GetFunctionList;
import com.yc.pedometer.utils.SPUtil;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * The type codes map to helpers as follows: 1 uses WristbandManager with TbSdk, 2 uses FissionSdk,
 * 3 uses ZhBraceletService with ZhSdk, 4 uses BleProfileManager with CoolHotSdk, 5 uses the UTE
 * BLE service with UTESdk, and 6 uses the CRP client with CRPSdk. Types 3, 4 and 5 also share
 * mBleMessageQueue. Type 5 sends most commands only as queued task numbers, and taskNext()
 * advances that queue.
 */
public class SdkManager {
    /**
     * volatile lets the double-checked locking in getInstance() publish a fully built instance to
     * other threads.
     */
    private static volatile SdkManager mSdkManager;
    /**
     * Holds the Application passed to init(). It is null until init() runs, and the contact,
     * call-log and queue code all read it.
     */
    private Context mContext;
    private WristbandManager mWristbandManager;
    private BLEServiceOperate mBLEServiceOperate;
    private ZhBraceletService mZhBraceletService;
    private UTESQLOperate mUTESQLOperate;
    private BleMessageQueue mBleMessageQueue;
    private Updates mUpdates;
    private WriteCommandToBLE mWriteCommand;
    private BluetoothLeService mBluetoothLeService;
    private CRPBleClient mCRPBleClient;
    private CRPBleDevice mCRPBleDevice;
    private CRPBleConnection mCRPBleConnection;
    /**
     * Only isUpdate() and setUpdate() read or write this flag; nothing else in this class uses it.
     */
    private boolean isUpdate = true;

    /**
     * The first null check skips the lock on the common path. The second, inside the lock, stops
     * two threads that both saw null from creating two instances.
     */
    public static SdkManager getInstance() {
        if (mSdkManager == null) {
            synchronized (SdkManager.class) {
                if (mSdkManager == null) {
                    mSdkManager = new SdkManager();
                }
            }
        }

        return mSdkManager;
    }

    /**
     * Holds the current contact-name lookup from readContacts(). onSubscribe replaces it, and
     * callNotification() disposes it.
     */
    private Disposable mPhoneStateDisposable;
    private Disposable mSyncStateDisposable;
    /**
     * The repeating watchdog from syncData(). It is disposed on connection state 2 and by
     * disposeSyncData().
     */
    private Disposable mSyncData;

    /**
     * mStartCalendar and mEndCalendar are scratch values. initDeviceConfig() creates them and
     * initCalendar() rewrites them before each setting is sent, so initCalendar() depends on
     * initDeviceConfig() having created them.
     */
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;
    private Calendar mCalendar;
    private Disposable mDialInfoDisposable;
    private DialBinInfo mDialBinInfo;
    private Disposable mCreateDialDisposable;
    /**
     * Set by searchConnection() when its scan finds the saved address. The 6-second countdown
     * checks it to decide whether to fall back to a direct connect.
     */
    private boolean mSearched;
    private Disposable mRetryDisposable;
    /**
     * Set by endSport() for type 2 and cleared by startSport(). While it is set, each connection
     * state 1 sends endSport(0, 0) again.
     */
    private boolean isEndSport;
    /**
     * searchDevice() and searchConnection() share this scan handle, so starting one scan or
     * calling stopSearch() ends the scan already running.
     */
    private Disposable mScanDisposable;
    /**
     * A single notification object that callNotification() reuses. Each call overwrites its type
     * and, for type 1, its name.
     */
    private WristbandNotification mWristbandNotification;
    private Disposable mScanCountdownDisposable;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * The SDK type chosen in init(). Every switch in this class branches on it, so methods called
     * before init() see 0 and mostly do nothing.
     */
    private int type;
    private Disposable mUpdateAlarmDisposable;

    /**
     * Sets up only the SDK for sdkType. Types 1, 2 and 4 start listening for device messages right
     * away. Type 3 opens the BLE service through TorreVikApplication, and type 5 wires the UTE
     * service. Repeated calls for types 1 and 3 are guarded, but the other cases run again.
     */
    public void init(Application application, int sdkType) {
        this.mContext = application;
        this.type = sdkType;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        LogUtils.d("\u521d\u59cb\u5316sdk:" + sdkType);
        // Routes the ZLogger output through LogUtils. The level is logged plus one.
        ZLogger.setLogger((level, tag, content) -> LogUtils.d("RTK\nTag:" + tag + "content:" + (level + 1) + content));
        switch (sdkType) {
            case 2:
                FissionSdkBleManage.getInstance().setDebug(BuildConfig.DEBUG);
                FissionSdk.getInstance().init(application);
                receiveMessage();
                break;
            case 1:
                // Only the first init() for type 1 sets up WristbandApplication and the message
                // listener, because later calls find mWristbandManager already set.
                if (mWristbandManager == null) {
                    WristbandApplication.init(application);
                    WristbandApplication.setDebugEnable(BuildConfig.DEBUG);
                    mWristbandManager = WristbandApplication.getWristbandManager();
                    //打开TB sdk 日志
                    WristbandLog.setLogger((level, tag, content) -> {
                        // Debug builds log every SDK message. Release builds log only messages
                        // whose level equals 6.
                        if (BuildConfig.DEBUG) {
                            LogUtils.d("TB\nTag:" + tag + "content:" + content);
                        } else {
                            if (level == 6) {
                                LogUtils.d("TB\nTag:" + tag + "content:" + content);
                            }
                        }
                    });
                    receiveMessage();
                }
                break;
            case 3:
                // The BLE service is opened only while no ZhBraceletService has been picked up.
                // connectDevice() and deviceState() later fetch it from TorreVikApplication.
                if (mZhBraceletService == null) {
                    // The queue is created once and kept, so commands already queued survive a
                    // repeated init().
                    if (mBleMessageQueue == null) {
                        mBleMessageQueue = new BleMessageQueue(mContext);
                    }
                    TorreVikApplication.getInstance().openBleService();
                }

                break;
            case 5:
                // Type 5 builds its command writer, queue, service operator and SQL helper before
                // the early return below, so they exist even when the device is already connected.
                mWriteCommand = WriteCommandToBLE.getInstance(application.getApplicationContext());
                if (mBleMessageQueue == null) {
                    mBleMessageQueue = new BleMessageQueue(mContext);
                }
                mBLEServiceOperate = BLEServiceOperate.getInstance(mContext.getApplicationContext());
                UTESdk.getInstance().setICallback(true);

                mUTESQLOperate = UTESQLOperate.getInstance(mContext);
                // If SPUtil already records a live connection, the service status callback is not
                // registered and the SDK log switch is left as it is.
                if (SPUtil.getInstance(mContext).getBleConnectStatus()) {
                    return;
                }
                // When the UTE service is ready, its BluetoothLeService is stored. reconnection()
                // and deviceState() use it for type 5, and the oxygen and online-dial listeners
                // are attached to it here.
                mBLEServiceOperate.setServiceStatusCallback(status -> {
                    LogUtils.d("clx", "----------\u521d\u59cb\u5316\u5b8c\u6210\uff0c\u51c6\u5907\u76d1\u542c");
                    mBluetoothLeService = mBLEServiceOperate.getBleService();
                    UTESdk.getInstance().addOxygenListener(mBluetoothLeService);
                    UTESdk.getInstance().addOnlineDialListener(mContext, mWriteCommand, mBluetoothLeService);
                });
                com.yc.pedometer.utils.LogUtils.setLogEnable(BuildConfig.DEBUG);
                break;
            case 4:
                if (mBleMessageQueue == null) {
                    mBleMessageQueue = new BleMessageQueue(mContext);
                }
                BleProfileManager.get().init(application.getApplicationContext());
                CoolLogger.setDebug(BuildConfig.DEBUG);
                receiveMessage();
                break;
            case 6:
                // Type 6 creates only the client here. connectDevice() and reconnection() look up
                // the device and open the connection.
                mCRPBleClient = CRPBleClient.create(application);
                break;
            default:
                break;
        }
    }


    /**
     * Unbonds any bonded device whose name contains a configured name, then runs a BLE scan. Each
     * matching device is reported once per call, and every new match passes the whole accumulated
     * list to callback.onCompleteScan().
     */
    public void searchDevice(List<String> deviceName, RxBleClient rxBleClient, Callback callback) {
        List<DeviceModel> deviceModels = new ArrayList<>();
        List<String> resultDevice = new ArrayList<>();
        // The adapter is fetched again here, so this method does not depend on init() having run.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        try {
            Set<BluetoothDevice> bondedDevices = mBluetoothAdapter.getBondedDevices();
            // For each bonded device, every configured name is checked with contains(). For
            // example, a bonded device named "X-Watch 12" is unbonded when the configured list
            // holds "Watch".
            if (bondedDevices.size() > 0) {
                LinkedHashSet<String> result = new LinkedHashSet<>(deviceName);
                for (BluetoothDevice bondedDevice : bondedDevices) {
                    for (String name : result) {
                        if (bondedDevice.getName().contains(name)) {
                            BTManager.getInstance().removeBond(bondedDevice.getAddress());
                        }
                    }
                }
                // The empty list is reported once before any scan result, and only when at least
                // one device is bonded.
                callback.onCompleteScan(deviceModels);
            }
        } catch (Exception e) {
            LogUtils.d("\u83b7\u53d6\u5df2\u914d\u5bf9\u8bbe\u5907\u5f02\u5e38");
        }
        ScanSettings build = new ScanSettings.Builder()
                .setScanMode(2)//低延迟扫描
                .setCallbackType(1)//0x00000001（ALL_MATCHES）/0x00000002(FIRST_MATCH)/0x00000004(MATCH_LOST)
                .build();
        // Any scan already running, including a reconnect scan from searchConnection(), is stopped
        // before the new scan takes over mScanDisposable.
        if (mScanDisposable != null) {
            mScanDisposable.dispose();
        }

        mScanDisposable = rxBleClient.scanBleDevices(build)
                .subscribe(scanResult -> {
                    RxBleDevice bleDevice = scanResult.getBleDevice();
                    String deviceBleName = bleDevice.getName();
                    byte[] scanData = scanResult.getScanRecord().getBytes();
                    // Devices that advertise no name get one parsed from the raw scan record. If
                    // none can be parsed, the result is ignored.
                    if (StringUtils.isEmpty(deviceBleName)) {
                        deviceBleName = TorreVikUtil.parseDeviceName(scanData);
                    }
                    if (deviceBleName != null) {
                        // A device matches when its name contains any configured name as a
                        // substring, so one configured entry can match several models.
                        for (String device : deviceName) {
                            if (deviceBleName.contains(device)) {
                                // resultDevice holds each MAC already reported in this call. A
                                // device that advertises many times, or matches two configured
                                // names, adds only one DeviceModel.
                                if (!resultDevice.contains(bleDevice.getMacAddress())) {
                                    DeviceModel deviceModel = new DeviceModel();
                                    deviceModel.setWatchType(deviceBleName);
                                    deviceModel.setMacAddress(bleDevice.getMacAddress());
                                    // The adapter number and SDK type come from the scan record,
                                    // not the name. Callers can use them with getSdkType() and
                                    // isSupportConfig().
                                    deviceModel.setAdapterNum(TorreVikUtil.parseDeviceAdapter(scanData));
                                    deviceModel.setSdkType(TorreVikUtil.parseDeviceSdkType(scanData));
                                    deviceModel.setSignal(scanResult.getRssi());
                                    LogUtils.d("deviceModel:" + deviceModel + "\n\u540e\u53f0\u914d\u7f6e\u8bbe\u5907\uff1a" + device);
                                    resultDevice.add(bleDevice.getMacAddress());
                                    int index = -1;
                                    for (int i = 0; i < deviceModels.size(); i++) {
                                        String macAddress = deviceModels.get(i).getMacAddress();
                                        if (macAddress.equals(scanResult.getBleDevice().getMacAddress())) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    if (index == -1) {
                                        deviceModels.add(deviceModel);
                                    } else {
                                        deviceModels.set(index, deviceModel);
                                    }
                                    // The callback receives the same growing list each time a new
                                    // device is found, not just the newest device.
                                    callback.onCompleteScan(deviceModels);
                                }
                            }
                        }
                    }
                }, throwable -> {
                    LogUtils.file("Find device error", throwable.toString());
                    // The failure is cast to BleScanException to read its reason. The two reasons
                    // shown get user feedback, and every failure is logged.
                    switch (((BleScanException) throwable).getReason()) {
                        case 4:
                            //定位未开启
                            EventBus.getDefault().post(new RefreshEvent(17, true));
                            break;
                        case 2147483646:
                            //扫描过于频繁，请稍后重试
                            ToastUtils.showLong(R.string.public_please_try_again_later);
                            break;
                        default:
                            break;
                    }
                    LogUtils.e("------\u641c\u7d22\u8bbe\u5907\uff1a" + throwable.toString());
                });
    }

    /**
     * Ends both the scan and the search countdown and clears both handles, so a later dispose() in
     * either scan method does not act on a finished subscription.
     */
    public void stopSearch() {
        if (mScanDisposable != null) {
            mScanDisposable.dispose();
        }
        mScanDisposable = null;
        if (mScanCountdownDisposable != null) {
            mScanCountdownDisposable.dispose();
        }
        mScanCountdownDisposable = null;
    }

    @SuppressLint("CheckResult")
    public void connectState(Callback callback) {
        switch (type) {
            case 1:
                mWristbandManager
                        .observerConnectionError()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ConnectionError>() {
                            @Override
                            public void accept(ConnectionError connectionError) throws Exception {
                                Throwable error = connectionError.getThrowable();
                                if (error instanceof AuthenticatedException) {
                                    callback.isRebinding(((AuthenticatedException) error).getReason());
                                }
                            }
                        }, throwable -> {

                        });
                break;

            default:
                break;
        }
    }

    /**
     * Connects according to type. Nothing happens for an empty address, or on API 31 and later
     * without BLUETOOTH_CONNECT. The bind flag is kept in isFirstConnection, so the first later
     * state 1 runs initDeviceConfig() once.
     */
    public void connectDevice(String address, boolean isBind) {
        if (StringUtils.isEmpty(address)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        isFirstConnection = isBind;
        switch (type) {
            case 2:

                LogUtils.d("clx", "\u5f00\u59cb\u8fde\u63a5\u8bbe\u5907...FISSION_SDK");
                // For type 2 there is no direct connect here. The listener is registered, and
                // afreshConnectDevice() scans for the saved address and connects through
                // reconnection().
                deviceState(null);
                afreshConnectDevice(isBind);
                break;
            case 1:
                LogUtils.d("clx", "\u5f00\u59cb\u8fde\u63a5\u8bbe\u5907...TB_SDK");
                // Type 1 skips everything when already connected, so user data is sent only with a
                // fresh connection.
                if (!mWristbandManager.isConnected()) {
                    deviceState(null);
                    int userAge;
                    // A stored birthday with more than 10 digits is taken as milliseconds. A
                    // shorter one is taken as seconds and multiplied by 1000, so a 10-digit value
                    // becomes a 13-digit millisecond value.
                    if (String.valueOf(SharedPreferencesUtil.getInstance().getUserBirthday()).length() > 10) {
                        userAge = DateUtil.getAgeByBirthday(SharedPreferencesUtil.getInstance().getUserBirthday());
                    } else {
                        userAge = DateUtil.getAgeByBirthday(SharedPreferencesUtil.getInstance().getUserBirthday() * 1000L);
                    }
                    // Heights below 120 are divided by 0.3937008. For example, 70 becomes 177.8
                    // and is truncated to 177, while 175 is sent unchanged.
                    int userHeight = SharedPreferencesUtil.getInstance().getUserHeightValue();
                    if (userHeight < 120) {
                        userHeight = (int) (userHeight / 0.3937008);
                    }
                    // The weight text loses its "kg" or "lb" suffix and is parsed. For example,
                    // "154lb" parses to 154 and, with the "lb" label, becomes about 69.85. Any
                    // other non-numeric text makes parseFloat throw.
                    String userWeightStr = SharedPreferencesUtil.getInstance().getUserWeight().replace("kg", "").replace("lb", "");
                    float userWeight = Float.parseFloat(userWeightStr);
                    if (StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelWeight(), "lb")) {
                        userWeight /= 2.2046226;
                    }
                    LogUtils.d("\u62d3\u6b65\u9996\u6b21\u8fde\u63a5\u8bbe\u7f6eHeight\uff1a" + userHeight + "\nweight\uff1a" + userWeight);
                    // The sex flag is true only for user sex 1. The bind flag from the caller
                    // tells the SDK whether this is a binding connect.
                    mWristbandManager.connect(address, "123456789", isBind, SharedPreferencesUtil.getInstance().getUserSex() == 1, userAge, userHeight, userWeight);
                }
                break;
            case 3:
                LogUtils.d("clx", "\u5f00\u59cb\u8fde\u63a5\u8bbe\u5907...ZH_SDK\uff1a");
                // The ZhBraceletService is read after a 1-second delay, because it comes from
                // TorreVikApplication, and init() only asked there for the BLE service to open. If
                // it is still null, nothing happens.
                Flowable.timer(1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                mZhBraceletService = TorreVikApplication.getZhBraceletService();
                                LogUtils.d("clx", "\u5f00\u59cb\u8fde\u63a5\u8bbe\u5907...ZH_SDK\uff1a" + mZhBraceletService);
                                if (mZhBraceletService != null) {
                                    // The connect, the message listener and the OTA check flag are
                                    // set only when the service reports no live BLE connection.
                                    if (!mZhBraceletService.getBleConnectState()) {
                                        deviceState(null);
                                        mZhBraceletService.connectDevice(address);
                                        receiveMessage();
                                        ZhSdk.getInstance().setExamineOta(true);
                                    }
                                }
                            }
                        }, throwable -> {

                        });


                break;
            case 5:

                // Type 5 does nothing while SPUtil already records a connection.
                if (SPUtil.getInstance(mContext).getBleConnectStatus()) {
                    return;
                }

                LogUtils.d("clx", "\u5f00\u59cb\u8fde\u63a5\u8bbe\u5907...YCY_SDK\uff1a" + SPUtil.getInstance(mContext).getBleConnectStatus());
                // State 3 is stored and posted at once. The connect runs 1.5 seconds later, after
                // the status is checked again, so a connection made in the meantime is not opened
                // twice.
                initConnectionState(3);
                Flowable.timer(1500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                deviceState(null);
                                if (!SPUtil.getInstance(mContext).getBleConnectStatus()) {
                                    UTESdk.getInstance().setBind(isBind);
                                    UTESdk.getInstance().setFirstSyncTime(true);
                                    mBLEServiceOperate.connect(address);
                                }
                            }
                        }, throwable -> {

                        });
                break;
            case 4:
                LogUtils.d("clx", "\u5f00\u59cb\u8fde\u63a5\u8bbe\u5907...HOT_SDK\uff1a");
                // Type 4 passes the adapter into deviceState() for its listener.
                deviceState(mBluetoothAdapter);
                if (mBluetoothAdapter != null) {
                    // If the remote device has no cached name, or an earlier upgrade failed, the
                    // bind flag is cleared and the scan-based retry path runs instead of a direct
                    // connect.
                    if (mBluetoothAdapter.getRemoteDevice(address).getName() != null) {
                        if (!SharedPreferencesUtil.getInstance().isUpgradeFail()) {
                            // The library does no connect retries (0), allows 20 seconds for
                            // connect and service discovery, and retries discovery 3 times.
                            // reconnection() builds the same options.
                            ConnectOption connectOption = new ConnectOption()
                                    .setAutoConnect(true)
                                    .setConnectRetry(0)
                                    .setConnectTimeout(20000)
                                    .setServiceDiscoverRetry(3)
                                    .setServiceDiscoverTimeout(20000);
                            BleProfileManager.get().connectDevice(connectOption, mBluetoothAdapter.getRemoteDevice(address));
                        } else {
                            SharedPreferencesUtil.getInstance().setBindDevice(false);
                            afreshConnectDevice(false);
                        }
                    } else {
                        SharedPreferencesUtil.getInstance().setBindDevice(false);
                        afreshConnectDevice(false);
                    }
                }
                break;
            case 6:
                // Type 6 gets a fresh device and connection on every call. The connection must
                // exist before deviceState() and receiveMessage(), because both pass
                // mCRPBleConnection on.
                mCRPBleDevice = mCRPBleClient.getBleDevice(address);
                mCRPBleConnection = mCRPBleDevice.connect();
                deviceState(null);
                receiveMessage();
                break;
            default:
                break;
        }
    }

    /**
     * searchCount counts reconnect scans that found the device, and afreshConnectDevice() compares
     * it with 10. retryCount counts delayed reconnect attempts. noSearchCount counts scans that
     * timed out and switches on the growing backoff at 5.
     */
    private int searchCount = 0; //搜索到次数
    private int retryCount = 0; //重连失败
    private int noSearchCount = 0; //未搜索到

    /**
     * Schedules one reconnect attempt, with throttling and backoff. The method is synchronized so
     * two callers cannot both pass the time check and schedule at once. Nothing happens while the
     * device is unbound or while Bluetooth is off.
     */
    public synchronized void afreshConnectDevice(boolean isBind) {
        int retryTime = 3500;
        //解绑情况下，不自动重连
        if (SharedPreferencesUtil.getInstance().isUnbind() || System.currentTimeMillis() - lastReconnectTime < reconnectInterval) {
            return;
        }

        if (mBluetoothAdapter.isEnabled()) {
            String deviceAddress = SharedPreferencesUtil.getInstance().getBluetoothAddress();
            int currInterval;
            // Backoff starts only after 5 scans in a row miss the device. Then the wait grows with
            // retryCount: retryCount 2 gives (2 + 1) × 3500 = 10500 ms. Before that it stays at
            // 3500 ms.
            if (noSearchCount >= 5) {
                currInterval = (retryCount + 1) * retryTime;
            } else {
                currInterval = retryTime;
            }
            reconnectInterval = currInterval;
            lastReconnectTime = System.currentTimeMillis();
            // Type 2 scans at once. Other types wait reconnectInterval first.
            if (type == 2) {
                stopSearch();
                searchConnection(isBind, deviceAddress);
            } else {
                new RxTimerUtil().timer(reconnectInterval, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        // retryCount values 0 to 6 give up to seven direct attempts. After that
                        // the watch is only connected through a scan, unless searchCount is
                        // exactly 10, which forces one more direct attempt.
                        if (retryCount <= 6) {
                            LogUtils.d("\u5f00\u59cb\u8fde\u63a5\u624b\u8868");
                            reconnection(isBind, deviceAddress);
                            retryCount++;
                        } else {
                            if (searchCount == 10) {
                                reconnection(isBind, deviceAddress);
                                retryCount++;
                                LogUtils.d("\u63d0\u793a\u7528\u6237\u91cd\u542f, \u91cd\u7f6e\u914d\u7f6e\u4e4b\u540e\u7ee7\u7eed\u91cd\u8fde");
                            } else {
                                searchConnection(isBind, deviceAddress);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Scans for the saved address for up to 6 seconds. A scan hit connects at once and resets the
     * miss counters. A timeout counts a miss and tries a direct connect anyway, so every call ends
     * in a reconnection() unless scanning throws.
     */
    private void searchConnection(boolean isBind, String deviceAddress) {
        // Cleared first so the countdown cannot see a hit left over from an earlier search.
        mSearched = false;
        RxBleClient rxBleClient = TorreVikApplication.getRxBleClient();
        try {
            ScanSettings build = new ScanSettings.Builder()
                .setScanMode(2)
                .setCallbackType(1)
                .build();
            mScanCountdownDisposable = Flowable.timer(6000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Timeout path: the scan is disposed, retryCount ends at 1 because it is
                        // reset and then incremented, noSearchCount grows by one, and a direct
                        // connect is tried.
                        if (!mSearched) {
                            if (mScanDisposable != null) {
                                mScanDisposable.dispose();
                            }

                            //当前未搜索到设备
                            retryCount = 0;
                            noSearchCount = noSearchCount + 1;
                            LogUtils.d("\u672a\u641c\u7d22\u5230\u8bbe\u5907-\u76f4\u8fde");
                            reconnection(isBind, deviceAddress);
                            retryCount++;
                        }
                    }
                }, throwable -> {
                });
            // This scan replaces mScanDisposable. Any scan already running in it was disposed by
            // the caller's stopSearch() for type 2, or is simply overwritten here for other types.
            mScanDisposable = rxBleClient.scanBleDevices(build)
                .subscribe(scanResult -> {
                    RxBleDevice bleDevice = scanResult.getBleDevice();
                    // The scan is stopped at the first match, so later advertisements do not
                    // start another connection.
                    if (StringUtils.equals(bleDevice.getMacAddress(), deviceAddress)) {
                        LogUtils.d("clx", "\u641c\u7d22\u5230\u8bbe\u5907\uff0c\u5f00\u59cb\u8fde\u63a5");
                        if (mScanCountdownDisposable != null) {
                            //关闭定时器
                            mScanCountdownDisposable.dispose();
                        }
                        mSearched = true;
                        noSearchCount = 0;
                        retryCount = 0;
                        // searchCount only grows, by one on each hit, and nothing in the shown
                        // code resets it. afreshConnectDevice() tests it for exactly 10.
                        searchCount = searchCount + 1;
                        stopSearch();
                        reconnection(isBind, deviceAddress);
                    }
                }, throwable -> {
                    LogUtils.file("Find device error", throwable.toString());
                    // Failures are handled as in searchDevice(). A failed scan does not cancel the
                    // countdown, so the direct connect still happens after 6 seconds.
                    switch (((BleScanException) throwable).getReason()) {
                        case 4:
                            //定位未开启
                            EventBus.getDefault().post(new RefreshEvent(17, true));
                            break;
                        case 2147483646:
                            //扫描过于频繁，请稍后重试
                            ToastUtils.showLong(R.string.public_please_try_again_later);
                            break;
                        default:
                            break;
                    }
                    LogUtils.e("\u641c\u7d22\u8bbe\u5907\uff1a" + throwable.toString());
                });
        } catch (Exception e) {
            LogUtils.d("clx", "\u641c\u7d22\u5931\u8d25\uff1a" + e.getMessage());
        }
    }

    /**
     * Performs the connect for a retry. Types 1 and 3 have no case here, so their retries do
     * nothing in this method.
     */
    private void reconnection(boolean isBind, String deviceAddress) {
        switch (type) {
            case 2:
                stopSearch();
                FissionSdk.getInstance().connectDevice(deviceAddress, isBind);
                break;
            case 4:
                ConnectOption connectOption = new ConnectOption()
                        .setAutoConnect(true)
                        .setConnectRetry(0)
                        .setConnectTimeout(20000)
                        .setServiceDiscoverRetry(3)
                        .setServiceDiscoverTimeout(20000);
                BleProfileManager.get().connectDevice(connectOption, mBluetoothAdapter.getRemoteDevice(deviceAddress));
                break;
            case 5:
                stopSearch();
                // Uses mBluetoothLeService, which only the service status callback in init()
                // assigns.
                UTESdk.getInstance().setBind(isBind);
                UTESdk.getInstance().setFirstSyncTime(true);
                mBluetoothLeService.connect(deviceAddress);
                break;
            case 6:
                // The device is looked up again, because initConnectionState(2) nulls it for
                // type 6.
                mCRPBleDevice = mCRPBleClient.getBleDevice(deviceAddress);
                mCRPBleConnection = mCRPBleDevice.connect();
                deviceState(null);
                receiveMessage();
                break;
        }
    }


    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    /**
     * Starts at 0, so the first afreshConnectDevice() always passes the throttle.
     */
    private long lastReconnectTime = 0;
    private int reconnectInterval = 0;
    /**
     * Set from the bind flag in connectDevice() and cleared after initDeviceConfig(). Only one
     * state-1 event per bind applies the default settings.
     */
    private boolean isFirstConnection; //是否是首次连接
    /**
     * The sport type from startSport(). pauseSport(), resumeSport() and endSport() reuse it for
     * type 2.
     */
    private int mSportType;

    /**
     * Disconnects according to type. isUnbind clears the stored device number and, for type 2,
     * removes the SDK listener. Type 1 always unbinds the user and closes, and type 5 always
     * clears its queue, status and bond, whatever the flag.
     */
    public void disconnectDevice(boolean isUnbind) {
        LogUtils.d("--------------\u65ad\u5f00\u8fde\u63a5:" + isUnbind);
        if (isUnbind) {
            SharedPreferencesUtil.getInstance().setDeviceNum("");
        }

        switch (type) {
            case 2:
                if (isUnbind) {
                    FissionSdk.getInstance().removeListener();
                }
                FissionSdkBleManage.getInstance().disconnectBleDevice();
                break;
            case 1:
                // onErrorComplete turns a failed unbind into completion, so close() runs whether
                // or not the unbind succeeded.
                mWristbandManager.userUnBind()
                        .ignoreElement()
                        .onErrorComplete()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() {
                                LogUtils.d("\u89e3\u7ed1\u914d\u5bf9\u6210\u529f");
                                mWristbandManager.close();
                            }
                        }, throwable -> {
                            LogUtils.d("\u89e3\u7ed1\u914d\u5bf9\u5931\u8d25");

                        });
                break;
            case 3:
                if (mZhBraceletService != null) {
                    mZhBraceletService.disconnectDevice();
                }
                break;
            case 5:
                // Type 5 resets the bind id and the SPUtil connection flag before disconnecting,
                // so connectDevice() will try again later. Queued commands are dropped so they are
                // not sent to the next connection.
                SharedPreferencesUtil.getInstance().setBindId(0);
                SPUtil.getInstance(mContext).setBleConnectStatus(false);
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.clear();
                }
                mBLEServiceOperate.disConnect();
                mBLEServiceOperate.getBleService().resetBluetoothGatt();
                // The bond with the saved address is removed last. Any exception from it is only
                // printed.
                BluetoothContract.Presenter presenterBond = new BluetoothContract.Presenter();
                try {
                    presenterBond.removeBond(SharedPreferencesUtil.getInstance().getBluetoothAddress());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                CoolHotSdk.getInstance().disconnectDevice();
                break;
            case 6:
                // Type 6 keeps the device reference here. initConnectionState(2) is what closes
                // and nulls the connection.
                if (mCRPBleDevice != null) {
                    mCRPBleDevice.disconnect();
                }
                break;
        }
    }


    /**
     * Registers the type's connection and message listener. Only type 4 uses the adapter argument;
     * other callers pass null.
     */
    public void deviceState(BluetoothAdapter adapter) {
        switch (type) {
            case 1:
                TbSdk.getInstance().addConnectorListener(mWristbandManager);
                break;
            case 3:
                // Type 3 reads the service again each time. A missing service is recorded as state
                // 2; an available one as state 3, before the listener is attached.
                mZhBraceletService = TorreVikApplication.getZhBraceletService();
                LogUtils.d("clx", "---------\u8fde\u63a5\u72b6\u6001\u76d1\u542c" + mZhBraceletService);
                if (mZhBraceletService != null) {
                    initConnectionState(3);
                    ZhSdk.getInstance().addConnectorListener(mZhBraceletService, mBleMessageQueue);
                } else {
                    initConnectionState(2);
                }
                break;
            case 5:
                UTESdk.getInstance().addICallback(mContext, mBleMessageQueue, mWriteCommand, mBluetoothLeService, mUTESQLOperate);
                break;
            case 4:
                CoolHotSdk.getInstance().addConnectorListener(adapter, mBleMessageQueue, mContext);
                break;
            case 6:
                CRPSdk.getInstance().addConnectorListener(mCRPBleConnection);
                break;
            default:
                break;
        }
    }

    /**
     * Called with a connection state. Every state is saved to preferences and posted as a
     * ConnectedStateEvent. State 2 tears down per-connection work. State 1 runs the post-connect
     * sequence. Any other value, such as 3, is only saved and posted.
     */
    public void initConnectionState(int connectionState) {
        LogUtils.d("clx", "connectionState:" + connectionState);
        SharedPreferencesUtil.getInstance().setConnectState(connectionState);
        // On state 2, type 5 stops a dial transfer and clears its queue, type 6 closes the
        // connection and drops both references, and the notification watchdog is stopped for every
        // type.
        if (connectionState == 2) {
            switch (type) {
                case 5:
                    UTESdk.getInstance().stopDial();
                    if (mBleMessageQueue != null) {
                        mBleMessageQueue.clear();
                    }
                    break;
                case 6:
                    // Nulling the type 6 device and connection is why reconnection() has to look
                    // the device up again.
                    mCRPBleConnection.close();
                    mCRPBleConnection = null;
                    mCRPBleDevice = null;
                    break;
            }
            //断开连接销毁定时任务
            if (mSyncData != null) {
                mSyncData.dispose();
            }
        } else if (connectionState == 1) {
            //连接成功获取版本信息
            getInstance().syncDeviceVersion();
            if (type == 5 && isSupportConfig(11)) {
                mBleMessageQueue.addTask(46, "\u6253\u5f00BT3.0", false);
                mBleMessageQueue.addTask(45, "\u67e5\u8be2BT3.0\u72b6\u6001", false);
            }

            // After a bind connect the app's default settings are pushed to the watch. On a plain
            // reconnect, types 5, 2 and 1 instead read current settings back or re-send the
            // switches and targets.
            if (isFirstConnection) {
                //首次连接配置
                LogUtils.d("clx", "\u9996\u6b21\u8fde\u63a5\uff0c\u914d\u7f6e");
                initDeviceConfig();
                isFirstConnection = false;
            } else {
                switch (type) {
                    case 5:
                        mBleMessageQueue.addTask(32, "\u540c\u6b65\u5f00\u5173\u4fe1\u606f", false);
                        setExerciseTarget();
                        break;
                    case 2:
                        FissionSdk.getInstance().getDnd();
                        FissionSdk.getInstance().getWristLight();
                        FissionSdk.getInstance().getAlarm();
                        break;
                    case 1:
                        TbSdk.getInstance().getDnd(mWristbandManager);
                        TbSdk.getInstance().getWristLighting(mWristbandManager);
                        TbSdk.getInstance().getSitRemind(mWristbandManager);
                        TbSdk.getInstance().getDrinkWaterRemind(mWristbandManager);
                        TbSdk.getInstance().getOtherSetting(mWristbandManager);
                        TbSdk.getInstance().getHeartRateWarning(mWristbandManager);
                        break;
                }
            }
            // The watchdog starts on every state 1, and so does endSport(0, 0) while isEndSport is
            // still set. Because endSport() sets the flag again, the end command is repeated after
            // each reconnect until startSport() clears it.
            syncData();
            if (isEndSport) {
                getInstance().endSport(0, 0);
            }
            //配置消息通知开关
            getInstance().notificationConfig();
            //连接成功停止设备搜索
            stopSearch();
        }
        // Posted last, after all state-specific work, so subscribers see the new state only once
        // the SDK-side setup has been started.
        EventBus.getDefault().post(new ConnectedStateEvent(connectionState));
    }

    /**
     * 定时检查通知监听服务
     */
    private void syncData() {
        // Ticks at once and then every 5 minutes on the main thread. The first tick (0) is
        // skipped, and later ticks do something only while the stored state is still 1.
        mSyncData = Observable.interval(0, 5, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (aLong > 0 && SharedPreferencesUtil.getInstance().getConnectState() == 1) {
                        ensureCollectorRunning();
                    }
                }, throwable -> {
                });
    }

    /**
     * 确保通知收集器正常启动
     */
    private void ensureCollectorRunning() {
        ComponentName collectorComponent = new ComponentName(TorreVikApplication.getInstance(), CustomNotificationListenerService.class);
        ActivityManager manager = (ActivityManager) TorreVikApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        boolean collectorRunning = false;
        // Looks for the notification listener among running services, and counts it only when it
        // runs in this app's own process.
        List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
        if (runningServices == null) {
            return;
        }
        for (ActivityManager.RunningServiceInfo service : runningServices) {
            if (service.service.equals(collectorComponent)) {
                if (service.pid == android.os.Process.myPid()) {
                    collectorRunning = true;
                }
            }
        }
        if (collectorRunning) {
            return;
        }
        // When the listener is not found running, it is restarted by toggling its component.
        toggleNotificationListenerService();
    }

    private void toggleNotificationListenerService() {
        LogUtils.d("clx", "-------\u91cd\u65b0\u5f00\u542f\u901a\u77e5\u680f\u76d1\u542c");
        ComponentName thisComponent = new ComponentName(TorreVikApplication.getInstance(), CustomNotificationListenerService.class);
        PackageManager pm = TorreVikApplication.getInstance().getPackageManager();
        // The component is disabled and then enabled again. DONT_KILL_APP keeps the app process
        // alive through both changes.
        pm.setComponentEnabledSetting(thisComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(thisComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * 初始化设备配置
     */
    private void initDeviceConfig() {
        // Pushes the app's defaults to a newly bound watch. It creates the calendars, then for
        // each setting picks a time window with initCalendar(), resets the stored preferences and
        // sends the setting. DND and wrist lighting are gated by config support.
        getDeviceId();

        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        // Both calendars must exist before the first initCalendar() call below.
        mStartCalendar = Calendar.getInstance();
        mEndCalendar = Calendar.getInstance();
        getInstance().setTime();
        EventBus.getDefault().post(new DeviceEvent(7, 1));
        EventBus.getDefault().post(new DeviceEvent(8, 1));
        //健康监测
        initCalendar(0, 23, 59);
        sharedPreferencesUtil.setHealthRemind(true);
        sharedPreferencesUtil.setHealthStart(0);
        sharedPreferencesUtil.setHealthEnd(0);
        sharedPreferencesUtil.setSportHeartRateReminder(true);
        healthMonitor(mStartCalendar, mEndCalendar, sharedPreferencesUtil.getHealthTime());
        heartRateWarning(SharedPreferencesUtil.getInstance().isTargetReminder(), SharedPreferencesUtil.getInstance().getHeartRateLimit());

        //久坐
        initCalendar(9, 18, 0);
        sharedPreferencesUtil.setSitting(false);
        sharedPreferencesUtil.setSitStart(0);
        sharedPreferencesUtil.setSitEnd(0);
        getInstance().sitRemind(mStartCalendar, mEndCalendar, 60);

        //喝水提醒
        initCalendar(8, 22, 0);
        sharedPreferencesUtil.setDrinkWaterRemind(false, "", 0, 0);
        getInstance().drinkWaterRemind(mStartCalendar, mEndCalendar, 60);

        //免打扰
        initCalendar(0, 23, 59);
        sharedPreferencesUtil.setDndRemind(false);
        sharedPreferencesUtil.setDndStart(0);
        sharedPreferencesUtil.setDndEnd(0);
        if (getInstance().isSupportConfig(7)) {
            getInstance().dnd(mStartCalendar, mEndCalendar);
        }

        //抬手亮屏
        initCalendar(0, 23, 59);
        sharedPreferencesUtil.setWristLight(true);
        sharedPreferencesUtil.setWristLightStart(0);
        sharedPreferencesUtil.setWristLightEnd(0);
        if (getInstance().isSupportConfig(14)) {
            getInstance().wristLighting(mStartCalendar, mEndCalendar);
        }

        // This reads the SDK type stored in preferences, not the type field, so both must agree
        // for the user-info and 24-hour branches to match the live SDK.
        int sdkType = sharedPreferencesUtil.getSdkType();

        if (sdkType != 5) {
            //设置用户信息
            getInstance().setUserInfo();
        }

        //提醒模式
        getInstance().reminderMode();

        if (sdkType != 3) {
            SharedPreferencesUtil.getInstance().set24TimeStyle(DateUtil.get24HourMode(mContext));
            getInstance().otherSetting(mContext);
        }
    }

    /**
     * Sets mStartCalendar to sHour:00 and mEndCalendar to eHour:eMinute. clear() empties every
     * field, so the date read back is the Calendar default rather than today; only hour and minute
     * change between calls. For example, (9, 18, 0) gives 09:00 to 18:00.
     */
    private void initCalendar(int sHour, int eHour, int eMinute) {
        mStartCalendar.clear();
        mEndCalendar.clear();
        mStartCalendar.set(mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH), mStartCalendar.get(Calendar.DATE), sHour, 0);
        mEndCalendar.set(mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH), mStartCalendar.get(Calendar.DATE), eHour, eMinute);
    }

    public void disposeSyncData() {
        if (mSyncData != null) {
            mSyncData.dispose();
        }
    }

    /**
     * 请求电量
     */
    public void requestBattery(boolean isNeedHint) {
        if (SharedPreferencesUtil.getInstance().getConnectState() != 1) {
            return;
        }
        switch (type) {
            case 2:
                FissionSdk.getInstance().requestBattery();
                break;
            case 1:
                TbSdk.getInstance().requestBattery(mWristbandManager, isNeedHint);
                break;
            case 3:
                ZhSdk.getInstance().getElectricity();
                break;
            case 5:
                mBleMessageQueue.addTask(0, "\u8bf7\u6c42\u7535\u91cf", false);
                break;
            case 4:
                CoolHotSdk.getInstance().requestBattery();
                break;
            case 6:
                CRPSdk.getInstance().requestBattery(mCRPBleConnection);
                break;
            default:
                break;
        }
    }

    public void disposeBattery() {
        switch (type) {
            case 1:
                TbSdk.getInstance().disposeBattery();
                break;
            default:
                break;
        }
    }

    /**
     * 接受异步消息
     */
    public void receiveMessage() {
        switch (type) {
            case 2:
                FissionSdk.getInstance().receiveMessage();
                break;
            case 1:
                TbSdk.getInstance().receiveMessage(mContext,mWristbandManager);
                break;
            case 3:
                ZhSdk.getInstance().receiveMessage(mZhBraceletService);
                break;
            case 4:
                CoolHotSdk.getInstance().receiveMessage();
                break;
            case 6:
                CRPSdk.getInstance().receiveMessage(mCRPBleConnection);
                break;
        }
    }

    /**
     * 同步设备的版本信息
     */
    public void syncDeviceVersion() {
        switch (type) {
            case 2:
                FissionSdkBleManage.getInstance().getUiVersion();
                FissionSdkBleManage.getInstance().getHardwareInfo();
                break;
            case 5:
                mBleMessageQueue.addTask(1, "\u8bf7\u6c42\u7248\u672c", false);
                mBleMessageQueue.addTask(42, "\u8bf7\u6c42\u5916\u90e8\u7248\u672c", false);
                break;
            case 1:

                if (mWristbandManager.isConnected()) {
                    // The app version is parsed as an int, and a dot is inserted after the first
                    // digit. For example, "0123" parses to 123, becomes "1.23" and is stored as
                    // "V1.23". Non-numeric text makes parseInt throw.
                    int appVersion = Integer.parseInt(mWristbandManager.getWristbandConfig().getWristbandVersion().getApp());
                    StringBuffer sb = new StringBuffer(String.valueOf(appVersion));
                    sb.insert(1, '.');
                    LogUtils.d("_----------sb:" + sb);
                    // Leading zeros are stripped from the project code. For example, "00099" is
                    // stored as device number "99", the form the config table lookups use.
                    SharedPreferencesUtil.getInstance().setDeviceNum(mWristbandManager.getWristbandConfig().getWristbandVersion()
                            .getProject()
                            .replaceAll("^(0+)", ""));
                    SharedPreferencesUtil.getInstance().setDeviceVersion("V" + sb.toString());
                    EventBus.getDefault().post(new RefreshEvent(6, true));
                    EventBus.getDefault().post(new RefreshEvent(4, true));
                }
                break;
            case 3:
                break;
            case 4:
                CoolHotSdk.getInstance().firmwareInfo();
                break;
            case 6:
                CRPSdk.getInstance().firmwareInfo(mCRPBleConnection);
                break;
        }
    }

    /**
     * Sends height, weight, age, sex and step length, normalized as in connectDevice(). Weight is
     * truncated to int for types 2, 3 and 6 but stays a float for type 1. Type 5 only queues task
     * 2.
     */
    public void setUserInfo() {
        int height = SharedPreferencesUtil.getInstance().getUserHeightValue();
        if (height < 120) {
            height = (int) (height / 0.3937008);
        }
        String userWeightStr = SharedPreferencesUtil.getInstance().getUserWeight().replace("kg", "").replace("lb", "");
        float weight = Float.parseFloat(userWeightStr);
        if (StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelWeight(), "lb")) {
            weight /= 2.2046226;
        }
        LogUtils.d("height:" + height + "\nweight:" + weight);
        long pickerDate = SharedPreferencesUtil.getInstance().getUserBirthday();
        int age;
        // More than 10 digits means milliseconds. Anything shorter is seconds multiplied by 1000.
        if (String.valueOf(pickerDate).length() > 10) {
            age = DateUtil.getAgeByBirthday(pickerDate);
        } else {
            age = DateUtil.getAgeByBirthday(pickerDate * 1000L);
        }
        int sex = SharedPreferencesUtil.getInstance().getUserSex();

        // The step length is scaled by 100 and truncated. For example, 0.72 becomes 72.
        int stepValue = (int) (StepsUtil.getStepLength() * 100);

        switch (type) {
            case 2:
                FissionSdk.getInstance().setUserInfo(SharedPreferencesUtil.getInstance().getUserName(),
                        height, (int) weight, sex, age, stepValue);
                break;
            case 1:
                TbSdk.getInstance().setUserInfo(mWristbandManager, sex == 1, age, height, weight);
                break;
            case 3:
                // The sex flag is inverted between SDKs: type 3 receives true for sex 0, while
                // types 1 and 6 receive true for sex 1.
                ZhSdk.getInstance().setUserInfo(mZhBraceletService, height, (int) weight, age, sex == 0);
                break;
            case 5:
                mBleMessageQueue.addTask(2, "\u8bbe\u7f6e\u7528\u6237\u4fe1\u606f", false);
                break;
            case 4:
                CoolHotSdk.getInstance().setUserInfo();
                break;
            case 6:
                CRPSdk.getInstance().setUserInfo(mCRPBleConnection, height, (int) weight, age, sex == 1);
                break;
            default:
                break;
        }
    }

    /**
     * 设置锻炼目标
     */
    public void setExerciseTarget() {
        // Stored goals are scaled before being sent. For example, distance 5 becomes 500 and
        // calories 300 become 300000. Only type 1 gets all three values; types 3 and 6 get steps
        // only, and the others read goals themselves or through queued tasks.
        int disance = SharedPreferencesUtil.getInstance().getUserFlagDistance() * 100;
        int step = SharedPreferencesUtil.getInstance().getUserFlagStep();
        int calories = SharedPreferencesUtil.getInstance().getUserFlagCal() * 1000;
        switch (type) {
            case 2:
                FissionSdk.getInstance().setTarget();
                break;
            case 1:
                TbSdk.getInstance().setExerciseTarget(mWristbandManager, step, disance, calories);
                break;
            case 3:
                ZhSdk.getInstance().setExerciseTarget(mZhBraceletService, step);
                break;
            case 5:
                mBleMessageQueue.addTask(39, "\u8bbe\u7f6e\u6b65\u6570\u76ee\u6807", false);
                mBleMessageQueue.addTask(40, "\u8bbe\u7f6e\u5361\u8def\u91cc", false);
                mBleMessageQueue.addTask(41, "\u8bbe\u7f6e\u8ddd\u79bb", false);
                break;
            case 4:
                CoolHotSdk.getInstance().setUserInfo();
                break;
            case 6:
                CRPSdk.getInstance().setExerciseTarget(mCRPBleConnection, step);
                break;
        }
    }

    /**
     * 同步数据
     */
    public void syncDeviceData() {
        switch (type) {
            case 2:
                // Type 2 and type 1 receive the type and the stored connect name, address and
                // device number with the sync request.
                FissionSdk.getInstance().syncData(type, SharedPreferencesUtil.getInstance().getConnectName(), SharedPreferencesUtil.getInstance().getBluetoothAddress(), SharedPreferencesUtil.getInstance().getDeviceNum());
                break;
            case 1:
                TbSdk.getInstance().syncData(mWristbandManager, type, SharedPreferencesUtil.getInstance().getConnectName(), SharedPreferencesUtil.getInstance().getBluetoothAddress(), SharedPreferencesUtil.getInstance().getDeviceNum());
                break;
            case 3:
                LogUtils.d("\u5f00\u59cb\u540c\u6b65\u6570\u636e\n\u7b49\u5f85\u6307\u4ee4\u4e2a\u6570\uff1a" + mBleMessageQueue.getSize());
                // If more than 3 commands are still waiting for type 3, the queue is emptied
                // before the full-sync task is added, so syncs do not pile up behind stale work.
                if (mBleMessageQueue.getSize() > 3) {
                    mBleMessageQueue.clear();
                }
                mBleMessageQueue.addTask(28, "\u540c\u6b65\u6240\u6709\u6570\u636e", false);
                break;
            case 4:
                // Type 4 queues per-day requests from index 6 down to 0 for steps, heart rate and
                // sleep, plus one sport request: 22 tasks in all.
                for (int i = 6; i >= 0; i--) {
                    mBleMessageQueue.addTask(3, "\u540c\u6b65\u6b65\u6570\u6570\u636e", i, false);
                }
                mBleMessageQueue.addTask(4, "\u540c\u6b65\u8fd0\u52a8\u6570\u636e", false);
                for (int i = 6; i >= 0; i--) {
                    mBleMessageQueue.addTask(5, "\u540c\u6b65\u5fc3\u7387\u6570\u636e", i, false);
                }
                for (int i = 6; i >= 0; i--) {
                    mBleMessageQueue.addTask(6, "\u540c\u6b65\u7761\u7720\u6570\u636e", i, false);
                }
                break;
            case 5:
                LogUtils.d("\u5f00\u59cb\u540c\u6b65\u6570\u636e\n\u7b49\u5f85\u6307\u4ee4\u4e2a\u6570\uff1a" + mBleMessageQueue.getSize());
                // Type 5 allows up to 25 waiting tasks before clearing. Setting the
                // first-sync-time flag to false here, where the connect paths set it to true,
                // marks this as a later sync.
                if (mBleMessageQueue.getSize() > 25) {
                    mBleMessageQueue.clear();
                }
                UTESdk.getInstance().setFirstSyncTime(false);
                mBleMessageQueue.addTask(43, "\u540c\u6b65\u624b\u8868\u65f6\u95f4", false);
                mBleMessageQueue.addTask(4, "\u540c\u6b65\u8fd0\u52a8\u6570\u636e", false);
                mBleMessageQueue.addTask(3, "\u540c\u6b65\u6b65\u6570\u6570\u636e", false);
                mBleMessageQueue.addTask(5, "\u540c\u6b65\u5fc3\u7387\u6570\u636e", false);
                mBleMessageQueue.addTask(6, "\u540c\u6b65\u7761\u7720\u6570\u636e", false);
                break;
            case 6:
                CRPSdk.getInstance().syncData(mCRPBleConnection);
                break;
            default:
                break;
        }
    }

    public void syncDataState() {
        switch (type) {
            case 1:
                // Any earlier observer is disposed first, so at most one sync-state subscription
                // exists.
                if (mSyncStateDisposable != null) {
                    mSyncStateDisposable.dispose();
                }
                mSyncStateDisposable = mWristbandManager
                        .observerSyncDataState()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            if (integer == null) return;
                            // Negative codes post a SyncDataEvent with an empty list before
                            // logging. The other values are only logged, with 0 and 127 handled
                            // apart from the values between them.
                            if (integer < 0) {
                                EventBus.getDefault().post(new SyncDataEvent(0, new ArrayList<>()));
                                if (integer == -1) {
                                    LogUtils.d("\u540c\u6b65\u5931\u8d25 \u624b\u8868\u65ad\u5f00\u8fde\u63a5");
                                } else if (integer == -2) {
                                    LogUtils.d("\u540c\u6b65\u5931\u8d25 \u624b\u8868\u6b63\u5728\u8fdb\u884c\u5fc3\u7535\u68c0\u6d4b");
                                } else if (integer == -3) {
                                    LogUtils.d("\u540c\u6b65\u5931\u8d25 \u624b\u8868\u6b63\u5728\u4fdd\u5b58\u5fc3\u7535");
                                } else {
                                    LogUtils.d("\u540c\u6b65\u5931\u8d25\uff0c\u672a\u77e5\u539f\u56e0");
                                }
                            } else {
                                if (integer == 0) {
                                    LogUtils.d("\u540c\u6b65\u5f00\u59cb");
                                } else if (integer == 127) {
                                    LogUtils.d("\u540c\u6b65\u6210\u529f");
                                } else {
                                    LogUtils.d("\u540c\u6b65\u8fdb\u5ea6:" + integer);
                                }
                            }
                        }, throwable -> {
                            LogUtils.d("\u540c\u6b65\u6570\u636e\u5931\u8d25\uff1a" + throwable.toString());
                        });
                break;
            default:
                break;
        }
    }

    public void updateAlarm(int position) {
        switch (type) {
            case 2:
                FissionSdk.getInstance().updateAlarm();
                break;
            case 1:
                TbSdk.getInstance().updateAlarm(mWristbandManager);
                break;
            case 3:
                ZhSdk.getInstance().updateAlarm(mZhBraceletService);
                break;
            case 5:
                mBleMessageQueue.addTask(14, "\u6dfb\u52a0\u95f9\u949f", position, false);
                break;
            case 4:
                CoolHotSdk.getInstance().updateAlarm();
                break;
            case 6:
                // Type 6 shifts the position down by one, so position 1 is sent as 0. Type 5
                // passes it unchanged, and the other types ignore it.
                CRPSdk.getInstance().updateAlarm(mCRPBleConnection, position - 1);
                break;
        }
    }

    /**
     * 查询所有的闹钟
     */
    public void getAlarmEntities() {
        switch (type) {
            case 2:
                FissionSdk.getInstance().getAlarm();
                break;
            case 1:
                TbSdk.getInstance().getAlarm(mContext,mWristbandManager);
                break;
            case 3:
                // Types 3, 4, 5 and 6 do not query the watch. They post AlarmEvent(4) so listeners
                // use the alarms they already have.
                EventBus.getDefault().post(new AlarmEvent(4));
                break;
            case 5:
                EventBus.getDefault().post(new AlarmEvent(4));
                break;
            case 4:
                EventBus.getDefault().post(new AlarmEvent(4));
                break;
            case 6:
                EventBus.getDefault().post(new AlarmEvent(4));
                break;
        }
    }


    public void findDevice() {
        switch (type) {
            case 2:
                FissionSdk.getInstance().findDevice();
                break;
            case 1:
                TbSdk.getInstance().findDevice(mWristbandManager);
                break;
            case 3:
                ZhSdk.getInstance().findDevice(mZhBraceletService);
                break;
            case 5:
                mBleMessageQueue.addTask(15, "\u53d1\u73b0\u8bbe\u5907", true);
                break;
            case 4:
                CoolHotSdk.getInstance().findDevice();
                break;
            case 6:
                mCRPBleConnection.findDevice();
                break;
            default:
                break;
        }
    }

    /**
     * 拍照
     */
    public void takePicture(boolean isTake) {
        switch (type) {
            case 2:
                FissionSdk.getInstance().takePicture(isTake);
                break;
            case 1:
                TbSdk.getInstance().takePicture(mWristbandManager, isTake);
                break;
            case 3:
                ZhSdk.getInstance().takePicture(mZhBraceletService, isTake);
                break;
            case 5:
                if (isTake) {
                    mBleMessageQueue.addTask(9, "\u6253\u5f00\u76f8\u673a", false);
                } else {
                    mBleMessageQueue.addTask(10, "\u5173\u95ed\u76f8\u673a", false);
                }
                break;
            case 4:
                CoolHotSdk.getInstance().takePicture(isTake);
                break;
            case 6:
                // Type 6 switches the camera view whatever isTake is.
                mCRPBleConnection.switchCameraView();
                break;
            default:
                break;
        }
    }

    public void notificationConfig() {
        switch (type) {
            case 1:
                // Type 1 edits the config object read from the current wristband config, turning
                // the listed flag indexes on, and writes it back. No index is turned off here.
                NotificationConfig notificationConfig = mWristbandManager.getWristbandConfig().getNotificationConfig();
                notificationConfig.setFlagEnable(0, true);
                notificationConfig.setFlagEnable(1, true);
                notificationConfig.setFlagEnable(2, true);
                notificationConfig.setFlagEnable(3, true);
                notificationConfig.setFlagEnable(5, true);
                notificationConfig.setFlagEnable(4, true);
                notificationConfig.setFlagEnable(9, true);
                notificationConfig.setFlagEnable(7, true);
                notificationConfig.setFlagEnable(6, true);
                notificationConfig.setFlagEnable(10, true);
                notificationConfig.setFlagEnable(11, true);
                notificationConfig.setFlagEnable(12, true);
                notificationConfig.setFlagEnable(14, true);
                notificationConfig.setFlagEnable(18, true);
                notificationConfig.setFlagEnable(13, true);
                notificationConfig.setFlagEnable(15, true);
                notificationConfig.setFlagEnable(16, true);
                notificationConfig.setFlagEnable(31, true);
                mWristbandManager.setNotificationConfig(notificationConfig)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            LogUtils.d("\u6253\u5f00\u901a\u77e5\u6210\u529f");
                        }, throwable -> {
                            LogUtils.e("\u6253\u5f00\u901a\u77e5\u5931\u8d25");
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 推送通知
     *
     * @param type        消息类型
     * @param message     消息
     * @param phoneNumber 发送者名称
     */
    public void sendNotification(int type, String message, String phoneNumber) {
        //过滤表情
        message = EmojiUtil.getInstance().filterEmoji(message);
        phoneNumber = EmojiUtil.getInstance().filterEmoji(phoneNumber);
        // The parameter named type is the message type. The switch uses this.type, the SDK code,
        // and each helper receives the parameter.
        switch (this.type) {
            case 2:
                FissionSdk.getInstance().sendNotification(type, message, phoneNumber);
                break;
            case 1:
                TbSdk.getInstance().sendNotification(type, message, phoneNumber, mWristbandManager);
                break;
            case 3:
                ZhSdk.getInstance().sendNotification(mZhBraceletService, type, message, phoneNumber);
                break;
            case 4:
                CoolHotSdk.getInstance().sendNotification(type, message, phoneNumber);
                break;
            case 5:
                mBleMessageQueue.addTask(18, "\u63a8\u9001\u901a\u77e5", type, message, phoneNumber, true);
                break;
            case 6:
                CRPSdk.getInstance().sendNotification(mCRPBleConnection, type, message, phoneNumber);
                break;
        }
    }

    /**
     * The last call number, state and time let readContacts() drop repeats.
     */
    private String lastPhoneNum = "";
    private int lastState = 0;
    private long lastTime = 0;

    /**
     * 推送来电提醒
     *
     * @param phoneNumber 来电号码
     * @param isSupport   是否为来电
     * @param state       来电状态
     */
    public void readContacts(String phoneNumber, boolean isSupport, int state, String contactName) {
        // A call with the same state and number within 500 ms of the previous one is dropped. For
        // example, two state-101 events for one number 300 ms apart push only once.
        if (lastState == state && StringUtils.equals(lastPhoneNum, phoneNumber)) {
            if (System.currentTimeMillis() - lastTime <= 500) {
                LogUtils.d("wl", "readContacts---\u6765\u7535\u6d88\u606f\u63a8\u9001\u53bb\u91cd");
                return;
            }
        }
        // The dedup values are updated only for calls that pass, so an event repeated every 400 ms
        // is dropped each time.
        lastState = state;
        lastTime = System.currentTimeMillis();
        lastPhoneNum = phoneNumber;
        if (type == 1) {
            TbSdk.getInstance().setCallNumber(phoneNumber);
        }

        // The number is resolved to a contact name on the io thread, and the result is handled on
        // the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        emitter.onNext(phoneNumber);
                        emitter.onComplete();
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String phoneNum) {
                        Cursor cursor = null;
                        try {
                            // Looks the number up in the phone book. If there is no match, or the
                            // query throws, the raw number passes through unchanged, and the
                            // cursor is closed either way.
                            cursor = mContext.getContentResolver().query(
                                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNum)),
                                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME},
                                    null,
                                    null,
                                    null
                            );//读取电话本
                            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                                phoneNum = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        return phoneNum;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // callNotification() disposes this subscription. By then it has already
                        // delivered its single value. A newer lookup cancels an earlier pending one.
                        if (mPhoneStateDisposable != null) {
                            mPhoneStateDisposable.dispose();
                        }
                        mPhoneStateDisposable = d;
                    }

                    @Override
                    public void onNext(String content) {
                        try {
                            // Nothing is pushed unless isSupport is true. The call state and the
                            // name (or number) go to callNotification() along with the original
                            // number.
                            if (isSupport) {
                                callNotification(state, content, phoneNumber);
                                // Missed-call follow-up is supported for type 2 always, for type 1
                                // only when the wristband version reports it, and never for other
                                // types.
                                boolean isSupportNotification = false;
                                //判断是否支持未接来电推送
                                if (type == 1) {
                                    isSupportNotification = mWristbandManager.getWristbandConfig().getWristbandVersion().isExtAncsAppleMusicZoomTikTokTelephoneMissed();
                                } else if (type == 2) {
                                    isSupportNotification = true;
                                }
                                LogUtils.d("clx", "\u672a\u63a5\u6765\u7535isSupport\uff1a" + isSupportNotification);
                                if (state == 102 && isSupportNotification) {
                                    isMissCall = true;
                                    // The time is taken before the 3-second delay, so
                                    // readMissCal() measures its 30-second window from when the
                                    // call ended, not from when the call log is read.
                                    long currentTime = System.currentTimeMillis();
                                    Flowable.timer(3000, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Long>() {
                                                @Override
                                                public void accept(Long aLong) throws Exception {
                                                    readMissCal(content, currentTime);
                                                }
                                            }, throwable -> {
                                            });
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions while pushing are logged. onError and onComplete ignore
                            // their events.
                            LogUtils.d("\u6765\u7535\u9519\u8bef:" + e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Set when a call ends with missed-call support. readMissCal() clears it after one missed-call
     * push, so each ended call produces at most one push.
     */
    private boolean isMissCall;

    /**
     * 来电提醒
     *
     * @param state            状态 101-来电，102-挂断
     * @param name             联系人名称/电话
     * @param personalCardCode 来电号码
     */
    public void callNotification(int state, String name, String personalCardCode) {
        // Sends a call start or end, or a missed-call alert. States 101, 102 and 103 set the
        // wristband notification type to 1, 3 and 25. State 102 also turns the phone's silent
        // switch off. Any pending contact lookup is disposed before sending.
        name = EmojiUtil.getInstance().filterEmoji(name);
        personalCardCode = EmojiUtil.getInstance().filterEmoji(personalCardCode);
        if (mWristbandNotification == null) {
            mWristbandNotification = new WristbandNotification();
        }
        switch (state) {
            case 101:
                mWristbandNotification.setType((byte) 1);
                break;
            case 102:
                TorreVikUtil.silentSwitch(false);
                mWristbandNotification.setType((byte) 3);
                break;
            case 103:
                mWristbandNotification.setType((byte) 25);
                break;
        }

        if (mPhoneStateDisposable != null) {
            mPhoneStateDisposable.dispose();
        }
        switch (type) {
            case 2:
                FissionSdk.getInstance().callNotification(name, state, personalCardCode);
                break;
            case 1:
                mWristbandNotification.setName(name);
                // The type 1 notification is sent only while connected. Otherwise the call event
                // is dropped without being queued.
                if (mWristbandManager.isConnected()) {
                    mWristbandManager.sendWristbandNotification(mWristbandNotification)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                LogUtils.d("\u6765\u7535\u63d0\u9192\u6210\u529f:");
                            }, throwable -> {

                                LogUtils.d("\u6765\u7535\u63d0\u9192\u5931\u8d25");
                            });
                }
                break;
            case 3:
                // Types 3 and 6 handle only 101, as a notification, and 102, as closing the call.
                // A state 103 sends nothing for them.
                switch (state) {
                    case 101:
                        ZhSdk.getInstance().sendNotification(mZhBraceletService, state, name, "");
                        break;
                    case 102:
                        ZhSdk.getInstance().closeCall(mZhBraceletService);
                        break;
                }
                break;
            case 5:
                mBleMessageQueue.addTask(18, "\u6765\u7535\u63d0\u9192", state, name, "", true);
                break;
            case 4:
                CoolHotSdk.getInstance().sendNotification(state, name, "");
                break;
            case 6:
                switch (state) {
                    case 101:
                        CRPSdk.getInstance().sendNotification(mCRPBleConnection, state, name, "");
                        break;
                    case 102:
                        CRPSdk.getInstance().closeCall(mCRPBleConnection);
                        break;
                }
                break;
        }
    }

    /**
     * Walks the call log in its default order looking for a missed call less than 30 seconds older
     * than currentTime whose cached name or number equals the given value. When found, it sends
     * one notification with state 103.
     */
    private void readMissCal(String number, long currentTime) {
        try {
            Cursor c = mContext.getContentResolver().query(
                    CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE},
                    null,
                    null,
                    CallLog.Calls.DEFAULT_SORT_ORDER);
            while (c.moveToNext()) {
                int type = c.getInt(c.getColumnIndex(CallLog.Calls.TYPE));
                switch (type) {
                    case CallLog.Calls.MISSED_TYPE:
                        String name = c.getString(c.getColumnIndex(CallLog.Calls.CACHED_NAME));
                        String phoneNumber = c.getString(c.getColumnIndex(CallLog.Calls.NUMBER));
                        String date = c.getString(c.getColumnIndex(CallLog.Calls.DATE));
                        // For example, a call-log time 25000 ms before currentTime counts as
                        // current, and one 31000 ms before does not.
                        boolean isCurrent = currentTime - Long.parseLong(date) <= 30 * 1000;//最近30秒的未接来电
                        LogUtils.d("\u672a\u63a5\u6765\u7535" + name + "\n\u53f7\u7801\uff1a" + phoneNumber + "\n\u65f6\u95f4\uff1a" + date
                                + "\n\u5f53\u524d\u65f6\u95f4:" + currentTime
                                + "\n\u672a\u63a5\u6765\u7535\u65f6\u95f4\uff1a" + Long.parseLong(date)
                                + "\n\u95f4\u9694\u65f6\u95f4\uff1a" + (System.currentTimeMillis() - Long.parseLong(date))
                                + "\n\u662f\u5426\u662f\u521a\u521a\u7684\u672a\u63a5\u6765\u7535\uff1a" + isCurrent);
                        if (isMissCall) {
                            if (isCurrent) {
                                if (StringUtils.equals(number, name)
                                        || StringUtils.equals(number, phoneNumber)) {
                                    isMissCall = false;
                                    sendNotification(103, number, "");
                                    // This break leaves only the switch, so the loop keeps reading
                                    // rows. Because isMissCall is now false, no second
                                    // notification is sent.
                                    break;
                                }
                            }
                        }
                        break;
                }
            }
            c.close();
        } catch (Exception e) {
            LogUtils.e("\u672a\u63a5\u6765\u7535\u5f02\u5e38");
        }
    }

    /**
     * Keeps only digits and trims the result. For example, "(12) 3-4" becomes "1234". Any
     * exception, such as one from a null input, gives "".
     */
    private String abnormalText(String phone) {
        String regEx = "[^0-9]";
        try {
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(phone);
            return m.replaceAll("").trim();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 设置久坐提醒
     */
    public void sitRemind(Calendar startTime, Calendar endTime, int period) {
        switch (type) {
            case 2:
                FissionSdk.getInstance().sitRemind(startTime, endTime, period);
                break;
            case 1:
                TbSdk.getInstance().sitRemind(startTime, endTime, period, mWristbandManager);
                break;
            case 3:
                ZhSdk.getInstance().sitRemind(mZhBraceletService, startTime, endTime, period);
                break;
            case 5:
                mBleMessageQueue.addTask(11, "\u4e45\u5750\u63d0\u9192", "", startTime, endTime, period, false);
                break;
            case 4:
                // Type 4 always receives the fixed list "0,1,2,3,4,5,6" as its first argument.
                CoolHotSdk.getInstance().sitRemind("0,1,2,3,4,5,6", startTime, endTime, period);
                break;
            case 6:
                CRPSdk.getInstance().sitRemind(mCRPBleConnection, startTime, endTime, period);
                break;
        }
    }

    /**
     * 喝水提醒设置
     */
    public void drinkWaterRemind(Calendar startTime, Calendar endTime, int period) {
        switch (type) {
            case 2:
                FissionSdk.getInstance().drinkWaterRemind(startTime, endTime, period);
                break;
            case 1:
                TbSdk.getInstance().drinkWaterRemind(startTime, endTime, period, mWristbandManager);
                break;
            case 3:
                ZhSdk.getInstance().drinkWaterRemind(mZhBraceletService, startTime, endTime, period);
                break;
            case 5:
                mBleMessageQueue.addTask(33, "\u559d\u6c34\u63d0\u9192", "", startTime, endTime, period, false);
                break;
            case 4:
                CoolHotSdk.getInstance().drinkWaterRemind("0,1,2,3,4,5,6", startTime, endTime, period);
                break;
            case 6:
                CRPSdk.getInstance().drinkWaterRemind(mCRPBleConnection, startTime, endTime, period);
                break;
        }
    }

    /**
     * Returns true only for type 1 with a connected wristband whose helper reports hand-washing
     * support. Every other case gives false.
     */
    public boolean isHandWashingRemind() {
        boolean isHandWashingRemind = false;
        switch (type) {
            case 1:
                if (mWristbandManager != null) {
                    if (mWristbandManager.isConnected()) {
                        isHandWashingRemind = TbSdk.getInstance().isHandWashingRemind(mWristbandManager);
                    }
                }
                break;
        }
        return isHandWashingRemind;
    }

    public void handWashingRemind(Calendar startTime, Calendar endTime, int period) {
        switch (type) {
            case 1:
                TbSdk.getInstance().handWashingRemind(startTime, endTime, period, mWristbandManager);
                break;
        }
    }

    /**
     * 免打扰
     */
    public void dnd(Calendar startTime, Calendar endTime) {
        switch (type) {
            case 2:
                FissionSdk.getInstance().dnd(startTime, endTime);
                break;
            case 1:
                TbSdk.getInstance().dnd(startTime, endTime, mWristbandManager);
                break;
            case 4:
                CoolHotSdk.getInstance().dnd(startTime, endTime);
                break;
            case 6:
                CRPSdk.getInstance().dnd(mCRPBleConnection, startTime, endTime);
                break;
        }
    }

    /**
     * Unlike the other dispatchers, a type with no case throws IllegalStateException. This
     * includes 0, the value before init().
     */
    public void healthMonitor(Calendar startTime, Calendar endTime, int period) {
        switch (type) {
            case 2:
                FissionSdk.getInstance().healthMonitor(startTime, endTime, period);
                break;
            case 1:
                TbSdk.getInstance().healthMonitor(startTime, endTime, period, mWristbandManager);
                break;
            case 3:
                ZhSdk.getInstance().healthMonitor(mZhBraceletService, startTime, endTime, period);
                break;
            case 5:
                mBleMessageQueue.addTask(13, "\u5f00\u542f\u5fc3\u7387\u6d4b\u8bd5", "", startTime, endTime, period, false);
                break;
            case 4:
                CoolHotSdk.getInstance().healthMonitor(startTime, endTime, period);
                break;
            case 6:
                // Type 6 receives only the connection. The time window and period are not passed
                // on.
                CRPSdk.getInstance().healthMonitor(mCRPBleConnection);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
    }

    /**
     * 心率设置
     *
     * @param enabled   开关
     * @param threshold 阈值
     */
    public void heartRateWarning(boolean enabled, int threshold) {
        switch (type) {
            case 2:
                FissionSdk.getInstance().heartRateWarning(enabled, threshold);
                break;
            case 1:
                TbSdk.getInstance().heartRateWarning(enabled, threshold, mWristbandManager);
                break;
        }
    }

    public void setBloodOxygenSwitch() {
        switch (type) {
            case 2:
                FissionSdk.getInstance().setBloodOxygenSwitch();
                break;
        }
    }

    /**
     * 设置压力开关
     */
    public void setMentalStressSwitch() {
        switch (type) {
            case 2:
                FissionSdk.getInstance().setMentalStressSwitch();
                break;
        }
    }

    public void wristLighting(Calendar startTime, Calendar endTime) {
        switch (type) {
            case 2:
                FissionSdk.getInstance().wristLighting(startTime, endTime);
                break;
            case 1:
                TbSdk.getInstance().wristLighting(startTime, endTime, mWristbandManager);
                break;
            case 3:
                ZhSdk.getInstance().setSwitchState(mZhBraceletService, mContext, startTime, endTime, true);
                break;
            case 5:
                // Type 5 queues the same task number 2 as setUserInfo() and ignores the times.
                mBleMessageQueue.addTask(2, "\u8bbe\u7f6e\u7528\u6237\u4fe1\u606f", false);
                break;
            case 4:
                CoolHotSdk.getInstance().wristLighting(startTime, endTime);
                break;
            case 6:
                CRPSdk.getInstance().wristLighting(mCRPBleConnection, startTime, endTime);
                break;
            default:
                break;
        }

    }

    /**
     * 恢复出厂设置
     */
    public void restoreFactory(Callback callback) {
        switch (type) {
            case 2:
                FissionSdk.getInstance().restoreFactory(callback);
                break;
            case 1:
                TbSdk.getInstance().restoreFactory(callback, mWristbandManager);
                break;
            case 3:
                ZhSdk.getInstance().restoreFactory(mZhBraceletService, callback);
                break;
            case 5:
                UTESdk.getInstance().restoreFactory(callback);
                break;
            case 4:
                CoolHotSdk.getInstance().restoreFactory(callback);
                break;
            case 6:
                CRPSdk.getInstance().restoreFactory(mCRPBleConnection, callback);
                break;
            default:
                break;
        }
    }

    /**
     * 设置系统时间
     */
    public void setTime() {
        switch (type) {
            case 4:
                CoolHotSdk.getInstance().setTime();
                break;
            case 6:
                mCRPBleConnection.syncTime();
                break;
        }
    }

    /**
     * 设置手表语言
     */
    public void setLanguage(Context context) {
        switch (type) {
            case 2:
                FissionSdk.getInstance().setLanguage();
                break;
            case 1:
                TbSdk.getInstance().setLanguage(context, mWristbandManager);
                break;
            case 3:
                ZhSdk.getInstance().setLanguage(mZhBraceletService);
                break;
            case 4:
                CoolHotSdk.getInstance().otherSetting();
                break;
            case 6:
                CRPSdk.getInstance().setLanguage(mCRPBleConnection);
                break;
            default:
                break;
        }
    }

    public void setWeather(int currentWeather, int maxTemperature, int minTemperature, int weatherCode, String city, List<WeatherEntity.ForecastBean> forecast) {
        switch (type) {
            case 2:
                FissionSdk.getInstance().setWeather(currentWeather, maxTemperature, minTemperature, weatherCode, city, forecast);
                break;
            case 1:
                if (mWristbandManager != null) {
                    if (mWristbandManager.isConnected()) {
                        // Type 1 sends weather only when the wristband is connected and its
                        // version reports weather support. It passes the current time as the
                        // timestamp.
                        if (mWristbandManager.getWristbandConfig().getWristbandVersion().isWeatherEnabled()) {
                            TbSdk.getInstance().setWeather(mWristbandManager, city, System.currentTimeMillis(), currentWeather, maxTemperature, minTemperature, weatherCode, forecast);
                        }
                    }
                }
                break;
            case 5:
                // Type 5 sends only when GetFunctionList reports support for this function flag.
                // Otherwise it just logs.
                if (GetFunctionList.isSupportFunction(mContext, 8192)) {
                    mBleMessageQueue.addTask(17, "\u540c\u6b65\u5929\u6c14", city, currentWeather, maxTemperature, minTemperature, weatherCode, forecast, false);
                } else {
                    LogUtils.d("clx", "--------\u624b\u73af\u4e0d\u652f\u63017\u5929\u5929\u6c14");
                }
                break;
            case 6:
                CRPSdk.getInstance().setWeather(mCRPBleConnection, city, System.currentTimeMillis(), currentWeather, maxTemperature, minTemperature, weatherCode, forecast);
                break;
        }
    }

    /**
     * Pushes general device settings. For type 1 it builds function flags from preferences
     * (wearing hand, 12/24-hour mode, unit, temperature unit and target reminder), turns flag 1
     * off and writes them back while connected.
     */
    public void otherSetting(Context context) {
        switch (type) {
            case 2:
                FissionSdk.getInstance().otherSetting();
                break;
            case 1:
                if (mWristbandManager.isConnected()) {
                    FunctionConfig functionConfig = mWristbandManager.getWristbandConfig().getFunctionConfig();
                    // 左手 / 右手
                    functionConfig.setFlagEnable(0, SharedPreferencesUtil.getInstance().getUserWearHand() == 1);
                    // 加强测量 关闭
                    functionConfig.setFlagEnable(1, false);
                    // 24小时模式 12小时模式 ； true 12 false 24
                    functionConfig.setFlagEnable(2, !SharedPreferencesUtil.getInstance().is24TimeStyle());
                    // 公制单位  英制单位 ; true 英制 false 公制
                    boolean unitEnable = StringUtils.equals(context.getString(R.string.public_british), SharedPreferencesUtil.getInstance().getLabel());
                    functionConfig.setFlagEnable(3, unitEnable);
                    // 摄氏度 华氏度；false 摄氏度 ， true 华氏度
                    functionConfig.setFlagEnable(4, !SharedPreferencesUtil.getInstance().isCentigradeUnit());
                    // 目标提醒
                    functionConfig.setFlagEnable(7, SharedPreferencesUtil.getInstance().isTargetReminder());
                    mWristbandManager.setFunctionConfig(functionConfig)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                LogUtils.d("\u5176\u4ed6\u8bbe\u7f6e\u6210\u529f");
                            }, throwable -> {
                                LogUtils.e("\u5176\u4ed6\u8bbe\u7f6e\u5931\u8d25");
                            });
                }
                break;
            case 3:
                // Type 3 uses the same call as wristLighting(), with null times and false in place
                // of the true that wristLighting() passes.
                ZhSdk.getInstance().setSwitchState(mZhBraceletService, mContext,null,null,false);
                break;
            case 5:
                mBleMessageQueue.addTask(25, "\u6253\u5f00\u6765\u7535\u62d2\u63a5", false);
                mBleMessageQueue.addTask(24, "\u540c\u6b65\u5355\u4f4d", false);
                mBleMessageQueue.addTask(2, "\u8bbe\u7f6e\u7528\u6237\u4fe1\u606f", false);
                break;
            case 4:
                CoolHotSdk.getInstance().otherSetting();
                break;
            case 6:
                CRPSdk.getInstance().otherSetting(mCRPBleConnection, context);
                break;
        }
    }

    /**
     * 加强测试
     *
     * @param enhancedMeasurement 开关
     */
    public void strengthenTest(boolean enhancedMeasurement) {
        switch (type) {
            case 1:
                if (mWristbandManager.isConnected()) {
                    FunctionConfig functionConfig = mWristbandManager.getWristbandConfig().getFunctionConfig();
                    functionConfig.setFlagEnable(1, enhancedMeasurement);
                    mWristbandManager.setFunctionConfig(functionConfig)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                LogUtils.d("\u52a0\u5f3a\u6d4b\u8bd5\u6210\u529f");
                            }, throwable -> {
                                LogUtils.e("\u52a0\u5f3a\u76d1\u6d4b\u8bbe\u7f6e\u5931\u8d25");
                            });
                }
                break;
        }
    }

    /**
     * The reminder time is reduced to minutes after midnight. For example, 08:30 becomes 8 × 60 +
     * 30 = 510. Type 2 always sends it, and type 1 only while the menstrual reminder is enabled.
     */
    public void womenHealthy(Calendar startCalendar, int MenstruationDuration, int MenstruationCycle, int mode) {
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(SharedPreferencesUtil.getInstance().getMenstrualRemindTime());
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);
        switch (type) {
            case 2:
                //设置女性健康
                SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
                int before = sharedPreferencesUtil.getMenstrualAdvance();
                // This local variable named type holds the pregnancy reminder type and hides the
                // field inside this case.
                int type = sharedPreferencesUtil.getPregnancyRemindType();
                int remindTime = hour * 60 + minute;
                LogUtils.d("clx", "\u662f\u5426\u63d0\u9192\uff1a" + sharedPreferencesUtil.isMenstrualRemind());
                FissionSdk.getInstance().setFemalePhysiology(startCalendar, MenstruationDuration, MenstruationCycle, mode, before, type, remindTime, sharedPreferencesUtil.isMenstrualRemind());
                break;
            case 1:
                if (mWristbandManager != null) {
                    if (mWristbandManager.isConnected()) {
                        boolean isSupport = mWristbandManager.getWristbandConfig().getWristbandVersion().isWomenHealthyEnabled();
                        if (isSupport) {
                            WomenHealthyConfig womenHealthyConfig = new WomenHealthyConfig();
                            // The mode is shifted by one for type 1, so mode 0 is sent as 1.
                            womenHealthyConfig.setMode(mode + 1);
                            womenHealthyConfig.setMenstruationLatest(startCalendar.getTime()); // 最近一次生理期的开始日期
                            womenHealthyConfig.setMenstruationDuration(MenstruationDuration); // 生理期的持续天数
                            womenHealthyConfig.setMenstruationCycle(MenstruationCycle); // 两次生理期的间隔
                            SharedPreferencesUtil womenUtil = SharedPreferencesUtil.getInstance();
                            if (womenUtil.isMenstrualRemind()) {
                                womenHealthyConfig.setMenstruationAdvance(womenUtil.getMenstrualAdvance());
                                womenHealthyConfig.setPregnancyRemindType(womenUtil.getPregnancyRemindType());
                                womenHealthyConfig.setRemindTime(hour * 60 + minute);
                            }
                            mWristbandManager.setWomenHealthyConfig(womenHealthyConfig)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {
                                        LogUtils.d("\u5973\u6027\u5065\u5eb7\u8bbe\u7f6e\u6210\u529f");
                                    }, throwable -> {
                                        LogUtils.d("\u5973\u6027\u5065\u5eb7\u8bbe\u7f6e\u5931\u8d25");
                                    });
                        }
                    }
                }
                break;
            case 3:
                ZhSdk.getInstance().setPhysiologicalCycleInfo(mZhBraceletService, startCalendar, MenstruationDuration, MenstruationCycle);
                break;
            case 5:
                // Type 5 sends the start date as the string form of DateUtil.getTimeId().
                mBleMessageQueue.addTask(38, "\u540c\u6b65\u751f\u7406\u5468\u671f", String.valueOf(DateUtil.getTimeId(startCalendar)), MenstruationDuration, MenstruationCycle, false);
                break;
            case 6:
                CRPSdk.getInstance().setWomenHealthy(mCRPBleConnection, startCalendar, MenstruationDuration, MenstruationCycle, mode);
                break;
        }
    }


    public void sendDialLayout(DialCustomEntity entity) {
        switch (type) {
            case 3:
                ZhSdk.getInstance().sendDialLayout(entity);
                break;
            case 5:
                //同步自定义表盘
                mBleMessageQueue.addTask(31, "\u51c6\u5907\u81ea\u5b9a\u4e49\u8868\u76d8", true);
                break;
            case 6:
                CRPSdk.getInstance().sendDialLayout(mCRPBleConnection, entity);
                break;
            default:
                break;
        }
    }

    /**
     * 开始自定义表盘
     */
    public void startCreateDial(Context context, File path, DialCustomEntity entity) {
        switch (type) {
            case 2:
                if (SharedPreferencesUtil.getInstance().getConnectState() == 1) {
                    FissionSdk.getInstance().startCreateDial(entity);
                } else {
                    EventBus.getDefault().post(new ProgressEvent(4, 201, R.string.public_sync_dial_fail_disconnect));
                }
                break;
            case 1:
                TbSdk.getInstance().startCreateDial(mWristbandManager, context, path, entity);
                break;
            case 3:
                byte bytes[] = TorreVikUtil.getBytes(path.getAbsolutePath());
                entity.setData(bytes);
                ZhSdk.getInstance().startCreateDial(entity);
                break;
            case 5:
                try {
                    // Type 5 unpacks the zip into the app's external downloads folder and points
                    // PicUtils at the first unpacked file before the battery check.
                    List<File> fileList = ZipUtils.unzipFile(path, new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ""));
                    PicUtils.getInstance().setFolderDial(fileList.get(0).getAbsolutePath());
                    if (entity.isSync()) {
                        // The transfer is queued only when battery is above 30, so exactly 30
                        // posts the low-battery event. If the entity is not marked for sync,
                        // progress code 203 is posted instead.
                        if (SPUtil.getInstance(context).getBleBatteryValue() > 30) {
                            mBleMessageQueue.addTask(22, "\u81ea\u5b9a\u4e49\u8868\u76d8\u5347\u7ea7", path.getAbsolutePath(), entity, false, true);
                        } else {
                            EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_battery_low));
                        }
                    } else {
                        EventBus.getDefault().post(new ProgressEvent(1, 203, 0));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_please_try_again_later));
                }
                break;
            case 4:
                if (SharedPreferencesUtil.getInstance().getConnectState() == 1) {
                    mBleMessageQueue.addTask(22, "\u81ea\u5b9a\u4e49\u8868\u76d8\u5347\u7ea7", path.getAbsolutePath(), entity, false, true);
                } else {
                    EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_sync_dial_fail_disconnect));
                }
                break;
            case 6:
                CRPSdk.getInstance().startCreateDial(mCRPBleConnection, entity);
                break;
        }
    }

    public void newCustomDial(Context context, FissionCustomDialUtil.CustomDialModel model) {
        switch (type) {
            case 2:
                FissionSdk.getInstance().newCustomDial(context, model);
                break;
        }
    }


    /**
     * The third parameter hides the type field. this.type chooses the SDK, while type chooses what
     * to send, and unconnected devices get a ProgressEvent 201 with that type.
     */
    public void startDfu(Context context, File path, int type) {
        switch (this.type) {
            case 2:
                if (SharedPreferencesUtil.getInstance().getConnectState() == 1) {
                    // For type 2, type 3 pushes sport data and any other value starts DFU with
                    // that type.
                    if (type == 3) {
                        FissionSdk.getInstance().pushSportData(path);
                    } else {
                        FissionSdk.getInstance().readyStartDfu(path, type);
                    }
                } else {
                    EventBus.getDefault().post(new ProgressEvent(type, 201, R.string.public_device_disconnected));
                }
                break;
            case 1:
                if (mWristbandManager.isConnected()) {
                    TbSdk.getInstance().startDfu(context, path.getAbsolutePath(), type);
                } else {
                    EventBus.getDefault().post(new ProgressEvent(type, 201, R.string.public_device_disconnected));
                }
                break;
            case 3:
                if (mZhBraceletService != null) {
                    if (mZhBraceletService.getBleConnectState()) {
                        // Type 3 receives only whether type is 2. If the service is null, nothing
                        // is posted at all.
                        ZhSdk.getInstance().startDfu(mZhBraceletService, context, path.getAbsolutePath(), type == 2);
                    } else {
                        EventBus.getDefault().post(new ProgressEvent(type, 201, R.string.public_device_disconnected));
                    }
                }
                break;
            case 5:

                switch (type) {
                    case 1:
                        // A battery value of 0 posts a try-later error rather than low battery.
                        // For example, 25 is low and 45 queues the dial.
                        if (SPUtil.getInstance(context).getBleBatteryValue() == 0) {
                            EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_device_loading_try_late));
                        } else if (SPUtil.getInstance(context).getBleBatteryValue() > 30) {
                            mBleMessageQueue.addTask(19, "\u5f00\u59cb\u8868\u76d8\u5347\u7ea7", path.getAbsolutePath(), false, true);
                        } else {
                            EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_battery_low));
                        }
                        break;
                    case 2:
                        UTESdk.getInstance().startDfu(Updates.getInstance(mContext), context, path.toString(), true);
                        break;
                }
                break;
            case 4:
                // Type 4 queues the firmware upgrade when type is 2 without checking the
                // connection state. The dial branch does check it.
                if (type == 2) {
                    //固件升级
                    mBleMessageQueue.addTask(23, "\u5f00\u59cb\u56fa\u4ef6\u5347\u7ea7", path.getAbsolutePath(), true, true);
                } else {
                    if (SharedPreferencesUtil.getInstance().getConnectState() == 1) {
                        mBleMessageQueue.addTask(19, "\u5f00\u59cb\u8868\u76d8\u5347\u7ea7", path.getAbsolutePath(), false, true);
                    } else {
                        EventBus.getDefault().post(new ProgressEvent(type, 201, R.string.public_device_disconnected));
                    }
                }
                break;
            case 6:
                // Type 6 syncs dials only. Type 2 is ignored.
                if (type != 2) {
                    CRPSdk.getInstance().syncDial(mCRPBleConnection, path);
                }
                break;
        }
    }


    /**
     * 获取手表信息
     */
    public void getDeviceId() {
        switch (this.type) {
            case 2:
                if (isSupportConfig(5)) {
                    SharedPreferencesUtil.getInstance().setDialLcd("1");
                } else {
                    SharedPreferencesUtil.getInstance().setDialLcd("7");
                }
                break;
            case 1:
                if (mWristbandManager != null) {
                    // The type 1 request runs on a new thread, and both values are stored on the
                    // main thread. A failed request is dropped and leaves the old values.
                    mDialInfoDisposable = mWristbandManager
                            .requestDialBinInfo()
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(dialBinInfo -> {
                                LogUtils.d("clx", "----------dialBinInfo.getToolVersion():" + dialBinInfo.getToolVersion());
                                SharedPreferencesUtil.getInstance().setDialLcd(String.valueOf(dialBinInfo.getLcd()));
                                SharedPreferencesUtil.getInstance().setDialVersion(dialBinInfo.getToolVersion());
                            }, throwable -> {

                            });
                }
                break;
            case 3:
                String deviceNum = SharedPreferencesUtil.getInstance().getDeviceNum();
                if (StringUtils.equals(deviceNum, "10083")) {

                } else if (StringUtils.equals(deviceNum, "10109")) {

                }
                break;
            case 5:
                SharedPreferencesUtil.getInstance().setDialLcd("10");
                break;
        }
    }

    public void dialInfoDispose() {
        if (mDialInfoDisposable != null) {
            mDialInfoDisposable.dispose();
        }
    }

    /**
     * 同步手表，手机音量信息
     */
    public void currentVolume(int currentVolume, int maxVolume) {
        switch (type) {
            case 2:
                MusicConfig config = new MusicConfig();
                config.setCurrentVolume(currentVolume);
                config.setMaxVolume(maxVolume);
                FissionSdkBleManage.getInstance().setMusicVolume(config);
                break;
            case 5:
                // The volume is sent as a truncated percentage. For example, 7 of 15 gives 46.
                // When maxVolume is 0, 0 gives NaN, which casts to 0, and any other value gives
                // Integer.MAX_VALUE.
                int currentVolumeNum = (int) ((float) currentVolume / maxVolume * 100);
                mBleMessageQueue.addTask(36, "\u540c\u6b65\u97f3\u91cf\u4fe1\u606f", false, "", currentVolumeNum, false);
                break;
            default:
                break;
        }
    }

    /**
     * 同步音乐，手机音量信息
     */
    public void currentMusicInfo(boolean flag, String name, int currentVolume, int maxVolume, int currentPos, int duration) {
        if (SharedPreferencesUtil.getInstance().getConnectState() != 1) {
            return;
        }

        //发给手表 播放状态、歌曲名称、音量大小
        switch (type) {
            case 2:
                FissionSdk.getInstance().nowMusicInfo(flag, name, currentVolume, maxVolume, currentPos, duration);
                break;
            case 3:
                // Type 3 receives the raw volume and maximum, while type 5 receives a percentage.
                ZhSdk.getInstance().nowMusicInfo(mZhBraceletService, flag, name, currentVolume, maxVolume);
                break;
            case 5:
                int currentVolumeNum = (int) ((float) currentVolume / maxVolume * 100);
                LogUtils.d("clx", "streamVolume:" + currentVolume + "streamMaxVolume:" + maxVolume + "percent:" + currentVolumeNum);
                mBleMessageQueue.addTask(37, "\u540c\u6b65\u97f3\u4e50\u4fe1\u606f", flag, name, currentVolumeNum, false);
                break;
            case 6:
                if (mCRPBleConnection == null) {
                    return;
                }
                CRPSdk.getInstance().nowMusicInfo(mCRPBleConnection, flag, name, currentVolume);
                break;
        }
    }

    /**
     * 提醒模式
     */
    public void reminderMode() {
        switch (type) {
            case 4:
                CoolHotSdk.getInstance().reminderMode();
                break;
        }
    }

    /**
     * 提醒次数
     */
    public void reminderNum(int reminderAgainCount) {
        switch (type) {
            case 5:
                mBleMessageQueue.addTask(21, "\u9707\u52a8\u6b21\u6570", reminderAgainCount, true);
                break;
        }
    }

    /**
     * 亮屏时长
     */
    public void screenTime() {
        switch (type) {
            case 2:
                FissionSdk.getInstance().setWristTime();
                break;
            case 5:
                mBleMessageQueue.addTask(26, "\u4eae\u5c4f\u65f6\u957f", false);
                break;
        }
    }

    /**
     * 停止震动
     */
    public void stopVibration() {
        switch (type) {
            case 5:
                mBleMessageQueue.addTask(27, "\u63a5\u542cor\u6302\u65ad\u7535\u8bdd\uff0c\u505c\u6b62\u9707\u52a8", true);
                break;
        }
    }

    /**
     * Always goes to ZhSdk regardless of type. It passes mZhBraceletService, which is set only on
     * the type 3 paths.
     */
    public void takeMedicineRemind(boolean isOpen, Calendar start, Calendar end, int length) {
        ZhSdk.getInstance().takeMedicineRemind(mZhBraceletService, isOpen, start, end, length);
    }

    public void meetingRemind(boolean isOpen, Calendar remind) {
        ZhSdk.getInstance().meetingRemind(mZhBraceletService, isOpen, remind);
    }

    /**
     * Only type 5 advances its queue to the next task here.
     */
    public void taskNext() {
        switch (type) {
            case 5:
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.next();
                }
                break;
        }
    }

    /**
     * 获取后台配置设备列表
     */
    public List<String> getDevice() {
        List<String> list = new ArrayList<>();
        CommonConfigEntityDao dao = DbManager.getDaoSession().getCommonConfigEntityDao();
        List<CommonConfigEntity> commonConfigEntities = dao.loadAll();
        for (CommonConfigEntity entity : commonConfigEntities) {
            list.add(entity.getBleName());
        }
        LogUtils.d("\u540e\u53f0\u652f\u6301\u641c\u7d22\u7684\u8bbe\u5907\uff1a" + list);
        return list;
    }

    /**
     * Returns the image URL of the config row whose adapter number equals the stored device
     * number, or "" when there is none. greenDAO's unique() throws if more than one row matches.
     */
    public String getWatchImage() {
        CommonConfigEntityDao dao = DbManager.getDaoSession().getCommonConfigEntityDao();
        CommonConfigEntity configEntity = dao.queryBuilder().where(CommonConfigEntityDao.Properties.AdapterNum.eq(SharedPreferencesUtil.getInstance().getDeviceNum()))
                .build()
                .unique();
        if (configEntity != null) {

            return configEntity.getUrl();
        }
        return "";
    }

    /**
     * 查询是否支持的项
     */
    public boolean isSupportConfig(int key, String... adapterNum) {
        String num;
        if (adapterNum.length == 0) {
            num = SharedPreferencesUtil.getInstance().getDeviceNum();
        } else {
            num = adapterNum[0];
        }
        CommonConfigEntityDao dao = DbManager.getDaoSession().getCommonConfigEntityDao();
        CommonConfigEntity configEntity = dao.queryBuilder().where(CommonConfigEntityDao.Properties.AdapterNum.eq(num))
                .build()
                .unique();
        switch (key) {
            case 3:
                if (configEntity != null) {
                    return configEntity.getIsSupportMenstrual() == 1;
                }
                return false;
            case 6:
                if (configEntity != null) {
                    return configEntity.getIsSupportAlarmClock() == 1;
                }
                return false;
            case 10:
                // Key 10 checks the SDK type stored in preferences, not the field. For type 1 it
                // reads the live wristband flag and treats exceptions as false; otherwise it uses
                // a saved SPUtils flag.
                if (SharedPreferencesUtil.getInstance().getSdkType() == 1) {
                    try {
                        return mWristbandManager.getWristbandConfig().getWristbandVersion().isExtContacts();
                    } catch (Exception e) {
                        LogUtils.d("\u83b7\u53d6\u662f\u5426\u652f\u6301\u8054\u7cfb\u4eba\u5931\u8d25");
                    }
                    return false;
                
                }
                return SPUtils.getInstance().getBoolean("isSupportCallContact");
            case 16:
                if (configEntity != null) {
                    return configEntity.getIsSupportTemperature() == 1;
                }
                return false;
            case 7:
                if (configEntity != null) {
                    return configEntity.getIsSupportDnd() == 1;
                }
                return false;
            case 9:
                if (configEntity != null) {
                    return configEntity.getIsSupportSportPush() == 1;
                }
                return false;
            case 19:
                if (configEntity != null) {
                    return configEntity.getIsSupportMentalStress() == 1;
                }
                return false;
            case 4:
                if (configEntity != null) {
                    return configEntity.getIsSupportSportHrWarning() == 1;
                }
                return false;
            case 18:
                if (configEntity != null) {
                    return configEntity.getIsSupportPaymentCode() == 1;
                }
                return false;
            case 17:
                if (configEntity != null) {
                    return configEntity.getIsSupportBusinessCard() == 1;
                }
                return false;
            case 14:
                if (configEntity != null) {
                    return configEntity.getIsSupportWristLighting() == 1;
                }
                return false;
            case 11:
                if (configEntity != null) {
                    return configEntity.getIsSupportBtConnect() == 1;
                }
                return false;
            case 8:
                if (configEntity != null) {
                    return configEntity.getIsSupportDndTime() == 1;
                }
                return false;
            case 5:
                if (configEntity != null) {
                    return configEntity.getWatchType() == 1;
                }
                return false;
            case 22:
                // Keys 22, 23 and 24 read flags saved in SPUtils and can be true only for type 2.
                if (type == 2) {
                    if (SPUtils.getInstance().getBoolean("isSupportSetBoSwitch")) {
                        return true;
                    }
                }
                return false;
            case 23:
                if (type == 2) {
                    if (SPUtils.getInstance().getBoolean("isSupportSetMsSwitch")) {
                        return true;
                    }
                }
                return false;
            case 13:
                if (configEntity != null) {
                    return configEntity.getIsSupportAlarmClockRemark() == 1;
                }
                return false;
            case 24:
                if (type == 2) {
                    return SPUtils.getInstance().getBoolean("isSupportAntiAliasing");
                }
                return false;
            case 1:
                if (configEntity != null) {
                    return configEntity.getIsSupportBp() == 1;
                }
                return false;
            case 2:
                if (configEntity != null) {
                    return configEntity.getIsSupportSpo() == 1;
                }
                return true;
        }
        return false;
    }

    /**
     * Without a config row, "99" gives 1 and any other value gives 2. The first matching row's
     * type overrides both. limit(1) keeps duplicates from mattering.
     */
    public int getSdkType(String adapterNum) {
        int sdkType;
        if (StringUtils.equals("99", adapterNum)) {
            sdkType = 1;
        } else {
            sdkType = 2;
        }
        CommonConfigEntityDao dao = DbManager.getDaoSession().getCommonConfigEntityDao();
        List<CommonConfigEntity> commonConfigEntities = dao.queryBuilder().where(CommonConfigEntityDao.Properties.AdapterNum.eq(adapterNum))
                .limit(1)
                .build()
                .list();
        if (commonConfigEntities != null && commonConfigEntities.size() > 0) {
            sdkType = commonConfigEntities.get(0).getSdkType();
        }
        return sdkType;
    }


    /**
     * Key 20 returns the config alarm count, or 5 when there is no row. Key 21 returns the
     * hardware push count for type 2 with push support, 20 when hardware info is missing, and 1
     * otherwise. Other keys return 0.
     */
    public int getConfigCount(int countType) {
        switch (countType) {
            case 20:
                CommonConfigEntityDao dao = DbManager.getDaoSession().getCommonConfigEntityDao();
                CommonConfigEntity configEntity = dao.queryBuilder().where(CommonConfigEntityDao.Properties.AdapterNum.eq(SharedPreferencesUtil.getInstance().getDeviceNum()))
                        .build()
                        .unique();
                if (configEntity != null) {
                    return configEntity.getAlarmCount();
                }
                return 5;
            case 21:
                if (type == 2) {
                    if (SPUtils.getInstance().getBoolean("isSupportExerciseMorePush")) {
                        HardWareInfo hardWareInfo = FissionSdk.getInstance().getHardWareInfo();
                        if (hardWareInfo != null) {
                            return hardWareInfo.getPushSportNum();
                        }
                        return 20;
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
        }
        return 0;
    }

    public void setDialComponents() {
        switch (type) {
            case 1:
                int alarm = 0, heartRate = 0, month = 0, step = 0;
                if (mWristbandManager.isConnected()) {
                    // All four component values are 0, so the OR sends 0.
                    mWristbandManager.setDialComponents(alarm | heartRate | month | step, null)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                LogUtils.d("\u8bbe\u7f6e\u7ec4\u4ef6\u6210\u529f");
                            }, throwable -> {
                                LogUtils.d("\u8bbe\u7f6e\u7ec4\u4ef6\u5931\u8d25");
                            });
                }
                break;
        }

    }

    /**
     * 查询手环当然自带运动显示列表
     */
    public void queryBandCurrentDisplaySports() {
        switch (type) {
            case 5:
                mBleMessageQueue.addTask(34, "\u67e5\u8be2\u624b\u73af\u5f53\u7136\u8fd0\u52a8", false);
                break;
        }
    }


    /**
     * 设置手环自带运动显示列表
     */
    public void setBandDisplaySportList(List<Integer> sportList) {
        switch (type) {
            case 5:
                mBleMessageQueue.addTask(35, "\u8bbe\u7f6e\u624b\u73af\u8fd0\u52a8", sportList, false);
                break;
        }
    }


    private boolean isScreen;

    /**
     * 实时数据开关
     */
    public void realTimeSteps(boolean isOpen) {
        switch (type) {
            case 2:
                FissionSdk.getInstance().controlStream(isOpen);
                break;
        }
    }


    public boolean isScreen() {
        return isScreen;
    }

    /**
     * The status is stored for isScreen() for every type. Only type 2 starts or stops the SDK's
     * work check.
     */
    public void isStartWork(boolean status) {
        isScreen = status;
        switch (type) {
            case 2:
                if (status) {
                    FissionSdkBleManage.getInstance().startCheckWork();
                } else {
                    FissionSdkBleManage.getInstance().stopCheckWork();
                }
                break;
        }
    }

    /**
     * The sport type is stored for later pause, resume and end calls. Type 2 also clears
     * isEndSport, which stops the end command being repeated on reconnect.
     */
    public void startSport(int sportId, int sportType, int gpsCount, int isSportType) {
        LogUtils.d("clx", "-------\u5f00\u59cb\u8fd0\u52a8");
        mSportType = sportType;
        switch (type) {
            case 1:
                TbSdk.getInstance().sportStart(mWristbandManager, sportId, sportType);
                break;
            case 2:
                isEndSport = false;
                FissionSdk.getInstance().controlGpsSport(sportType, isSportType, gpsCount);
                break;
        }
    }

    public void pauseSport(int calories, int time) {
        EventBus.getDefault().post(new SportRealTimeStatusEvent(false, 2));
        switch (type) {
            case 1:
                TbSdk.getInstance().pauseSport(mWristbandManager);
                break;
            case 2:
                // For type 2, the stored sport type is reused: pause sends 2, resume sends 3 and
                // end sends 0 as the control value, along with a time.
                FissionSdk.getInstance().controlGpsSport(mSportType, 2, time);
                break;
        }
    }

    public void resumeSport(SportEntity sportEntity) {
        EventBus.getDefault().post(new SportRealTimeStatusEvent(false, 3));
        switch (type) {
            case 1:
                TbSdk.getInstance().resumeSport(mWristbandManager, sportEntity);
                break;
            case 2:
                FissionSdk.getInstance().controlGpsSport(mSportType, 3, sportEntity.getDuration());
                break;
        }
    }

    public void endSport(int sportTimeId, int time) {
        EventBus.getDefault().post(new SportRealTimeStatusEvent(false, 0));
        switch (type) {
            case 1:
                TbSdk.getInstance().endSport(mWristbandManager, sportTimeId);
                break;
            case 2:
                isEndSport = true;
                FissionSdk.getInstance().controlGpsSport(mSportType, 0, time);
                break;
        }
    }

    public void getSportRealTimeData() {
        switch (type) {
            case 1:
                TbSdk.getInstance().getSportRealTimeData(mWristbandManager);
                break;
        }
    }

    public void getSportRealTimeStatus() {
        switch (type) {
            case 1:
                TbSdk.getInstance().getSportRealTimeStatus(mWristbandManager);
                break;
        }
    }

    public void syncGpsData(SportEntity sportEntity) {
        LogUtils.d("\u540c\u6b65gps\u6570\u636e");
        switch (type) {
            case 1:
                TbSdk.getInstance().setSportEntity(sportEntity);
                break;
            case 2:
                // Type 2 syncs only even durations. For example, 10 is sent and 11 is skipped.
                if (sportEntity.getDuration() % 2 == 0) {
                    FissionSdk.getInstance().syncGpsData(sportEntity);
                }
                break;
        }
    }

    public void requestSportRealTimeStatus() {
        switch (type) {
            case 1:
                // Posts status 8 when not connected, and status 9 when the type 1 config or
                // version is missing or the feature is not reported (for type 2, when the saved
                // flag is off). Any type other than 1 or 2 posts 8.
                if (SharedPreferencesUtil.getInstance().getConnectState() == 1) {
                    if (mWristbandManager == null || mWristbandManager.getWristbandConfig() == null
                            || mWristbandManager.getWristbandConfig().getWristbandVersion() == null
                            || !mWristbandManager.getWristbandConfig().getWristbandVersion().isSportConnectivity()) {
                        //手表版本查询失败 或 APP不可用
                        EventBus.getDefault().post(new SportRealTimeStatusEvent(true, 9));
                    } else {
                        TbSdk.getInstance().requestSportRealTimeStatus(mWristbandManager);
                    }
                } else {
                    EventBus.getDefault().post(new SportRealTimeStatusEvent(true, 8));
                }
                break;
            case 2:
                if (SharedPreferencesUtil.getInstance().getConnectState() == 1) {
                    if (SPUtils.getInstance().getBoolean("isSupportGpsSports")) {
                        FissionSdkBleManage.getInstance().getSportState();
                    } else {
                        //设备版本较低，请升级设备版本后再使用
                        EventBus.getDefault().post(new SportRealTimeStatusEvent(true, 9));
                    }
                } else {
                    EventBus.getDefault().post(new SportRealTimeStatusEvent(true, 8));
                }
                break;
            default:
                //未连接设备，开启运动
                LogUtils.d("\u672a\u8fde\u63a5\u8bbe\u5907\uff0c\u5f00\u542f\u8fd0\u52a8");
                EventBus.getDefault().post(new SportRealTimeStatusEvent(true, 8));
                break;
        }
    }


    /**
     * 是否正在同步数据
     */
    public boolean isSyncData() {
        // Type 1 asks TbSdk. Every other type, including SDKs that do not use FissionSdk, returns
        // FissionSdk's state.
        switch (type) {
            case 1:
                return TbSdk.getInstance().isSynchronizing();
        }
        return FissionSdk.getInstance().isSynchronizing();
    }

    public boolean isSupportQuickRely() {
        switch (type) {
            case 2:
                return SPUtils.getInstance().getBoolean("isSupportQuickReply");
        }
        return false;
    }

    /**
     * Type 2 is always true. Type 1 is true only while connected and when the version reports it,
     * and a disconnected type 1 falls through to false.
     */
    public boolean isSupportMeasureData() {
        switch (type) {
            case 2:
                return true;
            case 1:
                if (SharedPreferencesUtil.getInstance().getConnectState() == 1) {
                    return mWristbandManager.getWristbandConfig().getWristbandVersion().isMeasureDataSyncable();
                }
        }
        return false;
    }

    public void setContactsList(List<ContactsEntity> contactList) {
        switch (type) {
            case 1:
                TbSdk.getInstance().setContactsList(mWristbandManager, contactList);
                break;
            case 2:
                FissionSdk.getInstance().setContactsList(contactList);
                break;
        }
    }

    /**
     * 设置个人名片
     *
     * @param type 二维码类型
     */
    public void setQRCode(int type, String code) {
        switch (this.type) {
            case 1:
                TbSdk.getInstance().setPersonalBusinessCard(mWristbandManager, type, code);
                break;
        }
    }

    /**
     * 推送多条运动文件
     */
    public void pushMoreSport(List<File> files) {
        switch (type) {
            case 2:
                FissionSdk.getInstance().pushMoreSportData(files);
                break;
        }
    }

    /**
     * 获取运动信息
     */
    public void getSportListInfo() {
        switch (type) {
            case 2:
                FissionSdk.getInstance().getSportListInfo();
                break;
        }
    }

    public void updateAGps(File file) {
        switch (type) {
            case 2:
                FissionSdk.getInstance().updateAGps(file);
                break;
        }
    }
}
