/*
 * Holds the app's route paths as string constants. Each path is built from a root segment such as
 * "/user" or "/device" joined with a page segment. Interface fields are implicitly public static
 * final, and because every value is a concatenation of constants, each is a compile-time constant.
 * The compiler copies these values into every class that uses them, so after a change every
 * referencing class must be recompiled.
 */
package com.lw.commonsdk.core;

/**
 * 路由中心
 */
public interface RouterHub {
    /**
     * Root for user pages. Changing it moves every USER_ path, e.g. USER_FEEDBACK_LIST resolves to
     * "/user/feedbackList".
     */
    String USER = "/user";
    String USER_FRAGMENT = USER + "/UserFragment";
    String USER_INFO = USER + "/info";
    String USER_SETTING = USER + "/setting";
    String USER_FEEDBACK = USER + "/feedback";
    String USER_FLAG = USER + "/flag";
    String USER_ORDER = USER + "/UserOrder";
    String USER_ORDER_SELECT = USER + "/UserOrderSelect";
    String USER_ORDER_DETAIL = USER + "/UserOrderDetail";
    String USER_UNIT = USER + "/unit";
    String USER_FEEDBACK_LIST = USER + "/feedbackList";
    String USER_FEEDBACK_AND_HELP = USER + "/feedbackAndHelp";
    String USER_TIME_STYLE = USER + "/TimeStyle";

    /**
     * USER_QE_CODE_DETAIL resolves to "/user/qrCodeDetail"; the segment differs from the
     * constant's name.
     */
    String USER_FAQ = USER + "/faq";
    String USER_QE_CODE_DETAIL = USER + "/qrCodeDetail";

    /**
     * App-level screens; each page segment repeats the Activity name, e.g. APP_LOGIN_ACTIVITY is
     * "/app/LoginActivity".
     */
    String APP = "/app";
    String APP_INTELLIGENT_REMINDER_ACTIVITY = APP + "/IntelligentReminderActivity";
    String APP_SYNC_ACCOUNT_DATA_ACTIVITY = APP + "/SyncAccountDataActivity";
    String APP_BACKGROUND_PROCESS_TIP_ACTIVITY = APP + "/BackgroundProcessTipActivity";
    String APP_BACKGROUND_PROCESS_ACTIVITY = APP + "/BackgroundProcessActivity";
    String APP_LOGIN_ACTIVITY = APP + "/LoginActivity";
    String APP_INVITATION_CODE_ACTIVITY = APP + "/InvitationCodeActivity";
    String APP_FORGET_PASSWORD_ACTIVITY = APP + "/ForgetPasswordActivity";
    String APP_RESET_PASSWORD_ACTIVITY = APP + "/ResetPasswordActivity";
    String APP_USER_INFO_INPUT_ACTIVITY = APP + "/UserInfoInputActivity";
    String APP_MAIN_ACTIVITY = APP + "/MainActivity";
    String APP_INTRODUCE_ACTIVITY = APP + "/IntroduceActivity";
    String APP_GUIDE_ACTIVITY = APP + "/GuideActivity";
    String APP_SPLASH_ACTIVITY = APP + "/SplashActivity";
    String APP_WX_PAY_ENTRY_ACTIVITY = APP + "/WXPayEntryActivity";
    String APP_CROP_ACTIVITY = APP + "/CropActivity";
    String APP_WEB_ACTIVITY = APP + "/WebActivity";

    /**
     * Device pages share the "/device" root, e.g. DEVICE_ALARM_SETTING is
     * "/device/DeviceAlarmSetting".
     */
    String DEVICE = "/device";
    String DEVICE_FRAGMENT = DEVICE + "/DeviceFragment";
    String DEVICE_LIST = DEVICE + "/DeviceList";
    String DEVICE_SCAN = DEVICE + "/DeviceScan";
    String DEVICE_CONNECT = DEVICE + "/DeviceConnect";
    String DEVICE_DIAL = DEVICE + "/Dial";
    String DEVICE_MY_DIAL = DEVICE + "/DeviceMyDial";
    String DEVICE_CUSTOM_DIAL = DEVICE + "/DeviceCustomDial";
    String DEVICE_ALARM = DEVICE + "/DeviceAlarm";
    String DEVICE_DRINK_WATER = DEVICE + "/DeviceDrinkWater";
    String DEVICE_MEETING = DEVICE + "/DeviceMeeting";
    String DEVICE_SIT = DEVICE + "/DeviceSit";
    String DEVICE_HAND_WASHING = DEVICE + "/DeviceHandWashing";
    String DEVICE_ALARM_SETTING = DEVICE + "/DeviceAlarmSetting";
    String DEVICE_CALL_REMIND = DEVICE + "/DeviceCallRemind";
    String DEVICE_NOTIFICATION_REMIND = DEVICE + "/DeviceNotificationRemind";
    /**
     * This constant resolves to "/device/DevicePulseTest", not a segment matching its own name.
     */
    String DEVICE_HEART_RATE_TEST = DEVICE + "/DevicePulseTest";
    String DEVICE_DIAL_SYNC = DEVICE + "/DialSync";
    String DEVICE_WATCH_GALLERY = DEVICE + "/WatchGallery";
    String DEVICE_TAKE_PICTURE = DEVICE + "/DeviceTakePicture";
    String DEVICE_WRIST_LIGHT = DEVICE + "/DeviceWristLight";
    String DEVICE_NOT_DISTURB = DEVICE + "/DeviceNotDisturb";
    String DEVICE_TAKE_MEDICINE = DEVICE + "/DeviceTakeMedicine";
    String DEVICE_ADD_CONTACTS = DEVICE + "/AddContacts";
    String DEVICE_SCREEN_TIME = DEVICE + "/DeviceScreenTime";

    /**
     * Sharing routes; SHARE_PROVIDER resolves to "/share/ShareProvider".
     */
    String SHARE = "/share";
    String SHARE_POSTER_SHARING = SHARE + "/PosterSharing";
    String SHARE_POSTER_PREVIEW = SHARE + "/PosterPreview";
    String SHARE_PROVIDER = SHARE + "/ShareProvider";

    String SPORT = "/sport";
    String SPORT_FRAGMENT = SPORT + "/SportFragment";
    String SPORT_DETAILS = SPORT + "/SportDetails";

    /**
     * The SPORTS_ constants also build on SPORT, so both groups live under "/sport", e.g.
     * SPORTS_MAP is "/sport/SportsMap".
     */
    String SPORTS_FRAGMENT = SPORT + "/SportsFragment";
    String SPORTS_OUTDOOR_RUN = SPORT + "/SportsOutdoorRun";
    String SPORTS_MAP = SPORT + "/SportsMap";
    String SPORTS_RECORD = SPORT + "/SportsRecord";
    String SPORTS_GPS = SPORT + "/SportsGps";
    String SPORTS_DATA_SAVE = SPORT + "/SportsDataSave";

    /**
     * HOME_RESTING_HEAR_RATE resolves to "/home/RestingHearRate".
     */
    String HOME = "/home";
    String HOME_FRAGMENT = HOME + "/HomeFragment";
    String HOME_RESTING_HEAR_RATE = HOME + "/RestingHearRate";
    String HOME_GPS_UPDATE = HOME + "/GpsUpdate";
    String HOME_CARD_MANAGE = HOME + "/CardManage";

    /**
     * A root with no child paths in this interface.
     */
    String SERVICE = "/service";
}
