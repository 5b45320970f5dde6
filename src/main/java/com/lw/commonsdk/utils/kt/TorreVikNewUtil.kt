/*
 * Derives device-specific values for the connected watch: a screen-type code from the resolution
 * and shape that the SDK singleton reports, and whether an adapter number is on a fixed list. Both
 * are stateless companion functions. getLcd queries the SDK on each call, so it follows whatever
 * device the SDK currently holds, while getSupportNewCustom depends only on its argument.
 */
package com.lw.commonsdk.utils.kt

import com.lw.commonsdk.sdk.FissionSdk

class TorreVikNewUtil {

    companion object {

        /**
         * Maps the exact width, height and shape triple to a code from 0 to 25, or 26 when no row
         * matches, and returns it as a decimal string; for example, 320 x 320 with shape 0 hits
         * the third row and returns "2".
         */
        fun getLcd(): String {
            var lcd = 0
            val width = FissionSdk.getInstance().getDeviceWidth()
            val height = FissionSdk.getInstance().getDeviceHeight()
            val shape = FissionSdk.getInstance().getShape()
            // Width and height are compared in order, so 240 x 280 gives 7 while 280 x 240 gives
            // 9. The shape must match too: 320 x 320 with shape 1 matches no row and falls through
            // to 26.
            if (width == 240 && height == 240 && shape == 0) { //240 240  0
                lcd = 0
            } else if (width == 240 && height == 240 && shape == 1) {// 240 240  1
                lcd = 1
            } else if (width == 320 && height == 320 && shape == 0) {//320 320  0
                lcd = 2
            } else if (width == 360 && height == 360 && shape == 1) {//360 360  1
                lcd = 3
            } else if (width == 320 && height == 385 && shape == 0) {//320 385  0
                lcd = 4
            } else if (width == 320 && height == 360 && shape == 0) {//320 360  0
                lcd = 5
            } else if (width == 240 && height == 284 && shape == 0) {//240 284  0
                lcd = 6
            } else if (width == 240 && height == 280 && shape == 0) {//240 280  0
                lcd = 7
            } else if (width == 348 && height == 442 && shape == 0) {//348 442  0
                lcd = 8
            } else if (width == 280 && height == 240 && shape == 0) {//280 240  0
                lcd = 9
            } else if (width == 200 && height == 320 && shape == 0) {//200 320  0
                lcd = 10
            } else if (width == 368 && height == 448 && shape == 0) {//368 448  0
                lcd = 11
            } else if (width == 320 && height == 390 && shape == 0) {//320 390  0
                lcd = 12
            } else if (width == 172 && height == 320 && shape == 0) {//172 320  0
                lcd = 13
            } else if (width == 454 && height == 454 && shape == 1) {//454 454  1
                lcd = 14
            } else if (width == 128 && height == 220 && shape == 0) {//128 220  0
                lcd = 15
            } else if (width == 160 && height == 80 && shape == 0) {//160 80   0
                lcd = 16
            } else if (width == 128 && height == 128 && shape == 0) {//128 128  0
                lcd = 17
            } else if (width == 167 && height == 320 && shape == 0) {//167 320  0
                lcd = 18
            } else if (width == 80 && height == 160 && shape == 0) {//80 160   0
                lcd = 19
            } else if (width == 320 && height == 380 && shape == 0) {//320 380  0
                lcd = 20
            } else if (width == 240 && height == 286 && shape == 0) {//240 286  0
                lcd = 21
            } else if (width == 466 && height == 466 && shape == 1) {//466 466  1
                lcd = 22
            } else if (width == 240 && height == 296 && shape == 0) {//240 296  0
                lcd = 23
            } else if (width == 410 && height == 502 && shape == 0) {//410 502  0
                lcd = 24
            } else if (width == 416 && height == 416 && shape == 1) {//416 416  1
                lcd = 25
            } else {
                // Catch-all for any unlisted resolution or shape; the initial value 0 never
                // survives, because every branch assigns lcd.
                lcd = 26
            }
            return lcd.toString()
        }

        /**
         * Returns true only when adapter equals one of the listed numbers; for example, 3205 gives
         * true and 3209 gives false.
         */
        fun getSupportNewCustom(adapter: Int): Boolean {
            // The list is rebuilt on every call and searched linearly. Its order carries no
            // meaning, so a new number can be added at any position.
            val ids = mutableListOf<Int>(3303,3100,3102,2402,10200,3700,3701,3702,3800,3801,8304,10500,3200,3202,3203,
                3204,3205,3206,3207,3208,3211,9701,9702,1010,10700,3301,8201,9200,9201,9203,9205,7702,7706,7710,7712,7716,7718,7719,7608,7606,7602,6803)
            return ids.contains(adapter)
        }

    }


}
