/*
 * Cache key names under which shared data such as quick replies are stored.
 */
package com.lw.commonsdk.quick_reply;

public interface CacheDoubleKey {

    String CD_KEY_GPS_SPORT = "gps_sport";

    String CD_KEY_QUICK_REPLY = "quick_reply";

    String CD_KEY_COUNTRY_INFO = "country_info";
    //联系人列表数据
    String CD_KEY_FREQUENT_CONTACTS = "frequent_contacts";
}
