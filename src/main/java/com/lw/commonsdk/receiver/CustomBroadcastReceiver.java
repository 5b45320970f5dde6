/*
 * Handles two kinds of broadcast: phone state changes, which are forwarded to the SDK as call
 * reminders, and any other action, which is treated as an incoming SMS. A call event passes the
 * call reminder setting and a short duplicate filter before SdkManager.readContacts is called,
 * with code 101 for ringing and 102 for idle or off-hook. The SMS path checks the default SMS
 * app's notification row, the reminder and screen settings and the read-SMS app-op, then reads the
 * message parts from the intent. Any exception in either path is caught and logged.
 */
package com.lw.commonsdk.receiver;

import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.NotificationEntity;
import com.lw.commonsdk.gen.NotificationEntityDao;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

/**
 * 消息提醒通知栏权限判断，通话提醒监听，实时监控挂断和接通状态
 */
public class CustomBroadcastReceiver extends BroadcastReceiver {
    //AppOpsManager检查操作系统权限的工具类
    private AppOpsManager mAppOpsManager;

    /**
     * State, time and number of the last forwarded call event, used to drop repeats; they persist
     * only while the same receiver instance is reused.
     */
    private String lastState = "";
    private long lastTime = 0;
    private String lastPhoneNum = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            NotificationEntityDao notificationEntityDao = DbManager.getDaoSession().getNotificationEntityDao();
            if (StringUtils.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED, intent.getAction())) {
                /* 来电监听 IDLE：挂电话 OFFHOOK：接电话 RINGING：来电电话 */
                String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                //获取来电号码
                String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                //广播中没有号码时使用已记录的来电号码
                if (TextUtils.isEmpty(incomingNumber) && !TextUtils.isEmpty(TorreVikApplication.getInstance().getCallerNumber())) {
                    incomingNumber = TorreVikApplication.getInstance().getCallerNumber();
                }
                LogUtils.d("clx", "来电状态发生变化" + state + ", 来电号码：" + incomingNumber);

                if (SharedPreferencesUtil.getInstance().isCallRemind()) {
                    // With no number at all, the event is dropped rather than forwarded.
                    if (incomingNumber != null) {
                        // A repeat is the same state and number within 200 ms; for example, two
                        // RINGING broadcasts for one number 150 ms apart forward only the first.
                        // The fields are updated only when an event is forwarded.
                        if (lastState.equals(state) && lastPhoneNum.equals(incomingNumber) && System.currentTimeMillis() - lastTime <= 200) {
                            LogUtils.d("wl", "来电消息推送去重");
                        } else {
                            lastState = state;
                            lastTime = System.currentTimeMillis();
                            lastPhoneNum = incomingNumber;
                            //来电或电话状态改变 applyCallPhone
                            if (StringUtils.equals("IDLE", state) || StringUtils.equals("OFFHOOK", state)) {
                                //挂电话 或接电话
                                SdkManager.getInstance().readContacts(incomingNumber, true, 102, "");
                            } else {
                                //来电电话
                                SdkManager.getInstance().readContacts(incomingNumber, true, 101, "");
                            }
                        }
                    }
                }
            } else {
                /* 短信监听，按默认短信应用包名查找通知开关 */
                NotificationEntity entity = null;
                LogUtils.d("监听到短信提醒");
                try {
                    // unique() expects at most one row for the default SMS package; if the query
                    // throws, the whole notification table is cleared and entity stays null, so no
                    // reminder is sent.
                    entity = notificationEntityDao.queryBuilder().where(NotificationEntityDao.Properties.PageName.eq(Telephony.Sms.getDefaultSmsPackage(context))).build().unique();
                } catch (Exception e) {
                    notificationEntityDao.deleteAll();
                }
                /* 判断当前sms的包名是否存在，并且是否开开关为开 */
                if (null != entity && entity.getOpen() && SharedPreferencesUtil.getInstance().isNotificationRemind()) {
                    if (SharedPreferencesUtil.getInstance().isScreenReminder() && !SdkManager.getInstance().isScreen()) {
                        //如果开启了亮屏提醒 并且没有处于亮屏状态
                        return;
                    }

                    // The app-op check runs only on Android 6.0 and later; older versions go
                    // straight to reading the message.
                    mAppOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                    //检查是否有短信读取权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // 允许，0，AppOpsManager.MODE_ALLOWED, 忽略，1，AppOpsManager.MODE_IGNORED, 拒绝，2，AppOpsManager.MODE_ERRORED
                        int checkResult = mAppOpsManager.checkOpNoThrow("android:read_sms", Binder.getCallingUid(), context.getPackageName());
                        //如果读取短信权限没有打开
                        if (checkResult != AppOpsManager.MODE_ALLOWED) {
                            LogUtils.d("未打开短信读取权限" + DeviceUtils.getManufacturer());
                            return;
                        }
                    }

                    //获取短信内容区域
                    Bundle bundle = intent.getExtras();
                    //获取到短信内容详情
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    // A broadcast without PDUs has no message to read.
                    if (pdus == null) {
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    // A multi-part message arrives as several PDUs, and their bodies are appended
                    // in order into one text.
                    for (Object pdu : pdus) {
                        byte[] pdu_byte = (byte[]) pdu;
                        SmsMessage sms = SmsMessage.createFromPdu(pdu_byte);
                        String mobile = sms.getOriginatingAddress();
                        sb.append(sms.getMessageBody());
                        LogUtils.d("mobile:" + mobile + "\n" + "content:" + sms.getMessageBody());
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions from either path end here and are only logged, so they do not escape
            // onReceive.
            LogUtils.d("接收通知广播异常" + e);
        }
    }
}
