/*
 * Handles Bluetooth broadcasts by passing each discovered device to the presenter for bonding and
 * writing bond-state and headset connection changes to the log. All work happens inside onReceive.
 * The only state kept between broadcasts is the presenter created with the receiver, so each
 * registered instance holds its own.
 */
package com.lw.commonsdk.receiver

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.lw.commonsdk.contracts.bluetooth.BluetoothContract

class BondStateReceiver : BroadcastReceiver() {

    /**
     * Created once per receiver instance and reused for every ACTION_FOUND broadcast that carries
     * a device.
     */
    private val presenter = BluetoothContract.Presenter()

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent!!.action) {
            BluetoothDevice.ACTION_FOUND -> {
                //得到搜索到的BluetoothDevice对象,并对其发起配对.
                val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                // A found broadcast without a device extra is ignored, so no bond is attempted.
                if (device != null) {
                    presenter.createBond(device)
                }
            }
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                //device.getName(),device.getAddress()等函数用来得到蓝牙的信息
                val extra: Int =
                    intent.getIntExtra(
                        BluetoothDevice.EXTRA_BOND_STATE,
                        -1
                    )
                // A missing extra yields -1 and logs nothing, as does any value other than 10, 11
                // or 12; 11 logs pairing in progress, 12 paired and 10 unpaired.
                when (extra) {
                    11 -> LogUtils.d("正在BT配对")
                    12 -> LogUtils.d("BT配对成功")
                    10 -> LogUtils.d("解除BT配对")
                    else -> {}
                }
            }
            BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> {
                intent.getIntExtra(
                    BluetoothProfile.EXTRA_STATE,
                    -1
                )
            }
            BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
                val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                val extra: Int =
                    intent.getIntExtra(
                        BluetoothProfile.EXTRA_STATE,
                        -1
                    )
                // Only state 2 is logged, as a headset-paired message; a missing extra (-1) and
                // every other state are dropped.
                when (extra) {
                    2 -> LogUtils.d("BT耳机配对成功")
                    else -> {}
                }
            }
            else -> {
            }
        }

    }
}
