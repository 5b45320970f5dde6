// Stand-in for the Realtek (realsil) DFU SDK (com.realsil.sdk), not the real one.
package com.realsil.sdk.core;

import android.content.Context;

import com.realsil.sdk.core.logger.ZLogger;

/** Initialises the Realtek core with its configuration. */
public class RtkCore {
    public static void initialize(Context context, RtkConfigure configure) {
        ZLogger.setDebugEnabled(configure.isDebugEnabled());
        ZLogger.log(2, configure.getLogTag(), "RtkCore initialized for " + context.getPackageName());
    }
}
