// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.utils;

import android.content.Context;

public final class GBUtils {
    private static GBUtils instance;

    private GBUtils() {
    }

    public static synchronized GBUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GBUtils();
        }
        return instance;
    }

    /** "0A4F" gives {0x0A, 0x4F}; null or empty gives an empty array. */
    public byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return new byte[0];
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
