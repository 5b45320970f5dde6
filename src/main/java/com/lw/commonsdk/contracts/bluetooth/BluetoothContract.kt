/*
 * Implements classic Bluetooth actions for a presenter: starting and stopping discovery, bonding
 * and unbonding through reflection, and connecting or disconnecting the headset and A2DP profiles.
 * The public profile methods are asynchronous. Each requests a profile proxy from the adapter,
 * does its work inside onServiceConnected and then closes the proxy, so callers get no result
 * back. The two-argument overloads do the reflective connect, disconnect and priority calls once a
 * proxy is in hand. createBond proceeds only for the address saved in SharedPreferencesUtil and
 * cancels discovery first.
 */
package com.lw.commonsdk.contracts.bluetooth

import android.Manifest
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.lw.commonsdk.TorreVikApplication
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.utils.SharedPreferencesUtil

interface BluetoothContract {

    interface View : RequestContract.View

    class Presenter : RequestContract.Presenter<View>() {
        /**
         * The application-wide instance is fetched once when the presenter is built, and
         * getProfileProxy binds to it.
         */
        private val mContext: TorreVikApplication =
            TorreVikApplication.getInstance()
        private val mBluetoothManager: BluetoothManager =
            mContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        private val mBluetoothAdapter: BluetoothAdapter = mBluetoothManager.adapter


        /**
         * Starts classic discovery only when BLUETOOTH_SCAN is granted; otherwise it logs and
         * returns. The system reports found devices through broadcasts, not through this method.
         */
        fun scanBtDevice() {
            if (ActivityCompat.checkSelfPermission(
                    TorreVikApplication.getInstance(),
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                LogUtils.d("未获取蓝牙扫描权限")
                return
            }
            mBluetoothAdapter.startDiscovery()
        }

        private fun stopScanBtDevice() {
            if (ActivityCompat.checkSelfPermission(
                    TorreVikApplication.getInstance(),
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                LogUtils.d("未获取蓝牙扫描权限")
                return
            }
            // Cancels only while a discovery is running, so calling it when idle does nothing.
            if (mBluetoothAdapter.isDiscovering) {
                mBluetoothAdapter.cancelDiscovery()
            }
        }

        /**
         * Bonds only with the device whose address equals the one saved in SharedPreferencesUtil;
         * any other device returns false without touching discovery.
         */
        @Throws(Exception::class)
        fun createBond(device: BluetoothDevice): Boolean {
            if (!StringUtils.equals(
                    device.address,
                    SharedPreferencesUtil.getInstance().bluetoothAddress
                )
            ) return false
            //取消扫描
            stopScanBtDevice()
            //配对
            val method = BluetoothDevice::class.java.getMethod("createBond")
            // Discovery is cancelled before this call because it slows bonding and connecting.
            // createBond is reached through reflection, and its Boolean is returned: true when
            // bonding was started. Reflection failures propagate, as @Throws declares.
            return method.invoke(device) as Boolean
        }

        @Throws(Exception::class)
        fun removeBond(device: String): Boolean {
            // getRemoteDevice takes a MAC address string and throws IllegalArgumentException for a
            // malformed one; removeBond is then invoked reflectively on the resulting device.
            val remoteDevice = mBluetoothAdapter.getRemoteDevice(device)
            val method = BluetoothDevice::class.java.getMethod("removeBond")
            return method.invoke(remoteDevice) as Boolean
        }

        fun connectBondDeviceHeadset(device: BluetoothDevice?) {
            // The proxy arrives later in onServiceConnected; a null device skips the connect and
            // only logs false.
            mBluetoothAdapter.getProfileProxy(mContext, object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                    val mHeadsetService = proxy as BluetoothHeadset
                    val isConnect =
                        device != null && (connectBondDeviceHeadset(device, mHeadsetService))

                    LogUtils.d("BT 3.0 连接结果 HEADSET=$isConnect")
                    // The proxy is closed after each use to release the profile binding, so a new
                    // one is requested on every call.
                    mBluetoothAdapter.closeProfileProxy(profile, proxy)
                }

                override fun onServiceDisconnected(profile: Int) {}
            }, BluetoothProfile.HEADSET)

        }

        private fun connectBondDeviceHeadset(
            device: BluetoothDevice,
            bluetoothHeadset: BluetoothHeadset
        ): Boolean {
            // Priority failures are caught inside setPriority, so connect is still attempted.
            setPriority(bluetoothHeadset, device, 100)
            try {
                val connect = bluetoothHeadset.javaClass.getMethod("connect", BluetoothDevice::class.java)
                connect.invoke(bluetoothHeadset, device)
                // True means only that the reflective connect call did not throw; neither its
                // return value nor the real link state is checked.
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        fun disconnectBondDeviceHeadset(device: BluetoothDevice?) {
            mBluetoothAdapter.getProfileProxy(mContext, object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                    val bluetoothHeadset = proxy as BluetoothHeadset
                    // Disconnect runs only when the state is STATE_CONNECTED and the device is
                    // non-null.
                    val connectionState = bluetoothHeadset.getConnectionState(device)
                    LogUtils.i("连接状态 Headset =$connectionState")
                    if (connectionState == BluetoothProfile.STATE_CONNECTED) {
                        if (device != null) {
                            disconnectBondDeviceHeadset(device, bluetoothHeadset)
                        }
                    }
                    mBluetoothAdapter.closeProfileProxy(profile, proxy)
                }

                override fun onServiceDisconnected(profile: Int) {}
            }, BluetoothProfile.HEADSET)

        }

        /**
         * Unlike the A2DP counterpart, this leaves the device's priority unchanged before
         * disconnecting; exceptions are printed and swallowed.
         */
        fun disconnectBondDeviceHeadset(
            device: BluetoothDevice,
            bluetoothHeadset: BluetoothHeadset
        ) {
            try {
                val disconnect =
                    bluetoothHeadset.javaClass.getMethod("disconnect", BluetoothDevice::class.java)
                disconnect.invoke(bluetoothHeadset, device)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun connectBondDeviceA2dp(device: BluetoothDevice?) {
            mBluetoothAdapter.getProfileProxy(mContext, object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                    val mA2dpService = proxy as BluetoothA2dp
                    // This follows the same flow as the headset version, but for the A2DP profile
                    // and without a result log.
                    val isConnect =
                        device != null && connectBondDeviceA2dp(device, mA2dpService)
                    mBluetoothAdapter.closeProfileProxy(profile, proxy)
                }

                override fun onServiceDisconnected(profile: Int) {}
            }, BluetoothProfile.A2DP)
        }

        private fun connectBondDeviceA2dp(device: BluetoothDevice, bluetoothA2dp: BluetoothA2dp): Boolean {
            setPriority(bluetoothA2dp, device, 100)
            try {
                val connect = bluetoothA2dp.javaClass.getMethod("connect", BluetoothDevice::class.java)
                connect.invoke(bluetoothA2dp, device)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        fun disconnectBondDeviceA2dp(device: BluetoothDevice?) {
            mBluetoothAdapter.getProfileProxy(mContext, object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                    val bluetoothA2dp = proxy as BluetoothA2dp
                    val connectionState = bluetoothA2dp.getConnectionState(device)
                    LogUtils.i("连接状态 Headset =$connectionState")
                    if (connectionState == BluetoothProfile.STATE_CONNECTED) {
                        if (device != null) {
                            disconnectBondDeviceA2dp(device, bluetoothA2dp)
                        }
                    }
                    mBluetoothAdapter.closeProfileProxy(profile, proxy)
                }

                override fun onServiceDisconnected(profile: Int) {}
            }, BluetoothProfile.A2DP)

        }

        private fun disconnectBondDeviceA2dp(device: BluetoothDevice, bluetoothA2dp: BluetoothA2dp) {
            // Before the reflective disconnect, the priority is set to the same value used when
            // connecting.
            setPriority(bluetoothA2dp,device, 100)
            try {
                val disconnect =
                    bluetoothA2dp.javaClass.getMethod("disconnect", BluetoothDevice::class.java)
                disconnect.invoke(bluetoothA2dp, device)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The two setPriority overloads differ only in proxy type. The method is looked up with a
         * primitive int parameter, so Int::class.javaPrimitiveType is needed rather than the boxed
         * Integer class.
         */
        private fun setPriority(mA2dpService: BluetoothA2dp?, device: BluetoothDevice, priority: Int) {
            // A null proxy makes this a silent no-op.
            if (mA2dpService == null) return
            try {
                val connectMethod = BluetoothA2dp::class.java.getMethod(
                    "setPriority",
                    BluetoothDevice::class.java, Int::class.javaPrimitiveType
                )
                connectMethod.isAccessible = true
                connectMethod.invoke(mA2dpService, device, priority)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun setPriority(mHeadsetService: BluetoothHeadset?, device: BluetoothDevice, priority: Int) {
            if (mHeadsetService == null) return
            try {
                val connectMethod = BluetoothHeadset::class.java.getMethod(
                    "setPriority",
                    BluetoothDevice::class.java, Int::class.javaPrimitiveType
                )
                connectMethod.isAccessible = true
                connectMethod.invoke(mHeadsetService, device, priority)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
