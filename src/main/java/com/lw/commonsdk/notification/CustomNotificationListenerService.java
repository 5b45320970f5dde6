/*
 * Listens for posted status-bar notifications and applies the user's settings and package filters
 * to each one. It reformats the text of each accepted notification per app and forwards it to
 * SdkManager.sendNotification with a numeric type code. onNotificationPosted runs its gates in
 * order: the notification setting, the screen-only setting, the resident-package filter, then the
 * music filter. It then splits on whether tickerText is present: ticker-bearing notifications
 * start from the ticker text, while the others build text from the title and text extras. Most app
 * branches need both TorreVikUtil.isNotification for their code and an exact package-name match.
 * filterRepeat and several per-app fields keep state on this service instance between calls, so
 * whether a notification is forwarded can depend on earlier ones.
 */
package com.lw.commonsdk.notification;

import android.app.Notification;
import android.os.Build;
import android.os.Parcelable;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 消息通知监听
 */
public class CustomNotificationListenerService extends NotificationListenerService {


    /**
     * Together with lastNotifyPackageName and lastContent, forms one record shared by all packages
     * for filterRepeat. Starting at 0 means the first notification always passes the 800 ms test,
     * and a notification from a different package replaces the record.
     */
    private long lastNotifyTime = 0;
    private String lastNotifyPackageName = "";
    private String lastContent = "";
    /**
     * Set when a tagless code-19 notification has category "call"; the next tagless "msg"
     * notification is skipped, which clears the flag.
     */
    private boolean telegramLastMsgIsCall = false;
    /**
     * Notification.when of the last code-15 notification accepted in the tickerless path; later
     * msg/call notifications must have a strictly greater when.
     */
    private long lastViberWhenTime = 0;
    /**
     * Starts empty, so uncategorized code-15 notifications are dropped until a "call" category
     * notification has been accepted.
     */
    private String lastVibeCategory = "";
    /**
     * Notification.when threshold for code 19 in the tickerless path; only strictly later
     * notifications are handled.
     */
    private long lastTelegramTime = 0;
    // 收集通知栏消息，并转发到设备
    @Override
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        String packageName = statusBarNotification.getPackageName();
        Notification notification = statusBarNotification.getNotification();
        // Fetched before the try block, so every branch below shares this one instance.
        SdkManager sdkManager =  SdkManager.getInstance();
        try {
            // Both settings are read on every notification before any package logic, so toggling
            // one affects the next notification posted.
            if(!SharedPreferencesUtil.getInstance().isNotificationRemind()){
                //如果消息通知没开，则不通知
                return;
            }
            // With screen-only reminders on, a notification posted while SdkManager.isScreen() is
            // false is dropped, not held back for later.
            if(SharedPreferencesUtil.getInstance().isScreenReminder()){
                //是否消息提醒仅亮屏时
                if(!SdkManager.getInstance().isScreen()){
                    return;
                }
            }
            // 过滤
            if (filterResident(packageName)) {
                // Resident packages are dropped on every API level; the music list below only
                // applies from API 26.
                return;
            }
            // 音乐过滤
            if(filterMusic(packageName)){
                return;
            }
            // 带有 tickerText 的通知
            if (statusBarNotification.getNotification().tickerText != null) {
                // Duplicates are checked on this raw ticker text before any branch rewrites it, so
                // two notifications from one package with the same ticker within the window count
                // as repeats even when their titles differ.
                String content = statusBarNotification.getNotification().tickerText.toString();
                //过滤重复消息
                if(filterRepeat(packageName,content)){
                    return;
                }
                LogUtils.d("检测未被过滤的通知："+packageName);
                // Looked up on each notification rather than cached, so the comparison follows the
                // current default SMS app.
                String smsPackage = Telephony.Sms.getDefaultSmsPackage(this);
                String smsPackageName;
                // Example: a default SMS app "com.android.mms" posting as
                // "com.android.mms.service" compares as "com.android.mms" and matches. replace
                // removes every ".service" occurrence. With no default SMS package (null) the name
                // is stripped the same way and the SMS branch matches nothing.
                if (smsPackage != null && smsPackage.contains(".service")) { //部分机型短信通知的包名带有 .service，默认短信包名不含时去掉后再比较
                    smsPackageName = packageName;
                } else {
                    smsPackageName = packageName.replace(".service", "");
                }
                // Code 1 needs the TorreVikUtil check on the normalized name and equality with the
                // default SMS package; when the default is null the equality never holds.
                if (TorreVikUtil.isNotification(1L, smsPackageName)&&StringUtils.equals(smsPackage, smsPackageName)) {  // 短信

                    String smsContent = statusBarNotification.getNotification().extras.get("android.text").toString();
                    String smsName = statusBarNotification.getNotification().extras.get("android.title").toString();
                    // The only branch that passes the title as a separate third argument; the
                    // others pass "" and fold the title into the content.
                    sdkManager.sendNotification(1, smsContent, smsName);

                } else if (TorreVikUtil.isNotification(2L, packageName) && StringUtils.equals("com.tencent.mm", packageName)) {  // 微信

                    String name = statusBarNotification.getNotification().extras.get("android.title").toString();
                    // Keeps the ticker only when it already starts with the title, or has exactly
                    // the title's length. Example: title "Ann", ticker "Ann: hi" is kept; ticker
                    // "hi" (2 < 3) becomes "Ann: hi"; ticker "hello" starts "hel", not "Ann", so
                    // it also becomes "Ann: hi"; ticker "Bob" (length 3) is kept unchanged. The
                    // same rule is repeated in the code 3, 4, 5, 7, 11, 13, 14, 15 and 18
                    // branches.
                    if(content.length() < name.length() ||
                            (content.length() > name.length()
                                            &&  !StringUtils.equals(content.substring(0, name.length()) ,name))){
                        content = statusBarNotification.getNotification().extras.get("android.title") +": "+ statusBarNotification.getNotification().extras.get("android.text");
                    }
                    sdkManager.sendNotification(2, content, "");

                } else if (TorreVikUtil.isNotification(3L, packageName) && StringUtils.equals("com.tencent.mobileqq", packageName)) {  //QQ

                    String name = statusBarNotification.getNotification().extras.get("android.title").toString();
                    if(content.length() < name.length() ||
                            (content.length() > name.length()
                                    &&  !StringUtils.equals(content.substring(0, name.length()) ,name))){
                        content = statusBarNotification.getNotification().extras.get("android.title") +": "+ statusBarNotification.getNotification().extras.get("android.text");
                    }
                    sdkManager.sendNotification(3, content, "");

                } else if (TorreVikUtil.isNotification(4L, packageName) && StringUtils.equals("com.twitter.android", packageName)) { 
                    // 推特

                    String name = statusBarNotification.getNotification().extras.get("android.title").toString();
                    if(content.length() < name.length() ||
                            (content.length() > name.length()
                                    &&  !StringUtils.equals(content.substring(0, name.length()) ,name))){
                        content = statusBarNotification.getNotification().extras.get("android.title") +": "+ statusBarNotification.getNotification().extras.get("android.text");
                    }
                    sdkManager.sendNotification(4, content, "");

                } else if (TorreVikUtil.isNotification(5L, packageName) && StringUtils.equals("com.facebook.katana", packageName)) { 
                    // facebook

                    String name = statusBarNotification.getNotification().extras.get("android.title").toString();
                    if(content.length() < name.length() ||
                            (content.length() > name.length()
                                    &&  !StringUtils.equals(content.substring(0, name.length()) ,name))){
                        content = statusBarNotification.getNotification().extras.get("android.title") +": "+ statusBarNotification.getNotification().extras.get("android.text");
                    }
                    sdkManager.sendNotification(5, content, "");

                } else if (TorreVikUtil.isNotification(6L, packageName) && StringUtils.equals("com.whatsapp", packageName)) {  // whatsapp
                    //通知Channel相关处理
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Channel checks run only on API 26 and above, where getChannelId is
                        // available; on older devices every notification from this package goes
                        // straight to the text logic.
                        String channelId = statusBarNotification.getNotification().getChannelId();
                        String category = statusBarNotification.getNotification().category;
                        //该渠道的通知不转发
                        if (StringUtils.equals("silent_notifications_3", channelId)) {
                            // One channel is dropped outright, while the next check lets a second
                            // channel through only when its category is "call".
                            return;
                        }
                        //该渠道的通知只转发通话类
                        if (StringUtils.equals("silent_notifications_7", statusBarNotification.getNotification().getChannelId())) {
                            if (!StringUtils.equals("call", category)) {
                                return;
                            }
                        }
                    }
                    //多行通知取最后一行
                    CharSequence[] textLines = (CharSequence[]) statusBarNotification.getNotification().extras
                            .get("android.textLines");
                    // Uses the last of the multi-line entries. Example: lines ["hi", "ok"] with
                    // title "Ann" gives "Ann:ok", with no space after the colon, unlike the ": "
                    // used by the prefix rule. When the title equals the app-name literal, only
                    // the line itself is sent.
                    if (textLines != null && textLines.length > 0) {
                        if (StringUtils.equals("WhatsApp", statusBarNotification.getNotification().extras.get("android.title").toString())) {
                            content = textLines[textLines.length -1].toString();
                            LogUtils.d("WhatsApp1:" + content);
                        } else {
                            content = statusBarNotification.getNotification().extras.get("android.title") + ":" + textLines[textLines.length - 1].toString();
                            LogUtils.d("WhatsApp2:" + content);
                        }
                    } else {
                        CharSequence text = statusBarNotification.getNotification().extras.getCharSequence("android.text");
                        // With neither text lines nor a text extra, content stays as the ticker
                        // text.
                        if (text != null) {
                            content = statusBarNotification.getNotification().extras.get("android.title") + ":" + text;
                            LogUtils.d("WhatsApp3:" + content);
                        }
                    }
                    LogUtils.d("WhatsApp4:" + content);
                    // filterRepeat already ran on the ticker, so the rewritten content is not
                    // checked for repeats again.
                    sdkManager.sendNotification(6, content, "");

                } else if (TorreVikUtil.isNotification(7L, packageName) && StringUtils.equals("com.instagram.android", packageName)) { 
                    // Instagram

                    String name = statusBarNotification.getNotification().extras.get("android.title").toString();
                    if(content.length() < name.length() ||
                            (content.length() > name.length()
                                    &&  !StringUtils.equals(content.substring(0, name.length()) ,name))){
                        content = statusBarNotification.getNotification().extras.get("android.title") +": "+ statusBarNotification.getNotification().extras.get("android.text");
                    }
                    sdkManager.sendNotification(7, content, "");

                } else if (TorreVikUtil.isNotification(9L, packageName) && StringUtils.equals("jp.naver.line.android", packageName)) {  // Line
                    // A tagged notification sends the unchanged ticker. A tagless one is sent only
                    // when its category is "call"; every other tagless notification is dropped
                    // without a send.
                    if(statusBarNotification.getTag() != null){
                        sdkManager.sendNotification(9, content, "");
                    }else{
                        if (!StringUtils.isEmpty(statusBarNotification.getNotification().category)) {
                            if (statusBarNotification.getNotification().category.equals("call")) {
                                sdkManager.sendNotification(9, content, "");
                            }
                        }
                    }

                } else if (TorreVikUtil.isNotification(10L, packageName) && StringUtils.equals("com.google.android.gm", packageName)) { 
                    // Gmail
                    if(statusBarNotification.getId() != 0){return;}
                    // Only notifications with id 0 reach here. This branch takes the first text
                    // line, unlike the code-6 branch, which takes the last, and falls back to
                    // "title: text".
                    CharSequence[] textLines = (CharSequence[]) statusBarNotification.getNotification().extras
                            .get("android.textLines");
                    if (textLines != null && textLines.length > 0) {
                        content = textLines[0].toString();
                    } else {
                        content = statusBarNotification.getNotification().extras.get("android.title") + ": " + statusBarNotification.getNotification().extras.get("android.text");
                    }
                    sdkManager.sendNotification(10, content, "");

                } else if (TorreVikUtil.isNotification(11L, packageName) && StringUtils.equals("com.skype.raider", packageName)) {  //Skype

                    String name = statusBarNotification.getNotification().extras.get("android.title").toString();
                    if(content.length() < name.length() ||
                            (content.length() > name.length()
                                    &&  !StringUtils.equals(content.substring(0, name.length()) ,name))){
                        content = statusBarNotification.getNotification().extras.get("android.title") +": "+ statusBarNotification.getNotification().extras.get("android.text");
                    }
                    sdkManager.sendNotification(11, content, "");

                }  else if (TorreVikUtil.isNotification(13L, packageName) && StringUtils.equals("com.facebook.orca", packageName)) {  //Facebook Messenger

                    String name = statusBarNotification.getNotification().extras.get("android.title").toString();
                    if(content.length() < name.length() ||
                            (content.length() > name.length()
                                    &&  !StringUtils.equals(content.substring(0, name.length()) ,name))){
                        content = statusBarNotification.getNotification().extras.get("android.title") +": "+ statusBarNotification.getNotification().extras.get("android.text");
                    }
                    sdkManager.sendNotification(13, content, "");

                }  else if (TorreVikUtil.isNotification(14L, packageName) && StringUtils.equals("com.snapchat.android", packageName)) {  //SnapChat

                    String name = statusBarNotification.getNotification().extras.get("android.title").toString();
                    if(content.length() < name.length() ||
                            (content.length() > name.length()
                                    &&  !StringUtils.equals(content.substring(0, name.length()) ,name))){
                        content = statusBarNotification.getNotification().extras.get("android.title") +": "+ statusBarNotification.getNotification().extras.get("android.text");
                    }
                    sdkManager.sendNotification(14, content, "");

                } else if (TorreVikUtil.isNotification(15L, packageName) && StringUtils.equals("com.viber.voip", packageName)) {  // Viber
                    // In the ticker path, code 15 uses only the prefix rule; the when/category
                    // tracking lives in the tickerless path, so ticker notifications neither read
                    // nor update lastViberWhenTime or lastVibeCategory.
                    String name = statusBarNotification.getNotification().extras.get("android.title").toString();
                    if(content.length() < name.length() ||
                            (content.length() > name.length()
                                    &&  !StringUtils.equals(content.substring(0, name.length()) ,name))){
                        content = statusBarNotification.getNotification().extras.get("android.title") +": "+ statusBarNotification.getNotification().extras.get("android.text");
                    }
                    sdkManager.sendNotification(15, content, "");

                } else if (TorreVikUtil.isNotification(18L, packageName) && StringUtils.equals("com.kakao.talk", packageName)) {//Kakaotalk

                    String name = statusBarNotification.getNotification().extras.get("android.title").toString();
                    if(content.length() < name.length() ||
                            (content.length() > name.length()
                                    &&  !StringUtils.equals(content.substring(0, name.length()) ,name))){
                        content = statusBarNotification.getNotification().extras.get("android.title") +": "+ statusBarNotification.getNotification().extras.get("android.text");
                    }
                    sdkManager.sendNotification(18, content, "");

                }else if (TorreVikUtil.isNotification(19L, packageName) && StringUtils.equals("org.telegram.messenger", packageName)) {

                    //Telegram 带 tickerText 的通知不转发
                } else if (TorreVikUtil.isNotification(21L, packageName)) {//其他应用（含 Teams）

                    // Reached only when no earlier branch matched; a code-19 ticker notification
                    // stops at the empty branch above and sends nothing. A non-empty text extra
                    // replaces the ticker and then goes through the prefix rule. For the one
                    // package checked below, a fixed label is prepended, e.g. "Ann: hi" becomes
                    // "Teams: Ann: hi".
                    if (!StringUtils.isEmpty(statusBarNotification.getNotification().extras.get("android.text").toString())) {
                        content = statusBarNotification.getNotification().extras.get("android.text").toString();
                        String name = statusBarNotification.getNotification().extras.get("android.title").toString();
                        if(content.length() < name.length() ||
                                (content.length() > name.length()
                                        &&  !StringUtils.equals(content.substring(0, name.length()) ,name))){
                            content = statusBarNotification.getNotification().extras.get("android.title") +": "+ statusBarNotification.getNotification().extras.get("android.text");
                        }
                        if (StringUtils.equals("com.microsoft.teams", packageName)) {
                            content = "Teams: " + content;
                        }
                    }
                    // Sent even when the text extra was empty, in which case the content is still
                    // the original ticker.
                    sdkManager.sendNotification(21, content, "");

                }
            } else {
                // Same package normalization as the ticker path, so SMS matching does not depend
                // on whether a ticker is present.
                String smsPackage = Telephony.Sms.getDefaultSmsPackage(this);
                String smsPackageName;
                if (smsPackage != null && smsPackage.contains(".service")) { //部分机型短信通知的包名带有 .service，默认短信包名不含时去掉后再比较
                    smsPackageName = packageName;
                } else {
                    smsPackageName = packageName.replace(".service", "");
                }
                if (TorreVikUtil.isNotification(1L, smsPackageName)&&StringUtils.equals(smsPackage, smsPackageName)) {  // 短信
                    String smsContent = statusBarNotification.getNotification().extras.get("android.text").toString();
                    String smsName = statusBarNotification.getNotification().extras.get("android.title").toString();
                    sdkManager.sendNotification(1, smsContent, smsName);

                } else if (TorreVikUtil.isNotification(6L, packageName) && StringUtils.equals("com.whatsapp", packageName)) {  // whatsapp
                    //只转发通话类通知
                    if (!StringUtils.isEmpty(statusBarNotification.getNotification().category)) {

                        // Without a ticker, code 6 forwards only "call" notifications, as
                        // "title:text"; no channel filtering applies in this path.
                        if (StringUtils.equals("call", statusBarNotification.getNotification().category)) {
                            String content = statusBarNotification.getNotification().extras.get("android.title") + ":"
                                    + statusBarNotification.getNotification().extras.getCharSequence("android.text");
                            // Here duplicates are checked on the composed string, not on a ticker.
                            if(filterRepeat(packageName,content)){
                                return;
                            }
                            sdkManager.sendNotification(6, content, "");
                        }
                    }
                }

                // A separate if rather than an else, so it is evaluated after the SMS/code-6
                // chain; the package-name checks keep the branches from overlapping.
                if (TorreVikUtil.isNotification(8L, packageName) && StringUtils.equals("com.linkedin.android", packageName)) { 
                    // LinkedIn
                    LogUtils.d("检测到通知："+packageName);
                    // Needs only a non-null category, so an empty-string category passes here,
                    // unlike the StringUtils.isEmpty checks used elsewhere.
                    if(statusBarNotification.getNotification().category != null){
                        // Keeps what follows the first full-width colon, or else the first ASCII
                        // colon, with any leading space intact. Example: "Re: A: hi" becomes " A:
                        // hi", which gives the content " A: hi:" followed by the text.
                        String name = statusBarNotification.getNotification().extras.get("android.title").toString();
                        try {
                            if(name.contains("：")){
                                name = name.substring(name.indexOf("：")+1);
                            }else if(name.contains(":")){
                                name = name.substring(name.indexOf(":")+1);
                            }
                        }catch (Exception e){
                        }
                        String content = name+":"+statusBarNotification.getNotification().extras.getCharSequence("android.text");
                        if(filterRepeat(packageName,content)){
                            return;
                        }
                        sdkManager.sendNotification(8, content, "");
                    }
                }
                if (TorreVikUtil.isNotification(12L, packageName) && StringUtils.equals("com.microsoft.office.outlook", packageName)) { 
                    // Outlook(邮件)
                    LogUtils.d("检测到通知："+packageName);
                    // Notifications with id 1 are skipped for code 12.
                    if(statusBarNotification.getId() == 1){
                        return;
                    }
                    CharSequence[] textLines = (CharSequence[]) statusBarNotification.getNotification().extras
                            .get("android.textLines");
                    // The text extra is preferred; only when it is absent does the last text line,
                    // prefixed with "title:", get used.
                    if (notification.extras.get("android.text") != null) {
                        String content = notification.extras.get("android.text").toString();
                        if(filterRepeat(packageName,content)){
                            return;
                        }
                        sdkManager.sendNotification(12, content, "");

                    } else if (textLines != null && textLines.length > 0) {//没有正文时取多行通知的最后一行

                        String content = statusBarNotification.getNotification().extras.get("android.title") + ":" + textLines[textLines.length - 1].toString();
                        if(filterRepeat(packageName,content)){
                            return;
                        }
                        sdkManager.sendNotification(12, content, "");
                    }

                }else if (TorreVikUtil.isNotification(15L, packageName) && StringUtils.equals("com.viber.voip", packageName)) {  // Viber
                    LogUtils.d("检测到通知"+packageName);
                    //未接来电
                    if(StringUtils.equals("Missed call",statusBarNotification.getTag())
                            ||StringUtils.equals("missed_call",statusBarNotification.getTag())){
                        // Missed-call notifications, matched by either tag literal, are sent
                        // without filterRepeat and without touching the when/category state.
                        String content = notification.extras.get("android.title") + ":"
                                + notification.extras.get("android.text").toString();
                        if(StringUtils.isEmpty(content)){
                            content = "Viber: Missed call";
                        }
                        sdkManager.sendNotification(15, content, "");
                    }else {
                        // Example: a "call" notification is accepted and sets the category to
                        // "call"; the next uncategorized one is forwarded and sets it to "other";
                        // a further uncategorized one is dropped. So at most one uncategorized
                        // follow-up goes out per accepted call.
                        if(StringUtils.isEmpty(statusBarNotification.getNotification().category)){
                            //没有类别时，只在上一条为通话通知时转发
                            if(!StringUtils.equals("call",lastVibeCategory)){
                                return;
                            }
                            lastVibeCategory = "other";
                            // State advances before filterRepeat, so it moves on even when the
                            // repeat filter then drops this notification.
                            lastViberWhenTime = notification.when;
                            String content = notification.extras.get("android.title") + ": "
                                    + notification.extras.get("android.text").toString();
                            if(filterRepeat(packageName,content)){
                                return;
                            }
                            sdkManager.sendNotification(15, content, "");
                        }else if(StringUtils.equals("msg",notification.category)
                                || StringUtils.equals("call",notification.category)) {
                            //检查类别
                            if(notification.extras.get("android.text") != null){
                                //只转发时间晚于上一条的通知
                                if(notification.when > lastViberWhenTime){
                                    // Reached only for "msg" or "call" with a text extra and a
                                    // when strictly above the last one. Example: after when=100,
                                    // another notification with when=100 is ignored. A non-empty
                                    // category other than msg or call is dropped.
                                    lastVibeCategory = statusBarNotification.getNotification().category;
                                    lastViberWhenTime = notification.when;
                                    String content = notification.extras.get("android.title") + ": "
                                            + notification.extras.get("android.text").toString();
                                    if(filterRepeat(packageName,content)){
                                        return;
                                    }
                                    sdkManager.sendNotification(15, content, "");
                                }
                            }
                        }
                    }
                }else if (TorreVikUtil.isNotification(19L, packageName) && StringUtils.equals("org.telegram.messenger", packageName)) {

                    // Built before the time check, so it is ready for whichever send below
                    // applies.
                    String content = notification.extras.get("android.title") + ": "
                            + notification.extras.get("android.text");
                    //只处理时间晚于上一条的通知
                    if(statusBarNotification.getNotification().when > lastTelegramTime){
                        // The threshold rises before any send decision, so a notification that
                        // ends up skipped, or whose category is empty, still blocks later ones
                        // with an equal or earlier when.
                        lastTelegramTime = statusBarNotification.getNotification().when;
                        if(statusBarNotification.getTag() != null){
                            sdkManager.sendNotification(19, content, "");
                        }else {
                            String category = statusBarNotification.getNotification().category;
                            if(!StringUtils.isEmpty(category)){
                                if(category.equals("msg")){
                                    //上一条为通话通知时，跳过紧随其后的这一条消息通知
                                    if(telegramLastMsgIsCall){
                                        // Example sequence: a "call" is sent and sets the flag;
                                        // the next "msg" is skipped and clears it; a following
                                        // "msg" is sent.
                                        telegramLastMsgIsCall = false;
                                    }else {
                                        sdkManager.sendNotification(19, content, "");
                                    }
                                }else if(category.equals("call")){
                                    telegramLastMsgIsCall = true;
                                    sdkManager.sendNotification(19, content, "");
                                }else {
                                    sdkManager.sendNotification(19, content, "");
                                }
                            }
                        }

                    }

                }

            }
        } catch (Exception e) {
            // Any exception ends handling of this notification with only a log line; sends made
            // before the throw still stand.
            LogUtils.d("通知失败"+e.getMessage());
        }


    }

    /**
     * 过滤音乐（仅 8.0 及以上）
     */
    private boolean filterMusic(String packname){
        // Below API 26 this always returns false, so music packages pass through there.
        boolean isfilter = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isfilter = StringUtils.equals("com.netease.cloudmusic", packname) ||
                    StringUtils.equals("com.kugou.android", packname) ||
                    StringUtils.equals("com.lw.torrevik.test", packname) ||
                    StringUtils.equals("com.tencent.qqmusic", packname) ||
                    StringUtils.equals("com.android.bbkmusic", packname);
        }
        return isfilter;
    }
    
    /**
     * 过滤常驻后台APP
     */
    private boolean filterResident(String packname){
        boolean isfilter ;
        // Exact package-name matches only, with no API-level condition.
        isfilter = StringUtils.equals("com.github.kr328.clash", packname) ||
                StringUtils.equals("com.lw.torrevik.dizo", packname) ||
                StringUtils.equals("com.lw.torrevik.dev", packname) ||
                StringUtils.equals("com.android.vending", packname);
        return isfilter;
    }

    /**
     * 过滤重复消息
     */
    private boolean filterRepeat(String packname,String content){
        // Logs each of the three conditions separately before they are combined below.
        LogUtils.d("时间过滤："+(System.currentTimeMillis() - lastNotifyTime <= 800)
                +"\n包名过滤："+lastNotifyPackageName.equals(packname)+"\n内容过滤："+lastContent.equals(content));
        //与上一条推送间隔不超过800ms，且包名和内容相同，视为重复
        if (System.currentTimeMillis() - lastNotifyTime <= 800 && lastNotifyPackageName.equals(packname) && lastContent.equals(content)) {
            // Only all three conditions together mark a repeat, so alternating packages or changed
            // text is never filtered.
            return true;
        }else {
            // The record updates only on accepted notifications, so the window is measured from
            // the last forwarded one. Example: the same content at t=0 is forwarded, at t=500 is
            // dropped, and at t=900 is forwarded (900 > 800), resetting the record to 900.
            lastNotifyTime = System.currentTimeMillis();
            lastNotifyPackageName = packname;
            lastContent = content;
        }
       return false;
    }

    /**
     * Reads the private mActions list of the RemoteViews by reflection and returns the value of
     * the first ReflectionAction whose methodName is "setText". It returns null when there is no
     * such action, or when any lookup, access or cast throws, because the catch swallows the
     * exception. These are internal framework fields, not public API.
     */
    private String extractTextFromRemoteViews(RemoteViews remoteViews) {
        try {
            Field actionsField = remoteViews.getClass().getDeclaredField("mActions");
            actionsField.setAccessible(true);
            ArrayList<Parcelable> actions = (ArrayList<Parcelable>) actionsField.get(remoteViews);
            // Actions of other classes are skipped, and the first matching setText action wins
            // even if later ones exist.
            for (Parcelable action : actions) {
                if (action.getClass().getName().equals("android.widget.RemoteViews$ReflectionAction")) {
                    Field typeField =  action.getClass().getDeclaredField("methodName");
                    Field valueField = action.getClass().getDeclaredField("value");
                    typeField.setAccessible(true);
                    valueField.setAccessible(true);
                    String type = (String) typeField.get(action);
                    if (type != null && type.equals("setText")) {
                        // The value is cast to String, so a value of any other type ends in the
                        // catch and the method returns null.
                        String txt = (String) valueField.get(action);
                        return txt;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
