/*
 * Runs the Bluetooth LE link to a bracelet as a bound Android service: it scans briefly, connects
 * to the stored MAC, discovers services, enables notifications in a timed sequence, and then marks
 * the commander ready and tells connector listeners. Multi-step exchanges such as sport history
 * sync, big data upload, GPS, OTA and watch-face preparation use the pendingCommand field. A
 * request method sets it and queues a start command, and commandReceiver then handles each device
 * broadcast according to that field. Replies delivered as EventBus events cancel the per-request
 * timeout handlers. Most public setters persist a value in DevicePrefs and forward it to
 * BleCommander.
 */
package com.melrenia.zhbraceletsdk.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.melrenia.zhbraceletsdk.bean.AlarmInfo;
import com.melrenia.zhbraceletsdk.bean.DrinkInfo;
import com.melrenia.zhbraceletsdk.bean.GpsInfo;
import com.melrenia.zhbraceletsdk.bean.MedicalInfo;
import com.melrenia.zhbraceletsdk.bean.MeetingInfo;
import com.melrenia.zhbraceletsdk.bean.MesureInfo;
import com.melrenia.zhbraceletsdk.bean.SitInfo;
import com.melrenia.zhbraceletsdk.bean.SwitchInfo;
import com.melrenia.zhbraceletsdk.bean.UserCalibration;
import com.melrenia.zhbraceletsdk.bean.UserInfo;
import com.melrenia.zhbraceletsdk.event.GpsSportStateEvent;
import com.melrenia.zhbraceletsdk.event.GpsSuccessEvent;
import com.melrenia.zhbraceletsdk.event.OtaPrepareEvent;
import com.melrenia.zhbraceletsdk.event.SportStatusEvent;
import com.melrenia.zhbraceletsdk.event.WatchFacePrepareEvent;
import com.melrenia.zhbraceletsdk.event.bus.EventBusHolder;
import com.melrenia.zhbraceletsdk.linstener.AGpsPrepareStatusListener;
import com.melrenia.zhbraceletsdk.linstener.ConnectorListener;
import com.melrenia.zhbraceletsdk.linstener.DeviceGpsSportListener;
import com.melrenia.zhbraceletsdk.linstener.DeviceProtoOtaPrepareStatusListener;
import com.melrenia.zhbraceletsdk.linstener.DeviceProtoWatchPrepareStatusListener;
import com.melrenia.zhbraceletsdk.linstener.DeviceSportStatusListener;
import com.melrenia.zhbraceletsdk.linstener.SimplePerformerListener;
import com.melrenia.zhbraceletsdk.linstener.SyncProtoHistoryListener;
import com.melrenia.zhbraceletsdk.linstener.UploadBigDataListener;
import com.melrenia.zhbraceletsdk.service.sync.SportSyncState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds one GATT connection at a time in bluetoothGatt. A disconnect reconnects automatically
 * unless the stored MAC has been cleared.
 */
class BraceletService extends Service {
    private static final String TAG = "FatherBraceletService.class";

    /**
     * Values for pendingCommand. Each one names the exchange that the next ACTION_CMD_START or
     * ACTION_CMD_DEVICE_CONFIRM broadcast continues.
     */
    private static final String GET_SPORT_IDS_TODAY = "GET_SPORT_IDS_TODAY";
    private static final String GET_SPORT_IDS_HISTORY = "GET_SPORT_IDS_HISTORY";
    private static final String REQUEST_FITNESS_ID_TODAY = "REQUEST_FITNESS_ID_TODAY";
    private static final String REQUEST_FITNESS_ID_HISTORY = "REQUEST_FITNESS_ID_HISTORY";
    private static final String DELETE_DEVICE_SPORT_HISTORY = "DELETE_DEVICE_SPORT_HISTORY";
    private static final String DELETE_DEVICE_SPORT_TODAY = "DELETE_DEVICE_SPORT_TODAY";
    private static final String GET_PAGE_DEVICE = "GET_PAGE_DEVICE";
    private static final String SET_PAGE_DEVICE = "SET_PAGE_DEVICE";
    private static final String APP_GPS_READY = "APP_GPS_READY";
    private static final String APP_SEND_GPS = "APP_SEND_GPS";
    private static final String APP_REQUEST_GPS_SPORT_STATE = "APP_REQUEST_GPS_SPORT_STATE";
    private static final String APP_REQUEST_DEVICE_WATCH_FACE_PREPARE_INSTALL = "APP_REQUEST_DEVICE_WATCH_FACE_PREPARE_INSTALL";
    private static final String APP_REQUEST_DEVICE_OTA_PREPARE = "APP_REQUEST_DEVICE_OTA_PREPARE";
    private static final String APP_SEND_BIG_DATA = "APP_SEND_BIG_DATA";

    /**
     * Created while the service is constructed, so it posts to the main looper. It carries the 3 s
     * scan delay, the 300 ms discovery delay and the staggered notification enables.
     * startScanAndConnect and onDestroy clear every callback on it.
     */
    Handler gattHandler = new Handler();

    /**
     * Mirrored into the commander by setConnected. startScanAndConnect and connectTimeOutRunnable
     * read it to skip reconnecting a live link.
     */
    boolean bleConnected = false;
    private Handler connectTimeOutHandler;

    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    BluetoothGatt bluetoothGatt;
    //GATT回调
    BleGattCallback gattCallback;

    //设备信息
    DevicePrefs devicePrefs;

    //Command
    BleCommander commander;
    /**
     * LocalBinder declares no members, so a bound client receives only the binding token from
     * onBind.
     */
    public final LocalBinder binder = new LocalBinder();

    //服务
    private BluetoothGattService baseService;
    private BluetoothGattService bigService;
    private BluetoothGattService themeService;
    private BluetoothGattCharacteristic bigNotifyCharacteristic;
    private BluetoothGattCharacteristic baseNotifyCharacteristic;
    private BluetoothGattCharacteristic themeNotifyCharacteristic;
    private BluetoothGattCharacteristic themeSecondCharacteristic;

    /**
     * Filled by setupGattServices only when the protobuf service UUID is found. Its four
     * characteristics are then enabled one by one.
     */
    private BluetoothGattService protobufService = null;
    BluetoothGattCharacteristic protobufCharacteristic1;
    BluetoothGattCharacteristic protobufCharacteristic2;
    BluetoothGattCharacteristic protobufCharacteristic3;
    BluetoothGattCharacteristic protobufCharacteristic4;

    /**
     * All three flags are reset at the start of each service setup. The link counts as usable only
     * if the base or the big notification enable succeeded.
     */
    boolean bigServiceReady = false;
    boolean baseNotifyEnabled = false;
    boolean bigNotifyEnabled = false;

    //远程设备变化
    ArrayList<ConnectorListener> connectorListeners;

    //添加用来同步指令
    String pendingCommand;

    /**
     * Counts connect attempts to the stored MAC since the last successful connection. Example:
     * with the count at 0, connectBle makes three attempts with the stored MAC (0→1→2→3). The
     * fourth attempt sees 3 >= CONNECT_TIMEOUT_COUNT, uses the fixed fallback device and resets
     * the count to 0.
     */
    int connectTimeOutCount=0;
    //BLE到一定时间不连接则换个MAC地址重连
    private static final int CONNECT_TIMEOUT_COUNT = 3;



    /**
     * Static, so every instance of the service shares one listener. sportTimeOutRunnable and
     * completeSportSync copy it into a local before calling it.
     */
    protected static SyncProtoHistoryListener syncHistoryListener;
    private Handler sportTimeOutHandler;
    /**
     * 20 s. refreshSportTimeOut restarts it at each sport sync step, so syncTimeOut fires only
     * after 20 s with no progress.
     */
    private int sportTimeOutMillis = 1000 * 20;

    private UploadBigDataListener uploadListener;
    private DeviceGpsSportListener gpsSportListener;
    private DeviceSportStatusListener sportStatusListener;
    private Handler sportStatusHandler;
    /**
     * 5 s limit for a getDeviceSportStatus reply before sportStatusListener.syncTimeOut is called.
     */
    private int sportStatusTimeOutMillis = 1000 * 5;

    private AGpsPrepareStatusListener aGpsPrepareListener;
    private Handler aGpsTimeOutHandler;
    private DeviceProtoOtaPrepareStatusListener otaPrepareListener;
    private Handler otaTimeOutHandler;
    private DeviceProtoWatchPrepareStatusListener watchFacePrepareListener;
    private Handler watchFaceTimeOutHandler;

    //OTA
    boolean otaForced;
    String otaFilePath;
    String otaFileVersion;

    //表盘
    private String watchFaceId = "0";
    /**
     * Version sent with the watch-face prepare command, together with watchFaceId.
     */
    private int watchFaceVersion = 0;
    /**
     * 1-based index of the big data piece being sent. It is 0 before the first
     * sendNextBigDataPacket and equals totalPieces once the last piece has gone out.
     */
    private int bigDataPieceIndex = 0;
    /**
     * Number of packets in the current piece: the full-piece count for every piece except the
     * last.
     */
    private int bigDataPieceCount = 0;
    GpsInfo gpsInfo;
    /**
     * Argument for gpsReadyCommand, set by setGpsReady before the start handshake.
     */
    int gpsReadyState = 0;

    public class LocalBinder extends Binder {
    }

    /**
     * Maps device state 0, 1, 2 and 3 to start, pause, resume and stop. Any other value is
     * ignored, and nothing happens while no GPS sport listener is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gpsSportDeviceStartEvent(GpsSportStateEvent event) {
        if (gpsSportListener == null) {
            return;
        }
        switch (event.state) {
            case 0:
                gpsSportListener.sportStart();
                break;
            case 1:
                gpsSportListener.sportPause();
                break;
            case 2:
                gpsSportListener.sportResume();
                break;
            case 3:
                gpsSportListener.sportStop();
                break;
            default:
                break;
        }
    }

    /**
     * Cancels the 10 s A-GPS timeout before reporting, so a reply inside the window does not also
     * produce timeOut. aGpsTimeOutHandler is created only in getAGpsPrepareStatus, so that call
     * has to come first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDeviceProtoAGpsPrepareStatusSuccessEvent(GpsSuccessEvent event) {
        aGpsTimeOutHandler.removeCallbacksAndMessages(null);
        if (aGpsPrepareListener != null) {
            aGpsPrepareListener.onSuccess(event.status);
        }
    }

    /**
     * Stops the 5 s status timeout and passes on the status and sport type. The handler and
     * listener are set only by getDeviceSportStatus, which has to run before this event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deviceSportStatusEvent(SportStatusEvent event) {
        sportStatusHandler.removeCallbacksAndMessages(null);
        sportStatusListener.sportStatus(event.status, event.sportType);
    }

    /**
     * Cancels the OTA prepare timeout posted by getDeviceProtoOtaPrepareStatus, then reports the
     * status if a listener is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDeviceProtoOtaPrepareStatusSuccessEvent(OtaPrepareEvent event) {
        otaTimeOutHandler.removeCallbacksAndMessages(null);
        if (otaPrepareListener != null) {
            otaPrepareListener.onSuccess(event.status);
        }
    }

    /**
     * The handler is null-checked here because it exists only after getDeviceProtoWatchStatusEvent
     * has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDeviceProtoWatchFacePrepareStatusSuccessEvent(WatchFacePrepareEvent event) {
        if (watchFaceTimeOutHandler != null) {
            watchFaceTimeOutHandler.removeCallbacksAndMessages(null);
        }
        if (watchFacePrepareListener != null) {
            watchFacePrepareListener.onSuccess(event.status);
        }
    }

    //连接设备超时,切换设备重连
    Runnable connectTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs 15 s after startScanAndConnect hands off to connectBle. If the link is still
            // down, it clears pending timeouts and starts a fresh scan and connect, which
            // increments connectTimeOutCount again through connectBle.
            if (getBleConnectState()) {
                BleLogger.error(TAG, "connectTimeOutRunable device connect state =true");
                return;
            }
            removeConnectTimeOutHandler();
            startScanAndConnect();
        }
    };

    /**
     * Drives the handshake with the device. START means the device is ready for the command named
     * by pendingCommand. DEVICE_CONFIRM acknowledges a step. GET_SPORT reports a transferred sport
     * record. REISSUE_PACK asks for one big data packet again. TRANSMISSION_DATA only keeps the
     * sport timeout alive.
     */
    BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case "com.melrenia.zhbraceletsdk.service_ACTION_CMD_START"://指令准备就绪
                    BleLogger.debug("ble", " BroadcastTools.ACTION_CMD_APP_START = " + pendingCommand);
                    // Sends the real command for the current exchange. Sport ID requests pass 0
                    // for today and 1 for history, and every sport step restarts the 20 s timeout.
                    // APP_SEND_BIG_DATA writes all packets of the current piece, and any value not
                    // listed queues nothing.
                    switch (pendingCommand) {
                        case GET_SPORT_IDS_TODAY://今日同步
                            refreshSportTimeOut();
                            commander.commandQueue.add(commander.sportIdsCommand(0));
                            break;
                        case GET_SPORT_IDS_HISTORY://历史运动同步
                            refreshSportTimeOut();
                            commander.commandQueue.add(commander.sportIdsCommand(1));
                            break;
                        case REQUEST_FITNESS_ID_TODAY:
                        case REQUEST_FITNESS_ID_HISTORY:
                            refreshSportTimeOut();
                            commander.commandQueue.add(commander.fitnessIdCommand());
                            break;
                        case DELETE_DEVICE_SPORT_HISTORY:
                        case DELETE_DEVICE_SPORT_TODAY:
                            refreshSportTimeOut();
                            commander.commandQueue.add(commander.deleteSportCommand());
                            break;
                        case GET_PAGE_DEVICE:
                            commander.commandQueue.add(commander.getPageCommand());
                            break;
                        case SET_PAGE_DEVICE:
                            commander.commandQueue.add(commander.setPageCommand());
                            break;
                        case APP_GPS_READY:
                            commander.commandQueue.add(commander.gpsReadyCommand(gpsReadyState));
                            break;
                        case APP_SEND_GPS:
                            commander.commandQueue.add(commander.sendGpsCommand(gpsInfo));
                            break;
                        case APP_REQUEST_GPS_SPORT_STATE:
                            commander.commandQueue.add(commander.gpsSportStateCommand());
                            break;
                        case APP_REQUEST_DEVICE_WATCH_FACE_PREPARE_INSTALL:
                            commander.commandQueue.add(commander.watchFacePrepareCommand(watchFaceId, watchFaceVersion));
                            break;
                        case APP_REQUEST_DEVICE_OTA_PREPARE:
                            commander.commandQueue.add(commander.otaPrepareCommand(otaForced, otaFilePath, otaFileVersion));
                            break;
                        case APP_SEND_BIG_DATA:
                            sendBigDataPackets();
                            break;
                    }
                    break;
                // The app-side confirmation and the device-start acknowledgement are queued no
                // matter what pendingCommand holds.
                case "com.melrenia.zhbraceletsdk.service_ACTION_CMD_APP_CONFIRM"://APP 确认
                    commander.commandQueue.add(commander.appConfirmCommand());
                    break;
                case "com.melrenia.zhbraceletsdk.service_ACTION_CMD_DEVICE_START":
                    commander.commandQueue.add(commander.deviceStartCommand());
                    break;
                case "com.melrenia.zhbraceletsdk.service_ACTION_CMD_DEVICE_CONFIRM":
                    // For deletes, each confirm either finishes the sync or queues another start.
                    // The next START then queues deleteSportCommand again, so the loop runs until
                    // deleteProgress equals the number of sport IDs (for example, 3 IDs stop at
                    // deleteProgress 3).
                    switch (pendingCommand) {
                        case DELETE_DEVICE_SPORT_TODAY:
                            refreshSportTimeOut();
                            if (SportSyncState.deleteProgress == SportSyncState.sportIds.size()) {
                                BleLogger.debug("ble", " delete today over");
                                completeSportSync();
                            } else {
                                queueCommand(DELETE_DEVICE_SPORT_TODAY);
                            }
                            break;
                        case DELETE_DEVICE_SPORT_HISTORY:
                            refreshSportTimeOut();
                            if (SportSyncState.deleteProgress == SportSyncState.sportIds.size()) {
                                BleLogger.debug("ble", " delete history over");
                                completeSportSync();
                            } else {
                                queueCommand(DELETE_DEVICE_SPORT_HISTORY);
                            }
                            break;
                        case APP_SEND_BIG_DATA:
                            // Example with totalPieces 3: the confirms after pieces 1 and 2 call
                            // sendNextBigDataPacket, and the confirm after piece 3 finds index ==
                            // total and reports onSuccess.
                            if (bigDataPieceIndex == BigDataUploader.getInstance().totalPieces) {
                                if (uploadListener != null) {
                                    uploadListener.onSuccess();
                                }
                            } else {
                                sendNextBigDataPacket();
                            }
                            break;
                        case APP_GPS_READY:
                            // After the device confirms GPS ready, pendingCommand switches to
                            // APP_SEND_GPS without queuing anything. The next START then sends
                            // gpsInfo.
                            pendingCommand = APP_SEND_GPS;
                            break;
                    }
                    break;
                case "com.melrenia.zhbraceletsdk.service_ACTION_CMD_GET_SPORT":
                    refreshSportTimeOut();
                    BleLogger.info("ble", " BroadcastTools.ACTION_CMD_GET_SPORT = " + pendingCommand);
                    // The first GET_SPORT of a sync turns GET_SPORT_IDS_* into
                    // REQUEST_FITNESS_ID_*. Later broadcasts match neither case, so they keep the
                    // fitness-ID mode and the next START queues fitnessIdCommand.
                    switch (pendingCommand) {
                        case GET_SPORT_IDS_TODAY:
                            pendingCommand = REQUEST_FITNESS_ID_TODAY;
                            break;
                        case GET_SPORT_IDS_HISTORY:
                            pendingCommand = REQUEST_FITNESS_ID_HISTORY;
                            break;
                    }

                    switch (pendingCommand) {
                        case REQUEST_FITNESS_ID_TODAY:
                            BleLogger.info("ble", "today " + SportSyncState.progress + "/" + SportSyncState.sportIds.size());
                            if (syncHistoryListener != null) {
                                syncHistoryListener.syncProgress(SportSyncState.progress, SportSyncState.sportIds.size());
                            }
                            break;
                        case REQUEST_FITNESS_ID_HISTORY:
                            BleLogger.info("ble", "History " + SportSyncState.progress + "/" + SportSyncState.sportIds.size());
                            if (syncHistoryListener != null) {
                                syncHistoryListener.syncProgress(SportSyncState.progress, SportSyncState.sportIds.size());
                            }
                            break;
                    }

                    // Example with 2 sport IDs: at progress 1 another start command is queued, and
                    // the next START fetches the next record. At progress 2, deleteProgress resets
                    // to 0 and deletion of today's or history data begins.
                    if (SportSyncState.sportIds.size() != 0) {
                        if (SportSyncState.progress >= SportSyncState.sportIds.size()) {

                            if (pendingCommand.equalsIgnoreCase(REQUEST_FITNESS_ID_HISTORY)) {
                                BleLogger.debug("ble", "REQUEST_FITNESS_ID_HISTORY sync over");
                                SportSyncState.deleteProgress = 0;
                                queueCommand(DELETE_DEVICE_SPORT_HISTORY);
                            } else if (pendingCommand.equalsIgnoreCase(REQUEST_FITNESS_ID_TODAY)) {
                                SportSyncState.deleteProgress = 0;
                                BleLogger.debug("ble", "REQUEST_FITNESS_ID_TODAY sync over");
                                queueCommand(DELETE_DEVICE_SPORT_TODAY);
                            }
                        } else {
                            commander.commandQueue.add(commander.startCommand(1));
                        }
                    } else {
                        // Empty ID list: with a listener, noData is called and then
                        // completeSportSync, which also calls syncSuccess. Without a listener,
                        // completeSportSync only cancels the timeout. Any other pendingCommand
                        // returns without completing.
                        switch (pendingCommand) {
                            case REQUEST_FITNESS_ID_TODAY:
                                BleLogger.debug("ble", " today is no data , sync over");
                                if (syncHistoryListener == null) {
                                    completeSportSync();
                                    return;
                                } else {
                                    syncHistoryListener.noData();
                                }
                                break;
                            case REQUEST_FITNESS_ID_HISTORY:
                                BleLogger.debug("ble", " HISTORY is no data");
                                if (syncHistoryListener == null) {
                                    completeSportSync();
                                    return;
                                } else {
                                    syncHistoryListener.noData();
                                }
                                break;
                            default:
                                return;
                        }
                        completeSportSync();
                    }
                    break;
                // This action string has no underscore after "service" and matches the filter in
                // onCreate exactly. packNum defaults to 0 when the extra is absent, and the packet
                // is rebuilt from the current piece index.
                case "com.melrenia.zhbraceletsdk.serviceACTION_CMD_DEVICE_REISSUE_PACK":
                    int requestForSpecificPacket = intent.getIntExtra("packNum", 0);
                    commander.writeBigData(commander.bigDataPacket(requestForSpecificPacket, bigDataPieceIndex));
                    break;
                case "com.melrenia.zhbraceletsdk.service_ACTION_CMD_DEVICE_TRANSMISSION_DATA":
                    BleLogger.debug("ble", " ACTION_CMD_DEVICE_TRANSMISSION_DATA");
                    // Data still flowing counts as progress, so the 20 s sport timeout restarts
                    // without a state change.
                    refreshSportTimeOut();
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * EventBus registration, the commander and the receiver are set up here. The commander has to
     * exist before broadcasts arrive, because every receiver branch uses it.
     */
    @Override
    public void onCreate() {
        BleLogger.error(TAG, "onCreate");
        EventBusHolder.register(this);
        connectTimeOutHandler = new Handler();
        connectorListeners = new ArrayList<>();
        new ArrayList<>();
        devicePrefs = new DevicePrefs(this);
        initBluetooth();
        gattCallback = new BleGattCallback();
        commander = new BleCommander(BraceletService.this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.melrenia.zhbraceletsdk.service_ACTION_CMD_START");
        filter.addAction("com.melrenia.zhbraceletsdk.service_ACTION_CMD_DEVICE_START");
        filter.addAction("com.melrenia.zhbraceletsdk.service_ACTION_CMD_APP_CONFIRM");
        filter.addAction("com.melrenia.zhbraceletsdk.service_ACTION_CMD_DEVICE_CONFIRM");
        filter.addAction("com.melrenia.zhbraceletsdk.service_ACTION_CMD_GET_SPORT");
        filter.addAction("com.melrenia.zhbraceletsdk.service_ACTION_CMD_DEVICE_TRANSMISSION_DATA");
        filter.addAction("com.melrenia.zhbraceletsdk.serviceACTION_CMD_DEVICE_REISSUE_PACK");
        // Priority 1000 with a non-exported receiver, so only broadcasts from this app reach
        // commandReceiver.
        filter.setPriority(1000);
        // On API 33 and later, the platform overload takes the export flag directly. Earlier
        // versions go through ContextCompat, which applies the same flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(commandReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, commandReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Delayed work and the connect timeout are cleared before the GATT closes, so no pending
     * runnable starts a reconnect after destruction.
     */
    @Override
    public void onDestroy() {
        gattHandler.removeCallbacksAndMessages(null);
        removeConnectTimeOutHandler();
        if (bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(scanCallback);
        }
        commander.release();
        EventBusHolder.unregister(this);
        disconnectGatt();
        unregisterReceiver(commandReceiver);
        super.onDestroy();
    }

    /**
     * Only the address is persisted. The name argument is not stored.
     */
    private void saveDeviceInfo(String name, String address) {
        devicePrefs.setMac(address);
    }

    /**
     * Does nothing while connected, or when the adapter is null or not on. Otherwise it restarts
     * the LE scan, stops it 3 s later, arms the 15 s connect timeout and connects to the stored
     * MAC. It first clears every gattHandler callback, which drops pending discovery or
     * notification steps.
     */
    void startScanAndConnect() {
        BleLogger.error(TAG, "TcyConnectDevice()");
        if (getBleConnectState()) {
            BleLogger.error(TAG, "TcyConnectDevice() = connect");
            return;
        }
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                BleLogger.error(TAG, "TcyConnectDevice getState() == scan");
                bluetoothAdapter.stopLeScan(scanCallback);
                bluetoothAdapter.startLeScan(scanCallback);
                gattHandler.removeCallbacksAndMessages(null);
                gattHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bluetoothAdapter.stopLeScan(scanCallback);
                        removeConnectTimeOutHandler();
                        connectTimeOutHandler.postDelayed(connectTimeOutRunnable, 15000L);
                        connectBle(devicePrefs.getMac());
                    }
                }, 3000L);
            } else {
                BleLogger.error(TAG, "TcyConnectDevice getState() == BluetoothAdapter.STATE_OFF ");
            }
        } else {
            BleLogger.error(TAG, "TcyConnectDevice mBluetoothAdapter == null");
        }
    }

    //扫描回调
    private BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {

        // Scan results are not examined. The scan only precedes the connect, which always targets
        // an address rather than a discovered device.
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        }
    };

    /**
     * Closes any existing GATT, re-reads the adapter and then connects with autoConnect false. It
     * returns false when the adapter is missing, the address is empty, the device is null or
     * getRemoteDevice throws (for example on a malformed address). The new GATT is handed to the
     * commander so writes use it.
     */
    boolean connectBle(String mAddress) {
        BleLogger.error(TAG, "BleConnect() start");

        disconnectGatt();
        bluetoothManager = null;
        bluetoothAdapter = null;
        bluetoothGatt = null;
        initBluetooth();
        if (bluetoothAdapter == null) {
            BleLogger.error(TAG, "connect() mBluetoothAdapter = null");
            return false;
        }
        if (TextUtils.isEmpty(mAddress)) {
            BleLogger.error(TAG, "connect() ddress = null");
            return false;
        }
        try {
            BleLogger.error(TAG, "BleConnect mac = " + mAddress);
            BleLogger.error(TAG, "connect() timeOutNum =" + connectTimeOutCount);
            BluetoothDevice device;
            // After CONNECT_TIMEOUT_COUNT attempts to the stored MAC, one attempt goes to a fixed
            // fallback address instead and the counter starts over.
            if (connectTimeOutCount >= CONNECT_TIMEOUT_COUNT) {
                device = bluetoothAdapter.getRemoteDevice("AA:BB:CC:DD:EE:FF");
                BleLogger.error(TAG, "connect() timeOutNum = changeGatt");
                connectTimeOutCount = 0;
            } else {
                device = bluetoothAdapter.getRemoteDevice(mAddress);
                connectTimeOutCount++;
            }
            if (device == null) {
                BleLogger.error(TAG, "BleConnect device = null");
                return false;
            }
            bluetoothGatt = device.connectGatt(this, false, gattCallback);
            //设置蓝牙操作设备
            commander.setGatt(bluetoothGatt);
            return true;
        } catch (Exception e) {
            BleLogger.error(TAG, "getRemoteDevice e=" + e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Keeps the service flag and the commander flag the same. Every connect and disconnect path
     * goes through here.
     */
    private void setConnected(boolean connected) {
        bleConnected = connected;
        commander.setConnected(connected);
    }

    /**
     * Enables notification locally and writes ENABLE_NOTIFICATION_VALUE to the notify descriptor.
     * The return value only says whether the descriptor write was started, not whether the device
     * acknowledged it.
     */
    private boolean enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (gatt == null || characteristic == null) {
            return false;
        }
        boolean success;
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(GattUuids.NOTIFY_DESCRIPTOR);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        success = gatt.writeDescriptor(descriptor);
        return success;
    }

    /**
     * Reacts only to the GATT stored in bluetoothGatt. Callbacks from a GATT that connectBle has
     * already replaced are dropped.
     */
    class BleGattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            BleLogger.error(TAG, "onConnectionStateChange status =" + status + "   newState =" + newState);

            // Read into a local once, so the null check and the identity check both use the same
            // object even if another thread replaces the field.
            BluetoothGatt currentGatt = bluetoothGatt;
            if (currentGatt == null) {
                BleLogger.error(TAG, "onConnectionStateChange mBluetoothGatt == null");
                return;
            }
            if (currentGatt != gatt) {
                BleLogger.error(TAG, "onConnectionStateChange mBluetoothGatt != gatt");
                return;
            }

            BleLogger.error(TAG, "onConnectionStateChange mBluetoothGatt == gatt");
            // newState holds the BluetoothProfile values: 1 connecting, 2 connected, 0
            // disconnected.
            if (newState == 1) {
                BleLogger.error(TAG, "STATE_CONNECTING");
            } else if (newState == 2) {
                // A successful connection resets the attempt counter, so the fallback address is
                // used only after three consecutive failures.
                connectTimeOutCount = 0;
                BraceletService.this.commander.setGattConnected(true);
                BleLogger.error(TAG, "已连接");
                setConnected(true);
                bluetoothGatt = gatt;
                BleLogger.error(TAG, "STATE_CONNECTED = " + bluetoothGatt.getDevice().getAddress() + "  Name = " + bluetoothGatt.getDevice().getName());
                // Service discovery starts 300 ms after the connect callback rather than inside
                // it.
                gattHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gatt.discoverServices();
                    }
                }, 300L);
            } else if (newState == 0) {
                // On disconnect the commander stops sending, listeners are told, and the GATT is
                // closed. An empty stored MAC (as left by disconnectDevice) ends there. A stored
                // MAC starts a new scan and connect.
                commander.setServicesReady(false);
                commander.setGattConnected(false);
                //蓝牙连接状态:断开状态
                BleLogger.error(TAG, "STATE_DISCONNECTED");
                setConnected(false);
                //通知所有监听者连接已断开
                ConnectorNotifier.notifyDisconnected(connectorListeners);
                String agree = BraceletService.this.devicePrefs.getMac();
                if (agree == null || agree.equals("")) {
                    gatt.close();
                    disconnectGatt();
                    BleLogger.error(TAG, "重连mac = 为空");
                } else {
                    gatt.close();
                    disconnectGatt();
                    BleLogger.error(TAG, "重连mac = " + agree);
                    startScanAndConnect();
                }
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            // Setup runs on its own thread because it sleeps between notification enables, and the
            // callback thread must not block.
            new Thread(() -> setupGattServices(gatt)).start();
        }

        /**
         * Example with base, big and theme present: their enables are posted at 300, 600 and 900
         * ms, and the thread sleeps 1200 ms. Protobuf characteristics 1 to 4 are then enabled 400
         * ms apart, and any failure resets the connection. A null or empty service list resets at
         * once.
         */
        private void setupGattServices(BluetoothGatt gatt) {
            try {
                List<BluetoothGattService> gattServices = getGattServices();
                // Transfer flags and the big-service flag are cleared, so nothing from an earlier
                // connection carries into this setup.
                commander.sending = false;
                commander.receiving = false;
                bigServiceReady = false;
                if (gattServices != null && gattServices.size() == 0) {
                    resetConnection();
                    return;
                }
                if (gattServices == null) {
                    resetConnection();
                    return;
                } else {
                    boolean hasBase = false;
                    boolean hasTheme = false;
                    boolean hasProtobuf = false;
                    for (BluetoothGattService gattService : gattServices) {
                        if (gattService.getUuid() != null) {//获取UUID  对比是否启用
                            //基础服务
                            if (gattService.getUuid().equals(GattUuids.BASE_SERVICE)) {
                                baseService = gattService;
                                hasBase = true;
                            }
                            //大数据服务
                            if (gattService.getUuid().equals(GattUuids.BIG_SERVICE)) {
                                BleLogger.error(TAG, "find UUID_BIG_SERVICE");
                                bigService = gattService;
                                bigServiceReady = true;
                            }
                            //主题服务
                            if (gattService.getUuid().equals(GattUuids.THEME_SERVICE)) {
                                themeService = gattService;
                                hasTheme = true;
                            }
                            //protobuf 服务
                            if (gattService.getUuid().equals(GattUuids.PROTOBUF_SERVICE)) {
                                BleLogger.error(TAG, " 初始化 protobuf service");
                                protobufService = gattService;
                                hasProtobuf = true;
                            }
                        }
                    }
                    baseNotifyEnabled = false;
                    bigNotifyEnabled = false;

                    // Big-service writes stay off until the big notify enable actually succeeds in
                    // its delayed runnable.
                    commander.setBigServiceEnabled(false);
                    int enableNotificationWaitTime = 300;
                    //基础服务
                    if (hasBase) {
                        commander.setWriteUuid(GattUuids.BASE_WRITE);
                        baseNotifyCharacteristic = baseService.getCharacteristic(GattUuids.BASE_NOTIFY);
                        gattHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BleLogger.error(TAG, "enableNotificationBoolean");
                                if (enableNotification(bluetoothGatt, baseNotifyCharacteristic)) {
                                    BleLogger.error(TAG, "使能服务 base service = true");
                                    baseNotifyEnabled = true;
                                } else
                                    BleLogger.error(TAG, "使能服务 base service = false");
                            }
                        }, enableNotificationWaitTime);
                        enableNotificationWaitTime += 300;
                    }

                    //大数据服务
                    if (bigServiceReady) {
                        // When both services exist, this write UUID is set after the base one.
                        commander.setWriteUuid(GattUuids.BIG_WRITE);
                        gattHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bigNotifyCharacteristic = bigService.getCharacteristic(GattUuids.BIG_NOTIFY);
                                String result = "enableNotification big service error";
                                if (enableNotification(bluetoothGatt, bigNotifyCharacteristic)) {
                                    bigNotifyEnabled = true;
                                    commander.setBigServiceEnabled(true);
                                    result = "enableNotification big service success";
                                }
                                BleLogger.error("ContentValues", result);
                            }
                        }, enableNotificationWaitTime);
                        enableNotificationWaitTime += 300;
                    }
                    //主题服务
                    if (hasTheme) {
                        gattHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String result = "enableNotification theme service error";
                                themeNotifyCharacteristic = themeService.getCharacteristic(GattUuids.THEME_NOTIFY);
                                themeSecondCharacteristic = themeService.getCharacteristic(GattUuids.THEME_WRITE);
                                if (enableNotification(bluetoothGatt, themeNotifyCharacteristic)) {
                                    result = "enableNotification theme service success";
                                }
                                BleLogger.error("ContentValues", result);
                            }
                        }, enableNotificationWaitTime);
                        enableNotificationWaitTime += 300;
                    }
                    //等待一段时间再次使能服务
                    Thread.sleep(enableNotificationWaitTime);
                    //protobuf 服务
                    if (hasProtobuf) {
                        protobufCharacteristic1 = protobufService.getCharacteristic(GattUuids.PROTOBUF_1);
                        protobufCharacteristic2 = protobufService.getCharacteristic(GattUuids.PROTOBUF_2);
                        protobufCharacteristic3 = protobufService.getCharacteristic(GattUuids.PROTOBUF_3);
                        protobufCharacteristic4 = protobufService.getCharacteristic(GattUuids.PROTOBUF_4);

                        if (!enableNotification(bluetoothGatt, protobufCharacteristic1)) {
                            BleLogger.error("ContentValues", "characteristic_protobuf_1  error");
                            resetConnection();
                            return;
                        }
                        BleLogger.error("ContentValues", "characteristic_protobuf_1 on success");
                        Thread.sleep(400L);
                        if (!enableNotification(bluetoothGatt, protobufCharacteristic2)) {
                            BleLogger.error("ContentValues", "characteristic_protobuf_2 error");
                            resetConnection();
                            return;
                        }
                        BleLogger.error("ContentValues", "characteristic_protobuf_2 on success");
                        Thread.sleep(400L);
                        if (!enableNotification(bluetoothGatt, protobufCharacteristic3)) {
                            BleLogger.error("ContentValues", "characteristic_protobuf_3  error");
                            resetConnection();
                            return;
                        }
                        BleLogger.error("ContentValues", "characteristic_protobuf_3 on success");
                        Thread.sleep(400L);
                        if (!enableNotification(bluetoothGatt, protobufCharacteristic4)) {
                            BleLogger.error("ContentValues", "characteristic_protobuf_4  error");
                            resetConnection();
                            return;
                        }
                        BleLogger.error("ContentValues", "characteristic_protobuf_4 on success");
                    }
                    Thread.sleep(400L);
                    // Readiness depends only on the base or big notify flag. If neither was
                    // enabled, disconnectDevice clears the MAC, so the disconnect callback does
                    // not reconnect.
                    if (!(baseNotifyEnabled || bigNotifyEnabled)) {//异常情况
                        disconnectDevice();
                    } else {
                        commander.setServicesReady(true);
                        // The address is saved only after setup succeeds, so later reconnects
                        // target this device.
                        saveDeviceInfo(gatt.getDevice().getName(), gatt.getDevice().getAddress());
                        ConnectorNotifier.notifyConnected(connectorListeners);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        //特征改变
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Every incoming notification, from any enabled service, is handed to the commander to
            // parse.
            commander.handleCharacteristicChanged(characteristic);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }
    }

    /**
     * Drops the current GATT and starts a new scan and connect, which also counts toward
     * connectTimeOutCount.
     */
    private void resetConnection() {
        disconnectGatt();
        startScanAndConnect();
    }

    /**
     * Sets the exchange first, then queues a start command. The device's START broadcast then
     * dispatches on the new pendingCommand in commandReceiver.
     */
    private void queueCommand(String reason) {
        pendingCommand = reason;
        commander.commandQueue.add(commander.startCommand(1));
    }

    /**
     * Closes without a prior disconnect call and marks the link down. It is safe to call when
     * bluetoothGatt is already null.
     */
    private void disconnectGatt() {
        BleLogger.error(TAG, "disconnect");
        setConnected(false);
        try {
            if (bluetoothGatt != null) {
                BleLogger.error(TAG, "disconnect() mBluetoothGatt != null");
                bluetoothGatt.close();
                bluetoothGatt = null;
            } else {
                BleLogger.error(TAG, "disconnect() mBluetoothGatt = null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<BluetoothGattService> getGattServices() {
        // Null when no GATT exists. setupGattServices treats that the same as an empty list and
        // resets.
        if (bluetoothGatt == null) return null;
        return bluetoothGatt.getServices();
    }

    /**
     * Keeps an existing manager but always re-reads the adapter. connectBle checks
     * bluetoothAdapter rather than this return value.
     */
    private boolean initBluetooth() {
        BleLogger.error(TAG, "initialize");
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                return false;
            }
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        return true;
    }

    //使用public函数提供接口，调用commander中的函数
    public boolean getBleConnectState() {
        return bleConnected;
    }

    public void addConnectorListener(ConnectorListener listener) {

        // Duplicates are detected with equals, so adding the same listener twice keeps one entry.
        if (!connectorListeners.contains(listener)) {
            connectorListeners.add(listener);
        }
    }

    /**
     * Clearing the MAC before disconnecting makes the disconnect callback skip its automatic
     * reconnect.
     */
    public void disconnectDevice() {
        devicePrefs.setMac("");
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
    }

    /**
     * The MAC is stored even when null, but scanning starts only for a non-null value. An empty
     * string passes this check and is then rejected by connectBle.
     */
    public void connectDevice(String mac) {
        devicePrefs.setMac(mac);
        if (mac != null)
            startScanAndConnect();
    }

    /**
     * Height, weight, age and sex are persisted before the commander receives the full object.
     */
    public void setUserInfo(UserInfo userInfo) {
        devicePrefs.setHeight(userInfo.getUserHeight());
        devicePrefs.setWeight(userInfo.getUserWeight());
        devicePrefs.setAge(userInfo.getAge());
        devicePrefs.setSex(userInfo.getSex());
        commander.setUserInfo(userInfo);
    }

    public void setMeasureInfo(MesureInfo measureInfo) {
        commander.setMeasureInfo(measureInfo);
    }

    public void setSwitchState(SwitchInfo switchInfo) {
        commander.setSwitchState(switchInfo);
    }

    public void setMedicalInfo(MedicalInfo medicalInfo) {
        commander.setMedicalInfo(medicalInfo);
    }

    protected void setDeviceGpsSportListener(DeviceGpsSportListener listener) {
        gpsSportListener = listener;
    }

    public void setSitInfo(SitInfo sitInfo) {
        commander.setSitInfo(sitInfo);
    }

    public void setDrinkInfo(DrinkInfo drinkInfo) {
        commander.setDrinkInfo(drinkInfo);
    }

    public void setAlarmData(ArrayList<AlarmInfo> AlarmList) {
        commander.setAlarmData(AlarmList);
    }

    public void setRemind(String missedCall, int missedSMS) {
        commander.setRemind(missedCall, missedSMS);
    }

    /**
     * This setter and the ones below that write to devicePrefs persist the value before forwarding
     * it. The commander-only setters keep nothing locally.
     */
    public void setBrightScreent(boolean isBrightScreen) {
        devicePrefs.setBrightScreen(isBrightScreen);
        commander.setBrightScreen(isBrightScreen);
    }

    public void setUnit(boolean isMiles) {
        devicePrefs.setUnit(isMiles);
        commander.setUnit(isMiles);
    }

    public void setTimeFormat(boolean is24Hour) {
        devicePrefs.setTimeFormat(is24Hour);
        commander.setTimeFormat(is24Hour);
    }

    public void setNotDisturb(boolean isTag) {
        devicePrefs.setNotDisturb(isTag);
        commander.setNotDisturb(isTag);
    }

    public void setContinuousHr(boolean isTag) {
        devicePrefs.setContinuousHr(isTag);
        commander.setContinuousHr(isTag);
    }

    public void openPhoto() {
        commander.openPhoto();
    }

    public void closePhoto() {
        commander.closePhoto();
    }

    public void openMeasurement() {
        commander.openMeasurement();
    }

    /**
     * The heart rate and both blood pressure calibration values are persisted, then the commander
     * receives the full calibration object.
     */
    public void setUserCalibration(UserCalibration userCalibration) {
        devicePrefs.setCalibrationHr(userCalibration.getUserCalibrationHR());
        devicePrefs.setCalibrationSbp(userCalibration.getUserCalibrationSBP());
        devicePrefs.setCalibrationDbp(userCalibration.getUserCalibrationDBP());
        commander.setUserCalibration(userCalibration);
    }

    public void closeMeasurement() {
        commander.closeMeasurement();
    }

    public void closeCall() {
        commander.closeCall();
    }

    public void setUserTargetStep(int step) {
        devicePrefs.setTargetStep(step);
        commander.setTargetStep(step);
    }

    public void setMeetingInfo(MeetingInfo meetingInfo) {
        commander.setMeetingInfo(meetingInfo);
    }

    /**
     * Clock data and both bitmaps are passed through unchanged to sendCustomClockUtils.
     */
    public void getMyCustomClockUtils(byte[] clockData, int showTime, int showDate, int showFrame, Bitmap background, Bitmap mark) {
        commander.sendCustomClockUtils(clockData, showTime, showDate, showFrame, background, mark);
    }

    public void getMyCustomClockDialData(byte[] data, int DialId, int isBackGroundMode, int clockDialType, Bitmap background, Bitmap mark) {
        commander.sendCustomClockDialData(data, DialId, isBackGroundMode, clockDialType, background, mark);
    }

    public void findDevice() {
        commander.findDevice();
    }

    public void inputDfu() {
        commander.inputDfu();
    }

    public void factorySetting() {
        commander.factorySetting();
    }

    public void endSleepTag() {
        commander.endSleepTag();
    }

    /**
     * Removes every callback on the connect handler, not just connectTimeOutRunnable.
     */
    public void removeConnectTimeOutHandler() {
        if (connectTimeOutHandler != null) {
            BleLogger.error(TAG, "removemConnectTimeOutHandler");
            connectTimeOutHandler.removeCallbacksAndMessages(null);
        } else BleLogger.error(TAG, "removemConnectTimeOutHandler mConnectTimeOutHandler = null");
    }

    public void removeConnectorListener(ConnectorListener listener) {
        connectorListeners.remove(listener);
    }

    public void syncTime() {
        commander.syncTime();
    }

    public void addSimplePerformerListenerLis(SimplePerformerListener simplePerformerLis) {

        commander.addSimplePerformerListener(simplePerformerLis);
    }

    public void removeSimplePerformerListenerLis(SimplePerformerListener simplePerformerLis) {

        commander.removeSimplePerformerListener(simplePerformerLis);
    }

    /**
     * Starts a history sync. The 20 s timeout is armed only when the device answers with START.
     */
    protected void startSyncHistoryDeviceSport() {
        pendingCommand = GET_SPORT_IDS_HISTORY;
        commander.commandQueue.add(commander.startCommand(1));
    }

    /**
     * Starts today's sync. It follows the same handshake as the history sync but uses argument 0
     * in sportIdsCommand.
     */
    protected void startSyncTodayDeviceSport() {
        pendingCommand = GET_SPORT_IDS_TODAY;
        commander.commandQueue.add(commander.startCommand(1));
    }

    /**
     * Cancels the sport timeout before reporting success, so the listener never also receives
     * syncTimeOut for this sync.
     */
    private void completeSportSync() {
        if (sportTimeOutHandler != null) {
            sportTimeOutHandler.removeCallbacksAndMessages(null);
        }
        if (BraceletService.syncHistoryListener != null) {
            SyncProtoHistoryListener syncProtoHistoryListener = syncHistoryListener;
            syncProtoHistoryListener.syncSuccess();
        }
    }

    /**
     * The handler is created on first use. Each call replaces the pending timeout with a fresh 20
     * s one.
     */
    private void refreshSportTimeOut() {
        BleLogger.debug("ble", " refreshProtobufSportTimeOut");
        if (sportTimeOutHandler == null) {
            sportTimeOutHandler = new Handler();
        }
        sportTimeOutHandler.removeCallbacksAndMessages(null);
        sportTimeOutHandler.postDelayed(sportTimeOutRunnable, sportTimeOutMillis);
    }

    Runnable sportTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            BleLogger.debug("ble", " getProtoSportTimeOut");
            SyncProtoHistoryListener syncProtoHistoryListener = syncHistoryListener;
            if (syncProtoHistoryListener != null) {
                syncProtoHistoryListener.syncTimeOut();
            }
        }
    };

    /**
     * Resets the piece index, lets BigDataUploader split the bytes into pieces, and starts piece
     * 1. Later pieces advance through the DEVICE_CONFIRM branch in commandReceiver.
     */
    protected void startUploadBigData(String bigDataName, byte[] bigDataBytes, UploadBigDataListener uploadBigDataListener) {
        uploadListener = uploadBigDataListener;
        bigDataPieceIndex = 0;
        BigDataUploader.getInstance().prepare(bigDataName, bigDataBytes);
        sendNextBigDataPacket();
    }

    /**
     * Example with totalPieces 3: index 1 leaves 2 remaining, so it uses the full count. Index 2
     * leaves 1, still full. Index 3 leaves 0, so it uses lastPiecePackets. The start command goes
     * straight to writeBigData rather than the command queue.
     */
    private void sendNextBigDataPacket() {
        pendingCommand = APP_SEND_BIG_DATA;
        bigDataPieceIndex += 1;
        if (BigDataUploader.getInstance().totalPieces - bigDataPieceIndex >= 1) {
            bigDataPieceCount = BigDataUploader.getInstance().fullPiecePackets;
        } else {
            bigDataPieceCount = BigDataUploader.getInstance().lastPiecePackets;
        }
        commander.writeBigData(commander.startCommand(bigDataPieceCount));
    }

    /**
     * Writes packets 1 through bigDataPieceCount for the current piece, then reports progress as
     * piece index over total pieces. A count of 0 writes nothing but still reports progress.
     */
    private void sendBigDataPackets() {
        int piece = 0;
        while (piece < bigDataPieceCount) {
            piece += 1;
            commander.writeBigData(commander.bigDataPacket(piece, bigDataPieceIndex));
        }
        if (uploadListener != null) {
            uploadListener.onProgress(bigDataPieceIndex, BigDataUploader.getInstance().totalPieces);
        }
        BleLogger.info("ContentValues", "curPiece = " + bigDataPieceIndex + "  total = " + BigDataUploader.getInstance().totalPieces);
    }

    /**
     * The GPS data is stored first, because the START broadcast reads gpsInfo when it builds
     * sendGpsCommand.
     */
    protected void sendGpsInfo(GpsInfo paraGpsInfo) {
        this.gpsInfo = paraGpsInfo;
        pendingCommand = APP_SEND_GPS;
        this.commander.commandQueue.add(commander.startCommand(1));
    }

    /**
     * Each call restarts the 5 s timeout. A SportStatusEvent cancels it in deviceSportStatusEvent.
     */
    protected void getDeviceSportStatus(DeviceSportStatusListener listener) {
        sportStatusListener = listener;
        pendingCommand = APP_REQUEST_GPS_SPORT_STATE;
        commander.commandQueue.add(commander.startCommand(1));
        if (sportStatusHandler == null) {
            sportStatusHandler = new Handler();
        }
        sportStatusHandler.removeCallbacksAndMessages(null);
        sportStatusHandler.postDelayed(sportStatusTimeOutTask, sportStatusTimeOutMillis);
    }

    Runnable sportStatusTimeOutTask = new Runnable() {
        @Override
        public void run() {
            BleLogger.debug("ble", " DeviceSportStatusTimeOut");
            if (sportStatusListener != null) {
                sportStatusListener.syncTimeOut();
            }
        }
    };

    /**
     * This request goes to the commander directly instead of through pendingCommand and a start
     * command. GpsSuccessEvent cancels the 10 s timeout.
     */
    protected void getAGpsPrepareStatus(AGpsPrepareStatusListener listener) {
        aGpsPrepareListener = listener;
        if (aGpsTimeOutHandler == null) {
            aGpsTimeOutHandler = new Handler();
        }
        aGpsTimeOutHandler.postDelayed(aGpsTimeOutTask, 1000 * 10);
        this.commander.requestAGpsPrepareStatus();
    }

    /**
     * Runs 10 s after getAGpsPrepareStatus unless a GpsSuccessEvent has removed it first.
     */
    private void notifyAGpsTimeOut() {
        BleLogger.debug("ContentValues", " aGpsPrepareStatus Time Out");
        if (aGpsPrepareListener != null) {
            aGpsPrepareListener.timeOut();
        }
    }

    Runnable aGpsTimeOutTask = () -> notifyAGpsTimeOut();

    /**
     * Starts the GPS-ready handshake. After the device confirms, pendingCommand switches to
     * APP_SEND_GPS.
     */
    protected void setGpsReady(int reason) {
        this.gpsReadyState = reason;
        pendingCommand = APP_GPS_READY;
        this.commander.commandQueue.add(commander.startCommand(1));
    }

    /**
     * Stores the OTA parameters before queuing the start command, because the START broadcast
     * reads them to build otaPrepareCommand. The 10 s timeout is posted on a new handler each
     * call.
     */
    protected void getDeviceProtoOtaPrepareStatus(boolean forced, String filePath, String version, DeviceProtoOtaPrepareStatusListener listener) {
        otaPrepareListener = listener;
        otaTimeOutHandler = new Handler();
        otaTimeOutHandler.postDelayed(otaTimeOutTask, 1000 * 10);
        otaForced = forced;
        otaFilePath = filePath;
        otaFileVersion = version;
        pendingCommand = APP_REQUEST_DEVICE_OTA_PREPARE;
        commander.commandQueue.add(commander.startCommand(1));
    }

    /**
     * Runs 10 s after the OTA prepare request unless an OtaPrepareEvent has removed it first.
     */
    private void notifyOtaTimeOut() {
        BleLogger.debug("ContentValues", " getDeviceProtoOtaPrepareStatus Time Out");
        if (otaPrepareListener != null) {
            otaPrepareListener.timeOut();
        }
    }

    Runnable otaTimeOutTask = () -> notifyOtaTimeOut();


    /**
     * Stores the face ID and version, which the START broadcast passes to watchFacePrepareCommand.
     * A WatchFacePrepareEvent cancels the 10 s timeout.
     */
    protected void getDeviceProtoWatchStatusEvent(String faceId, int faceVersion, DeviceProtoWatchPrepareStatusListener listener) {
        watchFacePrepareListener = listener;
        watchFaceTimeOutHandler = new Handler();
        watchFaceTimeOutHandler.postDelayed(watchFaceTimeOutTask, 1000 * 10);
        pendingCommand = APP_REQUEST_DEVICE_WATCH_FACE_PREPARE_INSTALL;
        watchFaceId = faceId;
        watchFaceVersion = faceVersion;
        commander.commandQueue.add(commander.startCommand(1));
    }


    /**
     * Runs 10 s after the watch-face request unless a WatchFacePrepareEvent has cleared
     * watchFaceTimeOutHandler first.
     */
    private void notifyWatchFaceTimeOut() {
        BleLogger.debug("ContentValues", " getDeviceWatchStatusTimeOut Time Out");
        if (watchFacePrepareListener != null) {
            watchFacePrepareListener.timeOut();
        }
    }

    Runnable watchFaceTimeOutTask = () -> notifyWatchFaceTimeOut();

}
