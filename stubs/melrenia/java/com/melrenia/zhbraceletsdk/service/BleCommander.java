// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.service;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.melrenia.zhbraceletsdk.bean.AlarmInfo;
import com.melrenia.zhbraceletsdk.bean.DrinkInfo;
import com.melrenia.zhbraceletsdk.bean.GpsInfo;
import com.melrenia.zhbraceletsdk.bean.MedicalInfo;
import com.melrenia.zhbraceletsdk.bean.MeetingInfo;
import com.melrenia.zhbraceletsdk.bean.MesureInfo;
import com.melrenia.zhbraceletsdk.bean.MotionInfo;
import com.melrenia.zhbraceletsdk.bean.MusicInfo;
import com.melrenia.zhbraceletsdk.bean.OffBpInfo;
import com.melrenia.zhbraceletsdk.bean.OffMotionModleInfo;
import com.melrenia.zhbraceletsdk.bean.OffSpo2Info;
import com.melrenia.zhbraceletsdk.bean.PhysiologicalCycleInfo;
import com.melrenia.zhbraceletsdk.bean.SitInfo;
import com.melrenia.zhbraceletsdk.bean.SleepInfo;
import com.melrenia.zhbraceletsdk.bean.SportModleInfo;
import com.melrenia.zhbraceletsdk.bean.SwitchInfo;
import com.melrenia.zhbraceletsdk.bean.UserCalibration;
import com.melrenia.zhbraceletsdk.bean.UserInfo;
import com.melrenia.zhbraceletsdk.bean.WoHeartInfo;
import com.melrenia.zhbraceletsdk.event.GpsSuccessEvent;
import com.melrenia.zhbraceletsdk.event.OtaPrepareEvent;
import com.melrenia.zhbraceletsdk.event.SportStatusEvent;
import com.melrenia.zhbraceletsdk.event.WatchFacePrepareEvent;
import com.melrenia.zhbraceletsdk.event.bus.EventBusHolder;
import com.melrenia.zhbraceletsdk.linstener.SimplePerformerListener;
import com.melrenia.zhbraceletsdk.service.sync.SportSyncState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends the service's commands to the bracelet and turns its answers into listener calls and the
 * service's command broadcasts. The bracelet is {@link SimulatedBracelet}: each command is handled
 * on the main thread, as the bracelet's answer would arrive, and no bytes are exchanged.
 */
class BleCommander {
    private static final String ACTION_CMD_START = "com.melrenia.zhbraceletsdk.service_ACTION_CMD_START";
    private static final String ACTION_CMD_DEVICE_CONFIRM = "com.melrenia.zhbraceletsdk.service_ACTION_CMD_DEVICE_CONFIRM";
    private static final String ACTION_CMD_GET_SPORT = "com.melrenia.zhbraceletsdk.service_ACTION_CMD_GET_SPORT";

    private final BraceletService service;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SimplePerformerListener> performerListeners = new CopyOnWriteArrayList<>();
    private final SimulatedBracelet bracelet = SimulatedBracelet.get();

    final CommandQueue commandQueue = new CommandQueue();
    boolean sending;
    boolean receiving;

    private BluetoothGatt gatt;
    private UUID writeUuid;
    private boolean connected;
    private boolean gattConnected;
    private boolean servicesReady;
    private boolean bigServiceEnabled;
    /** Packets announced for the big-data piece being received, and how many have come. */
    private int piecePackets;
    private int receivedPackets;

    BleCommander(BraceletService service) {
        this.service = service;
    }

    /** One command to the bracelet: what is asked and its argument. */
    static final class Command {
        final Kind kind;
        final int arg;

        Command(Kind kind, int arg) {
            this.kind = kind;
            this.arg = arg;
        }
    }

    enum Kind {
        START, SPORT_IDS, FITNESS_ID, DELETE_SPORT, GET_PAGE, SET_PAGE, GPS_READY, SEND_GPS, GPS_SPORT_STATE,
        WATCH_FACE_PREPARE, OTA_PREPARE, APP_CONFIRM, DEVICE_START, BIG_DATA_PACKET
    }

    /** Commands are sent one after the other, in the order they were queued. */
    final class CommandQueue {
        void add(Command command) {
            handler.post(() -> answer(command));
        }
    }

    Command startCommand(int packets) {
        return new Command(Kind.START, packets);
    }

    Command sportIdsCommand(int history) {
        return new Command(Kind.SPORT_IDS, history);
    }

    Command fitnessIdCommand() {
        return new Command(Kind.FITNESS_ID, 0);
    }

    Command deleteSportCommand() {
        return new Command(Kind.DELETE_SPORT, 0);
    }

    Command getPageCommand() {
        return new Command(Kind.GET_PAGE, 0);
    }

    Command setPageCommand() {
        return new Command(Kind.SET_PAGE, 0);
    }

    Command gpsReadyCommand(int state) {
        return new Command(Kind.GPS_READY, state);
    }

    Command sendGpsCommand(GpsInfo gpsInfo) {
        bracelet.putSetting("gps", gpsInfo);
        return new Command(Kind.SEND_GPS, 0);
    }

    Command gpsSportStateCommand() {
        return new Command(Kind.GPS_SPORT_STATE, 0);
    }

    Command watchFacePrepareCommand(String faceId, int faceVersion) {
        bracelet.putSetting("watchFace", faceId + ":" + faceVersion);
        return new Command(Kind.WATCH_FACE_PREPARE, faceVersion);
    }

    Command otaPrepareCommand(boolean forced, String filePath, String version) {
        bracelet.putSetting("ota", version);
        return new Command(Kind.OTA_PREPARE, forced ? 1 : 0);
    }

    Command appConfirmCommand() {
        return new Command(Kind.APP_CONFIRM, 0);
    }

    Command deviceStartCommand() {
        return new Command(Kind.DEVICE_START, 0);
    }

    Command bigDataPacket(int packet, int piece) {
        return new Command(Kind.BIG_DATA_PACKET, BigDataUploader.getInstance().packet(packet, piece).length);
    }

    void writeBigData(Command command) {
        if (command.kind == Kind.START) {
            piecePackets = command.arg;
            receivedPackets = 0;
        }
        commandQueue.add(command);
    }

    private void answer(Command command) {
        switch (command.kind) {
            case START:
                broadcast(ACTION_CMD_START);
                break;
            case SPORT_IDS:
                listSports(command.arg == 1);
                broadcast(ACTION_CMD_GET_SPORT);
                break;
            case FITNESS_ID:
                sendSport();
                broadcast(ACTION_CMD_GET_SPORT);
                break;
            case DELETE_SPORT:
                deleteSport();
                broadcast(ACTION_CMD_DEVICE_CONFIRM);
                break;
            case GET_PAGE:
            case SET_PAGE:
            case GPS_READY:
            case SEND_GPS:
                broadcast(ACTION_CMD_DEVICE_CONFIRM);
                break;
            case GPS_SPORT_STATE:
                // No sport is running on the bracelet.
                EventBusHolder.post(new SportStatusEvent(0, 0));
                break;
            case WATCH_FACE_PREPARE:
                EventBusHolder.post(new WatchFacePrepareEvent(0));
                break;
            case OTA_PREPARE:
                EventBusHolder.post(new OtaPrepareEvent(0));
                break;
            case BIG_DATA_PACKET:
                receivedPackets++;
                if (receivedPackets == piecePackets) {
                    broadcast(ACTION_CMD_DEVICE_CONFIRM);
                }
                break;
            default:
                break;
        }
    }

    /** Today's sessions are those that started since midnight; history is everything older. */
    private void listSports(boolean history) {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        SportSyncState.sportIds.clear();
        SportSyncState.progress = 0;
        SportSyncState.deleteProgress = 0;
        synchronized (bracelet) {
            for (SportModleInfo info : bracelet.gpsSports) {
                boolean today = info.getRecordPointIdTime() >= midnight.getTimeInMillis();
                if (today != history) {
                    SportSyncState.sportIds.add(info.getRecordPointIdTime());
                }
            }
        }
    }

    private void sendSport() {
        if (SportSyncState.progress < SportSyncState.sportIds.size()) {
            SportModleInfo info = bracelet.findGpsSport(SportSyncState.sportIds.get(SportSyncState.progress));
            SportSyncState.progress++;
            if (info != null && BraceletService.syncHistoryListener != null) {
                BraceletService.syncHistoryListener.syncData(info);
            }
        }
    }

    private void deleteSport() {
        if (SportSyncState.deleteProgress < SportSyncState.sportIds.size()) {
            SportModleInfo info = bracelet.findGpsSport(SportSyncState.sportIds.get(SportSyncState.deleteProgress));
            SportSyncState.deleteProgress++;
            synchronized (bracelet) {
                bracelet.gpsSports.remove(info);
            }
        }
    }

    private void broadcast(String action) {
        service.sendBroadcast(new Intent(action).setPackage(service.getPackageName()));
    }

    void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    void setConnected(boolean connected) {
        this.connected = connected;
    }

    void setGattConnected(boolean gattConnected) {
        this.gattConnected = gattConnected;
    }

    void setServicesReady(boolean servicesReady) {
        this.servicesReady = servicesReady;
    }

    void setBigServiceEnabled(boolean bigServiceEnabled) {
        this.bigServiceEnabled = bigServiceEnabled;
    }

    void setWriteUuid(UUID writeUuid) {
        this.writeUuid = writeUuid;
    }

    /** Notifications of a real GATT link; the simulated bracelet answers through {@link #answer}. */
    void handleCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
        BleLogger.debug("ble", "characteristic changed " + characteristic.getUuid());
    }

    void release() {
        handler.removeCallbacksAndMessages(null);
        performerListeners.clear();
    }

    void addSimplePerformerListener(SimplePerformerListener listener) {
        if (!performerListeners.contains(listener)) {
            performerListeners.add(listener);
        }
    }

    void removeSimplePerformerListener(SimplePerformerListener listener) {
        performerListeners.remove(listener);
    }

    /** The bracelet reports battery, type and version once the link is up. */
    void reportDeviceInfo() {
        handler.post(() -> {
            for (SimplePerformerListener listener : performerListeners) {
                listener.onResponseDeviceInfo(bracelet.getDeviceInfo());
            }
        });
    }

    /**
     * Setting the time starts the bracelet's upload: every record it holds is handed over and
     * removed from it, then the upload is reported complete.
     */
    void syncTime() {
        bracelet.putSetting("time", System.currentTimeMillis());
        handler.post(() -> {
            if (!connected) {
                return;
            }
            List<MotionInfo> motions;
            List<SleepInfo> sleeps;
            List<WoHeartInfo> hearts;
            List<OffBpInfo> bloodPressures;
            List<OffSpo2Info> bloodOxygens;
            List<OffMotionModleInfo> offlineSports;
            synchronized (bracelet) {
                motions = takeAll(bracelet.motions);
                sleeps = takeAll(bracelet.sleeps);
                hearts = takeAll(bracelet.hearts);
                bloodPressures = takeAll(bracelet.bloodPressures);
                bloodOxygens = takeAll(bracelet.bloodOxygens);
                offlineSports = takeAll(bracelet.offlineSports);
            }
            for (SimplePerformerListener listener : performerListeners) {
                for (MotionInfo motion : motions) {
                    listener.onResponseMotionInfo(motion);
                }
                for (SleepInfo sleep : sleeps) {
                    listener.onResponseSleepInfo(sleep);
                }
                for (WoHeartInfo heart : hearts) {
                    listener.onResponseWoHeartInfo(heart);
                }
                if (!bloodPressures.isEmpty()) {
                    listener.onResponseOffBpList(bloodPressures);
                }
                if (!bloodOxygens.isEmpty()) {
                    listener.onResponseOffSpo2List(bloodOxygens);
                }
                if (!offlineSports.isEmpty()) {
                    listener.onResponseOffMotionModleInfo(offlineSports);
                }
                listener.onResponseComplete();
            }
        });
    }

    private static <T> List<T> takeAll(List<T> records) {
        List<T> taken = new ArrayList<>(records);
        records.clear();
        return taken;
    }

    void setUserInfo(UserInfo userInfo) {
        bracelet.putSetting("user", userInfo);
    }

    void setMeasureInfo(MesureInfo measureInfo) {
        bracelet.putSetting("measure", measureInfo);
    }

    void setSwitchState(SwitchInfo switchInfo) {
        bracelet.putSetting("switches", switchInfo);
    }

    void setMedicalInfo(MedicalInfo medicalInfo) {
        bracelet.putSetting("medical", medicalInfo);
    }

    void setSitInfo(SitInfo sitInfo) {
        bracelet.putSetting("sit", sitInfo);
    }

    void setDrinkInfo(DrinkInfo drinkInfo) {
        bracelet.putSetting("drink", drinkInfo);
    }

    void setAlarmData(ArrayList<AlarmInfo> alarms) {
        bracelet.putSetting("alarms", new ArrayList<>(alarms));
    }

    void setRemind(String content, int type) {
        bracelet.putSetting("remind", type + ":" + content);
    }

    void setBrightScreen(boolean brightScreen) {
        bracelet.putSetting("brightScreen", brightScreen);
    }

    void setUnit(boolean miles) {
        bracelet.putSetting("unitMiles", miles);
    }

    void setTimeFormat(boolean is24Hour) {
        bracelet.putSetting("time24", is24Hour);
    }

    void setNotDisturb(boolean notDisturb) {
        bracelet.putSetting("notDisturb", notDisturb);
    }

    void setContinuousHr(boolean continuousHr) {
        bracelet.putSetting("continuousHr", continuousHr);
    }

    void setUserCalibration(UserCalibration userCalibration) {
        bracelet.putSetting("calibration", userCalibration);
    }

    void setTargetStep(int step) {
        bracelet.putSetting("targetStep", step);
    }

    void setMeetingInfo(MeetingInfo meetingInfo) {
        bracelet.putSetting("meeting", meetingInfo);
    }

    void setLanguage(int language) {
        bracelet.putSetting("language", language);
    }

    void setPhysiologicalCycleInfo(PhysiologicalCycleInfo info) {
        bracelet.putSetting("physiologicalCycle", info);
    }

    void syncMusicInfo(MusicInfo musicInfo) {
        bracelet.putSetting("music", musicInfo);
    }

    void openPhoto() {
        bracelet.putSetting("photo", true);
    }

    void closePhoto() {
        bracelet.putSetting("photo", false);
    }

    void openMeasurement() {
        bracelet.putSetting("measurement", true);
    }

    void closeMeasurement() {
        bracelet.putSetting("measurement", false);
    }

    void closeCall() {
        bracelet.putSetting("call", "closed");
    }

    void findDevice() {
        bracelet.putSetting("find", System.currentTimeMillis());
    }

    void inputDfu() {
        bracelet.putSetting("dfu", true);
    }

    void endSleepTag() {
        bracelet.putSetting("sleepTag", false);
    }

    void factorySetting() {
        bracelet.clear();
    }

    void requestAGpsPrepareStatus() {
        handler.post(() -> EventBusHolder.post(new GpsSuccessEvent(0)));
    }

    /** Stores the layout of a custom dial: time, date and frame options with their images. */
    void sendCustomClockUtils(byte[] clockData, int showTime, int showDate, int showFrame, Bitmap background, Bitmap mark) {
        bracelet.putSetting("dialLayout", showTime + ":" + showDate + ":" + showFrame);
    }

    /**
     * Composes a custom dial: the preview is the background the app gave, and the dial data handed
     * back for sending is the dial file the app gave.
     */
    void sendCustomClockDialData(byte[] data, int dialId, int backgroundMode, int dialType, Bitmap background, Bitmap mark) {
        handler.post(() -> {
            for (SimplePerformerListener listener : performerListeners) {
                if (background != null) {
                    listener.onResponseCustomDialEffectImg(background);
                }
                listener.onResponseCustomDialData(data);
            }
        });
    }

    /** Sends a dial file in pieces, reporting progress per piece, then the result. */
    void sendClockDialData(byte[] data) {
        handler.post(() -> {
            if (!connected || data == null || data.length == 0) {
                for (SimplePerformerListener listener : performerListeners) {
                    listener.onResponseClockDialSendState(false);
                }
                return;
            }
            BigDataUploader uploader = BigDataUploader.getInstance();
            uploader.prepare("dial", data);
            for (int piece = 1; piece <= uploader.totalPieces; piece++) {
                for (SimplePerformerListener listener : performerListeners) {
                    listener.onResponseClockDialSendProgress(piece, uploader.totalPieces);
                }
            }
            bracelet.putSetting("dial", data);
            for (SimplePerformerListener listener : performerListeners) {
                listener.onResponseClockDialSendState(true);
            }
        });
    }
}
