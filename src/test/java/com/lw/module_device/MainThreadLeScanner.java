package com.lw.module_device;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * BLE scans as the phone's Bluetooth stack runs them: a scan started on any thread (RxAndroidBle
 * starts its scans on a thread of its own) hears the watches in range on the main thread.
 * Robolectric's scanner hands its stored results to the callback on the thread that starts it.
 */
@Implements(BluetoothLeScanner.class)
public class MainThreadLeScanner extends ShadowBluetoothLeScanner {
    private final List<ScanResult> inRange = new CopyOnWriteArrayList<>();

    @Override
    public void addScanResult(ScanResult result) {
        inRange.add(result);
    }

    @Implementation
    @Override
    protected void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        super.startScan(filters, settings, callback);
        for (ScanResult result : inRange) {
            if (filters == null || filters.isEmpty() || filters.stream().anyMatch(filter -> filter.matches(result))) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (getScanCallbacks().contains(callback)) { // not stopped meanwhile
                        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                    }
                });
            }
        }
    }
}
