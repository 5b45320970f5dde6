/*
 * Keeps the app's settings in one private SharedPreferences file, reached through a single lazily
 * built instance that getInstance() creates from the context Utils.getApp() returns. Each value
 * has its own key constant. Most keys have a getter that passes SharedPreferences a fixed default,
 * so a key never written reads as that default, and a setter that writes it with apply(). The
 * grouped setters near the end write several keys through one editor, so those keys change
 * together. getUUID is the only getter that also writes: it stores a random identifier the first
 * time it finds none. A key must be read with the same type it was written with, because the typed
 * getters of SharedPreferences throw on a mismatch.
 */
package com.lw.commonsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.lw.commonsdk.R;

import java.util.UUID;

/**
 * 描述 应用配置 (one SharedPreferences file): account and profile, units, goals, the bound watch and
 * its reminder settings.
 */
public class SharedPreferencesUtil {

    /**
     * Every key below lives in this one file, so renaming it leaves the values saved under the old
     * name unread and sends every getter back to its default.
     */
    private static final String FILE_NAME = "torrevik_config";

    /** 2000-01-01 00:00 UTC in milliseconds, the birthday shown before the user picks one. */
    private static final long DEFAULT_BIRTHDAY = 946684800000L;
    /**
     * Shared default of both height entries: getUserHeightValue returns 170, and getUserHeight
     * builds "170cm" from it, so changing this moves both defaults together.
     */
    private static final int DEFAULT_HEIGHT_VALUE = 170;

    /**
     * Each key string is the name stored in the file. Changing one orphans the value already
     * saved, so the getter falls back to its default. Storing a different type under an existing
     * key makes the typed getter throw ClassCastException on old data.
     */
    private static final String KEY_LOGIN = "login";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_USER_GUIDE = "user_guide";
    /**
     * Read with a default of true, unlike the login and guide flags above it, which default to
     * false.
     */
    private static final String KEY_FIRST_INSTALL = "first_install";
    private static final String KEY_USER_COMPATIBLE = "user_compatible";
    private static final String KEY_NEED_SYNC_DATA = "need_sync_data";
    /**
     * Holds the login token that getUserToken and getAccessToken both read.
     */
    private static final String KEY_USER_TOKEN = "user_token";
    /**
     * Written only by getUUID, the first time it finds the entry empty.
     */
    private static final String KEY_UUID = "uuid";
    private static final String KEY_USER_ACCOUNT = "user_account";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_AVATARS = "user_avatars";
    private static final String KEY_USER_SEX = "user_sex";
    private static final String KEY_USER_BIRTHDAY = "user_birthday";
    /**
     * Two height entries are kept: the text with its unit under KEY_USER_HEIGHT, and the int in cm
     * under KEY_USER_HEIGHT_VALUE. Writing one never updates the other.
     */
    private static final String KEY_USER_HEIGHT = "user_height";
    private static final String KEY_USER_HEIGHT_VALUE = "user_height_value";
    private static final String KEY_USER_WEIGHT = "user_weight";
    private static final String KEY_USER_WEAR_HAND = "user_wear_hand";
    private static final String KEY_USER_JOIN_TIME = "user_join_time";
    private static final String KEY_AUTHORIZE = "authorize";
    /**
     * The unit system has three separate entries (label, distance unit, weight unit). None of
     * their setters updates the others.
     */
    private static final String KEY_LABEL = "label";
    private static final String KEY_LABEL_DISTANCE = "label_distance";
    private static final String KEY_LABEL_WEIGHT = "label_weight";
    private static final String KEY_CENTIGRADE_UNIT = "centigrade_unit";
    private static final String KEY_TIME_24_STYLE = "time_24_style";
    private static final String KEY_MAP_STYLE = "map_style";
    /**
     * Daily goal entries, stored as ints with their defaults in the getters below.
     */
    private static final String KEY_USER_FLAG_STEP = "user_flag_step";
    private static final String KEY_USER_FLAG_DISTANCE = "user_flag_distance";
    private static final String KEY_USER_FLAG_CAL = "user_flag_cal";
    private static final String KEY_TARGET_REMINDER = "target_reminder";
    private static final String KEY_NOW_STEP = "now_step";
    private static final String KEY_SDK_TYPE = "sdk_type";
    private static final String KEY_DEVICE_NUM = "device_num";
    private static final String KEY_LAST_DEVICE_NUM = "last_device_num";
    private static final String KEY_CONNECT_NAME = "connect_name";
    private static final String KEY_CONNECT_STATE = "connect_state";
    private static final String KEY_BLUETOOTH_ADDRESS = "bluetooth_address";
    private static final String KEY_LAST_BLUETOOTH_ADDRESS = "last_bluetooth_address";
    private static final String KEY_COOL_HOT_ADDRESS = "cool_hot_address";
    private static final String KEY_UNBIND = "unbind";
    private static final String KEY_BIND_DEVICE = "bind_device";
    private static final String KEY_BIND_ID = "bind_id";
    private static final String KEY_FISSION_KEY = "fission_key";
    private static final String KEY_DEVICE_VERSION = "device_version";
    private static final String KEY_NEW_VERSION = "new_version";
    private static final String KEY_OTHER_DEVICE_VERSION = "other_device_version";
    private static final String KEY_OTHER_NEW_VERSION = "other_new_version";
    private static final String KEY_DEVICE_UI_VERSION = "device_ui_version";
    private static final String KEY_DEVICE_UI_ADDRESS = "device_ui_address";
    private static final String KEY_UPDATE_VERSION_URL = "update_version_url";
    private static final String KEY_OTA_TYPE = "ota_type";
    private static final String KEY_UPGRADE_FAIL = "upgrade_fail";
    private static final String KEY_DIAL_LCD = "dial_lcd";
    private static final String KEY_DIAL_VERSION = "dial_version";
    private static final String KEY_SCREEN_TIME = "screen_time";
    private static final String KEY_GUIDE_DEVICE = "guide_device";
    private static final String KEY_GUIDE_NOTIFICATION_REMIND = "guide_notification_remind";
    private static final String KEY_APP_UPDATE_VERSION = "app_update_version";
    private static final String KEY_APP_UPDATE_SHOW_COUNT = "app_update_show_count";
    private static final String KEY_FEEDBACK_LAST_TIME = "feedback_last_time";
    private static final String KEY_LAST_UPLOAD_TIME_DATA = "last_upload_time_data";
    private static final String KEY_EDIT_CARD_SORT = "edit_card_sort";
    private static final String KEY_QUICK_REPLY_HELP = "quick_reply_help";
    private static final String KEY_NOTIFICATION_REMIND = "notification_remind";
    private static final String KEY_SCREEN_REMINDER = "screen_reminder";
    private static final String KEY_CALL_REMIND = "call_remind";
    /**
     * The sit reminder mixes types: start and end are longs, while time, num and period are
     * Strings. The matching getters must stay on those types.
     */
    private static final String KEY_ALARM_REMIND_TYPE = "alarm_remind_type";
    private static final String KEY_SITTING = "sitting";
    private static final String KEY_SIT_START = "sit_start";
    private static final String KEY_SIT_END = "sit_end";
    private static final String KEY_SIT_TIME = "sit_time";
    private static final String KEY_SIT_NUM = "sit_num";
    private static final String KEY_SIT_PERIOD = "sit_period";
    private static final String KEY_LUNCH_BREAK_REMIND = "lunch_break_remind";
    private static final String KEY_DRINK_WATER_REMIND = "drink_water_remind";
    private static final String KEY_DRINK_WATER_START = "drink_water_start";
    private static final String KEY_DRINK_WATER_END = "drink_water_end";
    private static final String KEY_DRINK_WATER_PERIOD = "drink_water_period";
    /**
     * Stored as a String, while KEY_TAKE_MEDICINE_TIME and KEY_HEALTH_TIME hold ints. Keep each
     * getter and setter on its key's type.
     */
    private static final String KEY_DRINK_WATER_TIME = "drink_water_time";
    private static final String KEY_HAND_WASHING_REMIND = "hand_washing_remind";
    private static final String KEY_HAND_WASHING_START = "hand_washing_start";
    private static final String KEY_HAND_WASHING_END = "hand_washing_end";
    private static final String KEY_HAND_WASHING_TIME = "hand_washing_time";
    private static final String KEY_MEETING_REMIND = "meeting_remind";
    private static final String KEY_MEETING_START = "meeting_start";
    private static final String KEY_TAKE_MEDICINE_REMIND = "take_medicine_remind";
    private static final String KEY_TAKE_MEDICINE_START = "take_medicine_start";
    private static final String KEY_TAKE_MEDICINE_END = "take_medicine_end";
    private static final String KEY_TAKE_MEDICINE_TIME = "take_medicine_time";
    private static final String KEY_DND_REMIND = "dnd_remind";
    private static final String KEY_DND_START = "dnd_start";
    private static final String KEY_DND_END = "dnd_end";
    private static final String KEY_WRIST_LIGHT = "wrist_light";
    private static final String KEY_WRIST_LIGHT_START = "wrist_light_start";
    private static final String KEY_WRIST_LIGHT_END = "wrist_light_end";
    private static final String KEY_HEALTH_REMIND = "health_remind";
    private static final String KEY_HEALTH_START = "health_start";
    private static final String KEY_HEALTH_END = "health_end";
    private static final String KEY_HEALTH_TIME = "health_time";
    private static final String KEY_BLOOD_OXYGEN_REMIND = "blood_oxygen_remind";
    private static final String KEY_MENTAL_STRESS_REMIND = "mental_stress_remind";
    private static final String KEY_SPORT_HEART_RATE_REMINDER = "sport_heart_rate_reminder";
    private static final String KEY_HEART_RATE_LIMIT = "heart_rate_limit";
    private static final String KEY_MENSTRUAL_LATEST = "menstrual_latest";
    private static final String KEY_MENSTRUAL_DAYS = "menstrual_days";
    private static final String KEY_MENSTRUAL_INTERVAL = "menstrual_interval";
    private static final String KEY_MENSTRUAL_MODE = "menstrual_mode";
    private static final String KEY_DUE_DATE = "due_date";
    private static final String KEY_MENSTRUAL_REMIND = "menstrual_remind";
    private static final String KEY_MENSTRUAL_ADVANCE = "menstrual_advance";
    private static final String KEY_PREGNANCY_REMIND_TYPE = "pregnancy_remind_type";
    private static final String KEY_MENSTRUAL_REMIND_TIME = "menstrual_remind_time";
    /**
     * Longitude and latitude are stored as text, written together by setLocation.
     */
    private static final String KEY_LNG = "lng";
    private static final String KEY_LAT = "lat";

    /**
     * volatile makes a thread that sees a non-null value also see the fully built object.
     * Double-checked locking in getInstance needs that guarantee.
     */
    private static volatile SharedPreferencesUtil sInstance;

    /**
     * Set once in the constructor. SharedPreferences keeps the file's contents in memory, so a
     * read right after an apply() already sees the new value.
     */
    private final SharedPreferences mSharedPreferences;

    /**
     * Private, so getInstance is the only way to build the object.
     */
    private SharedPreferencesUtil(Context context) {
        // MODE_PRIVATE keeps the file to this app. The same name always gives back the same
        // SharedPreferences object within the process.
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the one shared instance and builds it on the first call. The Application must
     * already be reachable through Utils.getApp() by then.
     */
    public static SharedPreferencesUtil getInstance() {
        // Lock-free fast path: once the instance exists, no caller synchronizes again.
        if (sInstance == null) {
            synchronized (SharedPreferencesUtil.class) {
                // Two threads can both pass the first check. The one that enters the lock second
                // finds the instance already set and builds no second one.
                if (sInstance == null) {
                    // Uses the app-wide context from Utils.getApp(). The object it builds then
                    // stays for the life of the process.
                    sInstance = new SharedPreferencesUtil(Utils.getApp());
                }
            }
        }
        return sInstance;
    }

    /**
     * Identifier of this installation, sent as userIdentify for the device login. Made once and
     * kept.
     */
    public String getUUID() {
        // An empty string, not null, stands for "not yet made".
        String uuid = mSharedPreferences.getString(KEY_UUID, "");
        // StringUtils.isEmpty is true for null and for "", so an entry that holds an empty string
        // is also replaced.
        if (StringUtils.isEmpty(uuid)) {
            // A random UUID in its 36-character text form with hyphens.
            uuid = UUID.randomUUID().toString();
            // apply() updates memory at once and writes to disk later, so a second call in the
            // same process returns this same value even before the write ends. Clearing the app's
            // data makes a new one.
            mSharedPreferences.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    /**
     * The bearer token of the requests: the token of the last login (the same one
     * {@link #getUserToken()} returns).
     */
    public String getAccessToken() {
        // Returns "" rather than null when no token is stored, so callers must test for an empty
        // string.
        return getUserToken();
    }

    public boolean isLogin() {
        // False until setLogin(true) is written, and again after setLogin(false).
        return mSharedPreferences.getBoolean(KEY_LOGIN, false);
    }

    public void setLogin(boolean value) {
        // Like every setter here, apply() returns at once. The disk write happens later and
        // reports no failure.
        mSharedPreferences.edit().putBoolean(KEY_LOGIN, value).apply();
    }

    /** True once the profile (sex, birthday, height, weight) is filled in. */
    public boolean isUserInfo() {
        // False until a caller writes true.
        return mSharedPreferences.getBoolean(KEY_USER_INFO, false);
    }

    public void setUserInfo(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_USER_INFO, value).apply();
    }

    public boolean isUserGuide() {
        return mSharedPreferences.getBoolean(KEY_USER_GUIDE, false);
    }

    public void setUserGuide(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_USER_GUIDE, value).apply();
    }

    public boolean isFirstInstall() {
        // Defaults to true: a fresh install, where the key is absent, reads true until
        // setFirstInstall(false) is stored.
        return mSharedPreferences.getBoolean(KEY_FIRST_INSTALL, true);
    }

    public void setFirstInstall(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_FIRST_INSTALL, value).apply();
    }

    public boolean isUserCompatible() {
        return mSharedPreferences.getBoolean(KEY_USER_COMPATIBLE, false);
    }

    public void setUserCompatible(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_USER_COMPATIBLE, value).apply();
    }

    public void setNeedSyncData(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_NEED_SYNC_DATA, value).apply();
    }

    public String getUserToken() {
        // Empty string when no token has been saved.
        return mSharedPreferences.getString(KEY_USER_TOKEN, "");
    }

    public void setUserToken(String value) {
        // Passing null to putString removes the entry, so getUserToken then returns "" again.
        mSharedPreferences.edit().putString(KEY_USER_TOKEN, value).apply();
    }

    public String getUserAccount() {
        return mSharedPreferences.getString(KEY_USER_ACCOUNT, "");
    }

    public void setUserAccount(String value) {
        mSharedPreferences.edit().putString(KEY_USER_ACCOUNT, value).apply();
    }

    public String getUserId() {
        // The user id is kept as text, not as a number.
        return mSharedPreferences.getString(KEY_USER_ID, "");
    }

    public void setUserId(String value) {
        mSharedPreferences.edit().putString(KEY_USER_ID, value).apply();
    }

    public String getUserName() {
        return mSharedPreferences.getString(KEY_USER_NAME, "");
    }

    public void setUserName(String value) {
        mSharedPreferences.edit().putString(KEY_USER_NAME, value).apply();
    }

    public String getUserAvatars() {
        return mSharedPreferences.getString(KEY_USER_AVATARS, "");
    }

    public void setUserAvatars(String value) {
        mSharedPreferences.edit().putString(KEY_USER_AVATARS, value).apply();
    }

    /** 1 man, 0 woman; man is the preselected choice of the profile wizard. */
    public int getUserSex() {
        // The default is 1, so a user who never chose reads as 1. The meaning of 0 and 1 lives
        // only in the callers.
        return mSharedPreferences.getInt(KEY_USER_SEX, 1);
    }

    public void setUserSex(int value) {
        mSharedPreferences.edit().putInt(KEY_USER_SEX, value).apply();
    }

    public long getUserBirthday() {
        // Falls back to DEFAULT_BIRTHDAY when nothing is saved.
        return mSharedPreferences.getLong(KEY_USER_BIRTHDAY, DEFAULT_BIRTHDAY);
    }

    public void setUserBirthday(long value) {
        // Takes any long. getUserBirthday returns it as stored, and its fallback,
        // DEFAULT_BIRTHDAY, is in epoch milliseconds.
        mSharedPreferences.edit().putLong(KEY_USER_BIRTHDAY, value).apply();
    }

    /** Height as shown, with its unit ("170cm" or "67in"). */
    public String getUserHeight() {
        // The default is built as 170 + "cm", giving "170cm". It has no link to the saved int, so
        // this text and getUserHeightValue can disagree.
        return mSharedPreferences.getString(KEY_USER_HEIGHT, DEFAULT_HEIGHT_VALUE + "cm");
    }

    public void setUserHeight(String value) {
        // Does not touch KEY_USER_HEIGHT_VALUE. Callers that change the height need to call
        // setUserHeightValue as well.
        mSharedPreferences.edit().putString(KEY_USER_HEIGHT, value).apply();
    }

    /** Height in cm. */
    public int getUserHeightValue() {
        // Returns 170 when unset, the same number as in the text default of getUserHeight.
        return mSharedPreferences.getInt(KEY_USER_HEIGHT_VALUE, DEFAULT_HEIGHT_VALUE);
    }

    public void setUserHeightValue(int value) {
        mSharedPreferences.edit().putInt(KEY_USER_HEIGHT_VALUE, value).apply();
    }

    /** Weight as shown, value followed by the weight label. */
    public String getUserWeight() {
        // The default "60.0kg" is a fixed literal, not built from getLabelWeight, so it shows kg
        // even when "lb" is the stored weight label.
        return mSharedPreferences.getString(KEY_USER_WEIGHT, "60.0kg");
    }

    public void setUserWeight(String value) {
        mSharedPreferences.edit().putString(KEY_USER_WEIGHT, value).apply();
    }

    /** 0 left hand, 1 right hand. */
    public int getUserWearHand() {
        // Returns 0 when nothing is saved.
        return mSharedPreferences.getInt(KEY_USER_WEAR_HAND, 0);
    }

    public void setUserWearHand(int value) {
        mSharedPreferences.edit().putInt(KEY_USER_WEAR_HAND, value).apply();
    }

    public long getUserJoinTime() {
        // 0 when never set.
        return mSharedPreferences.getLong(KEY_USER_JOIN_TIME, 0L);
    }

    public void setUserJoinTime(long value) {
        mSharedPreferences.edit().putLong(KEY_USER_JOIN_TIME, value).apply();
    }

    public boolean isAuthorize() {
        return mSharedPreferences.getBoolean(KEY_AUTHORIZE, false);
    }

    public void setAuthorize(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_AUTHORIZE, value).apply();
    }

    /** Unit system as shown (public_metric or public_british). */
    public String getLabel() {
        // When nothing is saved, the default comes from the string resource in the current
        // language at each read. Once set, the stored text stays in the language it was written
        // in.
        return mSharedPreferences.getString(KEY_LABEL, StringUtils.getString(R.string.public_metric));
    }

    public void setLabel(String value) {
        mSharedPreferences.edit().putString(KEY_LABEL, value).apply();
    }

    /** "km" or "mi". */
    public String getLabelDistance() {
        // The default "km" holds even when getLabel returns the British label. The three unit
        // entries are kept in step only by their callers.
        return mSharedPreferences.getString(KEY_LABEL_DISTANCE, "km");
    }

    public void setLabelDistance(String value) {
        mSharedPreferences.edit().putString(KEY_LABEL_DISTANCE, value).apply();
    }

    /** "kg" or "lb". */
    public String getLabelWeight() {
        // Defaults to "kg", whatever getLabel returns.
        return mSharedPreferences.getString(KEY_LABEL_WEIGHT, "kg");
    }

    public void setLabelWeight(String value) {
        mSharedPreferences.edit().putString(KEY_LABEL_WEIGHT, value).apply();
    }

    public boolean isCentigradeUnit() {
        // true when unset, and false only once a caller writes false.
        return mSharedPreferences.getBoolean(KEY_CENTIGRADE_UNIT, true);
    }

    public void setCentigradeUnit(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_CENTIGRADE_UNIT, value).apply();
    }

    public boolean is24TimeStyle() {
        // Defaults to true, like the centigrade flag.
        return mSharedPreferences.getBoolean(KEY_TIME_24_STYLE, true);
    }

    public void set24TimeStyle(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_TIME_24_STYLE, value).apply();
    }

    public void setMapStyle(int value) {
        // Stored as an int under KEY_MAP_STYLE.
        mSharedPreferences.edit().putInt(KEY_MAP_STYLE, value).apply();
    }

    public int getUserFlagStep() {
        // Step goal, 8000 when unset.
        return mSharedPreferences.getInt(KEY_USER_FLAG_STEP, 8000);
    }

    public void setUserFlagStep(int value) {
        mSharedPreferences.edit().putInt(KEY_USER_FLAG_STEP, value).apply();
    }

    /** Distance goal in metres. */
    public int getUserFlagDistance() {
        // 5000 m, that is 5 km, when unset.
        return mSharedPreferences.getInt(KEY_USER_FLAG_DISTANCE, 5000);
    }

    public void setUserFlagDistance(int value) {
        mSharedPreferences.edit().putInt(KEY_USER_FLAG_DISTANCE, value).apply();
    }

    /** Calorie goal in kcal. */
    public int getUserFlagCal() {
        // 300 when unset.
        return mSharedPreferences.getInt(KEY_USER_FLAG_CAL, 300);
    }

    public void setUserFlagCal(int value) {
        mSharedPreferences.edit().putInt(KEY_USER_FLAG_CAL, value).apply();
    }

    public boolean isTargetReminder() {
        // Off until set.
        return mSharedPreferences.getBoolean(KEY_TARGET_REMINDER, false);
    }

    public void setTargetReminder(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_TARGET_REMINDER, value).apply();
    }

    public int getNowStep() {
        // 0 when never written. The value stays in the file across restarts until it is
        // overwritten.
        return mSharedPreferences.getInt(KEY_NOW_STEP, 0);
    }

    public void setNowStep(int value) {
        mSharedPreferences.edit().putInt(KEY_NOW_STEP, value).apply();
    }

    public int getSdkType() {
        // 0 when unset. The meaning of other values is left to the callers.
        return mSharedPreferences.getInt(KEY_SDK_TYPE, 0);
    }

    public void setSdkType(int value) {
        mSharedPreferences.edit().putInt(KEY_SDK_TYPE, value).apply();
    }

    public String getDeviceNum() {
        // Empty when no device number is stored.
        return mSharedPreferences.getString(KEY_DEVICE_NUM, "");
    }

    public void setDeviceNum(String value) {
        mSharedPreferences.edit().putString(KEY_DEVICE_NUM, value).apply();
    }

    public String getLastDeviceNum() {
        // A separate entry: writing the current device number never copies it here, so callers set
        // both.
        return mSharedPreferences.getString(KEY_LAST_DEVICE_NUM, "");
    }

    public void setLastDeviceNum(String value) {
        mSharedPreferences.edit().putString(KEY_LAST_DEVICE_NUM, value).apply();
    }

    /**
     * Empty when no name is stored.
     */
    public String getConnectName() {
        return mSharedPreferences.getString(KEY_CONNECT_NAME, "");
    }

    public void setConnectName(String value) {
        mSharedPreferences.edit().putString(KEY_CONNECT_NAME, value).apply();
    }

    /** 0 no device, 1 connected, 2 disconnected, 3 connecting. */
    public int getConnectState() {
        return mSharedPreferences.getInt(KEY_CONNECT_STATE, 0);
    }

    public void setConnectState(int value) {
        // Persisted, so after a restart this returns the last stored state until it is written
        // again.
        mSharedPreferences.edit().putInt(KEY_CONNECT_STATE, value).apply();
    }

    public String getBluetoothAddress() {
        // Empty string when no address is saved. Callers test for empty, not null.
        return mSharedPreferences.getString(KEY_BLUETOOTH_ADDRESS, "");
    }

    public void setBluetoothAddress(String value) {
        mSharedPreferences.edit().putString(KEY_BLUETOOTH_ADDRESS, value).apply();
    }

    public String getLastBluetoothAddress() {
        // Kept apart from the current address. Each setter writes only its own key.
        return mSharedPreferences.getString(KEY_LAST_BLUETOOTH_ADDRESS, "");
    }

    public void setLastBluetoothAddress(String value) {
        mSharedPreferences.edit().putString(KEY_LAST_BLUETOOTH_ADDRESS, value).apply();
    }

    public String getCoolHotAddress() {
        // Empty when unset.
        return mSharedPreferences.getString(KEY_COOL_HOT_ADDRESS, "");
    }

    public void setCoolHotAddress(String value) {
        mSharedPreferences.edit().putString(KEY_COOL_HOT_ADDRESS, value).apply();
    }

    /** True while no watch is bound. */
    public boolean isUnbind() {
        // Defaults to true, while isBindDevice defaults to false. These are two separate entries,
        // and neither setter changes the other.
        return mSharedPreferences.getBoolean(KEY_UNBIND, true);
    }

    public void setUnbind(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_UNBIND, value).apply();
    }

    public boolean isBindDevice() {
        return mSharedPreferences.getBoolean(KEY_BIND_DEVICE, false);
    }

    public void setBindDevice(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_BIND_DEVICE, value).apply();
    }

    public int getBindId() {
        // 0 when no bind id is saved.
        return mSharedPreferences.getInt(KEY_BIND_ID, 0);
    }

    public void setBindId(int value) {
        mSharedPreferences.edit().putInt(KEY_BIND_ID, value).apply();
    }

    public String getFissionKey() {
        // Empty when unset.
        return mSharedPreferences.getString(KEY_FISSION_KEY, "");
    }

    public void setFissionKey(String value) {
        mSharedPreferences.edit().putString(KEY_FISSION_KEY, value).apply();
    }

    public String getDeviceVersion() {
        // Version entries all default to "" when the key is absent.
        return mSharedPreferences.getString(KEY_DEVICE_VERSION, "");
    }

    public void setDeviceVersion(String value) {
        mSharedPreferences.edit().putString(KEY_DEVICE_VERSION, value).apply();
    }

    public String getNewVersion() {
        return mSharedPreferences.getString(KEY_NEW_VERSION, "");
    }

    public void setNewVersion(String value) {
        mSharedPreferences.edit().putString(KEY_NEW_VERSION, value).apply();
    }

    public String getOtherDeviceVersion() {
        return mSharedPreferences.getString(KEY_OTHER_DEVICE_VERSION, "");
    }

    public void setOtherDeviceVersion(String value) {
        mSharedPreferences.edit().putString(KEY_OTHER_DEVICE_VERSION, value).apply();
    }

    public String getOtherNewVersion() {
        // Empty when unset, like the other version strings.
        return mSharedPreferences.getString(KEY_OTHER_NEW_VERSION, "");
    }

    public void setOtherNewVersion(String value) {
        mSharedPreferences.edit().putString(KEY_OTHER_NEW_VERSION, value).apply();
    }

    public String getDeviceUiVersion() {
        return mSharedPreferences.getString(KEY_DEVICE_UI_VERSION, "");
    }

    public void setDeviceUiVersion(String value) {
        mSharedPreferences.edit().putString(KEY_DEVICE_UI_VERSION, value).apply();
    }

    public String getDeviceUiAddress() {
        return mSharedPreferences.getString(KEY_DEVICE_UI_ADDRESS, "");
    }

    public void setDeviceUiAddress(String value) {
        mSharedPreferences.edit().putString(KEY_DEVICE_UI_ADDRESS, value).apply();
    }

    public String getUpdateVersionUrl() {
        // Empty when no URL is stored.
        return mSharedPreferences.getString(KEY_UPDATE_VERSION_URL, "");
    }

    public void setUpdateVersionUrl(String value) {
        mSharedPreferences.edit().putString(KEY_UPDATE_VERSION_URL, value).apply();
    }

    public int getOtaType() {
        // 0 when unset.
        return mSharedPreferences.getInt(KEY_OTA_TYPE, 0);
    }

    public void setOtaType(int value) {
        mSharedPreferences.edit().putInt(KEY_OTA_TYPE, value).apply();
    }

    public boolean isUpgradeFail() {
        // False until a caller writes true.
        return mSharedPreferences.getBoolean(KEY_UPGRADE_FAIL, false);
    }

    public void setUpgradeFail(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_UPGRADE_FAIL, value).apply();
    }

    public String getDialLcd() {
        // Empty when unset.
        return mSharedPreferences.getString(KEY_DIAL_LCD, "");
    }

    public void setDialLcd(String value) {
        mSharedPreferences.edit().putString(KEY_DIAL_LCD, value).apply();
    }

    public String getDialVersion() {
        // Empty when unset.
        return mSharedPreferences.getString(KEY_DIAL_VERSION, "");
    }

    public void setDialVersion(String value) {
        mSharedPreferences.edit().putString(KEY_DIAL_VERSION, value).apply();
    }

    /** Screen-on time in seconds (5 to 30). */
    public int getScreenTime() {
        return mSharedPreferences.getInt(KEY_SCREEN_TIME, 5);
    }

    /**
     * Stores any int. The 5 to 30 range is not enforced here.
     */
    public void setScreenTime(int value) {
        mSharedPreferences.edit().putInt(KEY_SCREEN_TIME, value).apply();
    }

    public boolean getGuideDevice() {
        // A boolean getter with a get prefix. It defaults to true until setGuideDevice(false) is
        // stored.
        return mSharedPreferences.getBoolean(KEY_GUIDE_DEVICE, true);
    }

    public void setGuideDevice(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_GUIDE_DEVICE, value).apply();
    }

    public boolean getGuideNotificationRemind() {
        // Defaults to true, like getGuideDevice.
        return mSharedPreferences.getBoolean(KEY_GUIDE_NOTIFICATION_REMIND, true);
    }

    public void setGuideNotificationRemind(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_GUIDE_NOTIFICATION_REMIND, value).apply();
    }

    public String getAppUpdateVersion() {
        // Empty when unset.
        return mSharedPreferences.getString(KEY_APP_UPDATE_VERSION, "");
    }

    public void setAppUpdateVersion(String value) {
        mSharedPreferences.edit().putString(KEY_APP_UPDATE_VERSION, value).apply();
    }

    public int getAppUpdateShowCount() {
        // 0 when unset. Callers raise it through setAppUpdateShowCount, since this class only
        // stores the number.
        return mSharedPreferences.getInt(KEY_APP_UPDATE_SHOW_COUNT, 0);
    }

    public void setAppUpdateShowCount(int value) {
        mSharedPreferences.edit().putInt(KEY_APP_UPDATE_SHOW_COUNT, value).apply();
    }

    public long getFeedbackLastTime() {
        // 0 when no time has been stored.
        return mSharedPreferences.getLong(KEY_FEEDBACK_LAST_TIME, 0L);
    }

    public void setFeedbackLastTime(long value) {
        mSharedPreferences.edit().putLong(KEY_FEEDBACK_LAST_TIME, value).apply();
    }

    public long getLastUploadTimeData() {
        // 0 when no upload time has been stored.
        return mSharedPreferences.getLong(KEY_LAST_UPLOAD_TIME_DATA, 0L);
    }

    public void setLastUploadTimeData(long value) {
        mSharedPreferences.edit().putLong(KEY_LAST_UPLOAD_TIME_DATA, value).apply();
    }

    public boolean getEditCardSort() {
        // False when unset.
        return mSharedPreferences.getBoolean(KEY_EDIT_CARD_SORT, false);
    }

    public void setEditCardSort(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_EDIT_CARD_SORT, value).apply();
    }

    public boolean isQuickReplyHelp() {
        // Defaults to true, unlike the reminder switches that follow.
        return mSharedPreferences.getBoolean(KEY_QUICK_REPLY_HELP, true);
    }

    public void setQuickReplyHelp(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_QUICK_REPLY_HELP, value).apply();
    }

    public boolean isNotificationRemind() {
        // Reminder switches default to false when unset.
        return mSharedPreferences.getBoolean(KEY_NOTIFICATION_REMIND, false);
    }

    public void setNotificationRemind(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_NOTIFICATION_REMIND, value).apply();
    }

    public boolean isScreenReminder() {
        return mSharedPreferences.getBoolean(KEY_SCREEN_REMINDER, false);
    }

    public void setScreenReminder(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_SCREEN_REMINDER, value).apply();
    }

    public boolean isCallRemind() {
        return mSharedPreferences.getBoolean(KEY_CALL_REMIND, false);
    }

    public void setCallRemind(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_CALL_REMIND, value).apply();
    }

    public int getAlarmRemindType() {
        // 0 when unset.
        return mSharedPreferences.getInt(KEY_ALARM_REMIND_TYPE, 0);
    }

    public void setAlarmRemindType(int value) {
        mSharedPreferences.edit().putInt(KEY_ALARM_REMIND_TYPE, value).apply();
    }

    public boolean isSitting() {
        // Off until set.
        return mSharedPreferences.getBoolean(KEY_SITTING, false);
    }

    public void setSitting(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_SITTING, value).apply();
    }

    public long getSitStart() {
        // 0 when no start has been stored.
        return mSharedPreferences.getLong(KEY_SIT_START, 0L);
    }

    public void setSitStart(long value) {
        mSharedPreferences.edit().putLong(KEY_SIT_START, value).apply();
    }

    public long getSitEnd() {
        // 0 when no end has been stored.
        return mSharedPreferences.getLong(KEY_SIT_END, 0L);
    }

    public void setSitEnd(long value) {
        mSharedPreferences.edit().putLong(KEY_SIT_END, value).apply();
    }

    /** Interval in minutes as text; the screen's default 60 until one is picked. */
    public String getSitTime() {
        return mSharedPreferences.getString(KEY_SIT_TIME, "60");
    }

    public void setSitTime(String value) {
        // Stored as text, so it must stay a String. Reading this key with getInt would throw.
        mSharedPreferences.edit().putString(KEY_SIT_TIME, value).apply();
    }

    public String getSitNum() {
        // Empty string when unset.
        return mSharedPreferences.getString(KEY_SIT_NUM, "");
    }

    public void setSitNum(String value) {
        mSharedPreferences.edit().putString(KEY_SIT_NUM, value).apply();
    }

    public String getSitPeriod() {
        // Empty string when unset.
        return mSharedPreferences.getString(KEY_SIT_PERIOD, "");
    }

    public void setSitPeriod(String value) {
        mSharedPreferences.edit().putString(KEY_SIT_PERIOD, value).apply();
    }

    public boolean isLunchBreakRemind() {
        // False when unset.
        return mSharedPreferences.getBoolean(KEY_LUNCH_BREAK_REMIND, false);
    }

    public void setLunchBreakRemind(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_LUNCH_BREAK_REMIND, value).apply();
    }

    public boolean isDrinkWaterRemind() {
        // Written only by setDrinkWaterRemind, which also writes the period and the window.
        return mSharedPreferences.getBoolean(KEY_DRINK_WATER_REMIND, false);
    }

    public long getDrinkWaterStart() {
        // 0 until setDrinkWaterRemind stores a window.
        return mSharedPreferences.getLong(KEY_DRINK_WATER_START, 0L);
    }

    public long getDrinkWaterEnd() {
        return mSharedPreferences.getLong(KEY_DRINK_WATER_END, 0L);
    }

    public String getDrinkWaterPeriod() {
        // Empty until setDrinkWaterRemind stores a period.
        return mSharedPreferences.getString(KEY_DRINK_WATER_PERIOD, "");
    }

    public String getDrinkWaterTime() {
        // A String with its own setter, kept apart from the grouped writer.
        return mSharedPreferences.getString(KEY_DRINK_WATER_TIME, "");
    }

    public void setDrinkWaterTime(String value) {
        mSharedPreferences.edit().putString(KEY_DRINK_WATER_TIME, value).apply();
    }

    public boolean isHandWashingRemind() {
        // Written together with the start and end by setHandWashingRemind.
        return mSharedPreferences.getBoolean(KEY_HAND_WASHING_REMIND, false);
    }

    public long getHandWashingStart() {
        // 0 until setHandWashingRemind stores a start.
        return mSharedPreferences.getLong(KEY_HAND_WASHING_START, 0L);
    }

    public long getHandWashingEnd() {
        return mSharedPreferences.getLong(KEY_HAND_WASHING_END, 0L);
    }

    public String getHandWashingTime() {
        return mSharedPreferences.getString(KEY_HAND_WASHING_TIME, "");
    }

    public void setHandWashingTime(String value) {
        mSharedPreferences.edit().putString(KEY_HAND_WASHING_TIME, value).apply();
    }

    public boolean isMeetingRemind() {
        // Written only by setMeetingRemind, together with the start time.
        return mSharedPreferences.getBoolean(KEY_MEETING_REMIND, false);
    }

    public long getMeetingStart() {
        // 0 until setMeetingRemind stores a start.
        return mSharedPreferences.getLong(KEY_MEETING_START, 0L);
    }

    public boolean isTakeMedicineRemind() {
        // Written by setTakeMedicineRemind.
        return mSharedPreferences.getBoolean(KEY_TAKE_MEDICINE_REMIND, false);
    }

    public long getTakeMedicineStart() {
        // 0 until setTakeMedicineRemind stores a start.
        return mSharedPreferences.getLong(KEY_TAKE_MEDICINE_START, 0L);
    }

    public long getTakeMedicineEnd() {
        // 0 until setTakeMedicineRemind stores an end.
        return mSharedPreferences.getLong(KEY_TAKE_MEDICINE_END, 0L);
    }

    /** Interval in hours (4, 6, 8 or 12). */
    public int getTakeMedicineTime() {
        return mSharedPreferences.getInt(KEY_TAKE_MEDICINE_TIME, 4);
    }

    public void setTakeMedicineTime(int value) {
        // Stores any int. The listed choices are not checked here.
        mSharedPreferences.edit().putInt(KEY_TAKE_MEDICINE_TIME, value).apply();
    }

    public boolean isDndRemind() {
        // Off until set.
        return mSharedPreferences.getBoolean(KEY_DND_REMIND, false);
    }

    public void setDndRemind(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_DND_REMIND, value).apply();
    }

    public long getDndStart() {
        // 0 when unset, the same as DND end, until the setters store a window.
        return mSharedPreferences.getLong(KEY_DND_START, 0L);
    }

    public void setDndStart(long value) {
        mSharedPreferences.edit().putLong(KEY_DND_START, value).apply();
    }

    public long getDndEnd() {
        // 0 when unset.
        return mSharedPreferences.getLong(KEY_DND_END, 0L);
    }

    public void setDndEnd(long value) {
        mSharedPreferences.edit().putLong(KEY_DND_END, value).apply();
    }

    public boolean isWristLight() {
        // Off until set.
        return mSharedPreferences.getBoolean(KEY_WRIST_LIGHT, false);
    }

    public void setWristLight(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_WRIST_LIGHT, value).apply();
    }

    public long getWristLightStart() {
        // 0 when unset.
        return mSharedPreferences.getLong(KEY_WRIST_LIGHT_START, 0L);
    }

    public void setWristLightStart(long value) {
        mSharedPreferences.edit().putLong(KEY_WRIST_LIGHT_START, value).apply();
    }

    public long getWristLightEnd() {
        // 0 when unset.
        return mSharedPreferences.getLong(KEY_WRIST_LIGHT_END, 0L);
    }

    public void setWristLightEnd(long value) {
        mSharedPreferences.edit().putLong(KEY_WRIST_LIGHT_END, value).apply();
    }

    public boolean isHealthRemind() {
        // Off until set.
        return mSharedPreferences.getBoolean(KEY_HEALTH_REMIND, false);
    }

    public void setHealthRemind(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_HEALTH_REMIND, value).apply();
    }

    /**
     * Each of the start and end setters commits on its own, so a reader can see one changed before
     * the other.
     */
    public void setHealthStart(long value) {
        mSharedPreferences.edit().putLong(KEY_HEALTH_START, value).apply();
    }

    public void setHealthEnd(long value) {
        mSharedPreferences.edit().putLong(KEY_HEALTH_END, value).apply();
    }

    /** Measuring interval in minutes. */
    public int getHealthTime() {
        return mSharedPreferences.getInt(KEY_HEALTH_TIME, 60);
    }

    public void setHealthTime(int value) {
        // Stores any int, in the minutes of getHealthTime.
        mSharedPreferences.edit().putInt(KEY_HEALTH_TIME, value).apply();
    }

    public boolean isBloodOxygenRemind() {
        // Off until set.
        return mSharedPreferences.getBoolean(KEY_BLOOD_OXYGEN_REMIND, false);
    }

    public void setBloodOxygenRemind(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_BLOOD_OXYGEN_REMIND, value).apply();
    }

    public boolean isMentalStressRemind() {
        // Off until set.
        return mSharedPreferences.getBoolean(KEY_MENTAL_STRESS_REMIND, false);
    }

    public void setMentalStressRemind(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_MENTAL_STRESS_REMIND, value).apply();
    }

    public boolean isSportHeartRateReminder() {
        // Off until set.
        return mSharedPreferences.getBoolean(KEY_SPORT_HEART_RATE_REMINDER, false);
    }

    public void setSportHeartRateReminder(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_SPORT_HEART_RATE_REMINDER, value).apply();
    }

    /** Heart-rate warning limit in beats per minute (100 to 220). */
    public int getHeartRateLimit() {
        return mSharedPreferences.getInt(KEY_HEART_RATE_LIMIT, 150);
    }

    public void setHeartRateLimit(int value) {
        // Stores any int. The 100 to 220 range of the getter's comment is not enforced here.
        mSharedPreferences.edit().putInt(KEY_HEART_RATE_LIMIT, value).apply();
    }

    /** Start of the latest period (ms). */
    public long getMenstrualLatest() {
        // 0 when no period start is saved.
        return mSharedPreferences.getLong(KEY_MENSTRUAL_LATEST, 0L);
    }

    public void setMenstrualLatest(long value) {
        mSharedPreferences.edit().putLong(KEY_MENSTRUAL_LATEST, value).apply();
    }

    public int getMenstrualDays() {
        // 5 days when unset.
        return mSharedPreferences.getInt(KEY_MENSTRUAL_DAYS, 5);
    }

    public void setMenstrualDays(int value) {
        mSharedPreferences.edit().putInt(KEY_MENSTRUAL_DAYS, value).apply();
    }

    public int getMenstrualInterval() {
        // 28 days when unset.
        return mSharedPreferences.getInt(KEY_MENSTRUAL_INTERVAL, 28);
    }

    public void setMenstrualInterval(int value) {
        mSharedPreferences.edit().putInt(KEY_MENSTRUAL_INTERVAL, value).apply();
    }

    /** Wheel position of the mode; 2 is pregnancy. */
    public int getMenstrualMode() {
        return mSharedPreferences.getInt(KEY_MENSTRUAL_MODE, 0);
    }

    public void setMenstrualMode(int value) {
        // Stores the position as given, with no check against the wheel's size.
        mSharedPreferences.edit().putInt(KEY_MENSTRUAL_MODE, value).apply();
    }

    public long getDueDate() {
        // 0 when no due date is saved.
        return mSharedPreferences.getLong(KEY_DUE_DATE, 0L);
    }

    public void setDueDate(long value) {
        mSharedPreferences.edit().putLong(KEY_DUE_DATE, value).apply();
    }

    public boolean isMenstrualRemind() {
        // The switch and the three fields after it are written only by setMenstrualRemind.
        return mSharedPreferences.getBoolean(KEY_MENSTRUAL_REMIND, false);
    }

    public int getMenstrualAdvance() {
        // 0 days of advance notice when unset.
        return mSharedPreferences.getInt(KEY_MENSTRUAL_ADVANCE, 0);
    }

    public int getPregnancyRemindType() {
        // 0 when unset.
        return mSharedPreferences.getInt(KEY_PREGNANCY_REMIND_TYPE, 0);
    }

    public long getMenstrualRemindTime() {
        // 0 until setMenstrualRemind stores a time.
        return mSharedPreferences.getLong(KEY_MENSTRUAL_REMIND_TIME, 0L);
    }

    public String getLng() {
        // Empty string when no position has been saved. Callers must treat "" as no position
        // before parsing the number.
        return mSharedPreferences.getString(KEY_LNG, "");
    }

    public String getLat() {
        // Empty string when no position has been saved, like getLng.
        return mSharedPreferences.getString(KEY_LAT, "");
    }


    /**
     * Drinking-water reminder: switch, repeat period (week text) and the daily window.
     */
    public void setDrinkWaterRemind(boolean open, String period, long start, long end) {
        // One editor with one apply() makes all four keys change together in memory. A reader
        // never sees the new switch with the old window.
        mSharedPreferences.edit()
                .putBoolean(KEY_DRINK_WATER_REMIND, open)
                .putString(KEY_DRINK_WATER_PERIOD, period)
                .putLong(KEY_DRINK_WATER_START, start)
                .putLong(KEY_DRINK_WATER_END, end)
                .apply();
    }

    public void setHandWashingRemind(boolean open, long start, long end) {
        // The switch and window are committed together. getHandWashingTime keeps its own setter.
        mSharedPreferences.edit()
                .putBoolean(KEY_HAND_WASHING_REMIND, open)
                .putLong(KEY_HAND_WASHING_START, start)
                .putLong(KEY_HAND_WASHING_END, end)
                .apply();
    }

    public void setMeetingRemind(boolean open, long start) {
        // Writes the switch and the start in one commit.
        mSharedPreferences.edit()
                .putBoolean(KEY_MEETING_REMIND, open)
                .putLong(KEY_MEETING_START, start)
                .apply();
    }

    public void setTakeMedicineRemind(boolean open, long start, long end) {
        // The interval, setTakeMedicineTime, is not part of this commit and keeps its own value.
        mSharedPreferences.edit()
                .putBoolean(KEY_TAKE_MEDICINE_REMIND, open)
                .putLong(KEY_TAKE_MEDICINE_START, start)
                .putLong(KEY_TAKE_MEDICINE_END, end)
                .apply();
    }

    /**
     * Period / pregnancy reminder: switch, days of advance notice, pregnancy remind type and the
     * time of day of the reminder.
     */
    public void setMenstrualRemind(boolean open, int advance, int pregnancyRemindType, long remindTime) {
        // Writes the four period and pregnancy reminder keys in one commit, so they always match
        // each other.
        mSharedPreferences.edit()
                .putBoolean(KEY_MENSTRUAL_REMIND, open)
                .putInt(KEY_MENSTRUAL_ADVANCE, advance)
                .putInt(KEY_PREGNANCY_REMIND_TYPE, pregnancyRemindType)
                .putLong(KEY_MENSTRUAL_REMIND_TIME, remindTime)
                .apply();
    }

    /**
     * Keeps the last known position as text, read back by {@link #getLng()} / {@link #getLat()}
     * (weather request and the watch's assisted GPS).
     */
    public void setLocation(Location location) {
        // The location must not be null, or this throws before anything is written.
        // String.valueOf(double) uses a '.' decimal point whatever the locale, for example
        // 121.4737 gives "121.4737". Both values go in one commit, so lng and lat always come from
        // the same fix.
        mSharedPreferences.edit()
                .putString(KEY_LNG, String.valueOf(location.getLongitude()))
                .putString(KEY_LAT, String.valueOf(location.getLatitude()))
                .apply();
    }
}
