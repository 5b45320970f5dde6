// Stand-in for the Realtek (realsil) DFU SDK (com.realsil.sdk), not the real one.
package com.realsil.sdk.dfu;

import android.content.Context;

import com.realsil.sdk.core.logger.ZLogger;

/** Initialises the DFU part of the Realtek SDK. */
public class RtkDfu {
    public static void initialize(Context context, boolean debugEnabled) {
        ZLogger.log(2, "RtkDfu", "initialized for " + context.getPackageName() + ", debug " + debugEnabled);
    }
}
