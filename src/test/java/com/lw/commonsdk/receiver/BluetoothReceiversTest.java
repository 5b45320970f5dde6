/*
 * Tests the two Bluetooth receivers from the manifest against a CRP watch (sdk type 6) that setUp
 * records as bound but not connected. The stored name, address and unbind flag match a prior
 * binding, and SdkManager is initialised for that type. One test delivers a background-scan result
 * to CustomScanReceiver by explicit broadcast and waits for connect state 1. The other announces
 * two discovered devices and checks which one ends up bonded. tearDown disconnects and idles the
 * main looper.
 */
package com.lw.commonsdk.receiver;

import static com.lw.commonsdk.sdk.WatchConnectTest.ADDRESS;
import static com.lw.commonsdk.sdk.WatchConnectTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Looper;

import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The Bluetooth receivers of the manifest: the background scan's result for the bound watch
 * reconnects it (CustomScanReceiver), and classic discovery pairs the bound watch and no other
 * device (BondStateReceiver with BluetoothContract).
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothReceiversTest {
    private Application app;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // A CRP watch was bound before (what ConnectDeviceActivity stores); it is not connected now.
        SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();
        // State 0 means the reconnect test can pass only on a connection made during the test.
        preferences.setConnectState(0);
        preferences.setSdkType(6);
        // SdkManager is initialised with the same type that was just stored, so the stored type
        // and the initialised bridge cannot disagree when a receiver acts.
        SdkManager.getInstance().init(app, 6);
        preferences.setConnectName("LW55");
        preferences.setBluetoothAddress(ADDRESS);
        preferences.setUnbind(false);
    }

    @After
    public void tearDown() {
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backgroundScanFindingTheWatchReconnectsIt() {
        BluetoothDevice watch = adapter.getRemoteDevice(ADDRESS);
        // The watch is named so the scan result carries the bound watch's name as well as its
        // address.
        shadowOf(watch).setName("LW55");
        ArrayList<ScanResult> results = new ArrayList<>();
        // The result has no scan record, an RSSI of -60 and a timestamp of 0.
        results.add(new ScanResult(watch, null, -60, 0L));
        // This is an explicit intent to the receiver class, carrying the two extras that a
        // PendingIntent-based BLE scan delivers: the callback type and the list of results.
        app.sendBroadcast(new Intent(app, CustomScanReceiver.class)
                .putExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE, ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, results));

        waitFor(() -> SharedPreferencesUtil.getInstance().getConnectState() == 1);
    }

    @Test
    public void discoveryPairsOnlyTheBoundWatch() {
        BluetoothDevice watch = adapter.getRemoteDevice(ADDRESS);
        BluetoothDevice other = adapter.getRemoteDevice("C0:11:22:33:44:99");
        shadowOf(watch).setCreatedBond(true); // the phone accepts the pairing
        // The other device would also accept a bond, so only the receiver's choice decides which
        // device ends up bonded.
        shadowOf(other).setCreatedBond(true);
        shadowOf(watch).setBondState(BluetoothDevice.BOND_NONE);
        shadowOf(other).setBondState(BluetoothDevice.BOND_NONE);

        // The unrelated device is announced first; the receiver must still leave it unbonded.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, other));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, watch));
        // Idling runs the receivers' queued work before the bond states are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(BluetoothDevice.BOND_BONDED, watch.getBondState());
        assertEquals(BluetoothDevice.BOND_NONE, other.getBondState());
    }
}
