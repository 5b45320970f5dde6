/*
 * Call state callback for the TelephonyCallback API; when call reminders are on, it only logs a
 * ringing state and ignores the others.
 */
package com.lw.commonsdk.receiver;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.LogUtils;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

/**
 * 来电状态监听，android12.0 以上使用 TelephonyCallback
 **/
public class CustomCallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    @Override
    public void onCallStateChanged(int state) {
        // Returns before any state handling when call reminders are switched off in preferences.
        if(!SharedPreferencesUtil.getInstance().isCallRemind()) return;
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                //获取来电电话
                LogUtils.d("wl", "------CustomCallStateListener--CALL_STATE_RINGING---");
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                break;
            default:
                break;
        }
    }
}
