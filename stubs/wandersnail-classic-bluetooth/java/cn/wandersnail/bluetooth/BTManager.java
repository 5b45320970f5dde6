// Stand-in for wandersnail classic-bluetooth (cn.wandersnail.bluetooth), not the real library.
// Only the bond removal the app uses: BluetoothDevice.removeBond() is a hidden framework method,
// so it is called through reflection on the device with the given address.
package cn.wandersnail.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.lang.reflect.Method;

public class BTManager {
    private static final String TAG = "BTManager";
    private static volatile BTManager sInstance;

    private BTManager() {
    }

    public static BTManager getInstance() {
        if (sInstance == null) {
            synchronized (BTManager.class) {
                if (sInstance == null) {
                    sInstance = new BTManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Removes the pairing with the device at {@code address}. Does nothing when there is no
     * Bluetooth adapter, the address is invalid or the device is not bonded.
     */
    public void removeBond(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                return;
            }
            Method removeBond = device.getClass().getMethod("removeBond");
            removeBond.invoke(device);
        } catch (Exception e) {
            Log.w(TAG, "removeBond failed for " + address, e);
        }
    }
}
