/*
 * Receives the results of a background BLE scan delivered as a broadcast and reconnects to the
 * bound device when it shows up. The RxAndroidBle background scanner decodes the intent, the first
 * result's MAC is compared with the address saved in preferences, and a match triggers
 * SdkManager.connectDevice.
 */
package com.lw.commonsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import com.polidea.rxandroidble2.scan.BackgroundScanner;
import com.polidea.rxandroidble2.scan.ScanResult;

import java.util.List;

/**
 * 后台扫描蓝牙，扫描到已绑定的设备后重新连接
 */
public class CustomScanReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.d("后台持续搜索蓝牙中.....");
        BackgroundScanner backgroundScanner = TorreVikApplication.getRxBleClient().getBackgroundScanner();
        try {
            List<ScanResult> scanResults = backgroundScanner.onScanResultReceived(intent);
            // Only the first result is examined; other devices in the same batch are ignored.
            if (scanResults != null && scanResults.size() > 0) {
                String macAddress = scanResults.get(0).getBleDevice().getMacAddress();
                String deviceName = scanResults.get(0).getBleDevice().getName();
                String bluetoothAddress = SharedPreferencesUtil.getInstance().getBluetoothAddress();
                // A device that reports no name is skipped even when its MAC matches.
                if (deviceName != null && StringUtils.equals(macAddress, bluetoothAddress)) {
                    LogUtils.d("clx", "-----找到连接的设备了");
                    SdkManager.getInstance().connectDevice(bluetoothAddress, false);
                }
            }
        } catch (BleScanException exception) {
            // Scan failures decoded from the intent are logged, and no reconnect is tried.
            LogUtils.e("ScanReceiver", "Failed to scan devices", exception);
        }
    }

}
