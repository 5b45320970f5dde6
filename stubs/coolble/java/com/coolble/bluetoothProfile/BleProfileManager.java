// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.coolble.bluetoothProfile.callback.BatteryResultCallback;
import com.coolble.bluetoothProfile.callback.BindDeviceResponseCallback;
import com.coolble.bluetoothProfile.callback.ConnectStateResponseListener;
import com.coolble.bluetoothProfile.callback.DeviceBatteryCallback;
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
import com.coolble.bluetoothProfile.model.CoolContentMessage;
import com.coolble.bluetoothProfile.model.CoolDialOption;
import com.coolble.bluetoothProfile.model.CoolDisturbData;
import com.coolble.bluetoothProfile.model.CoolHeartData;
import com.coolble.bluetoothProfile.model.CoolHeartDetectData;
import com.coolble.bluetoothProfile.model.CoolRealBloodData;
import com.coolble.bluetoothProfile.model.CoolRealOxygenData;
import com.coolble.bluetoothProfile.model.CoolRemindType;
import com.coolble.bluetoothProfile.model.CoolSedentaryData;
import com.coolble.bluetoothProfile.model.CoolSleepData;
import com.coolble.bluetoothProfile.model.CoolSportData;
import com.coolble.bluetoothProfile.model.CoolStepData;
import com.coolble.bluetoothProfile.model.CoolUnitSettingData;
import com.coolble.bluetoothProfile.model.CoolUserInfoData;
import com.coolble.bluetoothProfile.model.ConnectOption;
import com.coolble.bluetoothProfile.model.CoolWaterNotifyData;
import com.coolble.bluetoothProfile.tools.CoolLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The SDK's single entry point. The watch it reaches is {@link SimulatedWatch}: connecting goes
 * through connecting, connected and ready; every request is answered on the main thread through
 * its callback, or with deviceNotConnected() while no watch is connected.
 */
public final class BleProfileManager {
    private static final BleProfileManager INSTANCE = new BleProfileManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SimulatedWatch watch = SimulatedWatch.get();
    private Context context;
    private BluetoothDevice device;
    private boolean connected;
    private final List<ConnectStateResponseListener> connectStateListeners = new ArrayList<>();
    private DeviceBatteryCallback batteryCallback;
    private RealHealthDataCallback realHealthDataCallback;
    private IDeviceControlPhoneCallback deviceControlPhoneCallback;

    private BleProfileManager() {
    }

    public static BleProfileManager get() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerConnectStateListener(ConnectStateResponseListener listener) {
        if (!connectStateListeners.contains(listener)) {
            connectStateListeners.add(listener);
        }
    }

    public void registerBatteryCallback(DeviceBatteryCallback callback) {
        batteryCallback = callback;
    }

    public void registerRealHealthDataCallback(RealHealthDataCallback callback) {
        realHealthDataCallback = callback;
    }

    public void registerDeviceControlPhoneState(IDeviceControlPhoneCallback callback) {
        deviceControlPhoneCallback = callback;
    }

    /** The watch is always in range, so the link comes up and its services are ready. */
    public void connectDevice(ConnectOption option, BluetoothDevice device) {
        // Unlike the real SDK, which opens a Bluetooth link to the device, no radio is used here:
        // the option is ignored, listeners hear connecting, connected and ready in one main-thread
        // pass, onDeviceConnectFail is never called, and a call while already connected does
        // nothing.
        handler.post(() -> {
            if (connected) {
                return;
            }
            this.device = device;
            String address = device.getAddress();
            CoolLogger.d("connect " + address);
            for (ConnectStateResponseListener listener : new ArrayList<>(connectStateListeners)) {
                listener.onDeviceConnecting(address);
            }
            connected = true;
            for (ConnectStateResponseListener listener : new ArrayList<>(connectStateListeners)) {
                listener.onDeviceConnected(address);
            }
            for (ConnectStateResponseListener listener : new ArrayList<>(connectStateListeners)) {
                listener.onDeviceReady(address);
            }
        });
    }

    public BluetoothDevice getConnectDevice() {
        return connected ? device : null;
    }

    /** Binding pairs the phone with the watch; a watch already bound to it accepts again. */
    public void bindDevice(boolean isBound, BindDeviceResponseCallback callback) {
        handler.post(() -> {
            if (!connected) {
                callback.deviceNotConnected();
                return;
            }
            watch.putSetting("bound", true);
            callback.onResponseBindSuccess();
        });
    }

    /** Unbinding releases the watch, which then drops the link. */
    public void unBindDevice(UnBindDeviceResponseCallback callback) {
        handler.post(() -> {
            if (!connected) {
                callback.deviceNotConnected();
                return;
            }
            watch.putSetting("bound", false);
            callback.onUnBindDeviceSuccess();
            connected = false;
            String address = device.getAddress();
            for (ConnectStateResponseListener listener : new ArrayList<>(connectStateListeners)) {
                listener.onDeviceDisConnect(address);
            }
        });
    }

    public void requestDeviceBattery(BatteryResultCallback callback) {
        handler.post(() -> {
            if (!connected) {
                callback.deviceNotConnected();
                return;
            }
            callback.onResponseDeviceBattery(new CoolBatteryData(watch.getBattery(), 0));
        });
    }

    void batteryChanged(int battery) {
        handler.post(() -> {
            if (connected && batteryCallback != null) {
                batteryCallback.onBatteryChange(new CoolBatteryData(battery, 0));
            }
        });
    }

    void realBlood(int sbp, int dbp) {
        handler.post(() -> {
            if (connected && realHealthDataCallback != null) {
                realHealthDataCallback.onRealBloodData(new CoolRealBloodData(sbp, dbp));
            }
        });
    }

    void realOxygen(int oxygen) {
        handler.post(() -> {
            if (connected && realHealthDataCallback != null) {
                realHealthDataCallback.onRealOxygenData(new CoolRealOxygenData(oxygen));
            }
        });
    }

    public void requestFirmwareInfo(FirmwareResultCallback callback) {
        handler.post(() -> {
            if (!connected) {
                callback.deviceNotConnected();
                return;
            }
            callback.onFirmwareDataReceive(watch.getFirmware());
        });
    }

    /** Steps of the day that contains the given time (seconds). */
    public void synStepData(long time, StepResultCallback callback) {
        handler.post(() -> {
            if (!connected) {
                callback.deviceNotConnected();
                return;
            }
            // Where the real SDK reads the day's records from the watch over Bluetooth, this stub
            // looks them up in SimulatedWatch by the local "yyyy-MM-dd" string at once, so none of
            // these sync requests ever ends in onReceiveDataTimeout.
            CoolStepData stepData = watch.getStepDay(day(time));
            if (stepData == null) {
                callback.onEmptyStepDataReceive();
            } else {
                callback.onStepDataReceive(stepData);
            }
        });
    }

    public void synSportData(SportResultCallback callback) {
        handler.post(() -> {
            if (!connected) {
                callback.deviceNotConnected();
                return;
            }
            List<CoolSportData> sports = watch.getSports();
            if (sports.isEmpty()) {
                callback.onEmptySportDataReceive();
            } else {
                callback.onSportDataReceive(sports);
            }
        });
    }

    /** Heart rates of the day that contains the given time (seconds). */
    public void synHeartData(long time, HeartResultCallback callback) {
        handler.post(() -> {
            if (!connected) {
                callback.deviceNotConnected();
                return;
            }
            List<CoolHeartData> hearts = watch.getHearts(day(time));
            if (hearts.isEmpty()) {
                callback.onEmptyHeartDataReceive();
            } else {
                callback.onHeartDataReceive(hearts);
            }
        });
    }

    /** The night that began on the day that contains the given time (seconds). */
    public void synSleepData(long time, SleepResultCallback callback) {
        handler.post(() -> {
            if (!connected) {
                callback.deviceNotConnected();
                return;
            }
            CoolSleepData sleep = watch.getSleep(day(time));
            if (sleep == null) {
                callback.onEmptySleepDataReceive();
            } else {
                callback.onSleepDataReceive(sleep);
            }
        });
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(seconds * 1000));
    }

    /** A setting reaches the watch, which keeps it and confirms. */
    private void send(String name, Object value, ResponseResultCallback callback) {
        // The real SDK writes each setting to the watch over Bluetooth; here the value is only
        // stored in SimulatedWatch under its name, and success is reported without any timeout
        // path.
        handler.post(() -> {
            if (!connected) {
                callback.deviceNotConnected();
                return;
            }
            watch.putSetting(name, value);
            callback.onResponseSuccess();
        });
    }

    public void setUserInfoData(CoolUserInfoData data, ResponseResultCallback callback) {
        send("userInfo", data, callback);
    }

    public void setAlarmClockData(List<CoolAlarmClockData> alarms, ResponseResultCallback callback) {
        send("alarms", new ArrayList<>(alarms), callback);
    }

    public void findDevice(ResponseResultCallback callback) {
        send("find", System.currentTimeMillis(), callback);
    }

    public void openCamera(ResponseResultCallback callback) {
        send("camera", true, callback);
    }

    public void closeCamera(ResponseResultCallback callback) {
        send("camera", false, callback);
    }

    public void sendNotificationMessage(CoolContentMessage message, ResponseResultCallback callback) {
        send("message", message, callback);
    }

    public void setSedentaryData(CoolSedentaryData data, ResponseResultCallback callback) {
        send("sedentary", data, callback);
    }

    public void setDrinkWaterReminderData(CoolWaterNotifyData data, ResponseResultCallback callback) {
        send("drinkWater", data, callback);
    }

    public void setDisturbData(CoolDisturbData data, ResponseResultCallback callback) {
        send("disturb", data, callback);
    }

    public void setHeartDetectData(CoolHeartDetectData data, ResponseResultCallback callback) {
        send("heartDetect", data, callback);
    }

    public void setOpenRaiseHandBrightScreen(boolean open, ResponseResultCallback callback) {
        send("raiseHandBrightScreen", open, callback);
    }

    public void synSystemSetting(int language, boolean is24Hour, ResponseResultCallback callback) {
        send("language", language, callback);
        send("time24", is24Hour, callback);
    }

    public void setUnitSetting(CoolUnitSettingData data, ResponseResultCallback callback) {
        send("unit", data, callback);
    }

    public void synTime(ResponseResultCallback callback) {
        send("time", System.currentTimeMillis(), callback);
    }

    public void setReminderMode(CoolRemindType type, ResponseResultCallback callback) {
        send("reminderMode", type, callback);
    }

    /** Sends a dial: progress in steps of 25 up to 100, then success; without an A file it fails. */
    public void startDialPush(CoolDialOption option, DialPushResultCallback callback) {
        // No dial file travels over Bluetooth as in the real SDK: only the A path is checked for
        // null, the file is never read, and progress 25, 50, 75 and 100 is reported in one go
        // before success.
        handler.post(() -> {
            if (!connected) {
                callback.onDialPushFail(1, "device not connected");
                return;
            }
            if (option.getBinAPath() == null) {
                callback.onDialPushFail(2, "no dial file");
                return;
            }
            for (int progress = 25; progress <= 100; progress += 25) {
                callback.onDialPushProgress(progress);
            }
            watch.putSetting("dial", option);
            callback.onDialPushSuccess();
        });
    }

    /** The watch restarts into its update mode and is found at its own address. */
    public void startFindOtaDevice(String address, OtaFindDeviceCallback callback) {
        // Unlike the real SDK, no device in update mode is searched for: the address passed in
        // comes straight back with the simulated watch's name, and onFindTimeout is never called.
        handler.post(() -> {
            if (!connected) {
                callback.deviceNotConnected();
                return;
            }
            callback.onFindOtaDevice(address, watch.getName());
        });
    }
}
