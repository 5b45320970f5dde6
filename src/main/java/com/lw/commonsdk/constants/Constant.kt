/*
 * Groups poster option codes and string keys for stored or passed values, plus the mutable ZH_INIT
 * flag that any code can set at runtime.
 */
package com.lw.commonsdk.constants

/**
 * 存储key
 */
object Constant {
    /**
     * The integer codes 1 to 5 distinguish poster settings and must stay distinct.
     */
    const val POSTER_STYLE = 1//模板样式
    const val POSTER_BACKGROUND = 2
    const val POSTER_FONT = 3
    const val POSTER_DOWNLOAD_FONT = 4
    const val POSTER_COLOR = 5
    const val POSTER_BACKGROUND_PATH = "poster_background_image"
    const val SHARE_IMAGE = "share_image"

    const val EXT_SPORT_DATA = "sport_data"
    const val EXT_RESTING_HEART_RATE_TIME = "resting_heart_rate_time"
    const val A_GPS_TIME = "gps_time"
    //登录类型
    const val LOGIN_TYPE = "login_type"

    //屏幕类型
    const val IS_SCREEN = "is_screen"

    //是否是中文初始化
    var ZH_INIT = false

    const val ANALYTICS_DATA = "analytics_data"
}
