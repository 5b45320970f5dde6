// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.sdk;

import android.content.Context;

import com.yc.pedometer.listener.DeviceBt3Listener;
import com.yc.pedometer.listener.WatchSyncProgressListener;
import com.yc.pedometer.utils.MusicPushInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Commands to the band. Settings are kept on {@link SimulatedBand}; those the app waits for are
 * confirmed through the service's {@link ICallback}, the others are not answered.
 */
public final class WriteCommandToBLE {
    private static WriteCommandToBLE instance;

    private DeviceBt3Listener deviceBt3Listener;
    private WatchSyncProgressListener watchSyncProgressListener;

    private WriteCommandToBLE() {
    }

    public static synchronized WriteCommandToBLE getInstance(Context context) {
        if (instance == null) {
            instance = new WriteCommandToBLE();
        }
        return instance;
    }

    /** "FA01" gives {0xFA, 0x01}. */
    public static byte[] hexString2Bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    private static BluetoothLeService service() {
        return BLEServiceOperate.service();
    }

    public void setDeviceBt3Listener(DeviceBt3Listener listener) {
        deviceBt3Listener = listener;
    }

    public void setWatchSyncProgressListener(WatchSyncProgressListener listener) {
        watchSyncProgressListener = listener;
    }

    WatchSyncProgressListener getWatchSyncProgressListener() {
        return watchSyncProgressListener;
    }

    public void sendToReadBLEBattery() {
        service().readBattery();
    }

    public void sendToReadBLEVersion() {
        service().readVersion();
    }

    public void syncBLETime() {
        service().syncTime();
    }

    /** A raw command; 0xFA reads the version of the band's external chip. */
    public void universalInterface(byte[] command, int length) {
        // This stub acts only on a command whose first byte is 0xFA and silently drops every other
        // command, whereas the real SDK writes the given bytes to the band over Bluetooth.
        if (length > 0 && command[0] == (byte) 0xFA) {
            service().readExternalVersion();
        }
    }

    public void sendStepLenAndWeightToBLE(int height, int weight, int screenTime, int stepGoal, boolean wristLight,
                                          boolean sportHeartRateReminder, int heartRateLimit, boolean male, int age,
                                          boolean a, boolean b, int c, int temperatureUnit, boolean d) {
        SimulatedBand band = SimulatedBand.get();
        if (band.isConnected()) {
            band.putSetting("wristLight", wristLight);
        }
        service().store("userInfo", new int[]{height, weight, screenTime, stepGoal, male ? 1 : 0, age, heartRateLimit, temperatureUnit},
                BluetoothLeService.SETTING_DONE);
    }

    public void syncAllStepData() {
        service().syncSteps();
    }

    public void syncMultipleSportsModes(String timeId) {
        service().syncSports(timeId);
    }

    public void syncRateData() {
        service().syncRates();
    }

    public void syncAllSleepData() {
        service().syncSleep();
    }

    public void syncOxygenData() {
        service().syncOxygen();
    }

    public void syncAllBloodPressureData() {
        service().syncBloodPressure();
    }

    public void sendToSetAlarmCommand(int which, byte days, int hour, int minute, boolean open, int vibration) {
        service().store("alarm" + which, new int[]{days, hour, minute, open ? 1 : 0, vibration}, BluetoothLeService.SETTING_DONE);
    }

    public void findBand(int times) {
        service().store("find", times, 0);
    }

    public void openShakeMode() {
        service().store("shakeMode", true, 0);
    }

    public void closeShakeMode() {
        service().store("shakeMode", false, 0);
    }

    public void sendOffHookCommand() {
        service().store("call", "offHook", 0);
    }

    public void sendTextToBle(String text, int type) {
        service().store("text", type + ":" + text, BluetoothLeService.TEXT_SENT);
    }

    public void sendQQWeChatVibrationCommand(int count) {
        service().store("vibrationCount", count, 0);
    }

    public void sendSedentaryRemindCommand(int status, int interval, int startHour, int startMinute, int endHour,
                                           int endMinute, boolean lunchBreak) {
        service().store("sedentary", new int[]{status, interval, startHour, startMinute, endHour, endMinute, lunchBreak ? 1 : 0},
                BluetoothLeService.SETTING_DONE);
    }

    public void sendDrinkWaterRemindCommand(int status, int interval, int startHour, int startMinute, int endHour,
                                            int endMinute, boolean lunchBreak) {
        service().store("drinkWater", new int[]{status, interval, startHour, startMinute, endHour, endMinute, lunchBreak ? 1 : 0},
                BluetoothLeService.SETTING_DONE);
    }

    public void sendDisturbToBle(boolean messageDisturb, boolean vibrationDisturb, boolean timeDisturb, int startHour,
                                 int startMinute, int endHour, int endMinute) {
        service().store("disturb", new int[]{messageDisturb ? 1 : 0, vibrationDisturb ? 1 : 0, timeDisturb ? 1 : 0,
                startHour, startMinute, endHour, endMinute}, BluetoothLeService.SETTING_DONE);
    }

    public void open24HourRate(boolean open) {
        service().store("rate24Hour", open, BluetoothLeService.SETTING_DONE);
    }

    public void deleteDevicesAllData() {
        service().deleteAllData();
    }

    public void syncBandLanguage(int language) {
        service().store("language", language, BluetoothLeService.SETTING_DONE);
    }

    public void syncSevenDayWeatherToBle(com.yc.pedometer.info.SevenDayWeatherInfo weather) {
        service().store("weather", weather, 0);
    }

    public void sendAccountId(int accountId) {
        service().store("accountId", accountId, 0);
    }

    public void sendUnitAndHourFormatToBLE(int distanceUnit, int hourFormat) {
        service().store("unitAndHourFormat", new int[]{distanceUnit, hourFormat}, 0);
    }

    public void sendEndCallToBle(boolean end) {
        service().store("endCall", end, 0);
    }

    public void sendStopVibrationCommand() {
        service().store("vibration", false, 0);
    }

    public void readDeviceOnlineDialConfiguration() {
        service().readOnlineDialConfiguration();
    }

    public void queryQuickSwitchSupListStatus() {
        service().readSwitches();
    }

    public void queryBandCurrentDisplaySports() {
        service().readDisplaySports();
    }

    public void controlBandDisplaySportsList(List<Integer> sports) {
        service().setDisplaySports(new ArrayList<>(sports));
    }

    public void controlBandMusicVolume(int percent, int direction) {
        service().store("musicVolume", new int[]{percent, direction}, 0);
    }

    public void sendSongInformationToBle(MusicPushInfo info) {
        service().store("song", info, BluetoothLeService.SETTING_DONE);
    }

    public void setPhysiologicalPeriod(boolean remind, String start, int duration, int cycle) {
        service().store("physiologicalPeriod", remind + ":" + start + ":" + duration + ":" + cycle, BluetoothLeService.SETTING_DONE);
    }

    public void sendTodayTargetCommand(int type, int target, int remind) {
        service().store("target" + type, new int[]{target, remind}, 0);
    }

    public void queryDeviceBt3State() {
        service().readBt3State(deviceBt3Listener);
    }

    public void openDeviceBt3(boolean open) {
        service().openBt3(open, deviceBt3Listener);
    }

    public void prepareSendOnlineDialData() {
        service().prepareOnlineDial();
    }

    public void sendOnlineDialData(byte[] data) {
        service().sendOnlineDial(data);
    }

    /** Stops a face transfer; answers of the band not yet delivered are dropped. */
    public void stopOnlineDialData() {
        service().resetBluetoothGatt();
    }
}
