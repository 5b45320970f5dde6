/*
 * Call state watcher built on PhoneStateListener that forwards each state with a known number to
 * SdkManager.readContacts while call reminders are on.
 */
package com.lw.commonsdk.receiver;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

/**
 * describe:来电状态监听
 **/
public class CustomPhoneStateListener extends PhoneStateListener {

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // Events without a number are dropped, and the superclass callback is then skipped as
        // well.
        if (incomingNumber == null) return;

        // 电话状态 挂电话通话状态变化的监听
        if (SharedPreferencesUtil.getInstance().isCallRemind()) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Idle and off-hook share code 102 and ringing uses 101, the same mapping the
                    // broadcast receiver uses.
                    SdkManager.getInstance().readContacts(incomingNumber, true, 102, "");
                    break;
                case TelephonyManager.CALL_STATE_RINGING: {
                    //响铃 来电
                    SdkManager.getInstance().readContacts(incomingNumber, true, 101, "");
                }
                break;
            }
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
