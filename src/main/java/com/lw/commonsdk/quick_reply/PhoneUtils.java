package com.lw.commonsdk.quick_reply;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * SIM cards of the phone, used to pick the card quick-reply SMS go out from.
 */
public class PhoneUtils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * The active SIM subscriptions, one per card in use. Empty when init was not called or the
     * phone-state permission is missing.
     */
    public static List<SubscriptionInfo> getSimMultiInfo() {
        List<SubscriptionInfo> infos = new ArrayList<>();
        if (sContext == null) {
            return infos;
        }
        SubscriptionManager manager = (SubscriptionManager) sContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        try {
            List<SubscriptionInfo> active = manager == null ? null : manager.getActiveSubscriptionInfoList();
            if (active != null) {
                infos.addAll(active);
            }
        } catch (SecurityException e) {
            LogUtils.d("no permission to read SIM info: " + e.getMessage());
        }
        return infos;
    }
}
