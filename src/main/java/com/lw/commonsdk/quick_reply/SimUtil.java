package com.lw.commonsdk.quick_reply;

import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.lw.commonsdk.TorreVikApplication;

/**
 * Picks the SIM subscription that quick-reply SMS are sent from.
 */
public class SimUtil {

    /**
     * The phone's default SMS subscription; when none is set, the first SIM found by
     * PhoneUtils.getSimMultiInfo (kept in TorreVikApplication.SimInfoList); otherwise
     * SubscriptionManager.INVALID_SUBSCRIPTION_ID.
     */
    public static int getSubscriptionIdBySimId() {
        int subscriptionId = SmsManager.getDefaultSmsSubscriptionId();
        if (subscriptionId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
            return subscriptionId;
        }
        for (Object info : TorreVikApplication.SimInfoList) {
            if (info instanceof SubscriptionInfo) {
                return ((SubscriptionInfo) info).getSubscriptionId();
            }
        }
        return SubscriptionManager.INVALID_SUBSCRIPTION_ID;
    }
}
