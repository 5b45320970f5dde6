/*
 * Connects the app to a wearable through the BleProfileManager API. It registers the connection,
 * real-time health, watch-control and DFU listeners; sends settings, notifications, dial images
 * and firmware; and pulls step, sport, heart-rate and sleep history into the local database. The
 * history syncs, notification push, dial push and DFU report back by calling setNext(true) on the
 * shared BleMessageQueue. They also post EventBus events (SyncDataEvent, RefreshEvent,
 * ProgressEvent, DeviceEvent) for the rest of the app. addConnectorListener must run first: it
 * caches the device identity that every stored row carries and creates the refresh-index list that
 * the syncs clear and fill.
 */
package com.lw.commonsdk.sdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.coolble.bluetoothProfile.BleProfileManager;
import com.coolble.bluetoothProfile.callback.BatteryResultCallback;
import com.coolble.bluetoothProfile.callback.BindDeviceResponseCallback;
import com.coolble.bluetoothProfile.callback.ConnectStateResponseListener;
import com.coolble.bluetoothProfile.callback.DialPushResultCallback;
import com.coolble.bluetoothProfile.callback.FirmwareResultCallback;
import com.coolble.bluetoothProfile.callback.HeartResultCallback;
import com.coolble.bluetoothProfile.callback.IDeviceControlPhoneCallback;
import com.coolble.bluetoothProfile.callback.OtaFindDeviceCallback;
import com.coolble.bluetoothProfile.callback.RealHealthDataCallback;
import com.coolble.bluetoothProfile.callback.ResponseResultCallback;
import com.coolble.bluetoothProfile.callback.SleepResultCallback;
import com.coolble.bluetoothProfile.callback.SportResultCallback;
import com.coolble.bluetoothProfile.callback.StepResultCallback;
import com.coolble.bluetoothProfile.callback.UnBindDeviceResponseCallback;
import com.coolble.bluetoothProfile.model.CoolAlarmClockData;
import com.coolble.bluetoothProfile.model.CoolBatteryData;
import com.coolble.bluetoothProfile.model.CoolBraceletConfigurationData;
import com.coolble.bluetoothProfile.model.CoolContentMessage;
import com.coolble.bluetoothProfile.model.CoolDialOption;
import com.coolble.bluetoothProfile.model.CoolDisturbData;
import com.coolble.bluetoothProfile.model.CoolFirmwareSettingData;
import com.coolble.bluetoothProfile.model.CoolHeartData;
import com.coolble.bluetoothProfile.model.CoolHeartDetectData;
import com.coolble.bluetoothProfile.model.CoolMsgType;
import com.coolble.bluetoothProfile.model.CoolRealBloodData;
import com.coolble.bluetoothProfile.model.CoolRealHeartData;
import com.coolble.bluetoothProfile.model.CoolRealOxygenData;
import com.coolble.bluetoothProfile.model.CoolRealStepData;
import com.coolble.bluetoothProfile.model.CoolRemindType;
import com.coolble.bluetoothProfile.model.CoolSedentaryData;
import com.coolble.bluetoothProfile.model.CoolSleepData;
import com.coolble.bluetoothProfile.model.CoolSleepDetailData;
import com.coolble.bluetoothProfile.model.CoolSportData;
import com.coolble.bluetoothProfile.model.CoolSportType;
import com.coolble.bluetoothProfile.model.CoolStepData;
import com.coolble.bluetoothProfile.model.CoolStepDetailData;
import com.coolble.bluetoothProfile.model.CoolUnitSettingData;
import com.coolble.bluetoothProfile.model.CoolUserInfoData;
import com.coolble.bluetoothProfile.model.CoolWaterNotifyData;
import com.lw.commonsdk.R;
import com.lw.commonsdk.entities.DialCustomEntity;
import com.lw.commonsdk.event.DeviceEvent;
import com.lw.commonsdk.event.HealthDataEvent;
import com.lw.commonsdk.event.ProgressEvent;
import com.lw.commonsdk.event.ReceiveEvent;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.gen.AlarmEntity;
import com.lw.commonsdk.gen.BloodOxygenEntity;
import com.lw.commonsdk.gen.BloodPressureEntity;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;
import com.lw.commonsdk.gen.SleepEntity;
import com.lw.commonsdk.gen.SleepEntityDao;
import com.lw.commonsdk.gen.SleepStateEntity;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.gen.StepEntity;
import com.lw.commonsdk.gen.StepEntityDao;
import com.lw.commonsdk.gen.WatchTotalEntity;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.service.CoolHotDfuService;
import com.lw.commonsdk.utils.BleMessageQueue;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StepsUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * There is one shared instance, returned by getInstance. All the fields below live in that object
 * and are read and written from SDK callbacks and Rx timers.
 */
public class CoolHotSdk {
    /**
     * Context passed to addConnectorListener. The DFU code uses it to register and unregister the
     * progress listener and to start the service, so it is null until that call.
     */
    private Context mContext;
    /**
     * Lazily created instance, set only inside getInstance.
     */
    private static CoolHotSdk mHotSdk;
    /**
     * Queue passed to addConnectorListener. Most request callbacks call setNext(true) on it when
     * they finish, and the disconnect and connect-fail handlers clear it.
     */
    private BleMessageQueue mBleMessageQueue;
    /**
     * Device firm read from preferences in addConnectorListener. This field and the three below
     * are copied into every entity this class saves, so a change in preferences only takes effect
     * after addConnectorListener runs again.
     */
    private int mDeviceFirm;
    private String mDeviceName;
    private String mDeviceMac;
    /**
     * Device number cached from preferences. firmwareInfo writes a new number to preferences but
     * does not update this field.
     */
    private String mDeviceNum;
    /**
     * Card indexes reported in SyncDataEvent. The list is created in addConnectorListener, and the
     * sync methods clear it, so they need that call first. Each event gets a copy of the list,
     * never the list itself.
     */
    private List<Integer> mRefreshCardIndex;
    /**
     * Pending 10-second save timer started by saveData; it is disposed before a new one is
     * scheduled.
     */
    private Disposable mDisposable;
    private Disposable mScanDisposable;
    /**
     * Last battery level from requestBattery. The dial push and DFU refuse to start below 30. The
     * field starts at 30, so both are allowed before any reading arrives, since 30 is not below
     * 30. The battery listener registered in bindDevice posts events but does not change this
     * field.
     */
    private int mBattery = 30;
    /**
     * Latest real-time systolic, diastolic and oxygen values. Each reading overwrites them, and
     * they are read when the saveData timer fires.
     */
    private int mSbp, mDbp, mOxygen;
    /**
     * Gate for real-time saving. When true, the next blood or oxygen reading opens a save window;
     * it is false while a save is pending, and the saveData timer sets it back to true.
     */
    private boolean isRecord = true;

    /**
     * Double-checked creation. The first check skips the lock once the instance exists; the second
     * check, inside the lock, stops two threads that both saw null from each creating an instance.
     */
    public static CoolHotSdk getInstance() {
        if (mHotSdk == null) {
            synchronized (CoolHotSdk.class) {
                if (mHotSdk == null) {
                    mHotSdk = new CoolHotSdk();
                }
            }
        }
        return mHotSdk;
    }

    /*
     * 连接监听
     */
    public void addConnectorListener(BluetoothAdapter bluetoothAdapter, BleMessageQueue bleMessageQueue, Context context) {
        // Stores the queue and context, then takes a snapshot of the device identity from
        // preferences. Later entity writes and events depend on these values, so call this before
        // any sync or push method.
        mBleMessageQueue = bleMessageQueue;
        mContext = context;
        mDeviceFirm = SharedPreferencesUtil.getInstance().getSdkType();
        mDeviceName = SharedPreferencesUtil.getInstance().getConnectName();
        mDeviceMac = SharedPreferencesUtil.getInstance().getBluetoothAddress();
        mDeviceNum = SharedPreferencesUtil.getInstance().getDeviceNum();
        // A new list is created on every call. Events posted earlier hold their own copies, so
        // replacing the list does not affect them.
        mRefreshCardIndex = new ArrayList<>();
        if (bluetoothAdapter != null) {
            // The listener is only registered when an adapter exists. With a null adapter the
            // connection state is set to 1 directly and no listener is attached.
            BleProfileManager.get().registerConnectStateListener(mConnectStateResponseListener);
        } else {
            SdkManager.getInstance().initConnectionState(1);
        }
    }

    /*
     *连接监听
     */
    private ConnectStateResponseListener mConnectStateResponseListener = new ConnectStateResponseListener() {
        // Connecting and connected only log; binding waits for onDeviceReady.
        @Override
        public void onDeviceConnecting(String address) {
            LogUtils.d("clx", "--------" + "连接中");
        }

        @Override
        public void onDeviceConnected(String address) {
            LogUtils.d("clx", "--------" + "onDeviceConnected");
        }

        @Override
        public void onDeviceReady(String address) {
            LogUtils.d("clx", "--------" + "onDeviceReady");
            // Binding runs 1500 ms after ready, on the main thread. A timer error is swallowed,
            // and in that case bindDevice does not run for this ready event.
            Flowable.timer(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> bindDevice(), throwable -> {
                    });
        }

        @Override
        public void onDeviceDisConnect(String address) {
            LogUtils.d("clx", "--------" + "断开连接");
            // The queue is cleared before state 2 is reported. The connect-fail handler below does
            // the same and may then try to reconnect.
            if (mBleMessageQueue != null) {
                mBleMessageQueue.clear();
            }
            SdkManager.getInstance().initConnectionState(2);
        }

        @Override
        public void onDeviceConnectFail(String address, int code, String message) {
            LogUtils.d("clx", "--------" + "连接失败");
            mBleMessageQueue.clear();
            SdkManager.getInstance().initConnectionState(2);
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // A reconnect is only attempted when all three hold: the user has not unbound,
            // Bluetooth is enabled, and the user is logged in. Otherwise the state stays at 2.
            // afreshConnectDevice is called with false.
            if (!SharedPreferencesUtil.getInstance().isUnbind() && bluetoothAdapter.isEnabled() && SharedPreferencesUtil.getInstance().isLogin()) {
                LogUtils.d("clx", "--------" + "重新去连接");
                SdkManager.getInstance().afreshConnectDevice(false);
            }
        }
    };

    /*
     *绑定设备
     */
    public void bindDevice() {
        // Sends the stored bind flag: a device bound before goes with true, a first bind with
        // false. The flag becomes true on the first success.
        LogUtils.d("clx", "--------" + "准备绑定设备");

        BleProfileManager.get().bindDevice(SharedPreferencesUtil.getInstance().isBindDevice(), new BindDeviceResponseCallback() {
            @Override
            public void onResponseBindSuccess() {
                //绑定成功
                LogUtils.d("clx", "--------" + "绑定设备-成功");
                // The bound flag is saved first in this callback, so every later reconnect passes
                // true to bindDevice.
                SharedPreferencesUtil.getInstance().setBindDevice(true);
                // The battery request, state 1 and the real-time and battery listeners only follow
                // a successful bind. A timed-out bind, or a failure with a reason other than 3,
                // leaves them off.
                SdkManager.getInstance().requestBattery(false);
                SdkManager.getInstance().initConnectionState(1);

                BleProfileManager.get().registerRealHealthDataCallback(mRealHealthDataCallback);
                //监听电池
                BleProfileManager.get().registerBatteryCallback(coolBatteryData -> {
                    EventBus.getDefault().post(new RefreshEvent(7, true, coolBatteryData.getBatteryType() == 1, coolBatteryData.getBattery()));
                    LogUtils.d("clx", "_------------" + "状态" + coolBatteryData.getBatteryType() + "-----" + "电量" + coolBatteryData.getBattery());
                });
            }

            @Override
            public void onResponseBindFail(int failedReason, String message) {
                // Failure reason 3 still reports state 1, as a success does; any other reason
                // reports state 2. In both cases the real-time and battery listeners are not
                // registered.
                if (failedReason == 3) {
                    SdkManager.getInstance().initConnectionState(1);
                } else {
                    SdkManager.getInstance().initConnectionState(2);
                }
                LogUtils.d("clx", "--------" + "绑定设备-失败：" + failedReason + " ; " + message);
            }

            @Override
            public void onReceiveDataTimeout() {
                // A timeout reports state 2, like most failed binds. deviceNotConnected only logs
                // and leaves the state as it was.
                SdkManager.getInstance().initConnectionState(2);
                LogUtils.d("clx", "--------" + "绑定设备-超时");
            }

            @Override
            public void deviceNotConnected() {
                LogUtils.d("clx", "--------" + "绑定设备-设备未连接");
            }
        });
    }


    //实时数据
    private RealHealthDataCallback mRealHealthDataCallback = new RealHealthDataCallback() {
        // Real-time steps pass straight through as a type-0 HealthDataEvent carrying the totals;
        // nothing is stored.
        @Override
        public void onRealStepData(CoolRealStepData coolRealStepData) {
            //实时步数
            HealthDataEvent healthDataEvent = new HealthDataEvent();
            healthDataEvent.setType(0);
            healthDataEvent.setTotalStep(coolRealStepData.getTotalStep());
            healthDataEvent.setTotalCalorie(coolRealStepData.getTotalCalorie());
            healthDataEvent.setTotalDistance(coolRealStepData.getTotalDistance());
            EventBus.getDefault().post(healthDataEvent);
        }

        @Override
        public void onRealHeartData(CoolRealHeartData coolRealHeartData) {
            //实时心跳
        }

        //实时血压
        @Override
        public void onRealBloodData(CoolRealBloodData coolRealBloodData) {
            // Both values are kept on every reading. Only the first reading while isRecord is true
            // schedules a save, and 10 seconds later the save stores whatever values arrived last.
            // Example: readings of 120/80 at 0 s and 118/79 at 4 s produce one row holding 118/79,
            // written at about 10 s.
            mSbp = coolRealBloodData.getSbp();
            mDbp = coolRealBloodData.getDbp();
            if (isRecord) {
                isRecord = false;
                saveData(2);
            }
        }

        @Override
        public void onRealOxygenData(CoolRealOxygenData coolRealOxygenData) {
            // Shares isRecord with blood pressure. If a blood reading opened the window, oxygen
            // readings during it only update mOxygen, and the save writes a blood-pressure row
            // (type 2). An oxygen reading that opens the window writes an oxygen row.
            mOxygen = coolRealOxygenData.getOxygen();
            if (isRecord) {
                isRecord = false;
                saveData(3);
            }
        }
    };

    /**
     * Merges a burst of real-time readings into one row. It waits 10000 ms on the main thread,
     * reopens the gate, and saves the entity for type 2 (card index 6) or type 3 (card index 5)
     * stamped with the current time. It then posts SyncDataEvent 1 with a list that belongs to
     * this call only.
     */
    private void saveData(int type) {
        // Any pending timer is cancelled first, so at most one save is scheduled at a time.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        List<Integer> refreshCardIndex = new ArrayList<>();
        mDisposable = Flowable.timer(10000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The gate reopens before the row is written, so the next reading after this
                    // point starts a new 10-second window.
                    isRecord = true;
                    LogUtils.e("clx", "---------type:" + type);
                    switch (type) {
                        case 2:
                            refreshCardIndex.add(6);
                            BloodPressureEntity bloodPressureEntity = new BloodPressureEntity(null, System.currentTimeMillis(), mDbp, mSbp, 0, 0, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0, 0);
                            DbManager.getDaoSession().getBloodPressureEntityDao().saveInTx(bloodPressureEntity);
                            break;
                        case 3:
                            refreshCardIndex.add(5);
                            BloodOxygenEntity bloodOxygenEntity = new BloodOxygenEntity(null, System.currentTimeMillis(), mOxygen, 0, 0, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0);
                            DbManager.getDaoSession().getBloodOxygenEntityDao().saveInTx(bloodOxygenEntity);
                            break;
                    }
                    // The event is posted whatever the type. A type other than 2 or 3 saves
                    // nothing and posts an empty index list.
                    EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
                }, throwable -> {
                });
    }

    /*
     * 请求电池
     */
    public void requestBattery() {
        // Asks the watch for its level once. The reply updates mBattery, which gates the dial push
        // and DFU, and is forwarded as RefreshEvent 7. A timeout or a missing device leaves
        // mBattery at its previous value.
        LogUtils.d("clx", "--------" + "获取电量");
        BleProfileManager.get().requestDeviceBattery(new BatteryResultCallback() {

            @Override
            public void onResponseDeviceBattery(CoolBatteryData coolBatteryData) {
                mBattery = coolBatteryData.getBattery();
                EventBus.getDefault().post(new RefreshEvent(7, true, coolBatteryData.getBatteryType() == 1, coolBatteryData.getBattery()));

            }

            @Override
            public void onReceiveDataTimeout() {

            }

            @Override
            public void deviceNotConnected() {

            }
        });
    }


    /**
     * 主设备发来的消息
     */
    public void receiveMessage() {
        // Registers the handler for commands sent from the watch. Each call registers the same
        // handler object again.
        LogUtils.d("clx", "-----------" + "注册酷热手表消息监听");
        BleProfileManager.get().registerDeviceControlPhoneState(mIDeviceControlPhoneCallback);
    }

    /**
     * 主设备发来的消息
     */
    private IDeviceControlPhoneCallback mIDeviceControlPhoneCallback = new IDeviceControlPhoneCallback() {
        // Maps each watch command to a phone action. The handlers forward to TorreVikUtil,
        // navigate, post an event or do nothing; none of them replies to the watch.
        @Override
        public void findPhone() {
            TorreVikUtil.findPhone();
        }

        //打开相机界面
        @Override
        public void openCamera() {
            // Opens the picture screen by its ARouter path. The later take-picture command arrives
            // as ReceiveEvent 8 below.
            ARouter.getInstance().build("/device/DeviceTakePicture").navigation();
        }

        //拍照
        @Override
        public void takePictures() {
            //拍照
            EventBus.getDefault().post(new ReceiveEvent(8));
        }

        //退出相机界面
        @Override
        public void exitCamera() {

        }

        //下一首
        @Override
        public void nextMusic() {
            // The music commands pass these codes to TorreVikUtil.musicControl: 5 for next, 4 for
            // previous, and 3 for both play and pause.
            TorreVikUtil.musicControl(5);
        }

        //上一首
        @Override
        public void lastMusic() {
            TorreVikUtil.musicControl(4);
        }

        //播放
        @Override
        public void playMusic() {
            TorreVikUtil.musicControl(3);
        }

        //暂停
        @Override
        public void pauseMusic() {
            TorreVikUtil.musicControl(3);
        }

        //拒接电话
        @Override
        public void rejectPhone() {
            TorreVikUtil.endCall();
        }

        //解绑
        @Override
        public void unbindDevice() {

        }

        //勿扰
        @Override
        public void onResponseBraceletConfigurationData(CoolBraceletConfigurationData coolBraceletConfigurationData) {
            // The watch's do-not-disturb state is saved to preferences first and then posted as
            // DeviceEvent 6, with 1 for on and 0 for off. This order means the preference already
            // matches when the event is handled.
            boolean isOpen = coolBraceletConfigurationData.getDisturbData().isOpen();
            SharedPreferencesUtil.getInstance().setDndRemind(isOpen);
            if (isOpen) {
                EventBus.getDefault().post(new DeviceEvent(6, 1));
            } else {
                EventBus.getDefault().post(new DeviceEvent(6, 0));
            }
        }
    };

    /**
     * 获取版本号
     */
    public void firmwareInfo() {
        // The reply's platform code is stored as the device-number string, the version is posted
        // in DeviceEvent 10, and RefreshEvent 5 follows. mDeviceNum keeps its old value until
        // addConnectorListener runs again.
        BleProfileManager.get().requestFirmwareInfo(new FirmwareResultCallback() {
            @Override
            public void onFirmwareDataReceive(CoolFirmwareSettingData coolFirmwareSettingData) {
                LogUtils.d("clx", "-------" + "请求设备版本号：" + coolFirmwareSettingData.getPlatformCode());
                SharedPreferencesUtil.getInstance().setDeviceNum(String.valueOf(coolFirmwareSettingData.getPlatformCode()));
                EventBus.getDefault().post(new DeviceEvent(10, 0, coolFirmwareSettingData.getVersion()));
                EventBus.getDefault().post(new RefreshEvent(5, true));
            }

            @Override
            public void onReceiveDataTimeout() {
                LogUtils.d("clx", "-------" + "请求版本信息超时");
            }

            @Override
            public void deviceNotConnected() {
                LogUtils.d("clx", "-------" + "请求设备信息-设备未连接");
            }
        });
    }


    /**
     * 设置用户信息
     */
    public void setUserInfo() {
        // Parses height by dropping its last two characters, so what remains must be a plain
        // integer or parseInt throws NumberFormatException. Example: "170cm" becomes "170".
        String height = SharedPreferencesUtil.getInstance().getUserHeight();
        int userHeight = Integer.parseInt(height.substring(0, height.length() - 2));
        String weight = SharedPreferencesUtil.getInstance().getUserWeight();
        String label = SharedPreferencesUtil.getInstance().getLabelWeight();
        // Drops the label's length plus two more characters from the end. Example: "65.0kg" with
        // label "kg" keeps 6 - 2 - 2 = 2 characters, "65". A string shorter than the label length
        // plus 2 makes substring throw.
        int userWeight = Integer.parseInt(weight.substring(0, weight.length() - label.length() - 2));
        long userBirthday = SharedPreferencesUtil.getInstance().getUserBirthday();
        int userAge;
        // More than 10 digits is taken as milliseconds. A value of up to 10 digits is seconds
        // and is multiplied by 1000.
        if (String.valueOf(Math.abs(userBirthday)).length() > 10) {
            userAge = DateUtil.getAgeByBirthday(userBirthday);
        } else {
            userAge = DateUtil.getAgeByBirthday(userBirthday * 1000);
        }
        // A stored sex of 1 is sent as male true and any other value as male false. The step goal
        // is sent as stored.
        int userSex = SharedPreferencesUtil.getInstance().getUserSex();
        int userStep = SharedPreferencesUtil.getInstance().getUserFlagStep();
        int stepLength = (int) (StepsUtil.getStepLength() * 100);

        CoolUserInfoData coolUserInfoData = new CoolUserInfoData();
        coolUserInfoData.setAge(userAge);
        coolUserInfoData.setMale(userSex == 1);
        coolUserInfoData.setHeight(userHeight);
        coolUserInfoData.setWeight(userWeight);
        coolUserInfoData.setStepGoal(userStep);

        // Age, sex, height, weight and goal go in one request. The result is only logged, and no
        // event is posted either way.
        BleProfileManager.get().setUserInfoData(coolUserInfoData, new ResponseResultCallback() {
            @Override
            public void onResponseSuccess() {
                LogUtils.d("clx", "-------" + "设置用户信息成功");

            }

            @Override
            public void onReceiveDataTimeout() {
                LogUtils.d("clx", "-------" + "设置用户信息超时");

            }

            @Override
            public void deviceNotConnected() {
                LogUtils.d("clx", "-------" + "设置用户信息-设备未连接");

            }
        });

    }

    /**
     * 目标步数设置
     */
    public void setExerciseTarget(int value) {
    }

    /**
     * 同步所有步数（包含详细数据）
     */
    public void syncAllStepData(int dateBefore) {
        // Window start in epoch seconds, dateBefore whole days back from now. Example: dateBefore
        // 2 gives now/1000 - 172800.
        long targetTime = (System.currentTimeMillis() / 1000) - dateBefore * 3600 * 24;
        BleProfileManager.get().synStepData(targetTime, new StepResultCallback() {
            @Override
            public void onStepDataReceive(CoolStepData coolStepData) {
                // The index list is cleared inside each reply, not at the start of the method. A
                // step sync that never gets data therefore keeps the indexes of the previous sync,
                // and the branches below post those.
                mRefreshCardIndex.clear();
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                LogUtils.d("clx", "------" + "步数为" + coolStepData.getTotalStep());
                WatchTotalEntity watchTotalEntity = new WatchTotalEntity();
                watchTotalEntity.setId(null);
                // The totals row uses the window start converted to milliseconds (seconds * 1000),
                // not the reply time. The calorie and distance totals are multiplied by 1000, and
                // the step total is also written to preferences through setNowStep.
                watchTotalEntity.setTime(targetTime * 1000);
                watchTotalEntity.setSteps(coolStepData.getTotalStep());
                watchTotalEntity.setCalorie(((float) coolStepData.getTotalCalorie()) * 1000);
                watchTotalEntity.setDistance(((float) coolStepData.getTotalDistance()) * 1000);
                watchTotalEntity.setDeviceFirm(mDeviceFirm);
                watchTotalEntity.setDeviceName(mDeviceName);
                watchTotalEntity.setDeviceMac(mDeviceMac);
                SharedPreferencesUtil.getInstance().setNowStep(watchTotalEntity.getSteps());
                // With the id set to null, save inserts a new totals row on every reply.
                DbManager.getDaoSession().getWatchTotalEntityDao().save(watchTotalEntity);
                StepEntityDao stepEntityDao = DbManager.getDaoSession().getStepEntityDao();
                // The row with the highest id sets the cutoff time; only details later than it,
                // and with steps above zero, are added. With an empty table the cutoff stays 0, so
                // every detail with steps is kept.
                StepEntity firstData = stepEntityDao.queryBuilder()
                        .orderDesc(StepEntityDao.Properties.Id)
                        .limit(1)
                        .build()
                        .unique();
                long firstTime = 0;
                if (firstData != null) {
                    firstTime = firstData.getTime();
                }
                List<StepEntity> stepData = new ArrayList<>();
                for (CoolStepDetailData detail : coolStepData.getDetails()) {
                    long time = DateUtil.dateToTimestamp(detail.getDateTime());
                    int step = detail.getRealStep();
                    if (step > 0 && time > firstTime) {
                        float distance = (float) detail.getRealDistance();
                        float calorie = (float) detail.getRealCalorie();

                        // The detail time fills the first two constructor arguments. The trailing
                        // int fields scale the same detail values by 1000 (distance), 100000
                        // (distance) and 1000 (calorie), and the casts truncate toward zero.
                        // Example: a distance of 0.5 and a calorie value of 2.5 give 500, 50000
                        // and 2500.
                        StepEntity entity = new StepEntity(time, time, step, distance, calorie, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, (int) (distance * 1000), (int) (detail.getRealDistance() * 100000), (int) (detail.getRealCalorie() * 1000), 0, 0);
                        stepData.add(entity);
                    }
                }
                if (stepData.size() > 0) {
                    stepEntityDao.insertOrReplaceInTx(stepData);
                }
                // Only the sync for dateBefore 0 asks for a refresh with index 0. Older windows
                // are stored without an event. Every post carries a copy: the next sync clears the
                // shared list before Home reads the event (500 ms later).
                if (dateBefore == 0) {
                    mRefreshCardIndex.add(0);
                    EventBus.getDefault().post(new SyncDataEvent(1, new ArrayList<>(mRefreshCardIndex)));
                }
            }

            @Override
            public void onEmptyStepDataReceive() {
                // An empty reply releases the queue and posts status 1 with whatever indexes the
                // list still holds, because this branch does not clear it.
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                EventBus.getDefault().post(new SyncDataEvent(1, new ArrayList<>(mRefreshCardIndex)));
                LogUtils.d("clx", "---------" + "没有步数数据");
            }

            @Override
            public void onReceiveDataTimeout() {
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                // Timeout and no-device both release the queue and post SyncDataEvent with 0
                // instead of 1 as the first argument, along with the current indexes.
                EventBus.getDefault().post(new SyncDataEvent(0, new ArrayList<>(mRefreshCardIndex)));
                LogUtils.d("clx", "---------" + "获取步数超时");

            }

            @Override
            public void deviceNotConnected() {
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);

                }
                EventBus.getDefault().post(new SyncDataEvent(0, new ArrayList<>(mRefreshCardIndex)));
                LogUtils.d("clx", "---------" + "设备未连接");
            }
        });
    }

    /**
     * 同步运动数据
     */
    public void syncAllSportData() {

        // The index list is cleared before the request here, unlike the step sync, which clears it
        // inside its reply.
        mRefreshCardIndex.clear();
        BleProfileManager.get().synSportData(new SportResultCallback() {
            @Override
            public void onSportDataReceive(List<CoolSportData> coolSportDataList) {
                LogUtils.d("clx", "---------" + "获取运动数据");
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                // The newest stored session, ordered by Time, sets the cutoff; any record at or
                // before it is skipped, so only later sessions are added.
                List<SportEntity> sportData = new ArrayList<>();
                SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
                SportEntity firstData = sportEntityDao.queryBuilder()
                        .orderDesc(SportEntityDao.Properties.Time)
                        .limit(1)
                        .build()
                        .unique();
                long firstTime = 0;
                if (firstData != null) {
                    firstTime = firstData.getTime();
                }
                for (CoolSportData item : coolSportDataList) {
                    long time = DateUtil.dateToTimestamp(item.getDate());
                    if (time <= firstTime) {
                        continue;
                    }
                    SportEntity sportEntity = new SportEntity();
                    sportEntity.setId(time);
                    // Distance is divided by 1000 here and then set to 0 below for indoor cycling,
                    // table tennis, basketball, badminton, football, swimming, yoga and free
                    // training.
                    sportEntity.setDistance(item.getDistance() / 1000f);
                    int type = 0;
                    LogUtils.d("clx", "------" + "运动类型" + item.getCoolSportType().toString());
                    // Maps the watch sport type to the app's numeric type. OUTDOOR_RUNNING falls
                    // through to TRAIL_RUNNING, so both become 1. A type not listed keeps 0 and
                    // keeps its divided distance.
                    switch (CoolSportType.valueOf(item.getCoolSportType().toString())) {
                        case OUTDOOR_RUNNING:
                            //室外跑步
                        case TRAIL_RUNNING:
                            //越野跑
                            type = 1;
                            break;
                        case INDOOR_RUNNING:
                            //室内跑步
                            type = 14;
                            break;
                        case WALK:
                            //走路
                            type = 3;
                            break;
                        case CLIMBING:
                            //爬山
                            type = 4;
                            break;
                        case INDOOR_CYCLING:
                            //室内骑行
                            sportEntity.setDistance(0);
                            type = 28;
                            break;
                        case RIDING:
                            //骑行
                            type = 2;
                            break;
                        case PINGPONG:
                            //乒乓球
                            sportEntity.setDistance(0);
                            type = 11;
                            break;
                        case BASKETBALL:
                            //篮球
                            sportEntity.setDistance(0);
                            type = 5;
                            break;
                        case BADMINTON:
                            //羽毛球
                            sportEntity.setDistance(0);
                            type = 13;
                            break;
                        case FOOTBALL:
                            //足球
                            sportEntity.setDistance(0);
                            type = 10;
                            break;
                        case SWIMMING:
                            //游泳
                            sportEntity.setDistance(0);
                            type = 6;
                            break;
                        case YOGA:
                            //瑜伽
                            sportEntity.setDistance(0);
                            type = 8;
                            break;
                        case FREE_TRAINING:
                            //自由训练
                            sportEntity.setDistance(0);
                            type = 18;
                            break;
                    }
                    // The time is also the id, so two sessions reported with the same date end up
                    // as one row when the batch is written with insertOrReplaceInTx.
                    sportEntity.setType(type);
                    sportEntity.setTime(time);
                    sportEntity.setId(time);
                    // Calories are divided by 1000; steps and duration are copied as they are.
                    sportEntity.setCalories(item.getCalorie() / 1000);
                    sportEntity.setSteps(item.getStep());
                    sportEntity.setDuration(item.getDuration());
                    sportEntity.setDeviceFirm(mDeviceFirm);
                    sportEntity.setDeviceName(mDeviceName);
                    sportEntity.setDeviceMac(mDeviceMac);
                    sportData.add(sportEntity);
                }
                if (sportData.size() > 0) {
                    //插入运动数据
                    sportEntityDao.insertOrReplaceInTx(sportData);
                }
                // Card index 1 is posted after every onSportDataReceive, even when every record
                // was skipped as old. The empty, timeout and no-device branches only release the
                // queue and post no event.
                mRefreshCardIndex.add(1);
                EventBus.getDefault().post(new SyncDataEvent(1, new ArrayList<>(mRefreshCardIndex)));

            }

            @Override
            public void onEmptySportDataReceive() {
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                LogUtils.d("clx", "---------" + "没有运动数据");
            }

            @Override
            public void onReceiveDataTimeout() {
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                LogUtils.d("clx", "---------" + "获取运动数据超时");

            }

            @Override
            public void deviceNotConnected() {
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                LogUtils.d("clx", "---------" + "获取运动数据-设备未连接");

            }
        });
    }


    /**
     * 同步心率数据
     */
    public void syncHeartRateData(int date) {
        // Same window arithmetic as the step sync: date whole days back from now, in seconds.
        mRefreshCardIndex.clear();
        long targetTimestamp = (System.currentTimeMillis() / 1000) - date * 3600 * 24;
        BleProfileManager.get().synHeartData(targetTimestamp, new HeartResultCallback() {
            @Override
            public void onHeartDataReceive(List<CoolHeartData> coolHeartDataList) {
                LogUtils.d("clx", "---------" + "获取心率数据-成功");
                // The newest stored heart row, by id, sets the cutoff. Readings of 30 or below,
                // and readings not after the cutoff, are dropped. Example: with the cutoff at
                // 08:00, 72 at 08:05 is kept, while 25 at 08:10 and 80 at 07:55 are not.
                HeartDateEntityDao heartDateEntityDao = DbManager.getDaoSession().getHeartDateEntityDao();
                HeartDateEntity firstData = heartDateEntityDao.queryBuilder()
                        .orderDesc(HeartDateEntityDao.Properties.Id)
                        .limit(1)
                        .build()
                        .unique();

                long firstTime = 0;
                if (firstData != null) {
                    firstTime = firstData.getTime();
                }
                List<HeartDateEntity> heartDateEntityList = new ArrayList<>();
                for (CoolHeartData item : coolHeartDataList) {
                    long heartDateTimestamp = DateUtil.dateToTimestamp(item.getDateTime());
                    int heartRate = item.getHeartRate();
                    LogUtils.d("clx", "请求时间为：" + DateUtil.format(firstTime, 1) + "---------heartRate：" + heartRate + "------date：" + item.getDateTime());
                    if (heartRate > 30 && heartDateTimestamp > firstTime) {
                        heartDateEntityList.add(new HeartDateEntity(null, heartDateTimestamp, heartRate, 0, 0, mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0, 0));
                    }
                }
                if (heartDateEntityList.size() > 0) {
                    // With null ids, each kept reading is inserted as a new row.
                    heartDateEntityDao.saveInTx(heartDateEntityList);
                }

                // The queue is only released after the database write. Index 2 is then posted even
                // if no reading was kept.
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                mRefreshCardIndex.add(2);
                EventBus.getDefault().post(new SyncDataEvent(1, new ArrayList<>(mRefreshCardIndex)));

            }

            @Override
            public void onEmptyHeartDataReceive() {
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                LogUtils.d("clx", "---------" + "没有心率数据");
            }

            @Override
            public void onReceiveDataTimeout() {
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                LogUtils.d("clx", "---------" + "获取心率数据超时");
            }

            @Override
            public void deviceNotConnected() {
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                LogUtils.d("clx", "---------" + "获取心率数据-设备未连接");
            }
        });
    }


    /**
     * 同步睡眠数据
     */
    public void syncAllSleepData(int before) {
        // Goes before + 1 days back: before 0 reaches 86400 s into the past, one day further than
        // the step sync with the same argument.
        mRefreshCardIndex.clear();
        long targetTime = (System.currentTimeMillis() / 1000) - (before + 1) * 3600 * 24;
        BleProfileManager.get().synSleepData(targetTime, new SleepResultCallback() {
            @Override
            public void onSleepDataReceive(CoolSleepData coolSleepData) {
                LogUtils.d("clx", "---------" + "获取睡眠数据");
                // The queue is released before any database work and before the early return
                // below, so setNext runs even when the reply is ignored.
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }

                // If the newest stored sleep entry, by id, is at or after this reply's date, the
                // reply is ignored and no event is posted. This keeps one SleepEntity per reply
                // date.
                SleepEntityDao sleepEntityDao = DbManager.getDaoSession().getSleepEntityDao();
                SleepEntity sleepEntity = sleepEntityDao.queryBuilder()
                        .orderDesc(SleepEntityDao.Properties.Id)
                        .limit(1)
                        .build()
                        .unique();
                long sleepTime = 0;
                if (sleepEntity != null) {
                    sleepTime = sleepEntity.getTime();
                }

                if (sleepTime >= DateUtil.dateToTimestamp(coolSleepData.getDate()))
                    return;

                SleepEntity sleepData = new SleepEntity(null, DateUtil.dateToTimestamp(coolSleepData.getDate()), mDeviceFirm, mDeviceName, mDeviceMac, mDeviceNum, 0, 0);
                // The id returned for the new row links every SleepStateEntity written below to
                // this entry.
                long sId = sleepEntityDao.insertOrReplace(sleepData);
                List<SleepStateEntity> sleepStateData;
                long startSleepTime;
                long endSleepTime;
                // Each detail is written in its own transaction as a one-element list. Its start
                // time is passed both as the first constructor argument and as the start.
                for (CoolSleepDetailData item : coolSleepData.getSleepDetails()) {
                    sleepStateData = new ArrayList<>();
                    startSleepTime = DateUtil.dateToTimestamp(item.getBeginTime());
                    endSleepTime = DateUtil.dateToTimestamp(item.getEndTime());
                    int state = 0;
                    // Mode mapping: deep sleep is 1, light sleep 2 and awake 3; any other mode
                    // stays 0.
                    switch (item.getSleepBeginMode()) {
                        case AWAKE:
                            state = 3;
                            break;
                        case DEEP_SLEEP:
                            state = 1;
                            break;
                        case LIGHT_SLEEP:
                            state = 2;
                            break;
                    }
                    SleepStateEntity stateDate = new SleepStateEntity(startSleepTime, sId, state, startSleepTime, endSleepTime, false, false);
                    sleepStateData.add(stateDate);
                    if (sleepStateData.size() > 0) {
                        DbManager.getDaoSession().getSleepStateEntityDao().insertOrReplaceInTx(sleepStateData);
                    }
                }
                // Only the newest window (before 0) posts card index 3; older windows are stored
                // without an event.
                if (before == 0) {
                    mRefreshCardIndex.add(3);
                    EventBus.getDefault().post(new SyncDataEvent(1, new ArrayList<>(mRefreshCardIndex)));
                }
            }

            @Override
            public void onEmptySleepDataReceive() {

                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                LogUtils.d("clx", "---------" + "没有睡眠数据");

            }

            @Override
            public void onReceiveDataTimeout() {
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                LogUtils.d("clx", "---------" + "获取睡眠数据-超时");

            }

            @Override
            public void deviceNotConnected() {
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                LogUtils.d("clx", "---------" + "获取睡眠数据-设备未连接");

            }
        });
    }

    /**
     * 同步设置闹钟
     */
    public void updateAlarm() {

        // Rebuilds the full alarm list from every stored AlarmEntity and sends it in one request.
        // An empty table sends an empty list.
        List<CoolAlarmClockData> list = new ArrayList<>();
        List<AlarmEntity> alarmEntities = DbManager.getDaoSession().getAlarmEntityDao().loadAll();
        for (AlarmEntity alarmEntity : alarmEntities) {
            CoolAlarmClockData coolAlarmClockData = new CoolAlarmClockData();
            coolAlarmClockData.setOpen(alarmEntity.getOpen());
            if (!StringUtils.isEmpty(alarmEntity.getWeekIndex())) {
                // weekIndex is a comma-separated list of day numbers, 0 for Sunday through 6 for
                // Saturday, and unknown tokens are ignored. Example: "1,3,5" turns on Monday,
                // Wednesday and Friday. An empty or null value leaves every day off.
                String[] indexs = alarmEntity.getWeekIndex().split(",");
                for (int i = 0; i < indexs.length; i++) {
                    String s = indexs[i];

                    if (StringUtils.equals(s, "0")) {
                        coolAlarmClockData.setOpenSunday(true);
                    } else if (StringUtils.equals(s, "1")) {
                        coolAlarmClockData.setOpenMonday(true);
                    } else if (StringUtils.equals(s, "2")) {
                        coolAlarmClockData.setOpenTuesday(true);
                    } else if (StringUtils.equals(s, "3")) {
                        coolAlarmClockData.setOpenWednesday(true);
                    } else if (StringUtils.equals(s, "4")) {
                        coolAlarmClockData.setOpenThursday(true);
                    } else if (StringUtils.equals(s, "5")) {
                        coolAlarmClockData.setOpenFriday(true);
                    } else if (StringUtils.equals(s, "6")) {
                        coolAlarmClockData.setOpenSaturday(true);
                    }
                }
            }
            // Only the hour and minute of the stored time are sent; the date part is dropped.
            Calendar calendar = DateUtil.getDate(alarmEntity.getTime());
            coolAlarmClockData.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            coolAlarmClockData.setMinute(calendar.get(Calendar.MINUTE));
            list.add(coolAlarmClockData);
        }
        BleProfileManager.get().setAlarmClockData(list, new ResponseResultCallback() {
            @Override
            public void onResponseSuccess() {
                LogUtils.d("clx", "---------" + "设置闹钟-成功");

            }

            @Override
            public void onReceiveDataTimeout() {
                LogUtils.d("clx", "---------" + "设置闹钟-超时");

            }

            @Override
            public void deviceNotConnected() {
                LogUtils.d("clx", "---------" + "设置闹钟-设备未连接");
            }
        });
    }


    /**
     * 查找手环
     */
    public void findDevice() {
        // Sends the find command to the watch; the result is only logged.
        BleProfileManager.get().findDevice(new ResponseResultCallback() {
            @Override
            public void onResponseSuccess() {
                LogUtils.d("clx", "---------" + "查找设备-成功");

            }

            @Override
            public void onReceiveDataTimeout() {
                LogUtils.d("clx", "---------" + "查找设备-超时");
            }

            @Override
            public void deviceNotConnected() {
                LogUtils.d("clx", "---------" + "查找设备-设备未连接");
            }
        });
    }

    /**
     * 相机
     */
    public void takePicture(boolean open) {
        // true sends the open-camera command and false the close-camera command. Every outcome
        // only logs.
        if (open) {
            BleProfileManager.get().openCamera(new ResponseResultCallback() {
                @Override
                public void onResponseSuccess() {
                    LogUtils.d("clx", "---------" + "打开相机-成功");

                }

                @Override
                public void onReceiveDataTimeout() {
                    LogUtils.d("clx", "---------" + "打开相机-超时");
                }

                @Override
                public void deviceNotConnected() {
                    LogUtils.d("clx", "---------" + "打开相机-设备未连接");
                }
            });
        } else {
            BleProfileManager.get().closeCamera(new ResponseResultCallback() {
                @Override
                public void onResponseSuccess() {
                    LogUtils.d("clx", "---------" + "关闭相机-成功");

                }

                @Override
                public void onReceiveDataTimeout() {
                    LogUtils.d("clx", "---------" + "关闭相机-超时");
                }

                @Override
                public void deviceNotConnected() {
                    LogUtils.d("clx", "---------" + "关闭相机-设备未连接");
                }
            });
        }

    }

    /**
     * 推送消息
     */
    public void sendNotification(int type, String message, String title) {

        // The title, when not empty, is put in front as "title:message". The type code picks the
        // message type, and long text is cut before sending. Example: title "News" and message
        // "Hi" send "News:Hi".
        CoolMsgType msgType = null;
        if (!StringUtils.isEmpty(title)) {
            message = title + ":" + message;
        }
        // Codes 1 to 15 select app message types, and 101 and 102 select call states. Any other
        // code leaves msgType null, and the message is still sent.
        switch (type) {
            case 1:
                msgType = CoolMsgType.SMS;
                break;
            case 2:
                msgType = CoolMsgType.WECHAT;
                break;
            case 3:
                msgType = CoolMsgType.QQ;
                break;
            case 4:
                msgType = CoolMsgType.TWITTER;
                break;
            case 5:
                msgType = CoolMsgType.FACEBOOK;
                break;
            case 6:
                msgType = CoolMsgType.WHATSAPP;
                break;
            case 7:
                msgType = CoolMsgType.INSTAGRAM;
                break;
            case 8:
                msgType = CoolMsgType.LINKEDIN;
                break;
            case 9:
                msgType = CoolMsgType.LINE;
                break;
            case 10:
                msgType = CoolMsgType.GMAIL;
                break;
            case 11:
                msgType = CoolMsgType.SKYPE;
                break;
            case 12:
                msgType = CoolMsgType.OUTLOOK;
                break;
            case 13:
                msgType = CoolMsgType.MESSENGER;
                break;
            case 14:
                msgType = CoolMsgType.SNAPCHAT;
                break;
            case 15:
                msgType = CoolMsgType.VIBER;
                break;
            case 101://呼入
                msgType = CoolMsgType.INCOMING_CALL;
                break;
            case 102://通话中
                msgType = CoolMsgType.OFFHOOK_CALL;
                break;
        }
        // Text over 64 characters is cut to 60 plus "...", 63 in total, while text of exactly 64
        // is sent whole. Example: 70 characters become 63. message must not be null, since
        // length() is called on it.
        if (message.length() > 64) {
            message = message.substring(0, 60);
            message += "...";
        }
        BleProfileManager.get().sendNotificationMessage(new CoolContentMessage(msgType, message), new ResponseResultCallback() {
            @Override
            public void onResponseSuccess() {
                // All three outcomes call setNext(true), so the queue is released whether or not
                // the watch answered.
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                LogUtils.d("clx", "---------" + "推送消息-成功");

            }

            @Override
            public void onReceiveDataTimeout() {
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                LogUtils.d("clx", "---------" + "推送消息-超时");

            }

            @Override
            public void deviceNotConnected() {
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                LogUtils.d("clx", "---------" + "推送消息-设备未连接");
            }
        });
    }

    /**
     * 久坐提醒
     */
    public void sitRemind(String repeatDaySet, Calendar startTime, Calendar endTime, int interval) {
        // The open flag comes from preferences, not from the arguments. Only the hours of the
        // start and end times are sent, so 09:30 to 18:45 goes as 9 to 18.
        CoolSedentaryData data = new CoolSedentaryData();
        data.setOpen(SharedPreferencesUtil.getInstance().isSitting());
        data.setStartHour(startTime.get(Calendar.HOUR_OF_DAY));
        data.setEndHour(endTime.get(Calendar.HOUR_OF_DAY));
        data.setSedentaryInterval(interval);
        // interval fills both the interval and the sedentary time.
        data.setSedentaryTime(interval);
        // Uses the same day codes as alarms, 0 for Sunday through 6 for Saturday. An empty string
        // splits into one empty token and turns on no day, and a null value throws on split.
        String[] indexs = repeatDaySet.split(",");
        for (int i = 0; i < indexs.length; i++) {
            String s = indexs[i];

            if (StringUtils.equals(s, "0")) {
                data.setOpenSunday(true);
            } else if (StringUtils.equals(s, "1")) {
                data.setOpenMonday(true);
            } else if (StringUtils.equals(s, "2")) {
                data.setOpenTuesday(true);
            } else if (StringUtils.equals(s, "3")) {
                data.setOpenWednesday(true);
            } else if (StringUtils.equals(s, "4")) {
                data.setOpenThursday(true);
            } else if (StringUtils.equals(s, "5")) {
                data.setOpenFriday(true);
            } else if (StringUtils.equals(s, "6")) {
                data.setOpenSaturday(true);
            }
        }
        BleProfileManager.get().setSedentaryData(data, new ResponseResultCallback() {
            @Override
            public void onResponseSuccess() {
                LogUtils.d("clx", "---------" + "久坐提醒-成功");

            }

            @Override
            public void onReceiveDataTimeout() {
                LogUtils.d("clx", "---------" + "久坐提醒-超时");

            }

            @Override
            public void deviceNotConnected() {
                LogUtils.d("clx", "---------" + "久坐提醒-设备未连接");
            }
        });
    }


    /**
     * 喝水提醒
     */
    public void drinkWaterRemind(String repeatDaySet, Calendar startTime, Calendar endTime, int interval) {

        // Unlike sitRemind, the start and end minutes are sent as well. The open flag again comes
        // from preferences.
        CoolWaterNotifyData data = new CoolWaterNotifyData();
        data.setOpen(SharedPreferencesUtil.getInstance().isDrinkWaterRemind());
        data.setStartHour(startTime.get(Calendar.HOUR_OF_DAY));
        data.setStartMinute(startTime.get(Calendar.MINUTE));
        data.setEndHour(endTime.get(Calendar.HOUR_OF_DAY));
        data.setEndMinute(endTime.get(Calendar.MINUTE));
        data.setInterval(interval);
        String[] indexs = repeatDaySet.split(",");
        for (int i = 0; i < indexs.length; i++) {
            String s = indexs[i];
            if (StringUtils.equals(s, "0")) {
                data.setOpenSunday(true);
            } else if (StringUtils.equals(s, "1")) {
                data.setOpenMonday(true);
            } else if (StringUtils.equals(s, "2")) {
                data.setOpenTuesday(true);
            } else if (StringUtils.equals(s, "3")) {
                data.setOpenWednesday(true);
            } else if (StringUtils.equals(s, "4")) {
                data.setOpenThursday(true);
            } else if (StringUtils.equals(s, "5")) {
                data.setOpenFriday(true);
            } else if (StringUtils.equals(s, "6")) {
                data.setOpenSaturday(true);
            }
        }
        BleProfileManager.get().setDrinkWaterReminderData(data, new ResponseResultCallback() {
            @Override
            public void onResponseSuccess() {
                LogUtils.d("clx", "---------" + "喝水提醒-成功");

            }

            @Override
            public void onReceiveDataTimeout() {
                LogUtils.d("clx", "---------" + "喝水提醒-超时");

            }

            @Override
            public void deviceNotConnected() {
                LogUtils.d("clx", "---------" + "喝水提醒-设备未连接");
            }
        });
    }


    /**
     * 勿扰模式
     */
    public void dnd(Calendar startTime, Calendar endTime) {
        // Sends only the preference flag and the start and end times; there are no repeat days
        // here.
        CoolDisturbData data = new CoolDisturbData();
        data.setOpen(SharedPreferencesUtil.getInstance().isDndRemind());
        data.setStartHour(startTime.get(Calendar.HOUR_OF_DAY));
        data.setStartMinute(startTime.get(Calendar.MINUTE));
        data.setEndHour(endTime.get(Calendar.HOUR_OF_DAY));
        data.setEndMinute(endTime.get(Calendar.MINUTE));
        BleProfileManager.get().setDisturbData(data, new ResponseResultCallback() {
            @Override
            public void onResponseSuccess() {
                LogUtils.d("clx", "---------" + "勿扰模式-成功");

            }

            @Override
            public void onReceiveDataTimeout() {
                LogUtils.d("clx", "---------" + "勿扰模式-超时");

            }

            @Override
            public void deviceNotConnected() {
                LogUtils.d("clx", "---------" + "勿扰模式-设备未连接");
            }
        });
    }


    /**
     * 健康监测
     */
    public void healthMonitor(Calendar startTime, Calendar endTime, int interval) {

        // Sends the preference flag, the full start and end times and the interval in one request.
        CoolHeartDetectData data = new CoolHeartDetectData();
        data.setOpen(SharedPreferencesUtil.getInstance().isHealthRemind());
        data.setStartHour(startTime.get(Calendar.HOUR_OF_DAY));
        data.setStartMinute(startTime.get(Calendar.MINUTE));
        data.setEndHour(endTime.get(Calendar.HOUR_OF_DAY));
        data.setEndMinute(endTime.get(Calendar.MINUTE));
        data.setInterval(interval);
        BleProfileManager.get().setHeartDetectData(data, new ResponseResultCallback() {
            @Override
            public void onResponseSuccess() {
                LogUtils.d("clx", "---------" + "健康监测-成功");
            }

            @Override
            public void onReceiveDataTimeout() {
                LogUtils.d("clx", "---------" + "健康监测-超时");

            }

            @Override
            public void deviceNotConnected() {
                LogUtils.d("clx", "---------" + "健康监测-设备未连接");
            }
        });
    }

    /**
     * 抬腕亮屏
     */
    public void wristLighting(Calendar startTime, Calendar endTime) {

        // Sends the raise-to-wake flag stored in preferences; the result is only logged.
        BleProfileManager.get().setOpenRaiseHandBrightScreen(SharedPreferencesUtil.getInstance().isWristLight(), new ResponseResultCallback() {
            @Override
            public void onResponseSuccess() {
                LogUtils.d("clx", "---------" + "抬腕亮屏-成功");

            }

            @Override
            public void onReceiveDataTimeout() {
                LogUtils.d("clx", "---------" + "抬腕亮屏-超时");

            }

            @Override
            public void deviceNotConnected() {
                LogUtils.d("clx", "---------" + "抬腕亮屏-设备未连接");
            }
        });
    }

    /**
     * 设置时间语言单位
     */
    public void otherSetting() {

        // Two independent requests go out one after the other without waiting for each other:
        // first the language type and 24-hour flag, then the units. Each result is only logged.
        BleProfileManager.get().synSystemSetting(TorreVikUtil.getCoolHotLanguageType(), SharedPreferencesUtil.getInstance().is24TimeStyle(), new ResponseResultCallback() {
            @Override
            public void onResponseSuccess() {
                LogUtils.d("clx", "---------" + "设置12小时制语言-成功");

            }

            @Override
            public void onReceiveDataTimeout() {
                LogUtils.d("clx", "---------" + "设置12小时制语言-超时");
            }

            @Override
            public void deviceNotConnected() {
                LogUtils.d("clx", "---------" + "设置12小时制语言-设备未连接");

            }
        });
        // The first value is true only when the distance label equals "km" exactly; any other
        // label, null included, gives false. The second value is always true.
        BleProfileManager.get().setUnitSetting(new CoolUnitSettingData(StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance()), true), new ResponseResultCallback() {
            @Override
            public void onResponseSuccess() {
                LogUtils.d("clx", "---------" + "设置单位-成功");

            }

            @Override
            public void onReceiveDataTimeout() {
                LogUtils.d("clx", "---------" + "设置单位-超时");

            }

            @Override
            public void deviceNotConnected() {
                LogUtils.d("clx", "---------" + "设置单位-设备未连接");
            }
        });
    }

    /**
     * 同步时间
     */
    public void setTime() {
        // Sends the time-sync command; the result is only logged.
        BleProfileManager.get().synTime(new ResponseResultCallback() {
            @Override
            public void onResponseSuccess() {
                LogUtils.d("clx", "---------" + "同步时间-成功");

            }

            @Override
            public void onReceiveDataTimeout() {
                LogUtils.d("clx", "---------" + "同步时间-超时");
            }

            @Override
            public void deviceNotConnected() {
                LogUtils.d("clx", "---------" + "同步时间-设备未连接");
            }
        });
    }

    /**
     * 断开设备
     */
    public void disconnectDevice() {
        // Sends the unbind command through unBindDevice; the result is only logged.
        BleProfileManager.get().unBindDevice(new UnBindDeviceResponseCallback() {
            @Override
            public void onUnBindDeviceSuccess() {
                LogUtils.d("clx", "---------" + "断开设备-成功");
            }

            @Override
            public void onReceiveDataTimeout() {
                LogUtils.d("clx", "---------" + "断开设备-超时");
            }

            @Override
            public void deviceNotConnected() {
                LogUtils.d("clx", "---------" + "断开设备-设备未连接");

            }
        });

    }

    /**
     * 恢复出厂设置
     */
    public void restoreFactory(Callback callback) {
        // callback.onSuccess runs right after the unbind request is issued, without waiting for
        // its response.
        disconnectDevice();
        callback.onSuccess();
    }
    //推送表盘

    public void startCreateDial(Context context, String path, DialCustomEntity entity, boolean isOnline) {
        // Low battery ends the push at once: the queue is released and the low-battery failure is
        // posted. Dial events use 1 as the first argument and DFU events use 2. The second
        // argument is 201 on failure, 200 on success and 202 for progress.
        if (mBattery < 30) {
            LogUtils.d("clx", "---------" + "电量过低");

            if (mBleMessageQueue != null) {
                mBleMessageQueue.setNext(true);
            }
            EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_dfu_error_low_battery));
        } else {
            CoolDialOption option = new CoolDialOption();
            LogUtils.d("clx", "---------" + "准备升级");

            try {
                try {
                    File f = new File(path);
                    // Unpacks the zip into the app's external Downloads folder. Entries named
                    // A.bin or a.bin, and B.bin or b.bin, become the two bin paths, and other
                    // entries are ignored. An IOException is logged and the push goes on with
                    // whatever paths were set.
                    List<File> files = ZipUtils.unzipFile(f, context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
                    for (File file : files) {
                        if (StringUtils.equals("A.bin", file.getName()) || StringUtils.equals("a.bin", file.getName())) {
                            LogUtils.d("clx", "--------" + "pathA：" + file.toString());
                            option.setBinAPath(file.toString());
                        } else if (StringUtils.equals("B.bin", file.getName()) || StringUtils.equals("b.bin", file.getName())) {
                            option.setBinBPath(file.toString());
                            LogUtils.d("clx", "--------" + "pathB：" + file.toString());
                        }
                    }

                } catch (IOException e) {
                    LogUtils.e("clx", "---------" + e.toString());
                    e.printStackTrace();
                }

                // When isOnline is false, a background image decoded from the entity's URI and a
                // 150 x 150 preview are also sent. A missing URI target throws
                // FileNotFoundException, which the outer catch handles.
                if (!isOnline) {
                    InputStream bgStream = context.getContentResolver().openInputStream(entity.getBackgroundUri());
                    Bitmap bgBitmap = BitmapFactory.decodeStream(bgStream);
                    if (bgStream != null) {
                        try {
                            bgStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    option.setBgBitmap(bgBitmap);
                    // Each axis is scaled to 150 pixels separately, so the aspect ratio is not
                    // kept. Example: a 300 x 450 image is scaled by 0.5 and 0.333, giving 150 x
                    // 150.
                    int w = bgBitmap.getWidth();
                    int h = bgBitmap.getHeight();
                    int newWidth = 150;
                    int newHeight = 150;
                    float scale_width = ((float) newWidth) / w;
                    float scale_height = ((float) newHeight) / h;
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale_width, scale_height);
                    Bitmap previewBitmap = Bitmap.createBitmap(bgBitmap, 0, 0, w, h, matrix, true);
                    option.setPreViewBitmap(previewBitmap);
                }

                BleProfileManager.get().startDialPush(option, new DialPushResultCallback() {
                    @Override
                    public void onDialPushProgress(double v) {
                        // Progress is floored to an int, so 42.9 is posted as 42.
                        EventBus.getDefault().post(new ProgressEvent(1, 202, (int) Math.floor(v)));
                    }

                    @Override
                    public void onDialPushSuccess() {
                        // Success and failure both release the queue; only the posted outcome
                        // differs.
                        if (mBleMessageQueue != null) {
                            mBleMessageQueue.setNext(true);

                        }
                        //表盘推送成功的回调
                        EventBus.getDefault().post(new ProgressEvent(1, 200, 0));
                    }

                    @Override
                    public void onDialPushFail(int i, String s) {
                        if (mBleMessageQueue != null) {
                            mBleMessageQueue.setNext(true);

                        }
                        EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_sync_dial_fail));
                        LogUtils.e("onDialPushFail errorCode = " + i + " ; message = " + s);
                    }
                });

            } catch (FileNotFoundException e) {
                // Reached when opening the background image fails. It ends the push the same way a
                // failed send does.
                e.printStackTrace();
                LogUtils.e("clx", "---------" + e.toString());
                if (mBleMessageQueue != null) {
                    mBleMessageQueue.setNext(true);
                }
                EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_sync_dial_fail));
            }
        }

    }


    /**
     * 提醒模式
     */
    public void reminderMode() {
        BleProfileManager.get().setReminderMode(CoolRemindType.BRIGHT_SCREEN_AND_SHOCK, new ResponseResultCallback() {
            @Override
            public void onResponseSuccess() {
                LogUtils.d("clx", "---------" + "提醒模式-设置成功");
            }

            @Override
            public void onReceiveDataTimeout() {
                LogUtils.d("clx", "---------" + "提醒模式-设置超时");
            }

            @Override
            public void deviceNotConnected() {
                LogUtils.d("clx", "---------" + "提醒模式-设备未连接");
            }
        });
    }


    /**
     * Follows one DFU run. Most callbacks only log, progress is forwarded as ProgressEvent(2, 202,
     * percent), and the completed, aborted and error callbacks release the queue and unregister
     * this listener.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            super.onDeviceConnecting(deviceAddress);
            LogUtils.d("clx", "onDeviceConnecting = " + deviceAddress);

        }

        @Override
        public void onDeviceConnected(final String deviceAddress) {
            super.onDeviceConnected(deviceAddress);
            LogUtils.d("clx", "onDeviceConnected = " + deviceAddress);

        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            super.onDfuProcessStarting(deviceAddress);
            LogUtils.d("clx", "onDfuProcessStarting = " + deviceAddress);

        }

        @Override
        public void onDfuProcessStarted(final String deviceAddress) {
            super.onDfuProcessStarted(deviceAddress);
            LogUtils.d("clx", "onDfuProcessStarted = " + deviceAddress);

        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            super.onEnablingDfuMode(deviceAddress);
            LogUtils.d("clx", "onEnablingDfuMode = " + deviceAddress);

        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed,
                                      final float avgSpeed, final int currentPart, final int partsTotal) {
            super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal);
            LogUtils.d("clx", "onProgressChanged = " + percent);
            EventBus.getDefault().post(new ProgressEvent(2, 202, percent));
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            super.onFirmwareValidating(deviceAddress);

            LogUtils.d("clx", "onFirmwareValidating = " + deviceAddress);
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            super.onDeviceDisconnecting(deviceAddress);

            LogUtils.d("clx", "onDeviceDisconnecting = " + deviceAddress);

        }

        @Override
        public void onDeviceDisconnected(final String deviceAddress) {
            super.onDeviceDisconnected(deviceAddress);

            LogUtils.d("clx", "onDeviceDisconnected = " + deviceAddress);
        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            super.onDfuCompleted(deviceAddress);
            if (mBleMessageQueue != null) {
                mBleMessageQueue.setNext(true);
            }
            // A finished upgrade clears the saved address and the upgrade-fail flag, so the next
            // startDfu searches for the device again instead of taking the direct path.
            SharedPreferencesUtil.getInstance().setCoolHotAddress("");
            DfuServiceListenerHelper.unregisterProgressListener(mContext, mDfuProgressListener);
            SharedPreferencesUtil.getInstance().setUpgradeFail(false);
            EventBus.getDefault().post(new ProgressEvent(2, 200, 0));
            LogUtils.d("clx", "onDfuCompleted = " + deviceAddress);

        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            // An abort keeps the saved address and the fail flag and posts no event, so a later
            // startDfu goes straight to the saved address.
            super.onDfuAborted(deviceAddress);
            LogUtils.d("clx", "onDfuAborted = " + deviceAddress);
            if (mBleMessageQueue != null) {
                mBleMessageQueue.setNext(true);
            }
            DfuServiceListenerHelper.unregisterProgressListener(mContext, mDfuProgressListener);
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            // After an error the fail flag also stays set. The update-failed text is posted and a
            // reconnect is requested with false.
            super.onError(deviceAddress, error, errorType, message);
            LogUtils.e("clx", "errorType：" + errorType + "onError：" + message);
            if (mBleMessageQueue != null) {
                mBleMessageQueue.setNext(true);
            }
            EventBus.getDefault().post(new ProgressEvent(2, 201, R.string.public_update_fail));
            DfuServiceListenerHelper.unregisterProgressListener(mContext, mDfuProgressListener);
            SdkManager.getInstance().afreshConnectDevice(false);
        }
    };

    /**
     * Starts a firmware update from a zip file. With the battery at 30 or above it registers the
     * progress listener, then either restarts DFU on the address saved by an earlier run or first
     * searches for the OTA device.
     */
    public void startDfu(File file) {
        if (mBattery < 30) {

            if (mBleMessageQueue != null) {
                mBleMessageQueue.setNext(true);
            }
            EventBus.getDefault().post(new ProgressEvent(2, 201, R.string.public_dfu_error_low_battery));
        } else {
            // The progress listener is registered on every call and removed only in onDfuCompleted,
            // onDfuAborted, onError and the OTA search failures.
            DfuServiceListenerHelper.registerProgressListener(mContext, mDfuProgressListener);
            LogUtils.d("clx", "--------" + "是否直接升级" + SharedPreferencesUtil.getInstance().isUpgradeFail());
            String hotAddress = SharedPreferencesUtil.getInstance().getCoolHotAddress();
            // The direct path needs both the fail flag and a non-empty saved address. It uses the
            // name of the last connected device.
            if (SharedPreferencesUtil.getInstance().isUpgradeFail() && !StringUtils.isEmpty(hotAddress)) {
                // Initiator settings: the bond is not kept, DFU is not forced, up to 3 retries,
                // packet receipt notifications off, and the buttonless secure DFU option on.
                final DfuServiceInitiator starter = new DfuServiceInitiator(hotAddress)
                        .setDeviceName(SharedPreferencesUtil.getInstance().getConnectName())
                        .setKeepBond(false)
                        .setForceDfu(false)
                        .setNumberOfRetries(3)
                        .setPacketsReceiptNotificationsEnabled(false)
                        .setPacketsReceiptNotificationsValue(12)
                        .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
                // The zip is passed both as a file URI and as its path.
                final Uri zipFileUri = Uri.fromFile(file);
                starter.setZip(zipFileUri, file.getPath());
                // Android 8 (API 26) and later need a notification channel before a notification
                // can be shown, so the channel is created before the service starts.
                if (Build.VERSION.SDK_INT >= 26) {
                    DfuServiceInitiator.createDfuNotificationChannel(mContext);
                }
                starter.start(mContext, CoolHotDfuService.class);
            } else {
                // The search starts from the address of the currently connected device, so a
                // connection must exist at this point.
                BleProfileManager.get().startFindOtaDevice(BleProfileManager.get().getConnectDevice().getAddress(), new OtaFindDeviceCallback() {
                    @Override
                    public void onFindOtaDevice(String address, String deviceName) {
                        LogUtils.d("clx", "-----" + "deviceName：" + deviceName);
                        // The fail flag and found address are saved before DFU starts, so a run
                        // that does not complete can be resumed through the direct path;
                        // onDfuCompleted clears both.
                        SharedPreferencesUtil.getInstance().setUpgradeFail(true);
                        SharedPreferencesUtil.getInstance().setCoolHotAddress(address);
                        final DfuServiceInitiator starter = new DfuServiceInitiator(address)
                                .setDeviceName(deviceName)
                                .setKeepBond(false)
                                .setForceDfu(false)
                                .setNumberOfRetries(3)
                                .setPacketsReceiptNotificationsEnabled(false)
                                .setPacketsReceiptNotificationsValue(12)
                                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
                        final Uri zipFileUri = Uri.fromFile(file);
                        starter.setZip(zipFileUri, file.getPath());
                        if (Build.VERSION.SDK_INT >= 26) {
                            DfuServiceInitiator.createDfuNotificationChannel(mContext);
                        }
                        starter.start(mContext, CoolHotDfuService.class);
                    }

                    @Override
                    public void onFindTimeout() {
                        // A failed search releases the queue, unregisters the listener registered
                        // above and posts the update-failed event.
                        LogUtils.e("clx", "onFindTimeout");
                        if (mBleMessageQueue != null) {
                            mBleMessageQueue.setNext(true);
                        }
                        DfuServiceListenerHelper.unregisterProgressListener(mContext, mDfuProgressListener);
                        EventBus.getDefault().post(new ProgressEvent(2, 201, R.string.public_update_fail));
                    }

                    @Override
                    public void deviceNotConnected() {
                        if (mBleMessageQueue != null) {
                            mBleMessageQueue.setNext(true);
                        }
                        DfuServiceListenerHelper.unregisterProgressListener(mContext, mDfuProgressListener);
                        EventBus.getDefault().post(new ProgressEvent(2, 201, R.string.public_update_fail));
                    }
                });

            }
        }

    }

}
