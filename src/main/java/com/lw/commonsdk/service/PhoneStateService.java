/*
 * An unbound service that registers a CustomPhoneStateListener for call-state changes on the
 * TelephonyManager when created. When destroyed, it unregisters that listener by passing
 * LISTEN_NONE. The manager and listener fields link the two steps, so unregistering relies on
 * onCreate having stored them.
 */
package com.lw.commonsdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.lw.commonsdk.receiver.CustomCallStateListener;
import com.lw.commonsdk.receiver.CustomPhoneStateListener;

public class PhoneStateService extends Service {

    private TelephonyManager mTelephonyManager;
    private CustomPhoneStateListener mCustomPhoneStateListener;
    private CustomCallStateListener mCustomCallStateListener;

    @Override
    public void onCreate() {
        registerPhoneStateListener();
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onDestroy() {
        unRegisterPhoneStateListener();
        super.onDestroy();
    }

    /**
     * 注册电话拨入监听者
     */
    private void registerPhoneStateListener() {
        mCustomPhoneStateListener = new CustomPhoneStateListener();
        mTelephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        mTelephonyManager.listen(mCustomPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * 解注册电话拨入监听者
     */
    private void unRegisterPhoneStateListener() {
        mTelephonyManager.listen(mCustomPhoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

}
