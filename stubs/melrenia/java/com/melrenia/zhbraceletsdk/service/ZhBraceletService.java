// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.melrenia.zhbraceletsdk.bean.MusicInfo;
import com.melrenia.zhbraceletsdk.bean.PhysiologicalCycleInfo;
import com.melrenia.zhbraceletsdk.linstener.SyncProtoHistoryListener;

/**
 * The SDK's public bracelet service, built on the app's {@link BraceletService}. The bracelet it
 * reaches is {@link SimulatedBracelet}: the scan finds it at once and the link comes up without a
 * GATT connection, after which the service is connected and ready exactly as after service
 * discovery.
 */
public class ZhBraceletService extends BraceletService {
    private final ServiceBinder serviceBinder = new ServiceBinder();

    /** Binder handed to clients of the bound service. */
    public class ServiceBinder extends Binder {
        public ZhBraceletService getService() {
            return ZhBraceletService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return serviceBinder;
    }

    @Override
    void startScanAndConnect() {
        if (getBleConnectState()) {
            return;
        }
        gattHandler.removeCallbacksAndMessages(null);
        gattHandler.post(() -> connectBle(devicePrefs.getMac()));
    }

    @Override
    boolean connectBle(String mac) {
        if (TextUtils.isEmpty(mac)) {
            BleLogger.error("ZhBraceletService", "connect() address = null");
            return false;
        }
        removeConnectTimeOutHandler();
        SimulatedBracelet.get().setAddress(mac);
        commander.setGattConnected(true);
        bleConnected = true;
        commander.setConnected(true);
        commander.setServicesReady(true);
        ConnectorNotifier.notifyConnected(connectorListeners);
        commander.reportDeviceInfo();
        return true;
    }

    @Override
    public void disconnectDevice() {
        super.disconnectDevice();
        if (bleConnected) {
            commander.setServicesReady(false);
            commander.setGattConnected(false);
            bleConnected = false;
            commander.setConnected(false);
            ConnectorNotifier.notifyDisconnected(connectorListeners);
        }
    }

    public void setSyncProtoHistoryListener(SyncProtoHistoryListener listener) {
        syncHistoryListener = listener;
    }

    @Override
    public void startSyncHistoryDeviceSport() {
        super.startSyncHistoryDeviceSport();
    }

    @Override
    public void startSyncTodayDeviceSport() {
        super.startSyncTodayDeviceSport();
    }

    public void setLanguagen(int language) {
        commander.setLanguage(language);
    }

    public void setPhysiologicalCycleInfo(PhysiologicalCycleInfo info) {
        commander.setPhysiologicalCycleInfo(info);
    }

    public void syncMusicInfo(MusicInfo musicInfo) {
        commander.syncMusicInfo(musicInfo);
    }

    public void SendClockDialData(byte[] data) {
        commander.sendClockDialData(data);
    }
}
