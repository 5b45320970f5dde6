package com.lw.commonsdk.quick_reply;

import android.content.Context;
import android.os.Build;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

/**
 * Sends the quick-reply SMS chosen on the watch.
 */
public class SmsUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Sends content to number from the given SIM subscription (the default SMS SIM when the id
     * is invalid), split into parts when it is too long for one SMS. Nothing is sent without a
     * number or text, or without the SMS permission.
     */
    public static void sendSms(int subscriptionId, String number, String content) {
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(content)) {
            return;
        }
        try {
            SmsManager smsManager = getSmsManager(subscriptionId);
            ArrayList<String> parts = smsManager.divideMessage(content);
            smsManager.sendMultipartTextMessage(number, null, parts, null, null);
        } catch (SecurityException | IllegalArgumentException e) {
            LogUtils.d("quick reply SMS not sent: " + e.getMessage());
        }
    }

    private static SmsManager getSmsManager(int subscriptionId) {
        boolean valid = subscriptionId != SubscriptionManager.INVALID_SUBSCRIPTION_ID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && sContext != null) {
            SmsManager manager = sContext.getSystemService(SmsManager.class);
            return valid ? manager.createForSubscriptionId(subscriptionId) : manager;
        }
        return valid ? SmsManager.getSmsManagerForSubscriptionId(subscriptionId) : SmsManager.getDefault();
    }
}
