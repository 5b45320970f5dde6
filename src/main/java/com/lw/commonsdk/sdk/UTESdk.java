/*
 * Bridges the watch's pedometer SDK to the app: public methods write one BLE command each through
 * writeCommand and then arm a timer that calls mBleMessageQueue.setNext(true), so the queue can
 * start its next task. Replies from the device arrive in the ICallback installed by addICallback.
 * Each matching status code disposes the pending timeout, releases the queue and, for data syncs,
 * calls refreshData. refreshData copies the last seven days from the SDK's local database into the
 * app's greenDAO tables and posts a SyncDataEvent. addICallback must run before the command
 * methods, because it stores the writer and queue they use; firmware and dial transfers report
 * progress as ProgressEvents on EventBus.
 */
package com.lw.commonsdk.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.R;
import com.lw.commonsdk.contracts.bluetooth.BluetoothContract;
import com.lw.commonsdk.entities.DialCustomEntity;
import com.lw.commonsdk.entities.WeatherEntity;
import com.lw.commonsdk.event.ProgressEvent;
import com.lw.commonsdk.event.ReceiveEvent;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.SportEvent;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.gen.AlarmEntity;
import com.lw.commonsdk.gen.BloodOxygenEntity;
import com.lw.commonsdk.gen.BloodOxygenEntityDao;
import com.lw.commonsdk.gen.BloodPressureEntity;
import com.lw.commonsdk.gen.BloodPressureEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;
import com.lw.commonsdk.gen.SleepEntity;
import com.lw.commonsdk.gen.SleepEntityDao;
import com.lw.commonsdk.gen.SleepStateEntity;
import com.lw.commonsdk.gen.SleepStateEntityDao;
import com.lw.commonsdk.gen.SportDetailsEntity;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.gen.StepEntity;
import com.lw.commonsdk.gen.StepEntityDao;
import com.lw.commonsdk.gen.WatchTotalEntity;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.BleMessageQueue;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StepsUtil;
import com.yc.pedometer.dial.PicUtils;
import com.yc.pedometer.dial.Rgb;
import com.yc.pedometer.dial.WatchFaceInfo;
import com.yc.pedometer.info.BPVOneDayInfo;
import com.yc.pedometer.info.CustomTestStatusInfo;
import com.yc.pedometer.info.DeviceBt3StateInfo;
import com.yc.pedometer.info.HeartRateHeadsetSportModeInfo;
import com.yc.pedometer.info.OxygenInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SevenDayWeatherInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.SportsModesInfo;
import com.yc.pedometer.info.SportsModesInfo110;
import com.yc.pedometer.info.StepInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;
import com.yc.pedometer.info.StepOneHourInfo;
import com.yc.pedometer.listener.DeviceBt3Listener;
import com.yc.pedometer.listener.OnlineDialListener;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.sdk.ICallback;
import com.yc.pedometer.sdk.UTESQLOperate;
import com.yc.pedometer.sdk.WriteCommandToBLE;
import com.yc.pedometer.update.Updates;
import com.yc.pedometer.utils.CalendarUtils;
import com.yc.pedometer.utils.GBUtils;
import com.yc.pedometer.utils.GlobalVariable;
import com.yc.pedometer.utils.MusicPushInfo;
import com.yc.pedometer.utils.SPUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class UTESdk {
    /**
     * Set to true at the start of sendNotification and cleared only by the hang-up case 102; it
     * decides whether text is written to the device afterwards.
     */
    private boolean isNotification;
    /**
     * Read by status 141 of the ICallback: when true a fresh account id is generated and stored,
     * otherwise the stored id is sent again.
     */
    private boolean isBind;
    /**
     * When true, status 1 of the online dial listener reads the bin file at mPath and sends it;
     * set by the non-DFU branch of startDfu and by startCreateDial.
     */
    private boolean isOnlineDial;
    private static UTESdk mUTESdk;
    private WriteCommandToBLE writeCommand;
    /**
     * Holds the 40-second timer started by syncAllSportData; status 5 (sleep sync done) disposes
     * it.
     */
    private Disposable mDisposable;
    /**
     * Only the timeout armed by the most recent outTimeCommand is kept here; each new call
     * replaces the reference, and device replies dispose it so the timer does not release the
     * queue a second time.
     */
    private Disposable mOutTimeDisposable;
    private BleMessageQueue mBleMessageQueue;
    /**
     * Number of sport records still expected: status 90 sets it from sizeTotal, each status 88
     * decrements it, and reaching zero triggers the sport refresh.
     */
    private int mSportCount = 0;
    private DialCustomEntity mDialCustomEntity;
    private String mPath;
    /**
     * Guards against installing the ICallback more than once: addICallback clears it after the
     * first install, and setICallback(true) allows a new install.
     */
    private boolean isICallback = true;
    /**
     * Last battery level reported by status 10; startDfu needs it above 30 before starting OTA, so
     * OTA is refused while it still holds its initial 0.
     */
    private int mBattery = 0 ;
    /**
     * Read by status 6 (time synced): while true, the connection state is initialised instead of
     * releasing the queue from that callback.
     */
    private boolean isFirstSyncTime  = true;
    // 固件升级结果及进度回调
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    // A successful update posts ProgressEvent(2, 200, 0); a failed one posts 201
                    // with the sync-failure string resource as its value.
                    boolean isUpdateSuccess = (Boolean) msg.obj;
                    if (isUpdateSuccess) {
                        EventBus.getDefault().post(new ProgressEvent(2, 200, 0));
                    } else {
                        EventBus.getDefault().post(new ProgressEvent(2, 201, R.string.public_sync_fail));
                    }
                    break;
                case 103:
                    int schedule = msg.arg1;
                    EventBus.getDefault().post(new ProgressEvent(2, 202, schedule));
                    break;
                default:
                    break;
            }
        }
    };


    public static UTESdk getInstance(){
        // Lazy creation with a second null check inside the class lock, so threads racing on the
        // first call still build only one instance, and later calls skip the lock.
        if (mUTESdk == null) {
            synchronized (UTESdk.class) {
                if (mUTESdk == null) {
                    mUTESdk = new UTESdk();
                }
            }
        }
        return mUTESdk;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public boolean isFirstSyncTime() {
        return isFirstSyncTime;
    }

    public void setFirstSyncTime(boolean firstSyncTime) {
        isFirstSyncTime = firstSyncTime;
    }

    public boolean isICallback() {
        return isICallback;
    }

    public void setICallback(boolean ICallback) {
        isICallback = ICallback;
    }

    /**
     * 添加ICallback监听
     * @param bleMessageQueue           执行顺序队列
     * @param writeCommand              蓝牙设备写入命令
     * @param bluetoothLeService        蓝牙设备连接
     */
    public void addICallback(Context context , BleMessageQueue bleMessageQueue ,
                             WriteCommandToBLE writeCommand , BluetoothLeService bluetoothLeService,
                             UTESQLOperate UTESQLOperate){
        // Both references are stored before the early return below, so a repeated call still
        // refreshes the writer and queue that the command methods use.
        mBleMessageQueue = bleMessageQueue;
        this.writeCommand = writeCommand;

        /*
         * 蓝牙BT3.0状态监听
         * */
        if (writeCommand != null){
            LogUtils.d("监听BT蓝牙状态");
            writeCommand.setDeviceBt3Listener(new DeviceBt3Listener() {
                @Override
                public void onDeviceBt3Switch(boolean isOn, int value) {
                    LogUtils.d("BT3.0状态：" + isOn + "\n值" + value);
                }

                @Override
                public void onDeviceBt3State(DeviceBt3StateInfo deviceBt3StateInfo) {
                    BluetoothContract.Presenter presenter = new BluetoothContract.Presenter();
                    LogUtils.d("onDeviceBt3State\n配对地址：" + deviceBt3StateInfo.getDeviceAddressBt3() +
                            "\n是否打开BT3：" + (deviceBt3StateInfo.getDeviceBtSwitch() == 1));
                    if (deviceBt3StateInfo.getDeviceBtSwitch() == 1){
                        presenter.scanBtDevice();
                    }
                }
            });
        }
        // A second call returns here, so the callback installed first keeps the context,
        // bleMessageQueue parameter and UTESQLOperate it captured; note that most cases below use
        // that captured parameter while a few use the mBleMessageQueue field.
        if (bluetoothLeService == null || isICallback() == false){
            return;
        }
        // The flag is cleared before the callback is installed, so a reentrant call during
        // setICallback cannot install a second one.
        setICallback(false);

        bluetoothLeService.setICallback(new ICallback() {
            /**
             * @param mResult       执行结果
             * @param status        执行状态
             */
            @Override
            public void OnResult(boolean mResult, int status) {
                // Statuses that answer a command sent with outTimeCommand dispose
                // mOutTimeDisposable before setNext, so the queue is released once by the reply
                // rather than again by the 3-second timer.
                switch (status) {
                    case 2:
                        LogUtils.d("clx", "同步步数成功");
                        bleMessageQueue.setNext(true);
                        // Step sync done: refreshData index 0 saves today's totals and the hourly
                        // step rows.
                        refreshData(context, 0, UTESQLOperate);
                        break;
                    case 5:
                        LogUtils.d("clx", "同步睡眠成功");
                        bleMessageQueue.setNext(true);
                        // Stops the 40-second sport-sync timer started by syncAllSportData before
                        // the sleep data is stored.
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }
                        refreshData(context , 3, UTESQLOperate);
                        break;
                    case 6:
                        // syncTime also schedules its own 500 ms release, so the queue moves on
                        // even when this branch only sets connection state 1.
                        if (isFirstSyncTime() == true){
                            SdkManager.getInstance().initConnectionState(1);
                        }else {
                            bleMessageQueue.setNext(true);
                        }
                        LogUtils.d("clx", "同步时间成功");
                        break;
                    case 7:
                        mOutTimeDisposable.dispose();
                        bleMessageQueue.setNext(true);
                        // The local image version is split on "V": the first part is stored as the
                        // device number and the second, with "V" put back, as the version; a value
                        // such as A12V1.0.3 gives A12 and V1.0.3. The string must contain a "V",
                        // because repeats[1] is read.
                        String[] repeats = SPUtil.getInstance(context).getImgLocalVersion().split("V");
                        SharedPreferencesUtil.getInstance().setDeviceNum(repeats[0]);
                        SharedPreferencesUtil.getInstance().setDeviceVersion("V" + repeats[1]);
                        EventBus.getDefault().post(new RefreshEvent(5, true));
                        EventBus.getDefault().post(new RefreshEvent(6, true));
                        EventBus.getDefault().post(new RefreshEvent(4, true));
                        LogUtils.d("clx", "获取固件版本成功\n项目号：" + repeats[0]);
                        break;
                    case 8:
                        mOutTimeDisposable.dispose();
                        bleMessageQueue.setNext(true);
                        LogUtils.d("clx", "设置用户信息成功");
                        break;
                    case 10:
                        mOutTimeDisposable.dispose();
                        bleMessageQueue.setNext(true);
                        // Caches the battery value in mBattery, which startDfu checks before
                        // starting an OTA.
                        mBattery = SPUtil.getInstance(context).getBleBatteryValue();
                        EventBus.getDefault().post(new RefreshEvent(7, true, false,SPUtil.getInstance(context).getBleBatteryValue()));
                        LogUtils.d("clx", "获取电量成功" + SPUtil.getInstance(context).getBleBatteryValue());
                        break;
                    case 18:
                        LogUtils.d("clx", "操作失败");
                        break;
                    case 19:
                        LogUtils.d("clx", "-----重连ycy");
                        // Connection lost: the state goes to 2 and queued tasks are dropped; a
                        // reconnect starts, with state 3, only when the device was not unbound and
                        // a user is logged in.
                        SdkManager.getInstance().initConnectionState(2);
                        mBleMessageQueue.clear();
                        if (SharedPreferencesUtil.getInstance().isUnbind()==false&&SharedPreferencesUtil.getInstance().isLogin()){
                            SdkManager.getInstance().initConnectionState(3);
                            SdkManager.getInstance().afreshConnectDevice(false);
                        }
                        break;
                    case 21:
                        EventBus.getDefault().post(new ReceiveEvent(8));
                        break;
                    case 25:
                        mOutTimeDisposable.dispose();
                        bleMessageQueue.setNext(true);
                        LogUtils.d("clx", "久坐提醒打开成功");
                        break;
                    case 26:
                        mOutTimeDisposable.dispose();
                        bleMessageQueue.setNext(true);
                        LogUtils.d("clx", "久坐提醒关闭成功");
                        break;
                    case 27:
                        bleMessageQueue.setNext(true);
                        LogUtils.d("clx", "设置单位成功");
                        break;
                    // Alarm slots 1 to 3 report 29, 30 and 31 respectively; each reply answers the
                    // outTimeCommand(14) armed in alarm().
                    case 29:
                        mOutTimeDisposable.dispose();
                        bleMessageQueue.setNext(true);
                        LogUtils.d("clx", "设置闹钟1成功");
                        break;
                    case 30:
                        mOutTimeDisposable.dispose();
                        bleMessageQueue.setNext(true);
                        LogUtils.d("clx", "设置闹钟2成功");
                        break;
                    case 31:
                        mOutTimeDisposable.dispose();
                        bleMessageQueue.setNext(true);
                        LogUtils.d("clx", "设置闹钟3成功");
                        break;
                    case 36:
                        LogUtils.d("clx", "推送通知成功");
                        mOutTimeDisposable.dispose();
                        bleMessageQueue.setNext(true);
                        // After a pushed notification is accepted, the watch is made to vibrate
                        // through SdkManager; the incoming-call case below asks for 5 instead of
                        // 1.
                        SdkManager.getInstance().reminderNum(1);
                        break;
                    case 37:
                        LogUtils.d("clx", "来电提醒成功");
                        mOutTimeDisposable.dispose();
                        bleMessageQueue.setNext(true);
                        SdkManager.getInstance().reminderNum(5);
                        break;
                    case 47:
                        LogUtils.d("clx", "血压数据同步完成");
                        bleMessageQueue.setNext(true);
                        // Blood pressure sync done: refreshData index 6 stores readings newer than
                        // the last saved one.
                        refreshData(context , 6, UTESQLOperate);
                        break;
                    case 51:
                        LogUtils.d("clx", "同步天气完成");
                        bleMessageQueue.setNext(true);
                        break;
                    case 52:
                        // Music buttons on the watch are forwarded as distinct control codes;
                        // cases 155 and 156 further down do the same with other codes.
                        TorreVikUtil.musicControl(3);
                        break;
                    case 53:
                        TorreVikUtil.musicControl(5);
                        break;
                    case 54:
                        TorreVikUtil.musicControl(4);
                        break;
                    case 57:
                        //打开相机
                        LogUtils.d("clx", "打开相机成功");
                        break;
                    case 58:
                        //关闭相机
                        LogUtils.d("clx", "关闭相机成功");
                        break;
                    case 59:
                        TorreVikUtil.endCall();
                        break;
                    case 62:
                        TorreVikUtil.findPhone();
                        break;
                    case 78:
                        // The RefreshEvent is posted before the queue moves on, so listeners see
                        // the language change before the next command is sent.
                        EventBus.getDefault().post(new RefreshEvent(200, true));
                        mOutTimeDisposable.dispose();
                        bleMessageQueue.setNext(true);
                        LogUtils.d("clx", "设置语言成功");
                        break;
                    case 82:
                        LogUtils.d("clx", "同步24小时心率成功");
                        bleMessageQueue.setNext(true);
                        // 24-hour heart rate sync done: refreshData index 2 stores rates that pass
                        // the range and time filters.
                        refreshData(context , 2, UTESQLOperate);
                        break;
                    case 92:
                        LogUtils.d("clx", "同步步数超时");
                        // Sync timeouts release the queue and add the same sync task again; the
                        // task ids are 3 for steps, 6 for sleep, 5 for heart rate and 8 for blood
                        // pressure, the last argument being false each time.
                        bleMessageQueue.setNext(true);
                        bleMessageQueue.addTask(3, "同步步数数据", false);
                        break;
                    case 93:
                        LogUtils.d("clx", "同步睡眠超时");
                        bleMessageQueue.setNext(true);
                        bleMessageQueue.addTask(6, "同步睡眠数据", false);
                        break;
                    case 95:
                        LogUtils.d("clx", "同步心率超时");
                        bleMessageQueue.setNext(true);
                        bleMessageQueue.addTask(5, "同步心率数据", false);
                        break;
                    case 96:
                        LogUtils.d("clx", "同步血压超时");
                        bleMessageQueue.setNext(true);
                        bleMessageQueue.addTask(8, "同步血压数据", false);
                        break;
                    case 101:
                        // A connection timeout triggers a reconnect only while the device is still
                        // bound; case 146 sets the unbind flag that stops this.
                        if (SharedPreferencesUtil.getInstance().isUnbind() == false) {
                            LogUtils.d("clx", "连接超时了,准备重连");
                            SdkManager.getInstance().afreshConnectDevice(false);
                        }
                        break;
                    case 124:
                        LogUtils.d("clx", "同步血氧成功");
                        bleMessageQueue.setNext(true);
                        // Oxygen sync done: refreshData index 5 stores readings whose timestamp is
                        // not yet in the table.
                        refreshData(context , 5, UTESQLOperate);
                        break;
                    case 141:
                        LogUtils.d("clx", "isBind："+isBind+"id："+SharedPreferencesUtil.getInstance().getBindId());
                        // On a new bind the id is the current Unix time in seconds, for example
                        // 1700000123456 ms gives 1700000123; it is stored first, so later
                        // connections resend the same id through the else branch.
                        if(isBind()){
                            int time= (int) (System.currentTimeMillis()/1000);
                            SharedPreferencesUtil.getInstance().setBindId(time);
                            writeCommand.sendAccountId(time);
                        }else{
                            writeCommand.sendAccountId(SharedPreferencesUtil.getInstance().getBindId());
                        }
                        break;
                    case 142:
                        LogUtils.d( "绑定成功");
                        break;
                    case 143:
                        LogUtils.d("手环点击 确认 按钮");
                        break;
                    case 144:
                        LogUtils.d("手环已经存在有效ID");
                        break;
                    case 145:
                        LogUtils.d("手环不存在有效ID");
                        break;
                    case 146:
                        LogUtils.d("手环点击 取消 按钮");
                        // The user cancelled the bind on the watch: the connection state is set to
                        // 2 and the unbind flag is stored, which stops the reconnects in cases 19
                        // and 101.
                        SdkManager.getInstance().initConnectionState(2);
                        SharedPreferencesUtil.getInstance().setUnbind(true);
                        break;
                    case 150:
                        mOutTimeDisposable.dispose();
                        bleMessageQueue.setNext(true);
                        LogUtils.d("clx", "喝水提醒开启成功");
                        break;
                    case 151:
                        mOutTimeDisposable.dispose();
                        bleMessageQueue.setNext(true);
                        LogUtils.d("clx", "喝水提醒关闭成功");
                        break;
                    case 154:
                        LogUtils.d("clx", "同步生理周期成功");
                        mOutTimeDisposable.dispose();
                        bleMessageQueue.setNext(true);
                        break;
                    case 155:
                        TorreVikUtil.musicControl(6);
                        break;
                    case 156:
                        TorreVikUtil.musicControl(7);
                        break;
                    case 175:
                        mOutTimeDisposable.dispose();
                        LogUtils.d("clx", "开启24小时心率成功");
                        bleMessageQueue.setNext(true);
                        break;
                    case 180:
                        LogUtils.d("clx", "设备关闭拍照");
                        EventBus.getDefault().post(new ReceiveEvent(12));
                        break;
                    case 181:
                        LogUtils.d("clx", "设备打开拍照");
                        // The camera screen is opened only while the app is in the foreground; in
                        // the background the request is just logged.
                        if (AppUtils.isAppForeground()) {
                            ARouter.getInstance().build("/device/DeviceTakePicture")
                                    .withBoolean("open_camera", true).navigation();
                        }
                        break;
                    case 186:
                        // Both the success and the failure of the music check release the queue,
                        // so a failed check does not stall later tasks.
                        LogUtils.d("clx", "音乐效验成功");
                        mOutTimeDisposable.dispose();
                        bleMessageQueue.setNext(true);
                        break;
                    case 187:
                        LogUtils.d("clx", "效验失败");
                        mOutTimeDisposable.dispose();
                        bleMessageQueue.setNext(true);
                        break;
                    case 188:
                        TorreVikUtil.silentSwitch(true);
                        break;
                    default:
                        break;
                }
            }

            /**
             * 返回设备基本回调数据
             * @param mResult   执行结果
             * @param status    执行状态
             * @param mDatas    返回数据
             */
            @Override
            public void OnDataResult(boolean mResult, int status, byte[] mDatas) {
                // Hex-encodes the payload into two uppercase digits per byte, so bytes 0x41 0x42
                // become "4142"; stringBuilder stays null when the payload is null or empty.
                StringBuilder stringBuilder = null;
                if (mDatas != null && mDatas.length > 0) {
                    stringBuilder = new StringBuilder(mDatas.length);
                    for (byte byteChar : mDatas)
                        stringBuilder.append(String.format("%02X", byteChar));
                }
                switch (status) {
                    case 68:
                        LogUtils.d("clx","请求外部版本成功");
                        mBleMessageQueue.setNext(true);
                        // The response must carry data here, because stringBuilder is read; the
                        // hex text is turned back into characters, so "4142" is stored as "AB".
                        String mVersion = AsciiStringToString(stringBuilder.toString());
                        SharedPreferencesUtil.getInstance().setOtherDeviceVersion(mVersion);
                        break;
                    case 84:
                        mOutTimeDisposable.dispose();
                        mBleMessageQueue.setNext(true);
                        // The second payload byte says which of the two switches that apply
                        // outside the quiet window is on; the values are only logged and nothing
                        // is stored.
                        if (mDatas != null && mDatas.length >= 2) {
                            LogUtils.d("clx", "-------勿扰模式已打开");
                            switch (mDatas[1]) {
                                case 0x00:
                                    LogUtils.d("clx", "勿扰模式已打开。勿扰时间段之外的时间，关闭手环振动和关闭信息提醒的开关处于关闭状态，即有振动和信息提醒");
                                    break;
                                case 0x02:
                                    LogUtils.d("clx", "勿扰模式已打开。勿扰时间段之外的时间，关闭手环振动的开关处于打开状态，关闭信息提醒的开关处于关闭状态，即无振动但有信息提醒");
                                    break;
                                case 0x04:
                                    LogUtils.d("clx", "勿扰模式已打开。勿扰时间段之外的时间，关闭手环振动的开关处于关闭状态，关闭信息提醒的开关处于打开状态，即有振动但无信息提醒");
                                    break;
                                case 0x06:
                                    LogUtils.d("clx", "勿扰模式已打开。勿扰时间段之外的时间，关闭手环振动和关闭信息提醒的开关处于打开状态，即都没有振动和信息提醒");
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case 85:
                        mOutTimeDisposable.dispose();
                        mBleMessageQueue.setNext(true);
                        if (mDatas != null && mDatas.length >= 2) {
                            LogUtils.d("clx", "-------勿扰模式已关闭");
                            switch (mDatas[1]) {
                                case 0x00:
                                    LogUtils.d("clx", "勿扰模式已关闭。勿扰时间段之外的时间，关闭手环振动和关闭信息提醒的开关处于关闭状态，即有振动和信息提醒");
                                    break;
                                case 0x02:
                                    LogUtils.d("clx", "勿扰模式已关闭。勿扰时间段之外的时间，关闭手环振动的开关处于打开状态，关闭信息提醒的开关处于关闭状态，即无振动但有信息提醒");
                                    break;
                                case 0x04:
                                    LogUtils.d("clx", "勿扰模式已关闭。勿扰时间段之外的时间，关闭手环振动的开关处于关闭状态，关闭信息提醒的开关处于打开状态，即有振动但无信息提醒");
                                    break;
                                case 0x06:
                                    LogUtils.d("clx", "勿扰模式已关闭。勿扰时间段之外的时间，关闭手环振动和关闭信息提醒的开关处于打开状态，即都没有振动和信息提醒");
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case 119:
                        mBleMessageQueue.setNext(true);
                        // 第一个字节的bit[6]为抬腕亮屏开关
                        String strWristLight = String.format("%8s", Integer.toBinaryString(mDatas[0] & 0xFF));
                        SharedPreferencesUtil.getInstance().setWristLight(StringUtils.equals("1", strWristLight.substring(1, 2)));
                        break;
                    default:
                        break;
                }
            }

            // This callback and the other empty ones below are part of the ICallback interface;
            // their reports are ignored.
            @Override
            public void onSportsTimeCallback(boolean mBoolean, String mInfos, int b, int c) {

            }

            @Override
            public void onQueryDialModeCallback(boolean mIsSupport, int b, int c, int is_support) {

            }

            @Override
            public void onControlDialCallback(boolean mIsSupport, int b, int c) {

            }

            @Override
            public void onIbeaconWriteCallback(boolean mbooean, int b, int c, String mInfo) {

            }

            /**
             * 返回运动模式详细数据
             * @param mBoolean  执行结果
             * @param status    执行状态
             * @param sizeTotal 一共有多少条数据
             * @param mSportsModesInfo  返回数据
             */
            @Override
            public void OnResultSportsModes(boolean mBoolean, int status, int index, int sizeTotal, SportsModesInfo mSportsModesInfo) {
                switch (status) {
                    // One status 88 arrives for each sport record announced by status 90; only the
                    // last one refreshes the sport tables and releases the queue.
                    case 88:
                        mSportCount--;
                        if (mSportCount == 0) {
                            refreshData(context, 1, UTESQLOperate);
                            bleMessageQueue.setNext(true);
                            LogUtils.d("clx", "同步多运动数据完成");
                        }
                        break;
                    case 90:
                        LogUtils.d("clx", "一共有" + sizeTotal + "条运动数据：");
                        // With zero records no 88 will follow, so the queue is released at once
                        // and mSportCount stays 0.
                        if (sizeTotal == 0) {
                            bleMessageQueue.setNext(true);
                        }
                        mSportCount = sizeTotal;
                        break;
                    case 100:
                        bleMessageQueue.setNext(true);
                        LogUtils.d("clx", "多运动同步超时");
                        // A multi-sport timeout releases the queue and adds the sport sync again
                        // as task 4.
                        bleMessageQueue.addTask(4, "同步运动数据", false);
                        break;
                    case 177:
                        bleMessageQueue.setNext(true);
                        // Reports full progress first and then completion, in that order, on the
                        // type-3 progress channel.
                        EventBus.getDefault().post(new ProgressEvent(3, 202, 100));
                        EventBus.getDefault().post(new ProgressEvent(3, 200, 0));
                        LogUtils.d("clx", "同步运动成功");
                        break;
                    case 179:
                        bleMessageQueue.setNext(true);
                        LogUtils.d("clx", "查询手环当前运动");
                        // The reply to queryBandCurrentDisplaySports carries the watch's sport
                        // display order, which is posted as a SportEvent for the UI.
                        SportsModesInfo110 sportsModesInfo110 = mSportsModesInfo.getSportsModesInfo110();
                        List<Integer> mDisplayList = sportsModesInfo110.getDisplayList();
                        EventBus.getDefault().post(new SportEvent(mDisplayList));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void OnResultHeartRateHeadset(boolean mBoolean, int i, int size, int i1, HeartRateHeadsetSportModeInfo heartRateHeadsetSportModeInfo) {

            }

            @Override
            public void OnResultCustomTestStatus(boolean mBoolean, int size, CustomTestStatusInfo customTestStatusInfo) {

            }

            @Override
            public void onCharacteristicWriteCallback(int i) {

            }

        });
    }


    /**
     * Reads one data kind from the SDK's local database and writes rows not yet stored into the
     * app tables; every row carries the SDK type, name, MAC and, where the constructor takes it,
     * the device number from preferences. Index 0 is steps, 1 sports, 2 heart rate, 3 sleep, 5
     * oxygen and 6 blood pressure; each finishes by posting SyncDataEvent(1, [index]), except for
     * the early return in case 0.
     */
    private void refreshData(Context context, int index, UTESQLOperate UTESQLOperate) {
        int sdkType = SharedPreferencesUtil.getInstance().getSdkType();
        String deviceName = SharedPreferencesUtil.getInstance().getConnectName();
        String deviceMac = SharedPreferencesUtil.getInstance().getBluetoothAddress();
        String deviceNum = SharedPreferencesUtil.getInstance().getDeviceNum();
        switch (index){
            case 1:
                SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
                // 查询最后一条数据
                SportEntity lastSport = sportEntityDao.queryBuilder().orderDesc(SportEntityDao.Properties.Time).limit(1).build().unique();
                long lastTimeStamp = 0;
                if (lastSport != null) {
                    lastTimeStamp = lastSport.getTime();
                }
                // 查询最近7天的数据
                for (int offset = -6; offset < 1; offset++) {
                    List<SportsModesInfo> list = UTESQLOperate.querySportsModes(CalendarUtils.getCalendar(offset));
                    for (SportsModesInfo mSportsModesInfo : list) {
                        long startTime = DateUtil.dateToTimestamp3(mSportsModesInfo.getStartDateTime());
                        if (startTime <= lastTimeStamp) {
                            continue;
                        }
                        long endTime = DateUtil.dateToTimestamp3(mSportsModesInfo.getEndDateTime());
                        SportEntity sportEntity = new SportEntity();
                        // The start timestamp is used as the row id, so syncing the same record
                        // again replaces it through insertOrReplace.
                        sportEntity.setId(startTime);
                        sportEntity.setDistance(mSportsModesInfo.getBleSportsDistance());
                        sportEntity.setType(TorreVikUtil.getSportId(mSportsModesInfo.getCurrentSportsModes()));
                        sportEntity.setTime(startTime);
                        sportEntity.setCalories(mSportsModesInfo.getBleSportsCalories());
                        sportEntity.setSteps(mSportsModesInfo.getBleStepCount());
                        sportEntity.setDuration(mSportsModesInfo.getDuration());
                        sportEntity.setAvgHeartRate(mSportsModesInfo.getBleAverageRate());
                        sportEntity.setDeviceFirm(sdkType);
                        sportEntity.setDeviceName(deviceName);
                        sportEntity.setDeviceMac(deviceMac);
                        Long mSportId = sportEntityDao.insertOrReplace(sportEntity);

                        List<SportDetailsEntity> sportDetailsList = new ArrayList<>();
                        // The per-minute heart-rate hex string becomes one byte per minute; each
                        // byte is stored as a detail row keyed at sportId plus minute times 60000
                        // ms, so three bytes give keys sportId, sportId + 60000 and sportId +
                        // 120000.
                        byte[] heartRates = GBUtils.getInstance(context).hexStringToBytes(mSportsModesInfo.getBleAllRate());
                        int timeIndex = 0;
                        for (byte heartRate : heartRates) {
                            SportDetailsEntity sportDetailsEntity = new SportDetailsEntity(mSportId + timeIndex * 60 * 1000L, mSportId
                                    , 0f, 0f, 0, heartRate, 0, 0, 0);
                            sportDetailsList.add(sportDetailsEntity);
                            timeIndex++;
                        }
                        if (sportDetailsList.size() > 0) {
                            DbManager.getDaoSession().getSportDetailsEntityDao().insertOrReplaceInTx(sportDetailsList);
                        }
                    }
                }
                break;
            case 0:
                // 查询实时数据
                StepInfo mStepInfo = UTESQLOperate.queryStepInfo(CalendarUtils.getCalendar(0));
                WatchTotalEntity watchTotalEntity = new WatchTotalEntity();
                watchTotalEntity.setId(null);
                watchTotalEntity.setTime(System.currentTimeMillis());
                watchTotalEntity.setSteps(mStepInfo == null ? 0 : mStepInfo.getStep());
                watchTotalEntity.setCalorie(mStepInfo == null ? 0 : mStepInfo.calories * 1000f);
                watchTotalEntity.setDistance(mStepInfo == null ? 0 : mStepInfo.getDistance() * 1000f);
                watchTotalEntity.setDeviceFirm(sdkType);
                watchTotalEntity.setDeviceName(deviceName);
                watchTotalEntity.setDeviceMac(deviceMac);
                SharedPreferencesUtil.getInstance().setNowStep(watchTotalEntity.getSteps());
                DbManager.getDaoSession().getWatchTotalEntityDao().save(watchTotalEntity);
                // 查询已同步数据
                List<StepOneDayAllInfo> list = UTESQLOperate.queryRunWalkAllDay();
                StepEntityDao stepEntityDao = DbManager.getDaoSession().getStepEntityDao();
                StepEntity lastStep = stepEntityDao.queryBuilder().orderDesc(StepEntityDao.Properties.Id).limit(1).build().unique();
                long stepLast = 0;
                if (lastStep != null) {
                    stepLast = lastStep.getTime();
                }
                String height = SharedPreferencesUtil.getInstance().getUserHeight();
                float StepLength = StepsUtil.getStepLength();
                String kg = SharedPreferencesUtil.getInstance().getUserWeight();
                float weight = Float.parseFloat(kg.substring(0, kg.length() - SharedPreferencesUtil.getInstance().getLabelWeight().length()));
                List<StepEntity> insertLits = new ArrayList<>();
                // With no daily list the method returns here, before the SyncDataEvent at the end,
                // so this path posts no event.
                if (list == null) {
                    return;
                }
                for (StepOneDayAllInfo info : list) {
                    if (StringUtils.isEmpty(info.getCalendar())) {
                        continue;
                    }
                    for (StepOneHourInfo oneHourStep : info.getStepOneHourArrayInfo()) {
                        int step = oneHourStep.getStep();
                        // 步数为当前时间的前一个小时的
                        String hour = ((oneHourStep.getTime() / 60) - 1) < 10 ? "0" + ((oneHourStep.getTime() / 60) - 1) + "0000" : ((oneHourStep.getTime() / 60) - 1) + "0000";
                        long time = DateUtil.dateToTimestamp3(info.getCalendar() + hour);
                        LogUtils.d("时间步数：" + DateUtil.format(time, 11) + "\nstep:" + step);
                        // Only hours with steps are kept; distance and calories are recomputed
                        // from the step count with StepsUtil, and the id equals the hour
                        // timestamp, so an hour synced again replaces its row.
                        if (step > 0) {
                            // 增加step数据
                            float dis = StepsUtil.step2Km(step);
                            float cal = StepsUtil.km2Calories(dis);
                            StepEntity steps = new StepEntity(time, time, step, dis, cal,
                                    sdkType, deviceName, deviceMac, deviceNum, (int) (dis * 1000), (int) (dis * 100000), (int) (cal * 1000),
                                    0, 0);
                            insertLits.add(steps);
                        }
                    }
                }
                if (insertLits.size() > 0) {
                    stepEntityDao.insertOrReplaceInTx(insertLits);
                }
                break;
            case 2:
                List<Rate24HourDayInfo> rate24HourDayInfo = UTESQLOperate.query24HourRateAllInfo();
                HeartDateEntityDao heartDateEntityDao = DbManager.getDaoSession().getHeartDateEntityDao();
                HeartDateEntity heartDateEntity1 = heartDateEntityDao.queryBuilder().orderDesc(HeartDateEntityDao.Properties.Id).limit(1).build().unique();
                long lastHeartDataTime = 0;
                if (heartDateEntity1 != null) {
                    lastHeartDataTime = heartDateEntity1.getTime();
                }
                List<HeartDateEntity> heartDateList = new ArrayList<>();
                for (Rate24HourDayInfo info : rate24HourDayInfo) {
                    long heartDataTime = DateUtil.dateToTimestamp2(info.getCalendar(), info.getTime());
                    int rate = info.getRate();
                    // Keeps rates strictly between 30 and 200, so 30 is dropped and 31 kept, and
                    // only those newer than the time of the highest-id stored heart row.
                    if (rate > 30 && rate < 200 && heartDataTime > lastHeartDataTime) {
                        HeartDateEntity heartDateEntity = new HeartDateEntity(null, heartDataTime, rate,
                                0, 0, sdkType, deviceName, deviceMac, deviceNum, 0, 0);
                        heartDateList.add(heartDateEntity);
                    }
                }
                if (heartDateList.size() > 0) {
                    heartDateEntityDao.saveInTx(heartDateList);
                }
                break;
            case 3:
                // Each of the seven days with sleep info is handed to saveSleepData, which
                // replaces today's night as a whole.
                for (int offset = -6; offset < 1; offset++) {
                    SleepTimeInfo mSleepInfo = UTESQLOperate.querySleepInfo(CalendarUtils.getCalendar(offset));
                    if (mSleepInfo != null) {
                        saveSleepData(mSleepInfo, CalendarUtils.getCalendar(offset), sdkType, deviceName, deviceMac, deviceNum);
                    }
                }
                break;
            case 5:
                List<OxygenInfo> oxygenInfoList;
                List<BloodOxygenEntity> oxygenEntityList = new ArrayList<>();
                BloodOxygenEntityDao oxygenEntityDao = DbManager.getDaoSession().getBloodOxygenEntityDao();
                for (int offset = -6; offset < 1; offset++) {
                    oxygenInfoList = UTESQLOperate.queryOxygenDate(CalendarUtils.getCalendar(offset));
                    if (oxygenInfoList == null || oxygenInfoList.size() <= 0) {
                        continue;
                    }
                    for (OxygenInfo info : oxygenInfoList) {
                        long oxygenTime = DateUtil.dateToTimestamp2(CalendarUtils.getCalendar(offset), info.getTime());
                        // Duplicates are found by exact timestamp, with one lookup per reading,
                        // rather than by a watermark as in the other cases.
                        BloodOxygenEntity oxygenInfo = oxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.Time.eq(oxygenTime)).build().unique();
                        if (oxygenInfo != null) {
                            continue;
                        }
                        BloodOxygenEntity bloodOxygenEntity = new BloodOxygenEntity(null, oxygenTime, info.getOxygenValue(), 0, 0, sdkType, deviceName, deviceMac, deviceNum, 0);
                        oxygenEntityList.add(bloodOxygenEntity);
                    }
                }
                if (oxygenEntityList.size() > 0) {
                    DbManager.getDaoSession().getBloodOxygenEntityDao().saveInTx(oxygenEntityList);
                }
                break;
            case 6:
                List<BloodPressureEntity> bloodPressureEntityList = new ArrayList<>();
                BloodPressureEntityDao bloodPressureEntityDao = DbManager.getDaoSession().getBloodPressureEntityDao();
                // The time of the highest-id stored blood pressure row is the watermark; readings
                // at or before it are skipped.
                BloodPressureEntity pressureEntity = bloodPressureEntityDao.queryBuilder().orderDesc(BloodPressureEntityDao.Properties.Id).limit(1).build().unique();
                long bp_time = 0;
                if (pressureEntity != null) {
                    bp_time = pressureEntity.getTime();
                }
                List<BPVOneDayInfo> bloodPressureInfoList;
                for (int offset = -6; offset < 1; offset++) {
                    bloodPressureInfoList = UTESQLOperate.queryBloodPressureOneDayInfo(CalendarUtils.getCalendar(offset));
                    if (bloodPressureInfoList != null && bloodPressureInfoList.size() > 0) {
                        for (BPVOneDayInfo info : bloodPressureInfoList) {
                            long pressureTime = DateUtil.dateToTimestamp2(CalendarUtils.getCalendar(offset), info.getBloodPressureTime());
                            if (pressureTime <= bp_time) {
                                continue;
                            }
                            BloodPressureEntity bloodPressureEntity = new BloodPressureEntity(null, pressureTime, info.getLowBloodPressure(), info.getHightBloodPressure(), 0, 0, sdkType, deviceName, deviceMac, deviceNum, 0, 0);
                            bloodPressureEntityList.add(bloodPressureEntity);
                        }
                    }
                }
                if (bloodPressureEntityList.size() > 0) {
                    DbManager.getDaoSession().getBloodPressureEntityDao().saveInTx(bloodPressureEntityList);
                }
                break;
            default:
                break;
        }
        List<Integer> mList=new ArrayList<>();
        mList.add(index);
        EventBus.getDefault().post(new SyncDataEvent(1,mList));
    }

    /**
     * Stores one night: a SleepEntity dated at midnight of the given day, plus consecutive state
     * rows linked to it by the returned row id.
     */
    private void saveSleepData(SleepTimeInfo sleepTimeInfo, String calendar, int sdkType, String deviceName, String deviceMac, String deviceNum) {
        SleepEntityDao sleepEntityDao = DbManager.getDaoSession().getSleepEntityDao();
        SleepStateEntityDao stateEntityDao = DbManager.getDaoSession().getSleepStateEntityDao();
        int sleepType = 0;
        SleepEntity sleepEntity = new SleepEntity(null, DateUtil.dateToTimestamp2(calendar, 0), sdkType, deviceName, deviceMac, deviceNum, 0, 0);
        Long sleepId = sleepEntityDao.insertOrReplace(sleepEntity);
        long beginTimeStamp;
        // A start later than hour 12 belongs to the previous evening, so 1380 minutes (23:00) is
        // counted on the day before, while 60 minutes stays on the given day; the day is taken as
        // the calendar number minus 1.
        if ((sleepTimeInfo.getBeginTime() / 60) > 12) {
            beginTimeStamp = DateUtil.dateToTimestamp2(String.valueOf(Integer.parseInt(calendar) - 1), sleepTimeInfo.getBeginTime());
        } else {
            beginTimeStamp = DateUtil.dateToTimestamp2(calendar, sleepTimeInfo.getBeginTime());
        }
        List<SleepStateEntity> stateEntityList = new ArrayList<>();
        // Segments follow one another: each start is the previous end and the duration is in
        // minutes, so durations 30 and 45 from start T give [T, T+1800000] and [T+1800000,
        // T+4500000]. Device states 0, 1 and 2 map to types 1, 2 and 3, and any other value keeps
        // the previous type, starting from 0.
        for (int index = 0; index < sleepTimeInfo.getDurationTimeArray().length; index++) {
            switch (sleepTimeInfo.getSleepStatueArray()[index]) {
                case 0:
                    sleepType = 1;
                    break;
                case 1:
                    sleepType = 2;
                    break;
                case 2:
                    sleepType = 3;
                    break;
                default:
                    break;
            }
            long startTime = beginTimeStamp;
            long endTime = (sleepTimeInfo.getDurationTimeArray()[index] * 60 * 1000) + startTime;
            // Each state row uses its start time as id, which lets the range delete below and
            // insertOrReplace find it again.
            SleepStateEntity stateEntity = new SleepStateEntity(startTime, sleepId, sleepType, startTime, endTime,false,false);
            stateEntityList.add(stateEntity);
            beginTimeStamp = endTime;
        }
        if (stateEntityList.size() > 0) {
            // For today, stored state rows with ids from 18:00 (1080 minutes) of the previous day
            // to 18:00 today are deleted first, so a night that is still growing is replaced
            // whole.
            if (DateUtil.isToday(DateUtil.dateToTimestamp2(calendar, 0))) {
                // 删除昨天18点到今天18点之间的已有数据
                long startTime = DateUtil.dateToTimestamp2(String.valueOf(Integer.parseInt(calendar) - 1), 1080);
                long endTime = DateUtil.dateToTimestamp2(calendar, 1080);
                List<SleepStateEntity> deleteSleepStateList = stateEntityDao.queryBuilder().where(SleepStateEntityDao.Properties.Id.between(startTime, endTime)).build().list();
                stateEntityDao.deleteInTx(deleteSleepStateList);
            }

            stateEntityDao.insertOrReplaceInTx(stateEntityList);
        }
    }

    /**
     * 同步电量
     */
    public void requestBattery(){
        // The reply is status 10, which disposes this timeout; if no reply comes, the timeout
        // releases the queue after 3 s.
        writeCommand.sendToReadBLEBattery();
        outTimeCommand(0);
    }
    /**
     * 获取设备版本等信息
     */
    public void firmwareInfo() {
        LogUtils.d("clx", "------writeCommand:" + writeCommand);
        // The reply is status 7, which stores the device number and version parsed from the image
        // version string.
        writeCommand.sendToReadBLEVersion();
        outTimeCommand(1);
    }

    /**
     * 同步时间
     */
    public void syncTime() {
        // No timeout is armed; the queue is released after a fixed 500 ms, and status 6 handles
        // the reply.
        writeCommand.syncBLETime();
        closeCommand(500);
    }

    /**
     * 停止表盘数据
     */
    public void stopDial(){
        if(writeCommand!=null){
            writeCommand.stopOnlineDialData();
        }
    }


    /**
     * 获取外部版本信息
     */
    public void unFirmwareInfo() {
        LogUtils.d("clx", "------writeCommand:" + writeCommand);
        // Sends a one-byte command built from the hex string through the SDK's universal
        // interface; the reply comes back as status 68 in OnDataResult.
        writeCommand.universalInterface(WriteCommandToBLE.hexString2Bytes("FA"), 1);
        outTimeCommand(42);
    }

    /**
     * 同步用户信息
     */

    public void setUserInfo() {
        String heightStr = SharedPreferencesUtil.getInstance().getUserHeight();
        // The two-character unit suffix is stripped before parsing, so "170cm" gives 170.
        int height = Integer.parseInt(heightStr.substring(0, heightStr.length() - 2));
        String kg = SharedPreferencesUtil.getInstance().getUserWeight();
        // The weight label and two further characters are stripped before parsing; for pounds the
        // value is divided by 2.2046226 and truncated, so 150 gives 68.
        int weight = Integer.parseInt(kg.substring(0, kg.length() - SharedPreferencesUtil.getInstance().getLabelWeight().length() - 2));
        if (StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelWeight(), "lb")) {
            weight = (int) (weight / 2.2046226);
        }
        long birth = SharedPreferencesUtil.getInstance().getUserBirthday();
        int age;
        // Values longer than 10 digits are treated as milliseconds, shorter ones as seconds and
        // scaled by 1000.
        if (String.valueOf(birth).length() > 10) {
            age = DateUtil.getAgeByBirthday(birth);
        } else {
            age = DateUtil.getAgeByBirthday(birth * 1000);
        }
        int sex = SharedPreferencesUtil.getInstance().getUserSex();
        // Centigrade preference maps to 0 and anything else to 1.
        int unit = SharedPreferencesUtil.getInstance().isCentigradeUnit() ? 0 : 1;
        float mLength = StepsUtil.getStepLength();
        int mLen = (int) (mLength * 100);
        // The sex flag is true only for the stored value 1; the remaining settings come from
        // preferences, with the fixed arguments in between.
        writeCommand.sendStepLenAndWeightToBLE(height, weight, SharedPreferencesUtil.getInstance().getScreenTime(), SharedPreferencesUtil.getInstance().getUserFlagStep(),
                SharedPreferencesUtil.getInstance().isWristLight(), SharedPreferencesUtil.getInstance().isSportHeartRateReminder(), SharedPreferencesUtil.getInstance().getHeartRateLimit(),
                sex == 1, age, true, true, 50,
                unit, false);
        outTimeCommand(2);
    }

    /**
     * 同步步数
     */
    public void syncAllStepData() {
        writeCommand.syncAllStepData();
    }

    /**
     * 同步多运动数据
     */
    public void syncAllSportData() {
        SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
        // The newest stored sport start time decides from where the watch sends records; the
        // default and computed ids share the same 12-digit form.
        SportEntity lastSport = sportEntityDao.queryBuilder().orderDesc(SportEntityDao.Properties.Time).limit(1).build().unique();
        long time = 0;
        if (lastSport != null) {
            time = lastSport.getTime();
        }
        String timeID = "";
        if (time == 0) {
            // 默认从2021年开始查询运动数据
            timeID = "202101010000";
        } else {
            // 根据最后一条运动的时间戳，同步之后的运动
            timeID = DateUtil.getTimeId(time);
        }

        // Replies come back through OnResultSportsModes: status 90 gives the count, then one 88
        // per record, or 100 on timeout.
        writeCommand.syncMultipleSportsModes(timeID);
        //40秒后发送同步失败事件
        mDisposable = Flowable.timer(40000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                EventBus.getDefault().post(new SyncDataEvent(0,new ArrayList<>()));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * 同步心率
     */
    public void syncHeartRateData() {
        writeCommand.syncRateData();
    }

    /**
     * 查询睡眠
     */
    public void syncAllSleepData() {
        writeCommand.syncAllSleepData();
    }

    /**
     * 同步血氧
     */
    public void syncOxygenData() {
        writeCommand.syncOxygenData();
    }

    /**
     * 同步血压
     */
    public void syncAllBloodPressureData() {
        writeCommand.syncAllBloodPressureData();
    }

    /**
     * 设置闹钟
     *
     * @param alarmPosition 1-3
     */
    public void updateAlarm(int alarmPosition) {
        LogUtils.d("clx","--------alarmPosition："+alarmPosition);
        // Positions are 1-based into all stored alarms; with none stored nothing is sent, and the
        // list must hold at least alarmPosition rows.
        List<AlarmEntity> list = DbManager.getDaoSession().getAlarmEntityDao().loadAll();
        if (list.size() < 1) {
            return;
        }
        AlarmEntity alarm = list.get(alarmPosition-1);
        alarm(writeCommand, alarm, alarmPosition);
    }

    /**
     * Builds the weekday mask from the comma list: index n sets bit n, so "0,2,4" gives
     * 0x01|0x04|0x10 = 21, and an empty list gives 0.
     */
    private void alarm(WriteCommandToBLE writeCommand, AlarmEntity alarmEntity, int whichClock) {
        byte day = 0;
        if (!StringUtils.isEmpty(alarmEntity.getWeekIndex())) {
            // 0-6
            String[] indexString = alarmEntity.getWeekIndex().split(",");
            for (int i = 0; i < indexString.length; i++) {
                String index = indexString[i];
                if (StringUtils.equals(index, "0")) {
                    day |= 0x01;
                } else if (StringUtils.equals(index, "1")) {
                    day |= 0x02;
                } else if (StringUtils.equals(index, "2")) {
                    day |= 0x04;
                } else if (StringUtils.equals(index, "3")) {
                    day |= 0x08;
                } else if (StringUtils.equals(index, "4")) {
                    day |= 0x10;
                } else if (StringUtils.equals(index, "5")) {
                    day |= 0x20;
                } else if (StringUtils.equals(index, "6")) {
                    day |= 0x40;
                }
            }
            // Seven entries force all seven bits, 127, whatever their values are.
            if (indexString.length == 7) {
                day = 127;
            }
        }
        // Only hour and minute of the stored time are sent; the reply for slot n is status 28 + n.
        Calendar calendar = DateUtil.getDate(alarmEntity.getTime());
        writeCommand.sendToSetAlarmCommand(whichClock, day, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), alarmEntity.getOpen(), 3);
        outTimeCommand(14);
    }

    /**
     * 防丢失
     */
    public void findDevice() {
        // The queue is released after 500 ms instead of waiting for a reply.
        writeCommand.findBand(2);
        Flowable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                mBleMessageQueue.setNext(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /***
     * 打开拍照
     */
    public void openTakePicture() {
        writeCommand.openShakeMode();
        closeCommand(500);
    }

    /**
     * 关闭拍照
     */
    public void closeTakePicture() {
        writeCommand.closeShakeMode();
        closeCommand(500);
    }

    /**
     * 通知
     *
     * @param notificationType 通知类型
     * @param content          通知内容
     * @param name             通知来源名称
     */
    public void sendNotification(Context context, int notificationType, String content, String name) {
       // Maps the app's notification type to the device's type code, then writes the text with a
       // 3-second timeout; app type 3 becomes device type 1, for example, and any unlisted type is
       // passed on unchanged.
       if(writeCommand==null){
           return ;
       }
        isNotification = true;
        switch (notificationType) {
            case 1:
                // For SMS the sender name is stored in the SDK's settings preferences under
                // "sms_received_number" before the text is sent as device type 3; commit writes it
                // synchronously.
                SharedPreferences sharedPreferences = context.getSharedPreferences(GlobalVariable.SettingSP, Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("sms_received_number", name);
                edit.commit();
                notificationType = 3;
                break;
            case 2:
                notificationType = 2;
                break;
            case 3:
                notificationType = 1;
                break;
            case 4:
                notificationType = 6;
                break;
            case 5:
                notificationType = 5;
                break;
            case 6:
                notificationType = 7;
                break;
            case 7:
                notificationType = 13;
                break;
            case 8:
                notificationType = 12;
                break;
            case 9:
                notificationType = 11;
                break;
            case 10:
                notificationType = 19;
                break;
            case 11:
                notificationType = 8;
                break;
            case 13:
                notificationType = 9;
                break;
            case 14:
                notificationType = 17;
                break;
            case 15:
                notificationType = 14;
                break;
            case 19:
                notificationType = 4;
                break;
            case 21:
                notificationType = 4;
                break;
            case 101:
                notificationType = 0;
                break;
            case 102:
                // Hang-up path: no text is sent; vibration stops, the off-hook command is written
                // and the queue moves on after 500 ms.
                isNotification = false;
                SdkManager.getInstance().stopVibration();
                closeCommand(500);
                writeCommand.sendOffHookCommand();
                break;
            default:
                break;
        }
        if (isNotification) {
            // The reply is status 36, which disposes this timeout and asks the watch to vibrate
            // once.
            writeCommand.sendTextToBle(content, notificationType);
            outTimeCommand(18);
        }
    }

    /**
     * 通知震动
     *
     * @param shakeCount 震动次数
     */
    public void reminderNum(int shakeCount) {
        // Vibrates the given number of times; cases 36 and 37 of the callback pass 1 and 5.
        writeCommand.sendQQWeChatVibrationCommand(shakeCount);
        closeCommand(500);
    }

    /**
     * 久坐提醒
     *
     * @param week
     * @param startTime
     * @param endTime
     * @param time
     */
    public void sitRemind(String week, Calendar startTime, Calendar endTime, int time) {
        // The on/off value comes from the stored sitting switch; only the hour and minute of each
        // Calendar are sent, together with the interval and the lunch-break flag. The reply is
        // status 25 or 26.
        int status = SharedPreferencesUtil.getInstance().isSitting() ? 1 : 0;
        int startHour = startTime.get(Calendar.HOUR_OF_DAY);
        int startMinute = startTime.get(Calendar.MINUTE);
        int endHour = endTime.get(Calendar.HOUR_OF_DAY);
        int endMinute = endTime.get(Calendar.MINUTE);
        boolean isHaveLunch = SharedPreferencesUtil.getInstance().isLunchBreakRemind();
        writeCommand.sendSedentaryRemindCommand(status, time, startHour, startMinute, endHour, endMinute, isHaveLunch);
        outTimeCommand(11);
    }

    /**
     * 喝水提醒
     */
    public void drinkWaterRemind(Calendar startTime, Calendar endTime, int time) {
        // The on/off value comes from the stored switch; the reply is status 150 or 151, which
        // disposes the timeout.
        int status = SharedPreferencesUtil.getInstance().isDrinkWaterRemind() ? 1 : 0;
        int startHour = startTime.get(Calendar.HOUR_OF_DAY);
        int startMinute = startTime.get(Calendar.MINUTE);
        int endHour = endTime.get(Calendar.HOUR_OF_DAY);
        int endMinute = endTime.get(Calendar.MINUTE);
        writeCommand.sendDrinkWaterRemindCommand(status, time, startHour, startMinute, endHour, endMinute, true);
        outTimeCommand(33);
    }

    /**
     * 勿扰
     */
    public void dnd(Calendar startTime, Calendar endTime) {
        int startHour = startTime.get(Calendar.HOUR_OF_DAY);
        int startMinute = startTime.get(Calendar.MINUTE);
        int endHour = endTime.get(Calendar.HOUR_OF_DAY);
        int endMinute = endTime.get(Calendar.MINUTE);
        // Only the third flag comes from preferences, the first two are fixed false; the reply is
        // status 84 or 85 in OnDataResult.
        writeCommand.sendDisturbToBle(false, false, SharedPreferencesUtil.getInstance().isDndRemind(), startHour, startMinute, endHour, endMinute);
        outTimeCommand(12);
    }

    /**
     * 健康监测
     */
    public void healthMonitor(Calendar startTime, Calendar endTime, int time) {
        // Only the stored health switch is sent; the time arguments are not part of the command.
        // The reply is status 175.
        boolean isOpen = SharedPreferencesUtil.getInstance().isHealthRemind();
        writeCommand.open24HourRate(isOpen);
        outTimeCommand(13);
    }

    /**
     * 恢复出厂
     *
     * @param callback 成功回调
     */
    public void restoreFactory(Callback callback) {
        // The success callback runs right after the command is written, without waiting for the
        // device to confirm.
        writeCommand.deleteDevicesAllData();
        callback.onSuccess();
        closeCommand(500);
    }

    /**
     * 设置语言
     */
    public void setLanguage() {
        writeCommand.syncBandLanguage(0);
        outTimeCommand(20);
    }

    /**
     * 设置天气
     *
     * @param city        城市名称
     * @param currentTemp 当前温度
     * @param maxTemp     最高温
     * @param minTemp     最低温
     * @param weatherCode 天气代码
     * @param mw          七天每天天气
     */
    public void setWeather(String city, int currentTemp, int maxTemp, int minTemp, int weatherCode,List<WeatherEntity.ForecastBean> mw) {
        String name ="";
        // City names longer than four characters are cut to the first four.
        if(city.length()>4){
            name = city.substring(0,4);
        }else {
            name = city;
        }
        SevenDayWeatherInfo sevenDayWeatherInfo = new SevenDayWeatherInfo();
        sevenDayWeatherInfo.setCityName(name);
        sevenDayWeatherInfo.setTodayWeatherCode(getWeatherStr(weatherCode));
        sevenDayWeatherInfo.setTodayTmpCurrent(currentTemp);
        sevenDayWeatherInfo.setTodayTmpMax(maxTemp);
        sevenDayWeatherInfo.setTodayTmpMin(minTemp);
        // Days two to seven are filled only when the forecast holds at least six entries, using
        // entries 0 to 5; with fewer, only today's values are sent.
        if (mw.size()>5){
            sevenDayWeatherInfo.setSecondDayWeatherCode(getWeatherStr(mw.get(0).getCode()));
            sevenDayWeatherInfo.setSecondDayTmpMax(mw.get(0).getTemp_high());
            sevenDayWeatherInfo.setSecondDayTmpMin(mw.get(0).getTemp_low());

            sevenDayWeatherInfo.setThirdDayWeatherCode(getWeatherStr(mw.get(1).getCode()));
            sevenDayWeatherInfo.setThirdDayTmpMax(mw.get(1).getTemp_high());
            sevenDayWeatherInfo.setThirdDayTmpMin(mw.get(1).getTemp_low());

            sevenDayWeatherInfo.setFourthDayWeatherCode(getWeatherStr(mw.get(2).getCode()));
            sevenDayWeatherInfo.setFourthDayTmpMax(mw.get(2).getTemp_high());
            sevenDayWeatherInfo.setFourthDayTmpMin(mw.get(2).getTemp_low());

            sevenDayWeatherInfo.setFifthDayWeatherCode(getWeatherStr(mw.get(3).getCode()));
            sevenDayWeatherInfo.setFifthDayTmpMax(mw.get(3).getTemp_high());
            sevenDayWeatherInfo.setFifthDayTmpMin(mw.get(3).getTemp_low());

            sevenDayWeatherInfo.setSixthDayWeatherCode(getWeatherStr(mw.get(4).getCode()));
            sevenDayWeatherInfo.setSixthDayTmpMax(mw.get(4).getTemp_high());
            sevenDayWeatherInfo.setSixthDayTmpMin(mw.get(4).getTemp_low());

            sevenDayWeatherInfo.setSeventhDayWeatherCode(getWeatherStr(mw.get(5).getCode()));
            sevenDayWeatherInfo.setSeventhDayTmpMax(mw.get(5).getTemp_high());
            sevenDayWeatherInfo.setSeventhDayTmpMin(mw.get(5).getTemp_low());
        }
        writeCommand.syncSevenDayWeatherToBle(sevenDayWeatherInfo);
        // The queue is released after one second; status 51 also calls setNext when the watch
        // acknowledges.
        Flowable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                mBleMessageQueue.setNext(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }
    /**
     * Translates the app's weather code to the string code the device takes; codes outside 0 to 15
     * give an empty string.
     */
    private String getWeatherStr(int code) {
        String result = "";
        switch (code) {
            case 0:
                result = "100";
                break;
            case 1:
                result = "100";
                break;
            case 2:
                result = "101";
                break;
            case 3:
                result = "104";
                break;
            case 4:
                result = "300";
                break;
            case 5:
                result = "302";
                break;
            case 6:
                result = "305";
                break;
            case 7:
                result = "306";
                break;
            case 8:
                result = "307";
                break;
            case 9:
                result = "308";
                break;
            case 10:
                result = "404";
                break;
            case 11:
                result = "400";
                break;
            case 12:
                result = "402";
                break;
            case 13:
                result = "403";
                break;
            case 14:
                result = "507";
                break;
            case 15:
                result = "501";
                break;
        }
        return result;
    }

    /**
     * 设备OTA升级
     *
     * @param path 升级本地路径
     */
    public void startDfu(Updates updates, Context context, String path, boolean isDfu) {
        // The path is kept for the dial branch. With isDfu, OTA starts only when the cached
        // battery is above 30 (30 itself is refused), and progress arrives through mHandler;
        // otherwise the dial file is sent later from status 1 of the dial listener.
        mPath = path;
        if (isDfu) {
            if (mBattery > 30){
                LogUtils.d("优创亿开始固件升级");
                updates.setHandler(mHandler);
                updates.startOTA(path);
                updates.setOnServerCallbackListener((i, s) -> LogUtils.d("clx", "------i:" + i + "-------s:" + s));
            }else {
                EventBus.getDefault().post(new ProgressEvent(2, 201,R.string.public_dfu_error_low_battery));
            }
        } else {
            isOnlineDial = true;
            writeCommand.prepareSendOnlineDialData();
        }
    }

    private void watchSyncProgress(WriteCommandToBLE writeCommand) {
        // Dial transfer progress goes out on the type-1 progress channel with code 202.
        writeCommand.setWatchSyncProgressListener(progress -> EventBus.getDefault()
                .post(new ProgressEvent(1, 202, progress)));
    }

    /**
     * 添加表盘监听
     * @param context
     * @param writeCommand
     * @param bluetoothLeService
     */
    public void addOnlineDialListener(Context context, WriteCommandToBLE writeCommand, BluetoothLeService bluetoothLeService) {
        // Dial transfer flow: status 0 reports the configuration read, 1 means the device is
        // ready, after which custom data is synced, progress is hooked and the file at mPath is
        // sent when isOnlineDial is set. Statuses 2, 3 and 4 end the transfer with a success or
        // failure event and release the queue.
        bluetoothLeService.setOnlineDialListener(new OnlineDialListener() {
            @Override
            public void onlineDialStatus(int statue) {
                switch (statue) {
                    case 0:
                        LogUtils.d("clx", "------配置表盘");
                        mBleMessageQueue.setNext(true);
                        EventBus.getDefault().post(new ProgressEvent(1, 199, 0));
                        break;
                    case 1:
                        boolean isStart = PicUtils.getInstance().syncCustomDialData(context);
                        LogUtils.d("准备发送表盘数据" + isStart);
                        watchSyncProgress(writeCommand);
                        if (isOnlineDial) {
                            try {
                                // Errors while reading or sending the file are only printed, so no
                                // failure event is posted from this path.
                                byte[] imageBuf = Rgb.getInstance().readBinToByte(context, mPath);
                                writeCommand.sendOnlineDialData(imageBuf);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 2:
                        LogUtils.d("clx", "------表盘同步成功");
                        mBleMessageQueue.setNext(true);
                        EventBus.getDefault().post(new ProgressEvent(1, 200, 0));
                        break;
                    case 3:
                        mBleMessageQueue.setNext(true);
                        LogUtils.d("clx", "------表盘效验失败");
                        EventBus.getDefault().post(new ProgressEvent(1, 201, 0));
                        break;
                    case 4:
                        mBleMessageQueue.setNext(true);
                        LogUtils.d("clx", "------表盘过大");
                        EventBus.getDefault().post(new ProgressEvent(1, 201, 0));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onlineDialInfo(WatchFaceInfo watchFaceInfo) {
            }
        });

    }
    /**
     * 血氧监听
     * @param bluetoothLeService
     */
    public void addOxygenListener( BluetoothLeService bluetoothLeService) {
        // Device identity is read once, when the listener is registered, so later preference
        // changes apply only after registering again.
        int sdkType = SharedPreferencesUtil.getInstance().getSdkType();
        String deviceName = SharedPreferencesUtil.getInstance().getConnectName();
        String deviceMac = SharedPreferencesUtil.getInstance().getBluetoothAddress();
        String deviceNum= SharedPreferencesUtil.getInstance().getDeviceNum();
        bluetoothLeService.setOxygenListener((i, info) -> {
            List<BloodOxygenEntity> oxygenEntityList = new ArrayList<>();
            if (info==null){
                return ;
            }
            long oxygenTime = DateUtil.dateToTimestamp2(info.getStartDate(), info.getTime());
            int oxygenValue = info.getOxygenValue();
            // Readings below 80 are dropped; an event for index 5 is posted only when a reading
            // was saved.
            if (oxygenValue >= 80) {
                BloodOxygenEntity bloodOxygenEntity = new BloodOxygenEntity(null, oxygenTime, oxygenValue,
                        0,0, sdkType, deviceName, deviceMac,deviceNum,0);
                oxygenEntityList.add(bloodOxygenEntity);
            }
            if (oxygenEntityList.size() > 0) {
                DbManager.getDaoSession().getBloodOxygenEntityDao().saveInTx(oxygenEntityList);
                List<Integer> mList=new ArrayList<>();
                mList.add(5);
                EventBus.getDefault().post(new SyncDataEvent(1,mList));
            }
        });
    }

    /**
     * 命令超时处理
     * @param i 超时任务类型
     */
    private void outTimeCommand(int i) {
        // Arms a 3-second timer that logs by task code and then releases the queue whether or not
        // a reply came; codes not in the switch, such as 34, only release it. The new timer
        // replaces mOutTimeDisposable, and replies dispose it.
        int outTIme = 3000;
        LogUtils.d("clx", "------超时时间：" + outTIme + "uteTask:" + i);
        mOutTimeDisposable = Flowable.timer(outTIme, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                switch (i) {
                    case 0:
                        LogUtils.d("clx", "请求电量超时");
                        break;
                    case 1:
                        LogUtils.d("clx", "获取版本号超时");
                        break;
                    case 2:
                        LogUtils.d("clx", "同步用户信息超时");
                        break;
                    case 11:
                        LogUtils.d("clx", "设置久坐提醒超时");
                        break;
                    case 12:
                        LogUtils.d("clx", "设置勿扰超时");
                        break;
                    case 13:
                        LogUtils.d("clx", "开启24小时心率超时");
                        break;
                    case 14:
                        LogUtils.d("clx", "添加闹钟超时");
                        break;
                    case 20:
                        LogUtils.d("clx", "语言设置超时");
                        break;
                    case 33:
                        LogUtils.d("clx", "设置喝水提醒超时");
                        break;
                    case 35:
                        LogUtils.d("clx", "添加运动超时");
                        break;
                    case 36:
                        LogUtils.d("clx", "同步音量超时");
                        break;
                    case 37:
                        LogUtils.d("clx", "同步音乐超时");
                        break;
                    case 38:
                        LogUtils.d("clx", "生理周期设置超时");
                        break;
                    case 42:
                        LogUtils.d("clx", "同步外部版本超时");
                        break;
                    default:
                        break;
                }
                mBleMessageQueue.setNext(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Releases the queue after a fixed delay; no handle is kept, so this release cannot be
     * cancelled by a reply.
     */
    private void closeCommand(int closeTime) {
        Flowable.timer(closeTime, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                mBleMessageQueue.setNext(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }


    /**
     * 设置设备单位
     */
    public void settingUnit(Context context) {
        // Kilometres map to 1 and anything else to 2; the 24-hour format maps to 1 and 12-hour to
        // 2.
        int distance = StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance()) ? 1 : 2;
        int time24Style = SharedPreferencesUtil.getInstance().is24TimeStyle() ? 1 : 2;
        writeCommand.sendUnitAndHourFormatToBLE(distance, time24Style);
        closeCommand(500);
    }

    public void endCall()  {
        writeCommand.sendEndCallToBle(false);
        closeCommand(500);
    }

    public void sendStopVibrationCommand(){
        writeCommand.sendStopVibrationCommand();
        closeCommand(500);
    }

    /**
     * 创建自定义表盘及同步表盘数据
     */
    public void startCreateDial(Context context, String path, DialCustomEntity entity, boolean isSyncDial) {
        // The dial bitmap is processed on a background thread by AsyncTaskSync; on success the
        // transfer is prepared, and the dial listener's status flow continues from there.
        isOnlineDial = isSyncDial;
        mDialCustomEntity = entity;
        new AsyncTaskSync().execute();
    }

    /**
     * 读取表盘配置
     */
    public void readyDial(){
        writeCommand.readDeviceOnlineDialConfiguration();
    }



    public void quickSwitch(){
        writeCommand.queryQuickSwitchSupListStatus();
    }

    /**
     * 运动排序
     */
    public void queryBandCurrentDisplaySports(){
        writeCommand.queryBandCurrentDisplaySports();
        outTimeCommand(34);
    }

    /**
     *
     * @param sportsList    上传运动排序
     */
    public void syncSports(List<Integer> sportsList){
        writeCommand.controlBandDisplaySportsList(sportsList);
        outTimeCommand(35);
    }
    /**
     * 同步音量
     * @param percent  音量百分比
     * @param incremental  是否增量
     */
    public void syncVolume(int percent,boolean incremental){
        // Incremental changes are sent with mode 0 and absolute ones with mode 1.
        writeCommand.controlBandMusicVolume(percent,incremental?0:1);
        closeCommand(500);
    }

    /**
     * 同音乐
     */
    public void syncMusic(boolean playStatus,int percent,String songName){
        int status = 1;
        LogUtils.d("playStatus:"+playStatus+"\npercent:"+percent+"\nmusicName:"+songName);
        // The timeout is armed before the null check, so the queue is still released after 3 s
        // when no writer is set; playing maps to status 1 and paused to 2.
        outTimeCommand(37);
        if (writeCommand == null){
            return;
        }
        MusicPushInfo mInfo = new MusicPushInfo();
        mInfo.setPlayStatus(playStatus ? status : 2);
        mInfo.setVolumePer(percent);
        mInfo.setSongName(songName);
        writeCommand.sendSongInformationToBle(mInfo);
    }


    /**
     * 同步生理周期相关
     * @param time
     */
    public void syncMenstrual(String time,int duration,int cycle){
        // As in syncMusic, the timeout is armed before the null check, so the queue moves on even
        // when nothing is written; the reply is status 154.
        outTimeCommand(38);
        if(writeCommand!=null){
            writeCommand.setPhysiologicalPeriod(SharedPreferencesUtil.getInstance().isMenstrualRemind(),time,duration,cycle);
        }
    }
    /**
     * 设置步数目标
     */
    public void stepTarget(){
        if(writeCommand!=null){
            // The first argument selects the target kind: 4 here, 3 in calTarget and 5 in
            // distanceTarget; the reminder flag is sent as 1 or 0.
            writeCommand.sendTodayTargetCommand(4, SharedPreferencesUtil.getInstance().getUserFlagStep(),
                    SharedPreferencesUtil.getInstance().isTargetReminder() ?1:0);
        }
        closeCommand(500);
    }
    /**
     * 设置热量目标
     */
    public void calTarget(){
        if(writeCommand!=null){
            writeCommand.sendTodayTargetCommand(3, SharedPreferencesUtil.getInstance().getUserFlagCal(),
                    SharedPreferencesUtil.getInstance().isTargetReminder() ?1:0);
        }
        closeCommand(500);
    }
    /**
     * 设置距离目标
     */
    public void distanceTarget(){
        if(writeCommand!=null){
            writeCommand.sendTodayTargetCommand(5, SharedPreferencesUtil.getInstance().getUserFlagDistance(),
                    SharedPreferencesUtil.getInstance().isTargetReminder() ?1:0);
        }
        closeCommand(500);
    }

    /**
     * 查询BT3.0状态
     */
    public void queryDeviceBt3State(){
        if(writeCommand!=null){
            writeCommand.queryDeviceBt3State();
        }
        // The queue is released after 500 ms even when no writer is set; the state itself arrives
        // in the BT3 listener from addICallback.
        closeCommand(500);
    }

    /**
     * 设置BT3.0状态
     */
    public void openDeviceBt3(){
        if(writeCommand!=null){
            writeCommand.openDeviceBt3(true);
        }
        closeCommand(500);
    }


    /**
     * Builds the custom dial data from the text bitmap of mDialCustomEntity off the main thread,
     * then starts the transfer on the main thread through the SDK's WriteCommandToBLE instance
     * rather than the writeCommand field.
     */
    private class AsyncTaskSync extends AsyncTask<Void , Void , Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            long startTime = System.currentTimeMillis();//记录开始时间
            // Uses the application context rather than an activity, so a screen closing during
            // processing is not referenced.
            boolean isStart = PicUtils.getInstance().dealWithCustomDialData( TorreVikApplication.getInstance(), mDialCustomEntity.getTextBitmap());//deal data
            long endTime = (System.currentTimeMillis() - startTime);//记录耗时
            LogUtils.d(" 耗时" + (endTime) + " 豪秒");
            return isStart;
        }

        @Override
        protected void onPostExecute( Boolean isStart) {
            super.onPostExecute(isStart);
            if (isStart) { //send to devices
                WriteCommandToBLE.getInstance(TorreVikApplication.getInstance()).prepareSendOnlineDialData();
            }
            LogUtils.d("是否已经开始同步数据 = " + isStart);
        }
    }

    /**
     * 将Ascii码转字符串
     *
     * @param content 十六进制表示的ASCII字符串
     * @return String 对应的字符串
     */
    public String AsciiStringToString(String content) {
        // Reads two hex digits per character, so "4869" gives 0x48 and 0x69, that is "Hi"; an odd
        // trailing digit is ignored.
        String result = "";
        int length = content.length() / 2;
        for (int i = 0; i < length; i++) {
            String c = content.substring(i * 2, i * 2 + 2);

            int a = hexStringToAlgorism(c);
            char b = (char) a;
            String d = String.valueOf(b);
            result += d;
        }
        return result;
    }

    /**
     * 十六进制字符串转整数
     *
     * @param hex 十六进制字符串
     * @return int 对应的数值
     */
    private int hexStringToAlgorism(String hex) {
        // Adds each digit times 16 to the power of its place, starting from the right; letters map
        // as c - 55, so 'A' is 10 and 'F' is 15, and "7F" gives 15 + 7*16 = 127.
        hex = hex.toUpperCase();
        int max = hex.length();
        int result = 0;
        for (int i = max; i > 0; i--) {
            char c = hex.charAt(i - 1);
            int algorism = 0;
            if (c >= '0' && c <= '9') {
                algorism = c - '0';
            } else {
                algorism = c - 55;
            }
            result += Math.pow(16, max - i) * algorism;
        }
        return result;
    }

}
